/*
 * Serves as the shared base for Robolectric tests of the app. Before each test it starts a new
 * BackendServer and points both the server.url property and AppConfig.SERVER_URL at it. After each
 * test it stops the server and resets static singletons through reflection, so the next test
 * starts from a new app. Static helpers log in through the app's own HomeApi, pump the main looper
 * until a condition holds, open the last started screen, and read or draw what a screen shows.
 */
package com.mirito;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.mirito.common.App;
import com.mirito.common.AppConfig;
import com.mirito.common.database.LoginManager;
import com.mirito.common.entities.LoginEntity;
import com.mirito.common.http.configuration.HttpResponse;
import com.mirito.common.http.services.HomeApi;
import com.mirito.common.rx.RxBus;
import com.mirito.common.utils.TripleDesCipher;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.concurrent.Callable;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the backend stand-in on 127.0.0.1, which the setting
 * "server.url" points the app at.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /** The agent in stubs/server/seed.json. */
    protected static final String AGENT_PHONE = "13800138000";
    /**
     * The seeded agent's password; login encrypts it with TripleDesCipher before sending.
     */
    protected static final String AGENT_PASSWORD = "agent123";

    /**
     * Static so the static helpers can read lastImageCode; each startBackend replaces it.
     */
    protected static BackendServer server;

    /** A fresh stand-in for each test, so that no test sees what another one changed. */
    @Before
    public void startBackend() {
        server = BackendServer.start(0);
        // Set in @Before, ahead of the test method, so screens the test opens use this URL.
        System.setProperty("server.url", server.baseUrl());
        // AppConfig reads the setting once per class loader; a later test points it again.
        AppConfig.SERVER_URL = server.baseUrl();
    }

    @After
    public void stopBackend() throws Exception {
        server.stop();
        // Each test starts the app afresh, while the JVM keeps static state: ARouter keeps the
        // Application it was first given, LoginManager that App's database, RxBus the screens
        // registered on it, FileProvider the folders of the first test, App its cache.
        reset(ARouter.class, "hasInit", false);
        reset(LoginManager.class, "instance", null);
        reset(RxBus.class, "instance", null);
        reset(FileProvider.class, "sCache", new HashMap<>());
        App.getCache().clear();
    }

    private static void reset(Class<?> type, String name, Object value) throws Exception {
        // getDeclaredField finds only fields declared on that exact class, not inherited ones.
        // setAccessible lets private fields be written, and the null receiver means each field
        // must be static.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Logs the seeded agent in, as login does. */
    protected static void loginAgent() throws Exception {
        login(AGENT_PHONE, AGENT_PASSWORD);
    }

    /** Logs a seeded user in through the app's own API and keeps the login, as the login screen does. */
    protected static void login(String phone, String password) throws Exception {
        HomeApi api = App.getInstance().getAppComponent().homeApi();
        // The image-code request comes first so that server.lastImageCode() can be read for the
        // login call. blockingFirst waits for each answer on this thread.
        api.getImageCode("test").blockingFirst();
        HttpResponse<LoginEntity> answer = api.login(phone, TripleDesCipher.encrypt(password),
                server.lastImageCode(), "test").blockingFirst();
        // Only the response's data part is kept; the HttpResponse wrapper is dropped.
        LoginManager.getInstance().saveLogin(answer.getData());
    }

    /** Runs the main looper until the condition holds; answers from the stand-in arrive on other threads. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // The deadline is 10 s from the first call. The condition is checked after each idle, so a
        // condition that already holds returns after a single idle, which is how AppStart uses ()
        // -> true.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idling runs every task posted to the main looper, including results posted there
            // from other threads.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            Thread.sleep(20);
        }
    }

    /** The screen the app opened last, created as the system would create it. */
    protected static <T extends Activity> T opened(Class<T> type) {
        return openedController(type).get();
    }

    /** As opened, with the controller that drives the screen's lifecycle. */
    protected static <T extends Activity> ActivityController<T> openedController(Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so each opened screen can be taken
        // only once.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was opened", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() drives the activity through create, start and resume, so it is showing when
        // returned.
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** The texts a person sees on a screen, hints of empty fields included. */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // INVISIBLE and GONE views are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // An empty EditText with hint Phone is listed as [Phone]; an empty TextView without a
            // hint adds nothing.
            if (text.length() == 0 && view instanceof EditText && ((EditText) view).getHint() != null) {
                text = "[" + ((EditText) view).getHint() + "]";
            }
            if (text.length() > 0) {
                out.append(text).append('\n');
            }
        }
        // Children are visited in order after their parent, which gives a top-down, depth-first
        // listing.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Draws the screen into a PNG file. */
    protected static void screenshot(Activity activity, String file) throws Exception {
        View view = activity.getWindow().getDecorView();
        // The decor view is measured and laid out at exactly 480 by 800 pixels, so every picture
        // has the same size.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // try-with-resources closes the file even if compressing fails.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
