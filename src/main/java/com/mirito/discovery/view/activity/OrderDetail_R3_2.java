/*
 * Shows one order's details and lets the user attach release-proof photos, set a release date and
 * submit them. initWidgets closes the screen when the "id" extra is empty, and initData asks the
 * injected presenter to load that order; the result arrives in showOrderDetail, which fills the
 * views and rebuilds the single attachment bean. Photos join that bean's list from the gallery
 * selector or the camera (through onActivityResult) and from CODE_10003 bus events. The list is
 * also put in the app cache under "attachList" whenever a thumbnail control is clicked. The next
 * button checks the list and the date before passing them to presenter.uploadPhotos, and
 * showSubmitResult closes the screen and posts CODE_10002 on success.
 */
package com.mirito.discovery.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.mirito.common.App;
import com.mirito.common.base.activity.BaseActivity;
import com.mirito.common.base.presenter.WeakProxy;
import com.mirito.common.entities.AttachSsTypeListBean;
import com.mirito.common.entities.OrderDetailResult;
import com.mirito.common.router.RouteNavigator;
import com.mirito.common.rx.RxBus;
import com.mirito.common.rx.RxEvent;
import com.mirito.common.rx.Subscribe;
import com.mirito.common.rx.ThreadMode;
import com.mirito.common.utils.AppUtils;
import com.mirito.common.utils.LogUtils;
import com.mirito.common.utils.PermissionCallback;
import com.mirito.common.utils.StringUtils;
import com.mirito.common.widgets.datescroller.DatePickerDialog;
import com.mirito.common.widgets.datescroller.data.Type;
import com.mirito.common.widgets.datescroller.listener.DateScrollerListener;
import com.mirito.common.widgets.recyclerView.BaseRecyclerAdapter;
import com.mirito.discovery.R;
import com.mirito.discovery.adapter.AttachSsTypeAdapter;
import com.mirito.discovery.component.DaggerActivityComponent;
import com.mirito.discovery.mvp.ReleaseOrderContract;
import com.mirito.discovery.mvp.ReleaseOrderPresenter;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import javax.inject.Inject;

/**
 * ARouter path for this screen; callers must pass the order id as the "id" string extra or
 * initWidgets closes the screen.
 */
@Route(path = "/discovery/OrderDetail_R3_2")
public class OrderDetail_R3_2 extends BaseActivity implements ReleaseOrderContract.ReleaseOrderView {

    /**
     * Set by Dagger inside injectPresenter; stays null until createPresenter has run.
     */
    @Inject
    ReleaseOrderPresenter releaseOrderPresenter;

    private TextView usernameView, carNoView, carPlaceView, orderNoView, userIdNoView, phoneNoView, carTypeView, applyDateView, arriveYesNoView;
    private RecyclerView attachRecyclerView;
    private EditText captionEdit;
    private TextView relieveDateView;
    private Button nextButton;
    private String orderId;

    //动态展示文件
    private AttachSsTypeAdapter attachAdapter = new AttachSsTypeAdapter();
    /**
     * Holds exactly one bean: an empty one until showOrderDetail puts the loaded one in its place.
     * Every listener and result handler reads index 0.
     */
    private ArrayList<AttachSsTypeListBean> attachTypeList = new ArrayList<>(Collections.singletonList(new AttachSsTypeListBean()));

    /**
     * File the camera is told to write to; empty means no capture is pending. It is saved in
     * onSaveInstanceState so a capture can still be added after the activity is recreated while
     * the camera app is open.
     */
    private String cameraImagePath = "";
    /**
     * Request codes that onActivityResult uses to tell a gallery-selector result (0) from a camera
     * result (2).
     */
    private Integer cameraRequestCode = 2, imgSelRequestCode = 0;
    //获取选择日期的时间
    private Long relieveDateMillis = System.currentTimeMillis();
    //用于日期转换时
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

