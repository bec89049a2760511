/*
 * Read-only detail screen for a mortgage order that also shows its rating and review. The order id
 * comes from the "id" extra in initWidgets, initListeners passes it to the injected
 * MortgageOrderPresenter, and showOrderDetail writes the OrderDetailResult into the views,
 * including the star rating, review text and final release date. Attachments are shown as one
 * mortgage-proof row held in attachItems, which the thumbnail click handler reads to open the
 * image viewer. A text-change stream on the transfer-mode view shows the express company and
 * tracking-number rows only for the express-mail option.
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
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.mirito.common.App;
import com.mirito.common.base.activity.BaseActivity;
import com.mirito.common.base.presenter.WeakProxy;
import com.mirito.common.entities.AttachSsTypeListBean;
import com.mirito.common.entities.OrderDetailResult;
import com.mirito.common.router.RouteNavigator;
import com.mirito.common.widgets.recyclerView.BaseRecyclerAdapter;
import com.mirito.discovery.R;
import com.mirito.discovery.adapter.AttachSsTypeAdapter;
import com.mirito.discovery.component.DaggerActivityComponent;
import com.mirito.discovery.mvp.MortgageOrderPresenter;
import com.mirito.discovery.mvp.MortgageOrderContract;

import java.util.ArrayList;

import javax.inject.Inject;

import io.reactivex.functions.Consumer;

/**
 * 订单详情
 */
@Route(path = "/discovery/OrderDetail_m4")
public class OrderDetail_m4 extends BaseActivity implements MortgageOrderContract.MortgageOrderView {

    /**
     * Injected by injectPresenter; null until then.
     */
    @Inject
    MortgageOrderPresenter mortgageOrderPresenter;

    private TextView userName;//姓名
    private TextView carNo;//车牌号
    private TextView carPlace;//车牌地区
    private TextView orderNo;//订单编号
    private TextView userIdNo;//证件号
    private TextView phoneNo;//手机号
    private TextView carType;//车型
    private TextView applyDate;//申请日期
    private TextView arriveStatus;//是否到店
    private TextView captionInput1;//抵押和解押备注
    private TextView captionInput2;//车辆备注
    private Button nextButton;
    /**
     * Star rating filled from the order's comment score.
     */
    private RatingBar commentRating;// 评价星级
    private TextView commentDesc;// 评价描述
    private TextView finalRelieveDate;//最终解押日期
    private TextView divider1;
    private TextView divider2;
    private RelativeLayout companyLayout;
    private RelativeLayout emsLayout;
    private TextView transferModeView;//领取方式
    private TextView expressCompanyView;//快递公司
    private TextView expressNumberView;//快递单号
    private TextView carRecord;//车辆登记证书
    private TextView carSpareKey;//车辆备用钥匙
    private RecyclerView attachList;//附件列表
    /**
     * Created once; showOrderDetail refreshes its rows through replaceItems.
     */
    private AttachSsTypeAdapter attachAdapter = new AttachSsTypeAdapter(false);
    /**
     * Rows behind attachAdapter; once showOrderDetail has run, index 0 is the only row, and the
     * click handler depends on that.
     */
    private ArrayList<AttachSsTypeListBean> attachItems = new ArrayList<>();
    /**
     * Id from the "id" extra, sent as is to loadOrderDetail.
     */
    private String orderId;

    @Override
    public WeakProxy createPresenter() {
        // Injection runs here, and the injected presenter is handed back as the base class's
        // WeakProxy.
        return injectPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail_m4;
    }

    @Override
    protected void initWidgets() {
        orderId = getIntent().getStringExtra("id");
        // A missing or empty "id" closes the screen; finish() only requests the close and this
        // method returns normally.
        if (TextUtils.isEmpty(orderId)) {
            finish();
        }
    }

    public MortgageOrderPresenter injectPresenter() {
        // Builds the component from the application component and injects the @Inject field before
        // it is returned.
        DaggerActivityComponent.builder().appComponent(App.getInstance().getAppComponent()).build().inject(this);
        return mortgageOrderPresenter;
    }

    @Override
    public boolean needEventBus() {
        return false;
    }

    @Override
    protected void initBundleData(Bundle savedInstanceState) {
        getToolbar().setTitleText("订单详情").setBackVisible(true).setDividerVisible(true);
        userName = findViewById(R.id.tv_username);
        carNo = findViewById(R.id.tv_car_no);
        carPlace = findViewById(R.id.tv_car_place);
        orderNo = findViewById(R.id.tv_order_no);
        userIdNo = findViewById(R.id.tv_user_id_no);
        phoneNo = findViewById(R.id.tv_phone_no);
        carType = findViewById(R.id.tv_car_type);
        applyDate = findViewById(R.id.tv_apply_date);
        arriveStatus = findViewById(R.id.tv_arrive_yes_or_no);
        captionInput1 = findViewById(R.id.et_caption_1);
        captionInput2 = findViewById(R.id.et_caption_2);
        nextButton = findViewById(R.id.btv_to_next);
        commentRating = findViewById(R.id.ratingBar);
        commentDesc = findViewById(R.id.tv_commentDesc);
        finalRelieveDate = findViewById(R.id.finalRelieveDate);
        divider1 = findViewById(R.id.divider_1);
        divider2 = findViewById(R.id.divider_2);
        companyLayout = findViewById(R.id.item_choose_company);
        emsLayout = findViewById(R.id.item_ems_no);
        transferModeView = findViewById(R.id.tv_by_away);
        expressCompanyView = findViewById(R.id.tv_choose_company);
        expressNumberView = findViewById(R.id.ed_ems_no);
        carRecord = findViewById(R.id.tv_car_record);
        carSpareKey = findViewById(R.id.tv_car_spare_key);
        attachList = findViewById(R.id.attachSsTypeList);
        // Vertical list bound to the field's adapter, so later replaceItems calls show without
        // rebinding.
        attachList.setLayoutManager(new LinearLayoutManager(this));
        attachList.setAdapter(attachAdapter);
    }

