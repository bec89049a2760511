/*
 * Read-only view of one order: it loads the order named by the "id" extra through the injected
 * presenter and shows it in showOrderDetail. Beyond the fields shown in the editable screen, it
 * shows a rating, a comment, a list of express records and the proof photos without an add
 * control. The transfer-mode text drives, through an RxTextView subscription, whether the courier
 * company and tracking-number rows are visible. Thumbnail clicks publish the photo list to the app
 * cache and open the viewer with delete hidden. The screen never submits, so showSubmitResult is
 * empty.
 */
package com.mirito.discovery.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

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
import com.mirito.discovery.adapter.JyExpressAdapter;
import com.mirito.discovery.component.DaggerActivityComponent;
import com.mirito.discovery.mvp.ReleaseOrderContract;
import com.mirito.discovery.mvp.ReleaseOrderPresenter;

import java.util.ArrayList;

import javax.inject.Inject;

import io.reactivex.functions.Consumer;

/**
 * ARouter path; callers must pass the order id as the "id" string extra.
 */
@Route(path = "/discovery/OrderDetail_R4")
public class OrderDetail_R4 extends BaseActivity implements ReleaseOrderContract.ReleaseOrderView {

    /**
     * Set by Dagger inside injectPresenter.
     */
    @Inject
    ReleaseOrderPresenter releaseOrderPresenter;

    private TextView nameView, carNoView, carPlaceView, orderNoView, userIdNoView, phoneNoView, carTypeView, applyDateView, arriveYesNoView;
    private RatingBar ratingBar;
    private TextView commentDescView, dividerView1, dividerView2, chooseCompanyView, emsNoView;

    @BindView(R.id.tv_commentDesc)
    TextView tvCommentDesc;

    private RecyclerView jyExpressRecyclerView;
    private TextView relieveDateView;
    private TextView captionView;
    private RecyclerView attachRecyclerView;
    private TextView transferModeView;
    private RelativeLayout chooseCompanyLayout;
    private RelativeLayout emsNoLayout;

    private String orderId;

    private JyExpressAdapter jyExpressAdapter = new JyExpressAdapter();
    /**
     * Rows shown by jyExpressAdapter; replaced only when the loaded order has at least one express
     * record.
     */
    private ArrayList<OrderDetailResult.JyExpressBean> jyExpressList = new ArrayList<>();

    //动态展示文件
    private AttachSsTypeAdapter attachAdapter = new AttachSsTypeAdapter(false);
    /**
     * Empty until showOrderDetail adds the single proof bean at index 0, which the thumbnail
     * listener reads.
     */
    private ArrayList<AttachSsTypeListBean> attachTypeList = new ArrayList<>();
    
    @Override
    public WeakProxy createPresenter() {
        // Delegates to injectPresenter, so the injected presenter is the one handed to the base
        // class.
        return this.injectPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail_r4;
    }

    @Override
    protected void initWidgets() {
        orderId = getIntent().getStringExtra("id");
        // With no id there is no order to load, so the screen closes.
        if (TextUtils.isEmpty(orderId)) {
            finish();
        }
    }

    public ReleaseOrderPresenter injectPresenter() {
        // Builds the activity component on the app component and injects this activity's @Inject
        // fields.
        DaggerActivityComponent.builder()
                .appComponent(App.getInstance().getAppComponent())
                .build()
                .inject(this);
        return releaseOrderPresenter;
    }

    @Override
    protected void initBundleData(Bundle savedInstanceState) {
        getToolbar()
                .setTitleText("订单详情")
                .setBackVisible(true)
                .setDividerVisible(true);

        nameView = findViewById(R.id.tv_username);
        carNoView = findViewById(R.id.tv_car_no);
        carPlaceView = findViewById(R.id.tv_car_place);
        orderNoView = findViewById(R.id.tv_order_no);
        userIdNoView = findViewById(R.id.tv_user_id_no);
        phoneNoView = findViewById(R.id.tv_phone_no);
        carTypeView = findViewById(R.id.tv_car_type);
        applyDateView = findViewById(R.id.tv_apply_date);
        arriveYesNoView = findViewById(R.id.tv_arrive_yes_or_no);
        ratingBar = findViewById(R.id.ratingBar);
        commentDescView = findViewById(R.id.tv_commentDesc);
        jyExpressRecyclerView = findViewById(R.id.recycle_view);
        // The express records and the proof photos each get their own vertical list.
        jyExpressRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        jyExpressRecyclerView.setAdapter(jyExpressAdapter);
        relieveDateView = findViewById(R.id.finalRelieveDate);
        captionView = findViewById(R.id.et_caption_1);
        attachRecyclerView = findViewById(R.id.attachSsTypeList);
        attachRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        attachRecyclerView.setAdapter(attachAdapter);
        transferModeView = findViewById(R.id.tv_by_away);
        dividerView1 = findViewById(R.id.divider_1);
        dividerView2 = findViewById(R.id.divider_2);
        chooseCompanyLayout = findViewById(R.id.item_choose_company);
        emsNoLayout = findViewById(R.id.item_ems_no);
        chooseCompanyView = findViewById(R.id.tv_choose_company);
        emsNoView = findViewById(R.id.ed_ems_no);
    }

