/*
 * Shows a swipeable, zoomable gallery of image paths taken from the shared app cache under
 * "attachList", starting at the index passed as the "position" extra, with a "current/total" title
 * and an optional delete action. The activity's imagePaths list is handed by reference to
 * PhotoPagerAdapter, so every load or delete edits the list the pager draws from, followed by
 * notifyDataSetChanged. initListeners reads viewPager and photoAdapter, which initData creates, so
 * initData must have run before it. Deletions are written back to the cache at once, and the
 * remaining list is posted on the RxBus when the activity is destroyed.
 */
package com.mirito.discovery.view.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.mirito.common.App;
import com.mirito.common.base.activity.BaseActivity;
import com.mirito.common.base.presenter.WeakProxy;
import com.mirito.common.rx.RxBus;
import com.mirito.common.rx.RxEvent;
import com.mirito.common.utils.LogUtils;
import com.mirito.common.widgets.AppToolBar;
import com.mirito.discovery.R;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/discovery/ImagePhotoActivity")
public class ImagePhotoActivity extends BaseActivity {

    private ViewPager viewPager;
    private List<String> imagePaths = new ArrayList<>();
    /**
     * Index requested by the caller; -1 when the extra is missing, which the title then shows as
     * 0.
     */
    private int position = -1;
    /**
     * Page the user is on; kept in step by onPageSelected and used as the index to delete.
     */
    private int currentPosition = 0;
    private PhotoPagerAdapter photoAdapter;
    /**
     * When true, the toolbar action text is left empty instead of the delete label.
     */
    private boolean hideDelete = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_photo;
    }

    @Override
    protected void initWidgets() {
        position = getIntent().getIntExtra("position",-1);
        hideDelete = getIntent().getBooleanExtra("hideDelete", false);
        currentPosition = position;
    }

    @Override
    protected void initBundleData(Bundle savedInstanceState) {
        // Uses whatever imagePaths holds at this call; initListeners rewrites the title after the
        // cached list is copied in.
        getToolbar().setTitleText((position+1) + "/" + imagePaths.size())
                .setShareText(hideDelete ? "" : "删除").setBackVisible(true);
    }

    @Override
    protected void initListeners() {
        imagePaths.clear();
        // Copies the cached entries into imagePaths rather than replacing the field, because the
        // adapter holds this exact list object.
        ArrayList<String> list = (ArrayList<String>) App.getCache().get("attachList");
        for (int i = 0; i < list.size(); i++) {
            imagePaths.add(list.get(i));
        }
        photoAdapter.notifyDataSetChanged();
        // ViewPager clamps a negative index to 0, so a missing position extra opens the first
        // image.
        viewPager.setCurrentItem(position);
        getToolbar().setTitleText((position+1) + "/" + imagePaths.size());
    }

    @Override
    protected void initData() {
        viewPager = findViewById(R.id.view_pager);
        photoAdapter = new PhotoPagerAdapter();
        photoAdapter.setImages(imagePaths);
        viewPager.setAdapter(photoAdapter);
        LogUtils.debug("============setCurrentItem:"+position);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                Log.e("TAG", "onPageSelected: "+currentPosition);
                getToolbar().setTitleText((position+1) + "/" + imagePaths.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        getToolbar().setOnPerformShareTextClickListener(new AppToolBar.ToolbarShareListener() {

            @Override
            public void onShareTextClick(View v) {
                new AlertDialog.Builder(ImagePhotoActivity.this)
                        .setMessage("确定要删除这张图片吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Example: three images, on page 0; removing index 0 leaves two,
                                // and the title becomes 1/2.
                                imagePaths.remove(currentPosition);
                                // getItemPosition returns POSITION_NONE, so this rebuilds every
                                // page and the removed image's view does not stay on screen.
                                photoAdapter.notifyDataSetChanged();
                                getToolbar().setTitleText((currentPosition+1) + "/" + imagePaths.size());
                                // Stores the shortened list back under the same key so later
                                // readers of the cache see the deletion.
                                App.getCache().put("attachList", imagePaths);
                                // Closes the viewer once the last image is deleted, since no page
                                // is left to show.
                                if(imagePaths.size() == 0){
                                    finish();
                                }
                            }
                        })
                        .setNegativeButton("取消",null).create().show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Publish the remaining image list
        RxBus.getInstance().post(new RxEvent(RxEvent.CODE_ATTACH_LIST.intValue(), imagePaths));
        super.onDestroy();
    }

    @Override
    public boolean needEventBus() {
        return false;
    }

    @Override
    public WeakProxy createPresenter() {
        return null;
    }

    /**
     * Creates one PhotoView per path when the pager asks for a page and removes it when the pager
     * drops that page.
     */
    static class PhotoPagerAdapter extends PagerAdapter {

        private List<String> images;

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return createPhotoView(container, position);
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        @Override
        public int getCount() {
            return images == null ? 0 : images.size();
        }

        /**
         * Creates a PhotoView for the given page and adds it to the container.
         */
        public View createPhotoView(ViewGroup container, int position){
            PhotoView imageView = new PhotoView(container.getContext());
            Glide.with(App.getInstance().getBaseContext()).load(images.get(position)).into(imageView);
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Reporting every page as gone forces the pager to recreate all pages after a data
            // change, which is how deletions reach the screen.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself as the page key, so an identity check is
            // enough.
            return view == object;
        }



    }
}
