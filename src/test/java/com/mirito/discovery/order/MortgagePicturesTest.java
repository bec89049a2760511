package com.mirito.discovery.order;

import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.mirito.discovery.R;
import com.mirito.discovery.view.activity.ImageDetailActivity;
import com.mirito.discovery.view.activity.ImagePhotoActivity;
import com.mirito.discovery.view.activity.MortgageOrderActivity;
import com.mirito.discovery.view.activity.OrderDetail_m1;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The pictures of an order's proof: full screen with swipe and delete, and the grid with more added. */
public class MortgagePicturesTest extends OrderScreens {

    @Test
    public void photoViewerSwipesAndDeletesAndTheUploadLeavesTheDeletedPhotoOut() throws Exception {
        MortgageOrderActivity screen = openOrders(MortgageOrderActivity.class);
        OrderDetail_m1 m1 = openOrder(screen, 1, "赵磊", OrderDetail_m1.class);
        ArrayList<String> photos = photos(3);
        addFromGallery(m1, m1.findViewById(R.id.add_pic), photos);
        waitForPicture(m1.findViewById(R.id.iv_pic1));

        // The first thumbnail is the newest photo, the last of three.
        m1.findViewById(R.id.iv_pic1).performClick();
        ActivityController<ImagePhotoActivity> viewer = openedController(ImagePhotoActivity.class);
        ImagePhotoActivity photo = viewer.get();
        ViewPager pages = photo.findViewById(R.id.view_pager);
        waitForPicture((ImageView) pages.getChildAt(0));
        assertEquals("返回\n3/3\n删除\n", texts(photo.findViewById(R.id.toolbar)));
        ((ViewPager) photo.findViewById(R.id.view_pager)).setCurrentItem(0);
        assertEquals("返回\n1/3\n删除\n", texts(photo.findViewById(R.id.toolbar)));

        find(photo.findViewById(R.id.toolbar), "删除").performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("确定要删除这张图片吗？"));
        pickInSheet("确定");
        assertEquals("返回\n1/2\n删除\n", texts(photo.findViewById(R.id.toolbar)));
        assertEquals(2, ((ViewPager) photo.findViewById(R.id.view_pager)).getAdapter().getCount());

