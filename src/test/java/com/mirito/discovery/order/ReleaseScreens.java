package com.mirito.discovery.order;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mirito.AppTestBase;
import com.mirito.common.widgets.RefreshLayout.RRJCRefreshLayout;
import com.mirito.discovery.R;
import com.mirito.discovery.view.activity.OrderDetail_R3_2;
import com.mirito.discovery.view.activity.ReleaseOrderActivity;
import com.yuyh.library.imgsel.ImgSelActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** What the release order tests share: the list screen, its tabs and the stand-in's orders. */
abstract class ReleaseScreens extends AppTestBase {

    /** Logs the agent in and opens the release order screen with all four tabs loaded. */
    static ReleaseOrderActivity openReleaseOrders() throws Exception {
        loginAgent();
        final ReleaseOrderActivity screen = Robolectric.buildActivity(ReleaseOrderActivity.class).setup().get();
        waitFor(() -> {
            for (int tab = 1; tab <= 4; tab++) {
                if (list(screen, tab).getChildCount() == 0) return false;
            }
            return true;
        });
        return screen;
    }

    /** The order list of tab 1 to 4 (待申请, 已申请, 待办理, 已完成). */
    static RecyclerView list(ReleaseOrderActivity screen, int tab) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (String.valueOf(tab).equals(f.getArguments().getString("status")) && f.getView() != null) {
                return ((RRJCRefreshLayout) f.getView().findViewById(R.id.refresh_layout)).getRecyclerView();
            }
        }
        throw new AssertionError("no tab " + tab);
    }

    /** Taps the order whose row shows the given customer name. */
    static void tapOrder(ReleaseOrderActivity screen, int tab, String name) {
        RecyclerView list = list(screen, tab);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(name)) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        fail(name + " is not in tab " + tab + ": " + texts(list));
    }

    /** Waits until a detail screen shows the order's customer name. */
    static void waitForDetail(final android.app.Activity detail, final String name) throws Exception {
        waitFor(() -> name.equals(((TextView) detail.findViewById(R.id.tv_username)).getText().toString()));
    }

    /** Taps the item with this text in the action sheet shown last. */
    static void pickInSheet(String item) throws Exception {
        Dialog sheet = ShadowDialog.getLatestDialog();
        View view = find(sheet.getWindow().getDecorView(), item);
        if (view == null) fail(item + " is not in the sheet");
        view.performClick();
        waitFor(() -> true);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Adds a photo to R3_2's release proof as the user does: + , the gallery in the sheet, a picked file. */
    static void addProofPhoto(OrderDetail_R3_2 screen) throws Exception {
        File photo = File.createTempFile("proof", ".png");
        photo.deleteOnExit();
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        screen.findViewById(R.id.attachSsTypeList).findViewById(R.id.add_pic).performClick();
        pickInSheet("从相册中选择");
        ShadowActivity.IntentForResult gallery = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(ImgSelActivity.class.getName(), gallery.intent.getComponent().getClassName());
        shadowOf(screen).receiveResult(gallery.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("result", new ArrayList<>(Collections.singletonList(photo.getPath()))));
        waitFor(() -> true);
    }

    /** The stand-in's order with this id, as it stands now. */
    static JsonObject order(String id) {
        for (JsonElement e : server.data().getAsJsonArray("orders")) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) return e.getAsJsonObject();
        }
        throw new AssertionError("no order " + id);
    }

    static String status(String id) {
        return order(id).get("status").getAsString();
    }
}
