/*
 * Shows an order's owner, car and receiver details and lets the user choose how the documents are
 * handed over, then submits that choice. The order passed to showOrderDetail is kept in
 * orderDetail, and both pickers and the submit click read it. The pickers list names from its
 * transfer-mode and express-company lists, and submit turns the picked indexes into codes from
 * those same lists. Picking the mode "快递邮寄" reveals the company and tracking-number rows through a
 * text-change subscription, and only that mode sends a company code and tracking number. A
 * successful submit closes the screen and posts an RxEvent.
 */
package com.mirito.discovery.view.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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
import com.mirito.discovery.component.DaggerActivityComponent;
import com.mirito.discovery.mvp.ReleaseOrderContract;
import com.mirito.discovery.mvp.ReleaseOrderPresenter;

import javax.inject.Inject;

import io.reactivex.functions.Consumer;

/**
 * 发现-->订单详情：选择移交方式、填写快递信息并提交
 */
@Route(path = "/discovery/OrderDetail_R3_1")
public class OrderDetail_R3_1 extends BaseActivity implements ReleaseOrderContract.ReleaseOrderView {

    /**
     * Stays null until initPresenter runs inject(this); initListeners and the submit click call it
     * directly.
     */
    @Inject
    ReleaseOrderPresenter releaseOrderPresenter;
    /**
     * Order id from the "id" extra; it is used to load the order and is sent as the last argument
     * of submitOrderDetail.
     */
    private String orderId;

    private TextView usernameView;
    private TextView carNoView;
    private TextView carPlaceView;
    private TextView orderNoView;
    private TextView userIdNoView;
    private TextView phoneView;
    private TextView carTypeView;
    private TextView applyDateView;
    private TextView arriveView;
    private TextView customerNameView;
    private TextView customerPhoneView;
    private TextView customerAddressView;
    private Button copyButton;
    private TextView transferModeView;
    private TextView expressCompanyView;
    private EditText emsNoInput;
    private Button nextButton;

    private TextView divider1;
    private TextView divider2;
    private RelativeLayout companyItem;
    private RelativeLayout emsNoItem;

    /**
     * Last result given to showOrderDetail. While it is null, the pickers fall back to the
     * built-in names and submit stops with a log.
     */
    private OrderDetailResult orderDetail;

    /**
     * Fallback names shown until an order with non-empty lists is loaded. The getters replace
     * these arrays with the loaded names, and the pick handlers read whichever array was last
     * returned.
     */
    private String[] transferModeNames = new String[]{"当面交易", "快递邮寄"};
    private String[] expressCompanyNames = new String[]{"中通快递", "圆通快递", "顺丰快递", "申通快递", "韵达快递"};
    /**
     * These are indexes into the loaded lists, not into the fallback arrays, and submit checks
     * them against the list sizes first. For example, a pick at position 1 sets index 1 and later
     * sends getTransferModes().get(1).getCode().
     */
    private Integer transferModeIndex = 0;//移交方式-默认“当面交易”
    private Integer expressCompanyIndex = 0;//快递公司-默认“中通快递”

    @Override
    public WeakProxy createPresenter() {
        return initPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail_r3_1;
    }

    @Override
    protected void initWidgets() {
        orderId = getIntent().getStringExtra("id");
        // An absent or empty id finishes the activity, because loading and submitting are both
        // keyed by it.
        if (TextUtils.isEmpty(orderId)) {
            finish();
        }
    }

    public ReleaseOrderPresenter initPresenter() {
        DaggerActivityComponent.builder()
                .appComponent(App.getInstance().getAppComponent())
                .build()
                .inject(this);
        return releaseOrderPresenter;
    }

