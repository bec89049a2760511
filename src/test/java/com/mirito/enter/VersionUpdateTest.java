/*
 * Exercises the update flow on the main screen. The server's version record decides whether an
 * offer dialog appears and whether it can be closed. Tapping update opens a download dialog, and a
 * finished download leads to an install request. Both dialogs are fragments found by tag, OFFER
 * and DOWNLOAD. Some tests run RxJava io work on the calling thread so the version check is
 * answered during setup, and they reset the plugins in finally. The presenter's pending call is
 * read by reflection.
 */
package com.mirito.enter;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mirito.AppTestBase;
import com.mirito.common.utils.ApkUtils;
import com.mirito.enter.mvp.VersionContract;
import com.mirito.enter.mvp.VersionPresenter;
import com.mirito.enter.view.activity.MainActivity;
import com.mirito.vehicle.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Call;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VersionUpdateTest extends AppTestBase {

    private static final String OFFER = "dialog_update_version";
    private static final String DOWNLOAD = "dialog_download_version";

    private static MainActivity mainScreen(String updateStatus) throws Exception {
        // updateStatus is set before the splash runs, so the check made as the main screen opens
        // sees the new value.
        server.data().getAsJsonObject("version").addProperty("updateStatus", updateStatus);
        Robolectric.buildActivity(SplashActivity.class).setup();
        return opened(MainActivity.class);
    }

    private static Fragment offer(final MainActivity main) throws Exception {
        // The offer appears only after the check answers, so this polls until the tag is found.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(OFFER) != null);
        return main.getSupportFragmentManager().findFragmentByTag(OFFER);
    }

    /** Taps "update" on the offer; returns the download dialog as it opens, before any answer is handled. */
    private static Fragment startDownload(MainActivity main) throws Exception {
        offer(main).getView().findViewById(R.id.btn_version_update_update).performClick();
        FragmentManager fm = main.getSupportFragmentManager();
        // Running pending transactions makes the download dialog findable at once, before any
        // download answer is handled.
        fm.executePendingTransactions();
        return fm.findFragmentByTag(DOWNLOAD);
    }

    @Test
    public void offersTheNewVersionAsTheServerSays() throws Exception {
        loginAgent();
        // Status "2" gives an offer that has a close button, while "1" gives one without it.
        Fragment optional = offer(mainScreen("2"));
        assertTrue(texts(optional.getView()).contains("1. 解押订单支持快递单号查询"));
        assertEquals(View.VISIBLE, optional.getView().findViewById(R.id.iv_share_close).getVisibility());

        Fragment forced = offer(mainScreen("1"));
        assertEquals(View.GONE, forced.getView().findViewById(R.id.iv_share_close).getVisibility());

        // No newer version: the check's answer is handled before the screen is set up.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        try {
            MainActivity main = mainScreen("0");
            waitFor(() -> true);
            assertNull(main.getSupportFragmentManager().findFragmentByTag(OFFER));
        } finally {
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void downloadsWithProgressAndAsksToInstall() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        loginAgent();
        MainActivity main = mainScreen("2");
        View dialog = startDownload(main).getView();
        ProgressBar progress = dialog.findViewById(R.id.prb_version_download);
        TextView percent = dialog.findViewById(R.id.tv_version_download_percent);

        // An install request shows the download has finished; by then the bar and text read 100
        // and the dialog is gone.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(100, progress.getProgress());
        assertEquals("100%", percent.getText().toString());
        assertNull(main.getSupportFragmentManager().findFragmentByTag(DOWNLOAD));
        byte[] served;
        // The same URL is read again so that the saved file can be compared with it byte for byte.
        try (InputStream in = new URL(server.baseUrl() + "download/app.apk").openStream()) {
            served = readAll(in);
        }
        File apk = new File(ApkUtils.getApkPath(app));
        assertArrayEquals(served, Files.readAllBytes(apk.toPath()));

        // Installing from unknown sources needs the user's leave first (API 26 and up).
        Intent request = shadowOf(app).getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.getAction());
        assertTrue(Arrays.asList(request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES))
                .contains(Manifest.permission.REQUEST_INSTALL_PACKAGES));
        assertEquals("请授权App进行安装操作", ShadowToast.getTextOfLatestToast());

        // Install leave is granted, and the permission result is replayed with request code 321.
        // The install intent that follows points at a content URI with read permission granted.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        main.onRequestPermissionsResult(321, new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES},
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content", install.getData().getScheme());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void cancelStopsTheDownload() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        loginAgent();
        final MainActivity main = mainScreen("2");
        // The close button on the download dialog must both dismiss the dialog and cancel the
        // call.
        startDownload(main).getView().findViewById(R.id.iv_version_download_close).performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(DOWNLOAD) == null);

        assertTrue(downloadCall(main).isCanceled());
        // Once queued work has run, no install was requested and no apk file is left.
        waitFor(() -> true);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(new File(ApkUtils.getApkPath(app)).exists());
    }

    @Test
    public void recreatedScreenReplacesItsDialogsAndClosesTheRestoredDownload() throws Exception {
        loginAgent();
        // No download starts, so the download dialog stays open.
        server.data().getAsJsonObject("version").addProperty("downloadLink", "");
        // Each check is answered while its screen is set up.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        try {
            Robolectric.buildActivity(SplashActivity.class).setup();
            ActivityController<MainActivity> screen = openedController(MainActivity.class);
            // Each recreate keeps the open dialogs and runs a new check that offers again, so
            // every update tap starts a download dialog on the newest screen.
            startDownload(recreated(screen));
            startDownload(recreated(screen));
            final MainActivity main = recreated(screen);
            // The restored download dialog has no listener.
            main.getSupportFragmentManager().findFragmentByTag(DOWNLOAD).getView()
                    .findViewById(R.id.iv_version_download_close).performClick();
            // Closing must still remove the restored fragment, which is waited for.
            waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(DOWNLOAD) == null);
        } finally {
            RxJavaPlugins.reset();
        }
    }

    /** Recreates the screen, as a rotation does, keeping its dialogs; its new check offers again. */
    private static MainActivity recreated(ActivityController<MainActivity> screen) throws Exception {
        MainActivity main = screen.recreate().get();
        // The condition is already true, so this only lets the new screen's queued check run
        // before the caller taps.
        waitFor(() -> true);
        return main;
    }

    @Test
    public void asksToInstallOnTheMainThread() throws Exception {
        final Thread[] asked = new Thread[1];
        // A dynamic proxy implements the view, records which thread calls installApk, and returns
        // null for every method.
        VersionContract.View view = (VersionContract.View) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{VersionContract.View.class}, (proxy, method, args) -> {
                    if (method.getName().equals("installApk")) asked[0] = Thread.currentThread();
                    return null;
                });
        // The presenter is built with null arguments; only attach and downloadApk are used here.
        VersionPresenter presenter = new VersionPresenter(null, null);
        presenter.attach(view);
        presenter.downloadApk(false, server.baseUrl() + "download/app.apk");
        waitFor(() -> asked[0] != null);
        // installApk must be called on the main looper's thread.
        assertEquals(Looper.getMainLooper().getThread(), asked[0]);
    }

    @Test
    public void aFailedDownloadClosesTheDialogAndSaysSo() throws Exception {
        loginAgent();
        final MainActivity main = mainScreen("2");
        offer(main);
        // Stopping the server once the offer is up makes the download request fail, which must
        // close the dialog and show a failure toast.
        server.stop();
        startDownload(main);
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(DOWNLOAD) == null);
        assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
    }

    private static Call<?> downloadCall(MainActivity main) throws Exception {
        // Both fields are looked up by name, versionPresenter here and call below, so renaming
        // either one makes this throw NoSuchFieldException.
        Field presenter = MainActivity.class.getDeclaredField("versionPresenter");
        presenter.setAccessible(true);
        Object versionPresenter = presenter.get(main);
        Field call = versionPresenter.getClass().getDeclaredField("call");
        call.setAccessible(true);
        return (Call<?>) call.get(versionPresenter);
    }

    private static byte[] readAll(InputStream in) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        // The loop ends when read returns -1 at end of stream; with a non-empty buffer, a blocking
        // read does not return 0.
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