    @Override
    public WeakProxy createPresenter() {
        // Delegates to injectPresenter, so the Dagger-injected presenter is the one handed to the
        // base class.
        return this.injectPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail_r3_2;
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
        // Builds the activity component on top of the app component and injects this activity's
        // @Inject fields before the presenter is returned.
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
        // Restores the pending camera path; without it, a photo taken before recreation would be
        // dropped in onActivityResult.
        if (savedInstanceState != null) {
            cameraImagePath = savedInstanceState.getString("cameraImagePath", "");
        }
        usernameView = findViewById(R.id.tv_username);
        carNoView = findViewById(R.id.tv_car_no);
        carPlaceView = findViewById(R.id.tv_car_place);
        orderNoView = findViewById(R.id.tv_order_no);
        userIdNoView = findViewById(R.id.tv_user_id_no);
        phoneNoView = findViewById(R.id.tv_phone_no);
        carTypeView = findViewById(R.id.tv_car_type);
        applyDateView = findViewById(R.id.tv_apply_date);
        arriveYesNoView = findViewById(R.id.tv_arrive_yes_or_no);
        attachRecyclerView = findViewById(R.id.attachSsTypeList);
        attachRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        attachRecyclerView.setAdapter(attachAdapter);
        relieveDateView = findViewById(R.id.finalRelieveDate);
        captionEdit = findViewById(R.id.et_caption);
        nextButton = findViewById(R.id.btv_to_next);
    }