    @Override
    protected void initBundleData(Bundle savedInstanceState) {
        getToolbar().setTitleText("订单详情").setBackVisible(true).setDividerVisible(true);

        usernameView = findViewById(R.id.tv_username);
        carNoView = findViewById(R.id.tv_car_no);
        carPlaceView = findViewById(R.id.tv_car_place);
        orderNoView = findViewById(R.id.tv_order_no);
        userIdNoView = findViewById(R.id.tv_user_id_no);
        phoneView = findViewById(R.id.tv_phone_no);
        carTypeView = findViewById(R.id.tv_car_type);
        applyDateView = findViewById(R.id.tv_apply_date);
        arriveView = findViewById(R.id.tv_arrive_yes_or_no);
        customerNameView = findViewById(R.id.tv_username_2);
        customerPhoneView = findViewById(R.id.tv_receive_phone);
        customerAddressView = findViewById(R.id.tv_receive_address);
        copyButton = findViewById(R.id.btn_copy);
        transferModeView = findViewById(R.id.tv_by_away);

        expressCompanyView = findViewById(R.id.tv_choose_company);
        emsNoInput = findViewById(R.id.ed_ems_no);
        nextButton = findViewById(R.id.btv_to_next);

        divider1 = findViewById(R.id.divider_1);
        divider2 = findViewById(R.id.divider_2);
        companyItem = findViewById(R.id.item_choose_company);
        emsNoItem = findViewById(R.id.item_ems_no);
    }

