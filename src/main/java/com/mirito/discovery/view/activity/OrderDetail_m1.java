/*
 * Shows one order's details and collects proof photos, a release date and a remark, then hands
 * them to MortgageOrderPresenter for upload. The "id" extra drives loadOrderDetail, and
 * showOrderDetail fills the text views and rebuilds attachBeans, whose single entry at index 0
 * holds the photo paths that the adapter lists, submit sends and the 20-photo cap counts. Photos
 * come from the gallery picker or the camera through onActivityResult, or replace the list through
 * a CODE_10003 RxBus event. The pending camera path survives recreation in saved state, and a
 * successful submit closes the screen and posts CODE_10001.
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
import com.mirito.common.utils.PermissionCallback;
import com.mirito.common.utils.AppUtils;
import com.mirito.common.utils.LogUtils;
import com.mirito.common.utils.StringUtils;
import com.mirito.common.widgets.datescroller.DatePickerDialog;
import com.mirito.common.widgets.datescroller.listener.DateScrollerListener;
import com.mirito.common.widgets.datescroller.data.Type;
import com.mirito.common.widgets.recyclerView.BaseRecyclerAdapter;
import com.mirito.discovery.R;
import com.mirito.discovery.adapter.AttachSsTypeAdapter;
import com.mirito.discovery.component.DaggerActivityComponent;
import com.mirito.discovery.mvp.MortgageOrderPresenter;
import com.mirito.discovery.mvp.MortgageOrderContract;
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

@Route(path = "/discovery/OrderDetail_m1")
public class OrderDetail_m1 extends BaseActivity implements MortgageOrderContract.MortgageOrderView {

    private TextView usernameView;
    private TextView carNoView;
    private TextView carPlaceView;
    //订单编号
    private TextView orderNoView;
    //身份证号
    private TextView idNoView;
    //联系方式
    private TextView phoneView;
    private TextView carTypeView;
    private TextView applyDateView;
    private TextView arriveYesNoView;
    private RecyclerView attachListView;
    //最终解押日期
    private TextView relieveDateView;
    private EditText captionEditText;
    private Button submitButton;
    /**
     * Gets its items from replaceItems in showOrderDetail; the other list changes in this class
     * are followed by notifyDataSetChanged.
     */
    private AttachSsTypeAdapter adapter = new AttachSsTypeAdapter();

    /**
     * Always holds exactly one group, and every read goes through index 0; the placeholder here
     * makes index 0 exist before the order detail arrives.
     */
    private ArrayList<AttachSsTypeListBean> attachBeans = new ArrayList<>(Collections.singletonList(new AttachSsTypeListBean()));
    private String orderId;
    /**
     * Target file of a camera capture in progress: set just before the camera starts, saved in
     * onSaveInstanceState and restored in initBundleData so a recreated screen can still add the
     * photo, and reset to empty after the result.
     */
    private String pendingPhotoPath = "";
    /**
     * Request codes that onActivityResult uses to tell a camera result (2) from a gallery-picker
     * result (0).
     */
    private Integer takePhotoRequestCode = 2;
    private Integer pickImageRequestCode = 0;

    /**
     * Initial day shown by the date picker; it starts at now and changes only when a date is
     * picked, not when the server date is displayed.
     */
    private Long relieveTimestamp = System.currentTimeMillis();
    /**
     * Locale.ENGLISH keeps the digits ASCII whatever the device locale, so a picked date always
     * has the plain yyyy-MM-dd shape that submit reads from the view.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

    private DateScrollerListener dateSelectListener = new DateScrollerListener() {
        @Override
        public void onDateSet(DatePickerDialog dialog, long millseconds) {
            // The chosen millis are kept so the next picker opens on this day, and the view text
            // is what submit sends.
            relieveTimestamp = millseconds;
            String text = formatDate(millseconds);
            relieveDateView.setText(text);
        }
    };


    @Override
    public boolean needEventBus() {
        return true;
    }

    @Inject
    MortgageOrderPresenter mortgageOrderPresenter;

    @Override
    public WeakProxy createPresenter() {
        return initPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail_m1;
    }

    @Override
    protected void initWidgets() {
        // The order id comes from the "id" extra; with none there is nothing to load, so the
        // screen closes.
        orderId = getIntent().getStringExtra("id");
        if (TextUtils.isEmpty(orderId)) {
            finish();
        }
    }

    public MortgageOrderPresenter initPresenter() {
        // Injection fills mortgageOrderPresenter, so this must run before any mortgageOrderPresenter call.
        DaggerActivityComponent.builder().appComponent(App.getInstance().getAppComponent())
                .build().inject(this);
        return mortgageOrderPresenter;
    }

    @Override
    protected void initBundleData(Bundle savedInstanceState) {
        getToolbar().setTitleText("订单详情").setBackVisible(true).setDividerVisible(true);
        // This matters when the activity was destroyed while the camera app was in front;
        // onActivityResult then still knows which file to add.
        if (savedInstanceState != null) {
            pendingPhotoPath = savedInstanceState.getString("pendingPhotoPath", "");
        }

        usernameView = findViewById(R.id.tv_username);
        carNoView = findViewById(R.id.tv_car_no);
        carPlaceView = findViewById(R.id.tv_car_place);
        orderNoView = findViewById(R.id.tv_order_no);
        idNoView = findViewById(R.id.tv_user_id_no);
        phoneView = findViewById(R.id.tv_phone_no);
        carTypeView = findViewById(R.id.tv_car_type);
        applyDateView = findViewById(R.id.tv_apply_date);
        arriveYesNoView = findViewById(R.id.tv_arrive_yes_or_no);
        attachListView = findViewById(R.id.attachSsTypeList);
        attachListView.setLayoutManager(new LinearLayoutManager(this));
        attachListView.setAdapter(adapter);
        relieveDateView = findViewById(R.id.finalRelieveDate);
        captionEditText = findViewById(R.id.et_caption);
        submitButton = findViewById(R.id.btv_to_next);
    }

    @Override
    protected void initData() {

        phoneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty number gives nothing to dial.
                if (TextUtils.isEmpty(phoneView.getText().toString())) {
                    return;
                }
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed.
                Intent call = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
                        + phoneView.getText().toString()));
                call.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(call);
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submit needs at least one proof photo and a release date; a missing one is only
                // logged and nothing is sent.
                if (attachBeans.get(0).getAttachList().size() < 1) {
                    LogUtils.e("抵押证明未上传！");
                    return;
                }
                if (TextUtils.isEmpty(relieveDateView.getText().toString())) {
                    LogUtils.e("抵押时间未填写！");
                    return;
                }
                // The date goes as the displayed text, yyyy-MM-dd once picked or the server's
                // dyJyDate string as shown, and the list may mix entries from getDyProve with
                // local file paths.
                mortgageOrderPresenter.uploadPhotos(attachBeans.get(0).getAttachList(), orderId, captionEditText.getText().toString(), relieveDateView.getText().toString());

            }
        });


        adapter.setChildClickListener(new BaseRecyclerAdapter.ChildClickListener() {
            @Override
            public void onChildClick(BaseRecyclerAdapter recyclerAdapter, View view, int position) {

                // The current list is stored under "attachList" in the app cache on every child
                // click, before the clicked action runs; onDestroy removes the key.
                App.getCache().put("attachList", attachBeans.get(0).attachList);


                if (view.getId() == R.id.add_pic) {
                    // Camera and storage permissions are asked for together, and the source dialog
                    // opens only from onGranted.
                    String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,};
                    checkAndRequestPermissions(permissions, new PermissionCallback() {

                        @Override
                        public void onGranted() {
                            showImageSourceDialog(attachBeans.get(0).getAttachList());
                        }

                        @Override
                        public void onDenied(List<String> deniedPermissionNames) {
                            // Only the first denied permission is named in the toast.
                            Toast.makeText(context, "权限被拒绝,请允许相应的权限：" + StringUtils.getPermissionName(deniedPermissionNames.get(0)), Toast.LENGTH_SHORT).show();
                        }
                    });
                } else if (view.getId() == R.id.iv_pic1) {
                    // Thumbnails map to positions counted from the end of the list: with 5 paths,
                    // iv_pic1 passes 4, iv_pic2 passes 3 and iv_pic3 passes 2.
                    RouteNavigator.buildPostcard("/discovery/ImagePhotoActivity").withInt("position", attachBeans.get(0).attachList.size() - 1).navigation();


                } else if (view.getId() == R.id.iv_pic2) {
                    RouteNavigator.buildPostcard("/discovery/ImagePhotoActivity").withInt("position", attachBeans.get(0).attachList.size() - 2).navigation();

                } else if (view.getId() == R.id.iv_pic3) {
                    RouteNavigator.buildPostcard("/discovery/ImagePhotoActivity").withInt("position", attachBeans.get(0).attachList.size() - 3).navigation();

                } else if (view.getId() == R.id.image_more) {
                    startActivity(new Intent(OrderDetail_m1.this, ImageDetailActivity.class));
                }
            }
        });

        relieveDateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker();
            }
        });
    }

    public void showDatePicker() {
        DatePickerDialog dialog = new DatePickerDialog.DateScrollerDialogBuilder()
                .setType(Type.YEAR_MONTH_DAY)
                .setTitleText(" ")
                .setCyclic(true)
                .setMinMillseconds(System.currentTimeMillis() - 50 * 365 * 24 * 60 * 60 * 1000L)
                .setMaxMillseconds(System.currentTimeMillis())
                .setCurrentMillseconds(relieveTimestamp)
                .setCallBack(dateSelectListener)
                .build();
        // The fresh dialog is shown under the tag "year_month_day" only when it is not already
        // added to the fragment manager.
        if (dialog != null && !dialog.isAdded()) {
            dialog.show(getSupportFragmentManager(), "year_month_day");
        }
    }

    private String formatDate(Long date) {
        return dateFormat.format(new Date(date));
    }

    private void showImageSourceDialog(final List<String> images) {
        AlertView dialog = new AlertView("图片选择", null, "取消", null, new String[]{"从相册中选择", "拍照"}, this, com.bigkoo.alertview.AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object obj, int position) {
                if (position == 0) {
                    // Both choices refuse once 20 paths are attached; for the gallery,
                    // openImageSelector also limits how many more can be picked.
                    if (images.size() >= 20) {
                        LogUtils.e("最多选择20张图片!");
                    } else {
                        openImageSelector();
                    }
                } else if (position == 1) {
                    if (images.size() >= 20) {
                        LogUtils.e("最多选择20张图片!");
                    } else {
                        Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                        // Each capture gets a random file name, and onActivityResult reads the
                        // photo's path from this field rather than from the result intent.
                        pendingPhotoPath = getPhotoDirectory() + "/" + UUID.randomUUID() + ".png";  //保存图片地址
                        try {
                            // 如果要把拍到的照片放到既定路径就需要EXTRA_OUTPUT参数

                            int currentapiVersion = Build.VERSION.SDK_INT;
                            if (currentapiVersion < 24) {
                                Uri imageUri = Uri.fromFile(new File(pendingPhotoPath));
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                                startActivityForResult(intent, takePhotoRequestCode);
                            } else {
                                Uri uri = FileProvider.getUriForFile(context, AppUtils.FILE_PROVIDER_AUTHORITY, new File(pendingPhotoPath));
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                                startActivityForResult(intent, takePhotoRequestCode);
                            }


                        } catch (Exception e) {
                            // A failure to build the URI or to start the camera is only logged,
                            // and pendingPhotoPath keeps the path it was just given.
                            LogUtils.e("打开相机失败");
                        }
                    }
                }
            }
        });
        dialog.show();
    }

    @Override
    protected void initListeners() {
        // Asks the presenter to load the order for orderId; showOrderDetail is the view method
        // that puts an OrderDetailResult on screen.
        mortgageOrderPresenter.loadOrderDetail(orderId);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RxEvent event) {
        // A CODE_10003 event replaces the attached paths with its data, which is cast to a
        // collection of path strings; other codes are ignored.
        if (event.getCode() == RxEvent.CODE_10003) {
            attachBeans.get(0).getAttachList().clear();
            attachBeans.get(0).getAttachList().addAll((Collection<? extends String>) event.getData());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showOrderDetail(OrderDetailResult detailResult) {
        usernameView.setText(detailResult.getName());
        carNoView.setText(detailResult.getCarId());
        // The place is province name and city name joined with no separator.
        carPlaceView.setText(detailResult.getProvinceName() + detailResult.getCityName());
        orderNoView.setText(detailResult.getOrderNo());
        idNoView.setText(detailResult.getIdNo());
        phoneView.setText(detailResult.getCellPhone());
        carTypeView.setText(detailResult.getCarType());
        applyDateView.setText(detailResult.getOperateDate());
        arriveYesNoView.setText(detailResult.getShowUp());
        // Only the displayed date comes from the server; relieveTimestamp keeps its own value, so
        // the picker still opens on its last pick or on today.
        relieveDateView.setText(detailResult.getDyJyDate());
        captionEditText.setText(detailResult.getDyJyRemark());

        //加载抵押证明
        List<String> addedPaths = attachBeans.get(0).getAttachList();
        // addedPaths was taken before this clear; the old group leaves attachBeans, but its list
        // object is still read below.
        attachBeans.clear();
        // This rebuilds attachBeans with exactly one group, in place of the empty one it starts
        // with.
        AttachSsTypeListBean attachBean = new AttachSsTypeListBean();
        attachBean.setAttachSsTypeName("抵押证明");
        attachBean.setRequiredDesc("（必填）");
        // Without getDyProve the new group keeps its own default list; with it, the server entries
        // come first and local paths follow, so 2 server entries plus 1 local photo give 3.
        if (detailResult.getDyProve() != null) {
            attachBean.setAttachList(detailResult.getDyProve());
        }
        // Photos handed back before the detail came (the screen was recreated meanwhile) stay.
        attachBean.getAttachList().addAll(addedPaths);
        attachBeans.add(attachBean);
        // The adapter receives the rebuilt one-group list here.
        adapter.replaceItems(attachBeans);
    }

    @Override
    public void showSubmitResult(boolean result) {
        if (result) {
            LogUtils.e("提交成功");
            // The screen closes before CODE_10001 is posted on RxBus; a failed submit keeps the
            // screen open and is only logged.
            finish();
            RxBus.getInstance().post(new RxEvent(RxEvent.CODE_10001));
        } else {
            LogUtils.e("提交失败");
        }
    }

    @Override
    public void showSubmitting(boolean submitting) {
        if (submitting) {
            loadingDialog.showProgress(getString(R.string.tips_dialog_loading), false);
        } else {
            loadingDialog.dismissProgress();
        }
    }

    /**
     * Glide loads each path into the image selector's thumbnails; openImageSelector passes this
     * loader into ImgSelConfig.
     */
    ImageLoader imageLoader = new ImageLoader() {
        @Override
        public void displayImage(Context context, String path, ImageView imageView) {
            //Glide 加载图片简单用法
            Glide.with(context).load(path).into(imageView);
        }
    };

    /**
     * 打开图片选择器
     */
    private void openImageSelector() {
        ImgSelConfig config = new ImgSelConfig.Builder(App.getInstance(), imageLoader)
                .multiSelect(true) //是否多选
                .rememberSelected(false) //记住上次选中记录
                .btnTextColor(Color.WHITE)      //确定按钮文字颜色
                .statusBarColor(Color.parseColor("#2F78EC"))//状态栏颜色
                .backResId(R.drawable.ic_back_white) //返回图标ResId
                .title("图片")                  //标题
                .titleColor(Color.WHITE)         //标题文字颜色
                .titleBgColor(Color.parseColor("#2F78EC"))    //TitleBar背景色
                .needCamera(true)  //第一个是否显示相机
                .maxNum(20-attachBeans.get(0).getAttachList().size())                 //最大选择图片数量
                .build();
        // The picked paths come back to onActivityResult under pickImageRequestCode (0).
        ImgSelActivity.startActivity(this, config, pickImageRequestCode);
    }

    private String getPhotoDirectory() {//创建目录
        // Photos go to a VehicleAssistant folder at the external storage root, and mkdirs is tried
        // when that path is absent or is not a directory.
        File appDir = new File(Environment.getExternalStorageDirectory().getPath() + "/VehicleAssistant");
        if (!appDir.exists() || !appDir.isDirectory()) {
            appDir.mkdirs();
        }
        return appDir.getPath();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results arrive as a string list under "result"; every path is appended, so the
        // total stays within the cap set in openImageSelector.
        if (requestCode == pickImageRequestCode && resultCode == RESULT_OK && data != null) {
            List<String> pathList = data.getStringArrayListExtra("result");
            LogUtils.log("pathList===" + pathList.size());
            for (int i = 0; i < pathList.size(); i++) {
                attachBeans.get(0).getAttachList().add(pathList.get(i));
            }
            adapter.notifyDataSetChanged();
        } else if (requestCode == takePhotoRequestCode && resultCode == RESULT_OK) {
            // The photo is the file at pendingPhotoPath; it is added only when that path is set,
            // and the path is cleared afterwards so a later result cannot add it again.
            if (!TextUtils.isEmpty(pendingPhotoPath)) {
                attachBeans.get(0).getAttachList().add(pendingPhotoPath);
            }

            pendingPhotoPath = "";
            adapter.notifyDataSetChanged();


        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("pendingPhotoPath", pendingPhotoPath);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the list that onChildClick shared under "attachList" once the screen goes away.
        App.getCache().remove("attachList");
    }
}