    @Override
    protected void initListeners() {
        //拨打电话
        phoneNoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty phone field means no number to dial, so the click is ignored.
                if (TextUtils.isEmpty(phoneNoView.getText().toString())) {
                    return;
                }
                // ACTION_DIAL only opens the dialer with the number filled in, so it needs no call
                // permission.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNoView.getText().toString()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        //点击下一步，提交
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // At least one proof photo is required; each check reports a message and returns
                // without submitting.
                if (attachTypeList.get(0).getAttachList().size() < 1) {
                    LogUtils.show("解押证明未上传！");
                    return;
                }
                // The date text comes either from the loaded order (getDyJyDate) or from the
                // picker's onDateSet.
                if (TextUtils.isEmpty(relieveDateView.getText().toString())) {
                    LogUtils.show("抵押时间未填写！");
                    return;
                }
                // Sends the photo paths, the order id, the caption and the date text exactly as
                // shown in the views.
                releaseOrderPresenter.uploadPhotos(attachTypeList.get(0).getAttachList(), orderId, captionEdit.getText().toString(), relieveDateView.getText().toString());
            }
        });

        //上传图片
        attachAdapter.setChildClickListener(new BaseRecyclerAdapter.ChildClickListener() {
            @Override
            public void onChildClick(BaseRecyclerAdapter adapter, View view, int position) {

                // Publishes the current index-0 path list under the cache key "attachList" before
                // any action, so screens opened below can read the same list; onDestroy removes
                // it.
                App.getCache().put("attachList", attachTypeList.get(0).attachList);

                if (view.getId() == R.id.add_pic) {
                    // Camera and storage permissions are requested before the source dialog opens;
                    // on denial, the toast names only the first denied permission.
                    checkAndRequestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, new PermissionCallback() {
                        @Override
                        public void onGranted() {
                            showImageSourceDialog(attachTypeList.get(0).getAttachList());
                        }

                        @Override
                        public void onDenied(List<String> deniedPermissions) {
                            Toast.makeText(context, "权限被拒绝,请允许相应的权限：" + StringUtils.getPermissionName(deniedPermissions.get(0)), Toast.LENGTH_SHORT).show();
                        }
                    });
                } else if (view.getId() == R.id.iv_pic1) {
                    // Thumbnail positions count back from the end of the list: with 5 paths,
                    // iv_pic1 opens index 4, iv_pic2 index 3 and iv_pic3 index 2.
                    RouteNavigator.buildPostcard("/discovery/ImagePhotoActivity")
                            .withInt("position", attachTypeList.get(0).attachList.size() - 1).navigation();
                } else if (view.getId() == R.id.iv_pic2) {
                    RouteNavigator.buildPostcard("/discovery/ImagePhotoActivity")
                            .withInt("position", attachTypeList.get(0).attachList.size() - 2).navigation();
                } else if (view.getId() == R.id.iv_pic3) {
                    RouteNavigator.buildPostcard("/discovery/ImagePhotoActivity")
                            .withInt("position", attachTypeList.get(0).attachList.size() - 3).navigation();
                } else if (view.getId() == R.id.image_more) {
                    // The "more" control opens ImageDetailActivity directly, with no position.
                    startActivity(new Intent(OrderDetail_R3_2.this, ImageDetailActivity.class));
                }
            }
        });


        //解押时间
        relieveDateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker();
            }
        });

    }

    /**
     * 拖动器选择时间
     **/
    public void showDatePicker() {
        // Builds a year/month/day picker starting at the last chosen date, or at the time this
        // screen was created.
        DatePickerDialog dialogAll = new DatePickerDialog.DateScrollerDialogBuilder()
                //类型
                .setType(Type.YEAR_MONTH_DAY)
                //单位
                .setUnit(" ")
                .setShowUnit(true)
                //最小值
                .setMinMillseconds(System.currentTimeMillis() - 365 * 24 * 60 * 60 * 1000L * 50)
                //最大值
                .setMaxMillseconds(System.currentTimeMillis())
                //当前值
                .setCurrentMillseconds(relieveDateMillis)
                .setCallBack(dateSetListener)
                .build();

        // Shows the dialog only when it is not already attached to the fragment manager.
        if (null != dialogAll && !dialogAll.isAdded()) {
            dialogAll.show(getSupportFragmentManager(), "year_month_day");
        }

    }

    /**
     * Keeps the chosen millis so the next picker opens on it, and writes the formatted text that
     * the next button validates and submits.
     */
    private DateScrollerListener dateSetListener = new DateScrollerListener() {
        @Override
        public void onDateSet(com.mirito.common.widgets.datescroller.DatePickerDialog dialog, long millis) {
            relieveDateMillis = millis;
            String text = formatDate(millis);
            relieveDateView.setText(text);
        }
    };

    /**
     * Formats in the device's default time zone as yyyy-MM-dd, the form the date field holds.
     */
    private String formatDate(Long time) {
        return dateFormat.format(new Date(time));
    }

    //弹出框
    private void showImageSourceDialog(final List<String> list) {
        // Action sheet: position 0 opens the gallery selector and position 1 the camera. Both
        // refuse once the list already holds 20 or more paths.
        new AlertView("图片选择", null, "取消", null,
                new String[]{"从相册中选择", "拍照"},
                this, AlertView.Style.ActionSheet,
                new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        if (position == 0) {
                            if (list.size() >= 20) {
                                LogUtils.show("最多选择20张图片!");
                            } else {
                                openImageSelector();
                            }
                        } else if (position == 1) {
                            if (list.size() >= 20) {
                                LogUtils.show("最多选择20张图片!");
                            } else {
                                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                // Each capture gets a new random file name under getImageDir, so
                                // earlier captures are not overwritten.
                                cameraImagePath = getImageDir() + "/" + UUID.randomUUID() + ".png";
                                try {
                                    //适配7.0
                                    if (Build.VERSION.SDK_INT < 24) {
                                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(cameraImagePath)));
                                        startActivityForResult(cameraIntent, cameraRequestCode);
                                    } else {
                                        Uri uri = FileProvider.getUriForFile(context, AppUtils.FILE_PROVIDER_AUTHORITY, new File(cameraImagePath));
                                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                                        startActivityForResult(cameraIntent, cameraRequestCode);
                                    }
                                } catch (Exception e) {
                                    LogUtils.show("打开相机失败");
                                }

                            }
                        }
                    }
                }).show();
    }

    @Override
    protected void initData() {
        // Starts loading the order; the views stay empty until showOrderDetail runs.
        releaseOrderPresenter.loadOrderDetail(orderId);
    }

    @Override
    public boolean needEventBus() {
        // Returns true, opting this screen in to the event bus that onImageEvent listens on.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImageEvent(RxEvent event) {
        // CODE_10003 carries a whole replacement list of paths. The contents are replaced in
        // place, so the bean keeps the same list object.
        if (event.getCode() == RxEvent.CODE_10003) {
            attachTypeList.get(0).getAttachList().clear();
            attachTypeList.get(0).getAttachList().addAll((Collection<? extends String>) event.getData());
            attachAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showOrderDetail(OrderDetailResult orderDetail) {

        // Fills the read-only fields; place is province name followed directly by city name.
        usernameView.setText(orderDetail.getName());
        carNoView.setText(orderDetail.getCarId());
        carPlaceView.setText(orderDetail.getProvinceName() + orderDetail.getCityName());
        orderNoView.setText(orderDetail.getOrderNo());
        userIdNoView.setText(orderDetail.getIdNo());
        phoneNoView.setText(orderDetail.getCellPhone());
        carTypeView.setText(orderDetail.getCarType());
        applyDateView.setText(orderDetail.getOperateDate());
        arriveYesNoView.setText(orderDetail.getShowUp());
        relieveDateView.setText(orderDetail.getDyJyDate());
        captionEdit.setText(orderDetail.getDyJyRemark());

        //显示上传图片
        List<String> addedPaths = attachTypeList.get(0).getAttachList();
        // Clearing and adding one bean keeps exactly one entry at index 0. For example, 2 proofs
        // from the server plus 1 earlier photo give a list of 3.
        attachTypeList.clear();
        AttachSsTypeListBean attachSsTypeListBean = new AttachSsTypeListBean();
        attachSsTypeListBean.setAttachSsTypeName("解押证明");
        attachSsTypeListBean.setRequiredDesc("（必填）");
        // Without server proofs, the new bean's own list is kept.
        if (orderDetail.getDyProve() != null) {
            attachSsTypeListBean.setAttachList(orderDetail.getDyProve());
        }
        // Photos handed back before the detail came (the screen was recreated meanwhile) stay.
        attachSsTypeListBean.getAttachList().addAll(addedPaths);
        attachTypeList.add(attachSsTypeListBean);
        // Hands the rebuilt list to the adapter so the section redraws with the new bean.
        attachAdapter.replaceItems(attachTypeList);

    }

    @Override
    public void showSubmitResult(boolean isSuccess) {
        // On success the screen closes and announces the submission on the bus with CODE_10002; on
        // failure it stays open for a retry.
        if (isSuccess) {
            LogUtils.show("提交成功");
            finish();
            RxBus.getInstance().post(new RxEvent(RxEvent.CODE_10002));
        } else {
            LogUtils.show("提交失败");
        }
    }

    @Override
    public void showSubmitting(boolean isShow) {
        // Shows or hides the loading indicator while the upload runs.
        if (isShow) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    /**
     * Loader the image selector uses to draw thumbnails through Glide.
     */
    ImageLoader imageLoader = new ImageLoader() {
        @Override
        public void displayImage(Context context, String path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    };

    /**
     * Multi-select gallery picker styled with the app's blue title bar; it also offers an
     * in-picker camera.
     */
    private void openImageSelector() {
        ImgSelConfig config = new ImgSelConfig.Builder(App.getInstance(), imageLoader)
                // 是否多选
                .multiSelect(true)
                // 是否记住上次选中记录
                .rememberSelected(false)
                // “确定”按钮文字颜色
                .btnTextColor(Color.WHITE)
                // 状态栏颜色
                .statusBarColor(Color.parseColor("#2F78EC"))
                // 返回图标ResId
                .backResId(R.drawable.ic_back_white)
                // 标题
                .title("图片")
                // 标题文字颜色
                .titleColor(Color.WHITE)
                // TitleBar背景色
                .titleBgColor(Color.parseColor("#2F78EC"))
                // 是否显示相机
                .needCamera(true)
                // 最大选择图片数量
                .maxNum(20 - attachTypeList.get(0).getAttachList().size())
                .build();

        // The selector's result comes back to onActivityResult under imgSelRequestCode.
        ImgSelActivity.startActivity(this, config, imgSelRequestCode);
    }

    //得到一个存储目录的路径
    private String getImageDir() {
        // A "VehicleAssistant" folder in external storage root, created on first use.
        File imageDir = new File(Environment.getExternalStorageDirectory().getPath() + "/VehicleAssistant");
        if (!imageDir.exists() || !imageDir.isDirectory()) {
            imageDir.mkdirs();
        }
        return imageDir.getPath();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The selector returns its paths in the "result" extra, and they are appended after the
        // existing ones.
        if (requestCode == imgSelRequestCode && resultCode == RESULT_OK && data != null) {
            ArrayList<String> pathList = data.getStringArrayListExtra("result");
            LogUtils.log("pathList===" + pathList.size());
            for (int i = 0; i < pathList.size(); i++) {
                attachTypeList.get(0).getAttachList().add(pathList.get(i));
            }
            attachAdapter.notifyDataSetChanged();
        } else if (requestCode == cameraRequestCode && resultCode == RESULT_OK) {
            if (!TextUtils.isEmpty(cameraImagePath)) {
                attachTypeList.get(0).getAttachList().add(cameraImagePath);
            }
            cameraImagePath = "";
            attachAdapter.notifyDataSetChanged();
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in initBundleData.
        outState.putString("cameraImagePath", cameraImagePath);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the shared "attachList" cache entry when the screen goes away.
        App.getCache().remove("attachList");
    }
}
