/*
 * Shows one order's owner, car and handover details for the order named by the "id" extra, and
 * lets the user confirm that all documents arrived. initWidgets reads the id, initPresenter
 * injects the presenter, initBundleData finds the views, initData wires the dial and confirm
 * clicks, and initListeners asks the presenter for the order. Results come back through the three
 * ReleaseOrderView methods: showOrderDetail fills the labels and handover list, showSubmitting
 * toggles the loading indicator, and showSubmitResult closes the screen on success. Confirming
 * sends the same orderId that was used for loading.
 */
package com.mirito.discovery.view.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.mirito.discovery.adapter.JyExpressAdapter;
import com.mirito.discovery.component.DaggerActivityComponent;
import com.mirito.discovery.mvp.ReleaseOrderContract;
import com.mirito.discovery.mvp.ReleaseOrderPresenter;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * 发现-->订单详情：展示订单与移交信息，确认收到所有档案
 */
@Route(path = "/discovery/OrderDetail_R2")
public class OrderDetail_R2 extends BaseActivity implements ReleaseOrderContract.ReleaseOrderView {

    /**
     * Stays null until initPresenter runs inject(this); initListeners and the confirm dialog call
     * it directly.
     */
    @Inject
    ReleaseOrderPresenter releaseOrderPresenter;

    /**
     * Order id from the "id" intent extra, used both to load the detail and as the argument of
     * cancelOrder.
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

    private TextView transactionTitleView;
    private RecyclerView recycleView;
    /**
     * The adapter is created with the activity so initBundleData can attach it before any data
     * exists.
     */
    private JyExpressAdapter adapter = new JyExpressAdapter();
    /**
     * The activity's own buffer: each non-empty result clears and refills it before replaceItems,
     * so the list shows only the latest handover entries.
     */
    private ArrayList<OrderDetailResult.JyExpressBean> expressList = new ArrayList<OrderDetailResult.JyExpressBean>();

    private Button nextButton;

    @Override
    public WeakProxy createPresenter() {
        return initPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail_r2;
    }

    @Override
    protected void initWidgets() {
        orderId = getIntent().getStringExtra("id");
        // An absent or empty id finishes the activity, because both loading and confirming are
        // keyed by it.
        if (TextUtils.isEmpty(orderId)) {
            finish();
        }
    }

    /**
     * Dagger fills releaseOrderPresenter only inside inject(this). The field stays null until then, so
     * createPresenter returns it through this method instead of reading the field directly.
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

        usernameView = findViewById(R.id.tv_username);
        carNoView = findViewById(R.id.tv_car_no);
        carPlaceView = findViewById(R.id.tv_car_place);
        orderNoView = findViewById(R.id.tv_order_no);
        userIdNoView = findViewById(R.id.tv_user_id_no);
        phoneView = findViewById(R.id.tv_phone_no);
        carTypeView = findViewById(R.id.tv_car_type);
        applyDateView = findViewById(R.id.tv_apply_date);
        arriveView = findViewById(R.id.tv_arrive_yes_or_no);

        transactionTitleView = findViewById(R.id.tv_transaction_info_title);
        recycleView = findViewById(R.id.recycle_view);
        // A RecyclerView shows no items without a layout manager; LinearLayoutManager defaults to
        // a vertical list.
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(adapter);

        nextButton = findViewById(R.id.btv_to_next);
    }

    @Override
    protected void initData() {
        phoneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text is skipped, so no dial intent with a bare "tel:" URI is sent.
                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call.
                if (TextUtils.isEmpty(phoneView.getText().toString())) {
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneView.getText().toString()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks the user to confirm that all documents arrived. Only the positive button
                // calls releaseOrderPresenter.cancelOrder with this orderId; the negative button has a null
                // listener and just closes the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(OrderDetail_R2.this)
                        .setMessage("是否确认收到所有档案？（车辆登记证+备用钥匙）")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                releaseOrderPresenter.cancelOrder(orderId);
                            }
                        });
                builder.create().show();
            }
        });
    }

    @Override
    protected void initListeners() {
        // Starts loading the order for orderId; the labels stay empty until showOrderDetail
        // receives the result.
        releaseOrderPresenter.loadOrderDetail(orderId);
    }

    @Override
    public void showOrderDetail(OrderDetailResult orderDetail) {
        usernameView.setText(orderDetail.getName());
        carNoView.setText(orderDetail.getCarId());
        // Province and city are joined with no separator, so "A" and "B" give "AB".
        carPlaceView.setText(orderDetail.getProvinceName() + orderDetail.getCityName());
        orderNoView.setText(orderDetail.getOrderNo());
        userIdNoView.setText(orderDetail.getIdNo());
        phoneView.setText(orderDetail.getCellPhone());
        carTypeView.setText(orderDetail.getCarType());
        applyDateView.setText(orderDetail.getOperateDate());
        arriveView.setText(orderDetail.getShowUp());
        // A null or empty handover list only changes the section title; the adapter and
        // expressList keep whatever they held before.
        if (orderDetail.getJyExpress() == null || orderDetail.getJyExpress().size() <= 0) {
            transactionTitleView.setText("移交信息---暂无数据");
        } else {
            expressList.clear();
            expressList.addAll(orderDetail.getJyExpress());
            adapter.replaceItems(expressList);
        }
    }

    @Override
    public void showSubmitResult(boolean success) {
        // On success the screen closes and then posts an RxEvent with CODE_10002 through RxBus; a
        // failure only logs, leaving the screen open so the user can confirm again.
        if (success) {
            LogUtils.e("提交成功");
            finish();
            RxBus.getInstance().post(new RxEvent(RxEvent.CODE_10002));
        } else {
            LogUtils.e("提交失败");
        }
    }

    @Override
    public void showSubmitting(boolean isSubmitting) {
        // Maps the presenter's submitting flag onto the BaseActivity loading indicator: true shows
        // it, false hides it.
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
}