        // Back on the order, its proof holds the two photos left, and those are what is uploaded.
        photo.onBackPressed();
        viewer.pause().stop().destroy();
        waitFor(() -> true);
        assertEquals(View.INVISIBLE, m1.findViewById(R.id.iv_pic3).getVisibility());
        submit(m1);
        assertEquals(uploaded(photos.subList(1, 3)), stored("1001"));
    }

    @Test
    public void gridShowsTheProofAndAddsMoreFromTheGallery() throws Exception {
        MortgageOrderActivity screen = openOrders(MortgageOrderActivity.class);
        OrderDetail_m1 m1 = openOrder(screen, 1, "赵磊", OrderDetail_m1.class);
        ArrayList<String> photos = photos(3);
        addFromGallery(m1, m1.findViewById(R.id.add_pic), new ArrayList<>(photos.subList(0, 1)));

        m1.findViewById(R.id.image_more).performClick();
        ActivityController<ImageDetailActivity> gridScreen = openedController(ImageDetailActivity.class);
        ImageDetailActivity grid = gridScreen.get();
        assertTrue(texts(grid.getWindow().getDecorView()).contains("图片浏览"));
        RecyclerView cells = (RecyclerView) grid.findViewById(R.id.data_image_list);
        assertEquals(2, cells.getAdapter().getItemCount()); // the "add" cell and the photo
        waitForPicture(cells.getChildAt(0).findViewById(R.id.iv_data_image));
        waitForPicture(cells.getChildAt(1).findViewById(R.id.iv_data_image));
        cells.getChildAt(1).performClick();
        ActivityController<ImagePhotoActivity> viewer = openedController(ImagePhotoActivity.class);
        assertEquals("返回\n1/1\n删除\n", texts(viewer.get().findViewById(R.id.toolbar)));
        viewer.pause().stop().destroy();

        addFromGallery(grid, cells.getChildAt(0), new ArrayList<>(photos.subList(1, 3)));
        waitFor(() -> cells.getChildCount() == 4);

        // Leaving the grid hands the longer list back to the order, which uploads all three.
        gridScreen.pause().stop().destroy();
        waitFor(() -> true);
        assertEquals(View.VISIBLE, m1.findViewById(R.id.iv_pic3).getVisibility());
        submit(m1);
        assertEquals(uploaded(photos), stored("1001"));
    }

    @Test
    public void cameraShotShowsAsAThumbnailAndIsUploaded() throws Exception {
        MortgageOrderActivity screen = openOrders(MortgageOrderActivity.class);
        OrderDetail_m1 m1 = openOrder(screen, 1, "赵磊", OrderDetail_m1.class);
        String shot = addFromCamera(m1, m1.findViewById(R.id.add_pic));
        waitForPicture(m1.findViewById(R.id.iv_pic1));
        submit(m1);
        assertEquals(uploaded(Collections.singletonList(shot)), stored("1001"));
    }

    @Test
    public void gridTakesA20thPhotoFromTheCameraAndNoMore() throws Exception {
        MortgageOrderActivity screen = openOrders(MortgageOrderActivity.class);
        OrderDetail_m1 m1 = openOrder(screen, 1, "赵磊", OrderDetail_m1.class);
        ArrayList<String> photos = photos(19);
        addFromGallery(m1, m1.findViewById(R.id.add_pic), photos);
        m1.findViewById(R.id.image_more).performClick();
        ActivityController<ImageDetailActivity> gridScreen = openedController(ImageDetailActivity.class);
        RecyclerView cells = (RecyclerView) gridScreen.get().findViewById(R.id.data_image_list);

        photos.add(addFromCamera(gridScreen.get(), cells.getChildAt(0)));
        assertEquals(21, cells.getAdapter().getItemCount());
        cells.getChildAt(0).performClick();
        pickInSheet("拍照");
        assertEquals("最多选择20张图片!", ShadowToast.getTextOfLatestToast());

        gridScreen.pause().stop().destroy();
        waitFor(() -> true);
        assertEquals(View.GONE, m1.findViewById(R.id.add_pic).getVisibility());
        submit(m1);
        assertEquals(uploaded(photos), stored("1001"));
    }

    private static void submit(OrderDetail_m1 m1) throws Exception {
        pickDate(m1, 2024);
        m1.findViewById(R.id.btv_to_next).performClick();
        waitFor(m1::isFinishing);
    }

    @Test
    public void photosOfOneNameFromTwoFoldersAreBothUploaded() throws Exception {
        MortgageOrderActivity screen = openOrders(MortgageOrderActivity.class);
        OrderDetail_m1 m1 = openOrder(screen, 1, "赵磊", OrderDetail_m1.class);
        ArrayList<String> photos = new ArrayList<>();
        for (String photo : photos(2)) {
            File folder = Files.createTempDirectory("album").toFile(), named = new File(folder, "IMG_0001.png");
            folder.deleteOnExit();
            named.deleteOnExit();
            Files.copy(Paths.get(photo), named.toPath());
            photos.add(named.getPath());
        }
        addFromGallery(m1, m1.findViewById(R.id.add_pic), photos);
        submit(m1);
        assertEquals(uploaded(photos), stored("1001"));
    }

    @Test
    public void cameraShotsAreKeptWhenTheSystemRecreatesTheOrderOrTheGrid() throws Exception {
        MortgageOrderActivity screen = openOrders(MortgageOrderActivity.class);
        tapOrder(screen, 1, "赵磊");
        ActivityController<OrderDetail_m1> order = openedController(OrderDetail_m1.class);
        waitForDetail(order.get(), "赵磊");
        List<String> shots = new ArrayList<>();
        shots.add(addFromCamera(order.get(), order.get().findViewById(R.id.add_pic), () -> order.recreate().get()));
        OrderDetail_m1 m1 = order.get();
        waitForDetail(m1, "赵磊");
        m1.findViewById(R.id.image_more).performClick();
        ActivityController<ImageDetailActivity> grid = openedController(ImageDetailActivity.class);
        RecyclerView cells = (RecyclerView) grid.get().findViewById(R.id.data_image_list);
        shots.add(addFromCamera(grid.get(), cells.getChildAt(0), () -> grid.recreate().get()));
        grid.pause().stop().destroy();
        waitFor(() -> true);
        submit(m1);
        assertEquals(uploaded(shots), stored("1001"));
    }
}
