/*
 * Reopens a mortgage order whose handover was already recorded and lets the user change the
 * transfer mode, courier, tracking number and remark, sending them as an update. The presenter
 * loads the order by the Intent's id. showOrderDetail then fills the read-only fields, prefills
 * the earlier choices and derives the picker indexes from them. It also hides sections this screen
 * does not use and shows rejection reasons only when present. The pickers, submit guard and
 * express-row toggling work as on the M2 screen, except that the second remark field is sent and
 * the presenter's update call is used.
 */
package com.mirito.discovery.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.mirito.common.App;
import com.mirito.common.base.activity.BaseActivity;
import com.mirito.common.base.presenter.WeakProxy;
import com.mirito.common.entities.OrderDetailResult;
import com.mirito.common.rx.RxBus;
import com.mirito.common.rx.RxEvent;
import com.mirito.common.utils.LogUtils;
import com.mirito.discovery.R;
import com.mirito.discovery.adapter.AttachSsTypeAdapter;
import com.mirito.discovery.component.DaggerActivityComponent;
import com.mirito.discovery.mvp.MortgageOrderPresenter;
import com.mirito.discovery.mvp.MortgageOrderContract;

import java.util.Arrays;

import javax.inject.Inject;

import io.reactivex.functions.Consumer;

/**
 * 订单详情--M3.1
 */
@Route(path = "/discovery/OrderDetail_m3_1")
public class OrderDetail_m3_1 extends BaseActivity implements MortgageOrderContract.MortgageOrderView {

    /**
     * Bound in initBundleData; the callbacks below rely on them being set first.
     */
    private TextView userNameView, carNoView, carPlaceView,
            orderNoView,userIdNoView,
            phoneNoView, carTypeView, applyDateView, arriveView;
    private EditText caption1Edit;
    private EditText caption2Edit;
    private Button nextButton;
    private TextView byAwayView, chooseCompanyView,divider1View, divider2View;
    private RelativeLayout emsNoLayout ,chooseCompanyLayout;
    private EditText emsNoEdit;
    private TextView carRecordView;
    private TextView carSpareKeyView;

    /**
     * Default picker labels, replaced by the server names once an order is loaded so picker
     * positions line up with the server lists.
     */
    private String[] transferModeItems = {"当面交易", "快递邮寄"};
    private String[] companyItems = {"中通快递", "圆通快递", "顺丰快递", "申通快递","韵达快递"};
    private OrderDetailResult orderResult ;
    private String orderId;
    /**
     * Picker positions used to look up codes on submit; showOrderDetail sets them from the saved
     * names, so an unchanged form resubmits the same entries.
     */
    private Integer transferModeIndex = 0,companyIndex = 0;
    private TextView titleInfoView;
    private RecyclerView attachList;
    private AttachSsTypeAdapter attachAdapter = new AttachSsTypeAdapter(false);
    private RelativeLayout lastMortgageLayout;
    private RelativeLayout captionLayout;
    private TextView titleCaptionView;
    private TextView carBookRemarkView;
    private TextView carKeyRemarkView;

    @Inject
    MortgageOrderPresenter mortgageOrderPresenter;

    @Override
    public WeakProxy createPresenter() {
        return initPresenter();
    }

