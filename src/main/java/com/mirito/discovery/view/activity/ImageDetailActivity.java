/*
 * Lets the user browse and add photos for an attachment list kept in the app cache under
 * attachList. The grid shows imageList, whose first entry is an empty string that acts as the add
 * tile: tapping it offers gallery or camera, and tapping any other tile opens ImagePhotoActivity.
 * onResume rebuilds imageList from the cache, onActivityResult appends new paths to both lists,
 * and onDestroy drops the add tile and posts the remaining paths on RxBus as an IMAGE_LIST event.
 * The pending camera path survives recreation through the saved instance state.
 */
package com.mirito.discovery.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.mirito.common.App;
import com.mirito.common.base.activity.BaseActivity;
import com.mirito.common.base.presenter.WeakProxy;
import com.mirito.common.router.RouteNavigator;
import com.mirito.common.rx.RxBus;
import com.mirito.common.rx.RxEvent;
import com.mirito.common.utils.AppUtils;
import com.mirito.common.utils.LogUtils;
import com.mirito.common.widgets.recyclerView.BaseRecyclerAdapter;
import com.mirito.discovery.R;
import com.mirito.discovery.adapter.DataImageAdapter;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class ImageDetailActivity extends BaseActivity{

    private RecyclerView recyclerView;
    private DataImageAdapter adapter;

    /**
     * Index 0 holds the empty add entry while the screen is active, and real paths follow from
     * index 1.
     */
    private ArrayList<String> imageList=new ArrayList<>();
    /**
     * Target file of the current camera capture. It is set just before the camera starts and read
     * when the result comes back.
     */
    private String cameraImagePath="";
    private Integer cameraRequestCode=2;
    private Integer galleryRequestCode=0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_detail;
    }

    @Override
    public boolean needEventBus() {
        return false;
    }

    @Override
    protected void initBundleData(Bundle savedInstanceState) {
        getToolbar().setTitleText("图片浏览").setBackVisible(true);
        if (savedInstanceState != null) {
            // Restores a capture path saved by onSaveInstanceState, so a camera result that
            // arrives after recreation still finds its file.
            cameraImagePath = savedInstanceState.getString("cameraImagePath", "");
        }
        recyclerView= findViewById(R.id.data_image_list);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        adapter=new DataImageAdapter();
        adapter.setData(imageList);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        adapter.setItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter baseAdapter, View view, int position) {
                if (position == 0) {
                    showImageSourceDialog(imageList);
                } else {
                    // position - 1 skips the add tile, so the second tile opens image 0.
                    RouteNavigator.buildPostcard("/discovery/ImagePhotoActivity").withInt("position", position-1).navigation();
                }
            }
        });
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilt on every resume from the cache list, so changes made to that list elsewhere show
        // up here. Example: a cache of [a.png, "", b.png] becomes ["", a.png, b.png].
        imageList.clear();
        for (int i=0;i<getAttachList().size();i++) {
            if (!TextUtils.isEmpty(getAttachList().get(i))){
                imageList.add(getAttachList().get(i));
            }
        }
        // Empty paths were filtered out above, so the first entry is never empty and the add entry
        // is inserted on every pass.
        if (imageList.size()==0||(imageList.size()>0&&!imageList.get(0).equals(""))) {
            imageList.add(0,"");
        }
        adapter.notifyDataSetChanged();

    }

    public ArrayList<String> getAttachList(){
        // Assumes the cache holds an ArrayList of paths under attachList. A missing entry gives
        // null, and onResume then throws.
        return (ArrayList<String>)App.getCache().get("attachList");
    }

    private void showImageSourceDialog(final List<String> images) {
        new AlertView("图片选择", null, "取消", null, new String[] { "从相册中选择", "拍照" }, this, AlertView.Style.ActionSheet,
                new OnItemClickListener() {

                    @Override
                    public void onItemClick(Object o, int position) {
                        if (position == 0) {// 从相册中选择
                            // images includes the add entry, so its size is the number of real
                            // photos plus one. With 19 photos the size is 20 and more may be
                            // added; with 20 photos it is 21 and the request is refused with only
                            // a log line.
                            if (images.size() > 20) {
                                LogUtils.error("最多选择20张图片!");
                            } else {
                                openImageSelector();
                            }
                        } else if (position == 1) {
                            if (images.size() > 20) {
                                LogUtils.error("最多选择20张图片!");
                            } else {
                                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                // A random UUID file name keeps each capture from overwriting an
                                // earlier one in the shared directory.
                                cameraImagePath = getPhotoDirectory() + "/" + UUID.randomUUID() + ".png";
                                try {
                                    if (Build.VERSION.SDK_INT < 24) {
                                        // 从文件中创建uri
                                        Uri uri = Uri.fromFile(new File(cameraImagePath));
                                        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                                        startActivityForResult(intent, cameraRequestCode);
                                    } else {// 适配android 7.0
                                        Uri uri = FileProvider.getUriForFile(context, AppUtils.FILE_PROVIDER_AUTHORITY, new File(cameraImagePath));
                                        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                                        startActivityForResult(intent, cameraRequestCode);
                                    }
                                } catch (Exception e) {
                                    LogUtils.error("打开相机失败");

                                }
                            }
                        }
                    }
                }).show();
    }

    private void openImageSelector() {
        ImgSelConfig config = new ImgSelConfig.Builder(App.getInstance(), imageLoader)
                .multiSelect(true)
                .rememberSelected(false)
                .btnTextColor(Color.WHITE)
                .statusBarColor(Color.parseColor("#2F78EC"))
                .backResId(R.drawable.ic_back_white)
                .title("图片")
                .titleColor(Color.WHITE)
                .titleBgColor(Color.parseColor("#2F78EC"))
                .needCamera(true)
                .maxNum(20-(imageList.size()-1))
                .build();
        ImgSelActivity.startActivity(this, config, galleryRequestCode);
    }

    ImageLoader imageLoader = new ImageLoader() {
        @Override
        public void displayImage(Context context, String path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    };

    /**
     * 图片保存的路径
     */
    private String getPhotoDirectory() {
        // The folder sits at the root of external storage. mkdirs is attempted when the folder is
        // missing, and its result is not checked.
        File file = new File(Environment.getExternalStorageDirectory().getPath() + "/VehicleAssistant");
        if (!file.exists() || !file.isDirectory()) {
            file.mkdirs();
        }
        return file.getPath();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The selector returns the picked paths in the result extra. Each is appended to imageList
        // and to the cached list; Android runs onResume after this callback, and onResume rebuilds
        // imageList from the cached list.
        if (requestCode == galleryRequestCode && resultCode == Activity.RESULT_OK && data != null) {
            // 获取单选或多选的图片路径
            ArrayList<String> pathList = data.getStringArrayListExtra("result");
            LogUtils.debug("pathList==="+pathList.size());
            for (int i=0;i<pathList.size();i++) {
                imageList.add(pathList.get(i));
                getAttachList().add(pathList.get(i));
            }
            adapter.notifyDataSetChanged();
        } else if (requestCode == cameraRequestCode && resultCode == Activity.RESULT_OK) {
            if (!TextUtils.isEmpty(cameraImagePath)) {
                imageList.add(cameraImagePath);
                getAttachList().add(cameraImagePath);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved here because the camera app may run while this activity is destroyed.
        outState.putString("cameraImagePath", cameraImagePath);
    }

    @Override
    protected void onDestroy() {
        // The add entry is removed first so subscribers receive only real paths.
        if (imageList.size()>0&&"".equals(imageList.get(0))) {
            imageList.remove(0);
        }
        RxBus.getInstance().post(new RxEvent(RxEvent.IMAGE_LIST.intValue(), imageList));
        super.onDestroy();
    }

    @Override
    public WeakProxy createPresenter() {
        return null;
    }
}