    @Override
    protected void initData() {

        phoneNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens for an empty number; otherwise ACTION_DIAL opens the dialer with
                // "tel:" plus the text filled in, without placing the call.
                if (TextUtils.isEmpty(phoneNo.getText().toString())) {
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNo.getText().toString()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        attachAdapter.setChildClickListener(new BaseRecyclerAdapter.ChildClickListener() {
            @Override
            public void onChildClick(BaseRecyclerAdapter adapter, View view, int position) {
                // The viewer gets the whole list through the app cache key "attachList" and only
                // the start index and hideDelete=true on the route; attachItems must already hold
                // the row from showOrderDetail.
                App.getCache().put("attachList", attachItems.get(0).attachList);
                if (view.getId() == R.id.iv_pic1) {
                    // Indexes count back from the end: with 4 attachments iv_pic1 opens 3, iv_pic2
                    // opens 2, iv_pic3 opens 1, and image_more opens 0.
                    RouteNavigator.buildPostcard("/discovery/ImagePhotoActivity").withInt("position", attachItems.get(0).attachList.size() - 1).withBoolean("hideDelete", true).navigation();
                } else if (view.getId() == R.id.iv_pic2) {
                    RouteNavigator.buildPostcard("/discovery/ImagePhotoActivity").withInt("position", attachItems.get(0).attachList.size() - 2).withBoolean("hideDelete", true).navigation();
                } else if (view.getId() == R.id.iv_pic3) {
                    RouteNavigator.buildPostcard("/discovery/ImagePhotoActivity").withInt("position", attachItems.get(0).attachList.size() - 3).withBoolean("hideDelete", true).navigation();
                } else if (view.getId() == R.id.image_more) {
                    RouteNavigator.buildPostcard("/discovery/ImagePhotoActivity").withInt("position", 0).withBoolean("hideDelete", true).navigation();
                }
            }
        });
        // textChanges emits the current text at once and then every change, so the rows are set
        // for the layout's initial text and again after showOrderDetail sets the mode.
        RxTextView.textChanges(transferModeView).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                updateDeliveryViews(charSequence);
            }

            private void updateDeliveryViews(CharSequence text) throws Exception {
                // Only the exact text "快递邮寄" (express mail) makes the dividers, company row and
                // tracking-number row visible; empty or other text hides all four.
                boolean visible = !TextUtils.isEmpty(text) && "快递邮寄".equals(text.toString());
                divider1.setVisibility(visible ? View.VISIBLE : View.GONE);
                divider2.setVisibility(visible ? View.VISIBLE : View.GONE);
                companyLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
                emsLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    protected void initListeners() {
        // 加载页面数据
        mortgageOrderPresenter.loadOrderDetail(orderId);
    }

    @Override
    public void showSubmitResult(boolean success) {
    }

    @Override
    public void showOrderDetail(OrderDetailResult orderDetail) {

        // 基本信息区域
        userName.setText(orderDetail.getName());
        carNo.setText(orderDetail.getCarId());
        // Province and city are joined with no separator; a null part shows as "null" through
        // string concatenation.
        carPlace.setText(orderDetail.getProvinceName() + orderDetail.getCityName());
        orderNo.setText(orderDetail.getOrderNo());
        userIdNo.setText(orderDetail.getIdNo());
        phoneNo.setText(orderDetail.getCellPhone());
        carType.setText(orderDetail.getCarType());
        applyDate.setText(orderDetail.getOperateDate());
        arriveStatus.setText(orderDetail.getShowUp());
        captionInput1.setText(orderDetail.getDyJyRemark());
        // 备注区域
        captionInput2.setText(orderDetail.getCarRemark());
        // setRating needs a float, which Float.valueOf derives from the comment score.
        commentRating.setRating(Float.valueOf(orderDetail.getCommentScore()));
        commentDesc.setText(orderDetail.getCommentDesc());
        // 最终抵押解押时间区域
        finalRelieveDate.setText(orderDetail.getDyJyDate());
        // Setting this text fires the stream from initData, which matches the express rows to the
        // loaded mode.
        transferModeView.setText(orderDetail.getTransferMode());
        expressCompanyView.setText(orderDetail.getExpressCompany());
        expressNumberView.setText(orderDetail.getExpressNumber());
        carRecord.setText(orderDetail.getCarBook());
        carSpareKey.setText(orderDetail.getCarKey());

        // 附件区域
        attachItems.clear();
        // attachItems is cleared above so reloading keeps one row; that row has the fixed title
        // "抵押证明" (mortgage proof) and an empty required description.
        AttachSsTypeListBean item = new AttachSsTypeListBean();
        item.setAttachSsTypeName("抵押证明");
        item.setRequiredDesc("");
        // With no proof attachments the bean keeps the attach list it starts with.
        if (orderDetail.getDyProve() != null) {
            item.setAttachList(orderDetail.getDyProve());
        }
        attachItems.add(item);
        attachAdapter.replaceItems(attachItems);
    }

    @Override
    public void showSubmitting(boolean isSubmitting) {
        // true shows the loading dialog with the shared loading text; false dismisses it.
        if (isSubmitting) {
            loadingDialog.showProgress(getString(R.string.tips_dialog_loading), false);
        } else {
            loadingDialog.dismissProgress();
        }
    }
}