    @Override
    public boolean needEventBus() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail_m3_1;
    }

    @Override
    protected void initWidgets() {
        // No id means no order to load, so the screen closes.
        orderId = getIntent().getStringExtra("id");
        if (TextUtils.isEmpty(orderId)) {
            this.finish();
        }
    }

    /**
     * Injects this activity through a Dagger component built on the app's AppComponent and returns
     * the filled presenter.
     */
    public MortgageOrderPresenter initPresenter() {
        DaggerActivityComponent.builder()
                .appComponent(App.getInstance().getAppComponent())
                .build()
                .inject(this);
        return mortgageOrderPresenter;
    }

    @Override
    protected void initBundleData(Bundle savedInstanceState) {
        getToolbar().setTitleText("订单详情").setBackVisible(true).setDividerVisible(true);
        userNameView = findViewById(R.id.tv_username);
        carNoView = findViewById(R.id.tv_car_no);
        carPlaceView = findViewById(R.id.tv_car_place);
        orderNoView = findViewById(R.id.tv_order_no);
        userIdNoView = findViewById(R.id.tv_user_id_no);
        phoneNoView = findViewById(R.id.tv_phone_no);
        carTypeView = findViewById(R.id.tv_car_type);
        applyDateView = findViewById(R.id.tv_apply_date);
        arriveView = findViewById(R.id.tv_arrive_yes_or_no);
        caption1Edit = findViewById(R.id.et_caption_1);
        caption2Edit = findViewById(R.id.et_caption_2);
        nextButton = findViewById(R.id.btv_to_next);
        byAwayView = findViewById(R.id.tv_by_away);
        chooseCompanyView = findViewById(R.id.tv_choose_company);
        emsNoEdit = findViewById(R.id.ed_ems_no);
        carRecordView = findViewById(R.id.tv_car_record);
        carSpareKeyView = findViewById(R.id.tv_car_spare_key);
        divider1View = findViewById(R.id.divider_1);
        divider2View = findViewById(R.id.divider_2);
        chooseCompanyLayout = findViewById(R.id.item_choose_company);
        emsNoLayout = findViewById(R.id.item_ems_no);
        titleInfoView = findViewById(R.id.tv_title_info);

        // The attachment list gets its layout manager and adapter here; showOrderDetail later
        // hides it along with the other unused sections.
        attachList = findViewById(R.id.attachSsTypeList);
        attachList.setLayoutManager(new LinearLayoutManager(this));
        attachList.setAdapter(attachAdapter);

        lastMortgageLayout = findViewById(R.id.item_last_mortgage_date);
        captionLayout = findViewById(R.id.ll_caption_1);
        titleCaptionView = findViewById(R.id.tv_title_caption);

        carBookRemarkView = findViewById(R.id.tv_carBookRemark);
        carKeyRemarkView = findViewById(R.id.tv_carKeyRemark);


    }

    @Override
    protected void initData() {
        // Opens the dialer with the shown number; the user still confirms the call, and an empty
        // field does nothing.
        phoneNoView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(phoneNoView.getText().toString())) {
                    Intent intent = new Intent(Intent.ACTION_DIAL,
                            Uri.parse("tel:" + phoneNoView.getText().toString()));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }
        });
        byAwayView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // transferModeNames() is evaluated on each open, so the menu shows the server
                // names once the order is loaded.
                new AlertView("移交方式", null, "取消", null, transferModeNames(), OrderDetail_m3_1.this, AlertView.Style.ActionSheet, new
                        OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        // Cancel reports a negative position; the earlier choice, including the
                        // prefilled one, is kept.
                        if (position < 0)
                            return;
                        transferModeIndex = position;
                        byAwayView.setText(transferModeItems[position]);
                    }
                }).show();
            }
        });

        chooseCompanyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Company menu built from companyNames(); the picked position becomes companyIndex
                // and the name is shown.
                new AlertView("快递公司", null, "取消", null, companyNames(), OrderDetail_m3_1.this, AlertView.Style.ActionSheet, new
                        OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        if (position < 0)
                            return;
                        companyIndex = position;
                        chooseCompanyView.setText(companyItems[position]);
                    }
                }).show();
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first failing check logs and stops: no mode, express without company or
                // tracking number, or loaded lists too short for the indexes. For example, if the
                // server sends three companies and companyIndex is 2, size 3 > 2 passes; if it
                // sends none, the express submit is refused.
                if (TextUtils.isEmpty(byAwayView.getText())) {
                    LogUtils.e("未选择移交方式！");
                    return;
                } else if ("快递邮寄".equals(byAwayView.getText().toString()) && TextUtils.isEmpty(chooseCompanyView.getText())) {
                    LogUtils.e("未输入快递公司！");
                    return;
                } else if ("快递邮寄".equals(byAwayView.getText().toString()) && TextUtils.isEmpty(emsNoEdit.getText())) {
                    LogUtils.e("未输入快递单号！");
                    return;
                } else if (orderResult == null || orderResult.getTransferModes() == null || orderResult.getTransferModes().size() <= transferModeIndex
                        || "快递邮寄".equals(byAwayView.getText().toString()) && (orderResult.getExpressCompanys() == null || orderResult.getExpressCompanys().size() <= companyIndex)) {
                    // Without the loaded lists the names picked have no codes to send.
                    LogUtils.e("提交失败");
                    return;
                } else if ("快递邮寄".equals(byAwayView.getText().toString())){//快递邮寄
                    // Express branch selected by the displayed label; sends mode and company
                    // codes, tracking number, the second remark and the order id through
                    // updateOrderDetail.
                    mortgageOrderPresenter.updateOrderDetail(orderResult.getTransferModes().get(transferModeIndex).getCode(),
                            orderResult.getExpressCompanys().get(companyIndex).getCode(),
                            emsNoEdit.getText().toString(),
                            caption2Edit.getText().toString(),
                            orderId);

                } else{
                    // Non-express modes clear company and tracking values in the request even
                    // though the prefilled fields may still hold them.
                    mortgageOrderPresenter.updateOrderDetail(orderResult.getTransferModes().get(transferModeIndex).getCode(),
                            "",
                            "",
                            caption2Edit.getText().toString(),
                            orderId);


                }
            }
        });

        // Runs immediately with the current text and again on every change, including the setText
        // in showOrderDetail, so a prefilled express mode reveals the courier and tracking rows.
        RxTextView.textChanges(byAwayView).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence text) throws Exception {
                boolean isExpress = !TextUtils.isEmpty(text) && "快递邮寄".equals(text.toString());
                divider1View.setVisibility(isExpress ? View.VISIBLE : View.GONE);
                divider2View.setVisibility(isExpress ? View.VISIBLE : View.GONE);
                chooseCompanyLayout.setVisibility(isExpress ? View.VISIBLE : View.GONE);
                emsNoLayout.setVisibility(isExpress ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    protected void initListeners() {
        // Triggers the load whose result reaches showOrderDetail.
        mortgageOrderPresenter.loadOrderDetail(orderId);
    }

    @Override
    public void showOrderDetail(OrderDetailResult result) {
        // Must be stored before the name builders are called below, because they read orderResult
        // to rebuild the picker arrays.
        orderResult = result;

        userNameView.setText(result.getName());
        carNoView.setText(result.getCarId());
        carPlaceView.setText(result.getProvinceName() + result.getCityName());
        orderNoView.setText(result.getOrderNo());
        userIdNoView.setText(result.getIdNo());
        phoneNoView.setText(result.getCellPhone());
        carTypeView.setText(result.getCarType());
        applyDateView.setText(result.getOperateDate());
        arriveView.setText(result.getShowUp());

        // The first remark is filled but its container is hidden further down.
        caption1Edit.setText(result.getDyJyRemark());

        carRecordView.setText(result.getCarBook());
        carSpareKeyView.setText(result.getCarKey());

        // Setting the mode text fires the textChanges subscriber, which shows or hides the express
        // rows to match.
        byAwayView.setText(result.getTransferMode());
        chooseCompanyView.setText(result.getExpressCompany());
        emsNoEdit.setText(result.getExpressNumber());
        caption2Edit.setText(result.getCarRemark());
        // Converts the saved mode name into a picker position. indexOf returns -1 when the name is
        // missing or null, which Math.max turns into 0; for example, a saved name at position 1 of
        // the rebuilt list gives transferModeIndex 1.
        transferModeIndex = Math.max(0, Arrays.asList(transferModeNames()).indexOf(result.getTransferMode()));
        // Same lookup for the saved courier name; an unknown name falls back to the first company.
        companyIndex = Math.max(0, Arrays.asList(companyNames()).indexOf(result.getExpressCompany()));

        // This screen shows no info title, attachment list, last mortgage row or first remark
        // section.
        titleInfoView.setVisibility(View.GONE);
        attachList.setVisibility(View.GONE);
        lastMortgageLayout.setVisibility(View.GONE);
        captionLayout.setVisibility(View.GONE);
        titleCaptionView.setVisibility(View.GONE);

        // Each remark view gets the label text prefixed, then is hidden when the reason is empty,
        // so a missing reason never shows the bare label.
        carBookRemarkView.setText("拒收原因："+result.getCarBookRemark());
        carKeyRemarkView.setText("拒收原因："+result.getCarKeyRemark());
        carBookRemarkView.setVisibility(TextUtils.isEmpty(result.getCarBookRemark()) ? View.GONE:View.VISIBLE);
        carKeyRemarkView.setVisibility(TextUtils.isEmpty(result.getCarKeyRemark()) ? View.GONE:View.VISIBLE);
    }

    @Override
    public void showSubmitResult(boolean success) {
        // Success closes the screen and posts CODE_10001 on the RxBus; failure only logs, keeping
        // the edited values.
        if (success) {
            LogUtils.e("提交成功");
            finish();
            RxBus.getInstance().post(new RxEvent(RxEvent.CODE_10001));
        } else {
            LogUtils.e("提交失败");
        }
    }

    @Override
    public void showSubmitting(boolean submitting) {
        // Shows the BaseActivity loading dialog while the presenter is busy and dismisses it
        // afterwards.
        if (submitting) {
            loadingDialog.showProgress(getString(R.string.tips_dialog_loading), false);
        } else {
            loadingDialog.dismissProgress();
        }
    }

    /**
     * Copies transfer mode names in list order into transferModeItems so a picked or looked-up
     * position maps to the same entry's code; a missing or empty list keeps the existing array.
     */
    public String[] transferModeNames() {
        if (orderResult != null && orderResult.getTransferModes() != null && orderResult.getTransferModes().size() > 0 ){
            transferModeItems = new String[orderResult.getTransferModes().size()];
            for(int i = 0; i < orderResult.getTransferModes().size(); i ++){
                transferModeItems[i] = orderResult.getTransferModes().get(i).getName();
            }
        }
        return transferModeItems;
    }

    /**
     * Copies courier names in list order into companyItems; with no loaded companies the current
     * array (defaults at first) is returned and the submit guard blocks an express update.
     */
    public String[] companyNames() {
        if (orderResult != null && orderResult.getExpressCompanys() != null && orderResult.getExpressCompanys().size() > 0) {
            companyItems = new String[orderResult.getExpressCompanys().size()];
            for (int i = 0; i < orderResult.getExpressCompanys().size(); i++) {
                companyItems[i] = orderResult.getExpressCompanys().get(i).getName();
            }
        }

        return companyItems;
    }
}