    @Override
    protected void initData() {
        phoneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text is skipped; otherwise the dialer opens with the owner's number filled
                // in, without placing the call.
                if (TextUtils.isEmpty(phoneView.getText().toString())) {
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneView.getText().toString()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the receiver address as plain text with the label "text".
                ClipData clip = ClipData.newPlainText("text", customerAddressView.getText());
                clipboard.setPrimaryClip(clip);
                LogUtils.e("复制成功");
            }
        });

        transferModeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertView("移交方式", null, "取消", null, getTransferModeNames(), OrderDetail_R3_1.this, AlertView.Style.ActionSheet, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        // A negative position leaves both the index and the label unchanged, so an
                        // earlier choice survives.
                        if (position < 0) {
                            return;
                        }
                        transferModeIndex = position;
                        // The label is read from the same array that was handed to the sheet, so
                        // it matches the row that was tapped.
                        transferModeView.setText(transferModeNames[position]);
                    }
                }).show();
            }
        });

        expressCompanyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertView("快递公司", null, "取消", null, getExpressCompanyNames(), OrderDetail_R3_1.this, AlertView.Style.ActionSheet, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        // As with the mode picker, a negative position keeps the previous company
                        // choice.
                        if (position < 0) {
                            return;
                        }
                        expressCompanyIndex = position;
                        expressCompanyView.setText(expressCompanyNames[position]);
                    }
                }).show();
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each failed check only logs and returns, so nothing reaches the presenter. The
                // express branch is chosen only when the shown text equals "快递邮寄" exactly; any
                // other mode name takes the branch that sends only the mode code.
                if (TextUtils.isEmpty(transferModeView.getText())) {
                    LogUtils.e("未选择移交方式！");
                    return;
                }
                if ("快递邮寄".equals(transferModeView.getText().toString())) {
                    if (TextUtils.isEmpty(expressCompanyView.getText())) {
                        LogUtils.e("未输入快递公司！");
                        return;
                    }
                }
                if ("快递邮寄".equals(transferModeView.getText().toString())) {
                    if (TextUtils.isEmpty(emsNoInput.getText())) {
                        LogUtils.e("未输入快递单号！");
                        return;
                    }
                }
                // Without the loaded lists the names picked have no codes to send.
                if (orderDetail == null || orderDetail.getTransferModes() == null || orderDetail.getTransferModes().size() <= transferModeIndex
                        || "快递邮寄".equals(transferModeView.getText().toString()) && (orderDetail.getExpressCompanys() == null || orderDetail.getExpressCompanys().size() <= expressCompanyIndex)) {
                    // For example, with one loaded mode and transferModeIndex 1 (left from a
                    // fallback pick), a size of 1 is <= 1 and the submit stops here.
                    LogUtils.e("提交失败");
                    return;
                }

                //确认并发件
                if ("快递邮寄".equals(transferModeView.getText().toString())) {
                    // Sends the picked mode and company codes plus the tracking number exactly as
                    // typed.
                    releaseOrderPresenter.submitOrderDetail(
                            orderDetail.getTransferModes().get(transferModeIndex).getCode(),
                            orderDetail.getExpressCompanys().get(expressCompanyIndex).getCode(),
                            emsNoInput.getText().toString(),
                            "",
                            orderId);
                } else {
                    // Other modes send only the mode code, with empty strings for the company and
                    // the tracking number even if those rows were filled in earlier.
                    releaseOrderPresenter.submitOrderDetail(
                            orderDetail.getTransferModes().get(transferModeIndex).getCode(),
                            "",
                            "",
                            "",
                            orderId);
                }
            }
        });

        // 移交方式为“快递邮寄”时才显示快递公司与快递单号
        RxTextView.textChanges(transferModeView)
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) throws Exception {
                        // RxBinding's textChanges emits the current text on subscribe, so the rows
                        // start hidden while the mode label is empty and then follow every later
                        // change.
                        boolean isShow = !TextUtils.isEmpty(charSequence) && "快递邮寄".equals(charSequence.toString());
                        divider1.setVisibility(isShow ? View.VISIBLE : View.GONE);
                        divider2.setVisibility(isShow ? View.VISIBLE : View.GONE);
                        companyItem.setVisibility(isShow ? View.VISIBLE : View.GONE);
                        emsNoItem.setVisibility(isShow ? View.VISIBLE : View.GONE);
                    }
                });
    }

    @Override
    protected void initListeners() {
        // Starts loading the order; until showOrderDetail runs, orderDetail is null and the
        // pickers show the fallback names.
        releaseOrderPresenter.loadOrderDetail(orderId);
    }

    @Override
    public void showOrderDetail(OrderDetailResult result) {
        // The result is stored before the labels are filled, so the pickers and submit read its
        // lists from then on.
        orderDetail = result;

        usernameView.setText(result.getName());
        carNoView.setText(result.getCarId());
        carPlaceView.setText(result.getProvinceName() + result.getCityName());
        orderNoView.setText(result.getOrderNo());
        userIdNoView.setText(result.getIdNo());
        phoneView.setText(result.getCellPhone());
        carTypeView.setText(result.getCarType());
        applyDateView.setText(result.getOperateDate());
        arriveView.setText(result.getShowUp());
        customerNameView.setText(result.getCustomerName());
        customerPhoneView.setText(result.getCustomerPhone());
        customerAddressView.setText(result.getCustomerAdress());
    }

    @Override
    public void showSubmitResult(boolean success) {
        // Only success is handled: the screen closes and then an RxEvent with CODE_10002 is
        // posted. A failed submit leaves the screen open with no message.
        if (success) {
            LogUtils.e("提交成功");
            finish();
            RxBus.getInstance().post(new RxEvent(RxEvent.CODE_10002));
        }
    }

    @Override
    public void showSubmitting(boolean isSubmitting) {
        // Maps the presenter's submitting flag onto the BaseActivity loading indicator.
        if (isSubmitting) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    @Override
    public boolean needEventBus() {
        return false;
    }

    public String[] getTransferModeNames() {
        // Rebuilds the array from the loaded modes on every call, so its order matches
        // getTransferModes() and a picked position indexes the codes directly. A null or empty
        // list keeps the previous array.
        if (null != orderDetail && null != orderDetail.getTransferModes() && orderDetail.getTransferModes().size() > 0) {
            transferModeNames = new String[orderDetail.getTransferModes().size()];
            for (int i = 0; i < orderDetail.getTransferModes().size(); i++) {
                transferModeNames[i] = orderDetail.getTransferModes().get(i).getName();
            }
        }
        return transferModeNames;
    }

    public String[] getExpressCompanyNames() {
        // Uses the same rule for companies: three loaded companies give a three-name array with
        // positions 0 to 2, matching getExpressCompanys().
        if (null != orderDetail && null != orderDetail.getExpressCompanys() && orderDetail.getExpressCompanys().size() > 0) {
            expressCompanyNames = new String[orderDetail.getExpressCompanys().size()];
            for (int i = 0; i < orderDetail.getExpressCompanys().size(); i++) {
                expressCompanyNames[i] = orderDetail.getExpressCompanys().get(i).getName();
            }
        }
        return expressCompanyNames;
    }
}
