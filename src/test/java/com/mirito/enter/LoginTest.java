/*
 * Checks the login screen that the splash opens when no one is logged in. Correct phone, password
 * and image code log in and open the main screen, an image code that cannot be drawn raises no
 * RxJava error, and each missing or wrong field is refused with its own toast. loginScreen waits
 * until the code image has a drawable, so typing starts only after the server has issued the code
 * that server.lastImageCode returns. The refusals all run on one screen, one after another, and
 * the toast record is reset before each tap.
 */
package com.mirito.enter;

import android.widget.EditText;
import android.widget.ImageView;

import com.mirito.AppTestBase;
import com.mirito.common.database.LoginManager;
import com.mirito.common.utils.SpUtils;
import com.mirito.enter.view.activity.LoginActivity;
import com.mirito.enter.view.activity.MainActivity;
import com.mirito.vehicle.SplashActivity;
import com.xiaomi.mipush.sdk.MiPushClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

public class LoginTest extends AppTestBase {

    /** The login screen as the splash opens it without a user, once its image code has loaded. */
    private static LoginActivity loginScreen() throws Exception {
        // With no user logged in, the splash opens the login screen by itself; opened picks up
        // that started screen.
        Robolectric.buildActivity(SplashActivity.class).setup();
        LoginActivity login = opened(LoginActivity.class);
        final ImageView code = login.findViewById(R.id.iv_login_code);
        waitFor(() -> code.getDrawable() != null);
        return login;
    }

    private static void type(LoginActivity login, String phone, String password, String code) {
        ((EditText) login.findViewById(R.id.et_login_user_name)).setText(phone);
        ((EditText) login.findViewById(R.id.et_login_pwd)).setText(password);
        ((EditText) login.findViewById(R.id.et_login_code)).setText(code);
    }

    /** Taps login and waits for the toast it answers with. */
    private static void tapLoginExpecting(LoginActivity login, final String toast) throws Exception {
        // Resetting first means an older toast with the same text cannot satisfy the wait.
        ShadowToast.reset();
        login.findViewById(R.id.btn_login).performClick();
        waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void logsInWithPhonePasswordAndImageCode() throws Exception {
        final LoginActivity login = loginScreen();
        type(login, AGENT_PHONE, AGENT_PASSWORD, server.lastImageCode());
        login.findViewById(R.id.btn_login).performClick();
        waitFor(login::isFinishing);

        opened(MainActivity.class);
        // A successful login stores the user, sets the push alias to the login name, and keeps the
        // phone in preferences under user_name.
        assertEquals("wangjg", LoginManager.getInstance().getLoginName2());
        assertEquals(Collections.singletonList("wangjg"), MiPushClient.getAllAlias(RuntimeEnvironment.getApplication()));
        assertEquals(AGENT_PHONE, SpUtils.get("user_name", ""));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anUnreadableCodeImageRaisesNoError() throws Exception {
        final List<Throwable> errors = new ArrayList<>();
        // Any error RxJava hands to its global handler lands in this list, and io work runs on the
        // calling thread, so the image decoding ends within the test.
        RxJavaPlugins.setErrorHandler(errors::add);
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        try {
            loginScreen().showImageCode("bm90IGFuIGltYWdl"); // "not an image"
            waitFor(() -> true);
            assertEquals(Collections.emptyList(), errors);
        } finally {
            // Resetting in finally keeps these hooks out of later tests, even when an assertion
            // fails.
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void refusesEmptyFieldsWrongCodeAndWrongPassword() throws Exception {
        LoginActivity login = loginScreen();
        String code = server.lastImageCode();

        // The empty fields are tried in the order phone, password, code, and the other fields hold
        // correct values, so only the empty one can trigger each toast.
        type(login, "", AGENT_PASSWORD, code);
        tapLoginExpecting(login, "请输入手机号码");
        type(login, AGENT_PHONE, "", code);
        tapLoginExpecting(login, "请输入登录密码");
        type(login, AGENT_PHONE, AGENT_PASSWORD, "");
        tapLoginExpecting(login, "请输入验证码");

        type(login, AGENT_PHONE, AGENT_PASSWORD, "1111"); // the stand-in draws no "1"
        tapLoginExpecting(login, "图片验证码错误");
        // With the right code but a wrong password, the server's refusal is shown.
        type(login, AGENT_PHONE, "wrong123", code);
        tapLoginExpecting(login, "手机号或密码错误");

        assertFalse(login.isFinishing());
        // After all five refusals no login is stored.
        assertNull(LoginManager.getInstance().getLogin());
    }
}
