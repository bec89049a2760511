/*
 * Shows the details of one order whose id comes from the "id" extra and lets the user confirm it.
 * The Dagger-injected ReleaseOrderPresenter is created in createPresenter, then initListeners asks
 * it for the detail, which returns through showOrderDetail to fill the text views found in
 * initBundleData. The next button sends confirmOrder; showSubmitting toggles the loading indicator
 * while the request runs, and showSubmitResult(true) closes the screen and posts a CODE_10002
 * event. Tapping the phone number opens the dialer prefilled with it.
 */
package com.mirito.discovery.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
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

@Route(path = "/discovery/OrderDetail_R1")
public class OrderDetail_R1 extends BaseActivity implements ReleaseOrderContract.ReleaseOrderView {

    @Inject
    ReleaseOrderPresenter releaseOrderPresenter;

    private Button btnNext;
    private TextView tvPhoneNo;
    private TextView tvCarSpareKey;
    private TextView tvCarRecord;
    private TextView tvArriveStatus;
    private TextView tvApplyDate;
    private TextView tvCarType;
    private TextView tvUserIdNo;
    private TextView tvOrderNo;
    private TextView tvCarPlace;
    private TextView tvCarNo;
    private TextView tvUsername;
    private String orderId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail_r1;
    }

    @Override
    public WeakProxy createPresenter() {
        return initPresenter();
    }

    @Override
    protected void initWidgets() {
        orderId = getIntent().getStringExtra("id");
        // A null or empty id requests closing the screen; finish() by itself does not stop later
        // code from running.
        if(TextUtils.isEmpty(orderId)){
            finish();
        }
    }

    /**
     * Fills releaseOrderPresenter through the Dagger component and returns that same instance.
     */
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
        tvUsername = findViewById(R.id.tv_username);
        tvCarNo = findViewById(R.id.tv_car_no);
        tvCarPlace = findViewById(R.id.tv_car_place);
        tvOrderNo = findViewById(R.id.tv_order_no);
        tvUserIdNo = findViewById(R.id.tv_user_id_no);
        tvPhoneNo = findViewById(R.id.tv_phone_no);
        tvCarType = findViewById(R.id.tv_car_type);
        tvApplyDate = findViewById(R.id.tv_apply_date);
        tvArriveStatus = findViewById(R.id.tv_arrive_yes_or_no);
        tvCarRecord = findViewById(R.id.tv_car_record);
        tvCarSpareKey = findViewById(R.id.tv_car_spare_key);
        btnNext = findViewById(R.id.btv_to_next);
    }

    @Override
    protected void initListeners() {
        // Relies on createPresenter having filled releaseOrderPresenter; the reply is delivered to
        // showOrderDetail.
        releaseOrderPresenter.loadOrderDetail(orderId);
    }

    @Override
    protected void initData() {
        tvPhoneNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty label would produce a bare tel: URI, so the tap is ignored until
                // details have filled it.
                if(TextUtils.isEmpty(tvPhoneNo.getText().toString())){
                    return;
                }
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call, so no call permission is needed.
                Intent phoneIntent =  new Intent("android.intent.action.DIAL",
                        Uri.parse("tel:"+tvPhoneNo.getText().toString()));
                // NEW_TASK starts the dialer in its own task rather than on top of this activity's
                // task.
                phoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(phoneIntent);
            }
        });
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Success comes back as showSubmitResult(true), which closes this screen.
                releaseOrderPresenter.confirmOrder(orderId);
            }
        });
    }

    @Override
    public boolean needEventBus() {
        return false;
    }

    @Override
    public void showOrderDetail(OrderDetailResult backInfo) {
        tvUsername.setText(backInfo.getName());
        tvCarNo.setText(backInfo.getCarId());
        // Province and city are joined with no separator, e.g. province "X" and city "Y" show as
        // "XY".
        tvCarPlace.setText(backInfo.getProvinceName() + backInfo.getCityName());
        tvOrderNo.setText(backInfo.getOrderNo());
        tvUserIdNo.setText(backInfo.getIdNo());
        // This label also feeds the dial action, so the dialed number is whatever the response put
        // here.
        tvPhoneNo.setText(backInfo.getCellPhone());
        tvCarType.setText(backInfo.getCarType());
        tvApplyDate.setText(backInfo.getOperateDate());
        tvArriveStatus.setText(backInfo.getShowUp());
        tvCarRecord.setText(backInfo.getCarBook());
        tvCarSpareKey.setText(backInfo.getCarKey());
    }

    @Override
    public void showSubmitResult(boolean isSubmit) {
        // false does nothing and leaves the screen open.
        if(isSubmit){
            LogUtils.info("提交成功");
            finish();
            // Posted after finish() because finish only schedules the close; the CODE_10002 event
            // still goes out.
            RxBus.getInstance().post(new RxEvent(RxEvent.CODE_10002.intValue()));
        }
    }

    @Override
    public void showSubmitting(boolean submitting) {
        // Maps the presenter's busy state onto the base activity's loading indicator.
        if(submitting){
            showLoading();
        }else{
            hideLoading();
        }
    }
}