    @Override
    protected void initData() {
        // Starts loading the order; the result arrives in showOrderDetail.
        releaseOrderPresenter.loadOrderDetail(orderId);
    }

    @Override
    protected void initListeners() {
        //拨打电话
        phoneNoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty phone field means nothing to dial; ACTION_DIAL only opens the dialer
                // with the number filled in.
                if (TextUtils.isEmpty(phoneNoView.getText().toString())) {
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNoView.getText().toString()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        //查看图片
        attachAdapter.setChildClickListener(new BaseRecyclerAdapter.ChildClickListener() {
            @Override
            public void onChildClick(BaseRecyclerAdapter adapter, View view, int position) {

                // Shares the current proof list with the viewer through the cache key "attachList"
                // before navigating.
                App.getCache().put("attachList", attachTypeList.get(0).attachList);

                if (view.getId() == R.id.iv_pic1) {
                    // Positions count back from the end: with 4 paths, iv_pic1 opens index 3,
                    // iv_pic2 index 2 and iv_pic3 index 1. hideDelete keeps this screen read-only.
                    RouteNavigator.buildPostcard("/discovery/ImagePhotoActivity")
                            .withInt("position", attachTypeList.get(0).attachList.size() - 1).withBoolean("hideDelete", true).navigation();
                } else if (view.getId() == R.id.iv_pic2) {
                    RouteNavigator.buildPostcard("/discovery/ImagePhotoActivity")
                            .withInt("position", attachTypeList.get(0).attachList.size() - 2).withBoolean("hideDelete", true).navigation();
                } else if (view.getId() == R.id.iv_pic3) {
                    RouteNavigator.buildPostcard("/discovery/ImagePhotoActivity")
                            .withInt("position", attachTypeList.get(0).attachList.size() - 3).withBoolean("hideDelete", true).navigation();
                } else if (view.getId() == R.id.image_more) {
                    // The "more" control opens the viewer at the first photo.
                    RouteNavigator.buildPostcard("/discovery/ImagePhotoActivity").withInt("position",0).withBoolean("hideDelete", true).navigation();
                }
            }
        });

        // textChanges also emits the current text on subscribe, so the courier rows are set right
        // away and again whenever showOrderDetail writes the mode.
        RxTextView.textChanges(transferModeView).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence text) throws Exception {
                // Rows show only for the exact text "快递邮寄"; an empty or any other mode hides all
                // four.
                boolean isShow = !TextUtils.isEmpty(text)&& "快递邮寄".equals(text.toString());
                dividerView1.setVisibility(isShow ? View.VISIBLE : View.GONE);
                dividerView2.setVisibility(isShow ? View.VISIBLE : View.GONE);
                chooseCompanyLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
                emsNoLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public boolean needEventBus() {
        // Returns false, keeping this screen off the event bus.
        return false;
    }

    @Override
    public void showOrderDetail(OrderDetailResult orderDetail) {

        nameView.setText(orderDetail.getName());
        carNoView.setText(orderDetail.getCarId());
        carPlaceView.setText(orderDetail.getProvinceName() + orderDetail.getCityName());
        orderNoView.setText(orderDetail.getOrderNo());
        userIdNoView.setText(orderDetail.getIdNo());
        phoneNoView.setText(orderDetail.getCellPhone());
        carTypeView.setText(orderDetail.getCarType());
        applyDateView.setText(orderDetail.getOperateDate());
        arriveYesNoView.setText(orderDetail.getShowUp());

        // The rating comes from the order's comment score, alongside its comment text.
        ratingBar.setRating(Float.valueOf(orderDetail.getCommentScore()));
        commentDescView.setText(orderDetail.getCommentDesc());

        // A null or empty express list leaves the adapter's earlier rows in place.
        if (orderDetail.getJyExpress()!=null && orderDetail.getJyExpress().size() > 0) {
            jyExpressList.clear();
            jyExpressList.addAll(orderDetail.getJyExpress());
            jyExpressAdapter.replaceItems(jyExpressList);
        }

        relieveDateView.setText(orderDetail.getDyJyDate());
        captionView.setText(orderDetail.getDyJyRemark());

        //显示上传图片
        attachTypeList.clear();
        AttachSsTypeListBean attachSsTypeListBean = new AttachSsTypeListBean();
        attachSsTypeListBean.setAttachSsTypeName("解押证明");
        attachSsTypeListBean.setRequiredDesc("");
        if (orderDetail.getDyProve() != null) {
            attachSsTypeListBean.setAttachList(orderDetail.getDyProve());
        }
        attachTypeList.add(attachSsTypeListBean);
        attachAdapter.replaceItems(attachTypeList);

        // Writing the mode triggers the visibility consumer; company and tracking number are
        // filled only for "快递邮寄".
        transferModeView.setText(orderDetail.getTransferMode());
        if (!TextUtils.isEmpty(orderDetail.getTransferMode())&& "快递邮寄".equals(orderDetail.getTransferMode())) {
            chooseCompanyView.setText(orderDetail.getExpressCompany());
            emsNoView.setText(orderDetail.getExpressNumber());
        }

    }

    @Override
    public void showSubmitResult(boolean isSuccess) { }

    @Override
    public void showSubmitting(boolean isShow) {
        // Shows or hides the loading indicator as the presenter requests.
        if (isShow) {
            showLoading();
        } else {
            hideLoading();
        }
    }
}
