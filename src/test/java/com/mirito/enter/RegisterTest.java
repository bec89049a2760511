/*
 * Registers a new user through the login screen's register link and checks the stored record. Also
 * covers the two refusals, an unticked licence box and a phone already registered. The user helper
 * scans the server's users array for a matching mobile and returns null when none matches, which
 * lets the tests confirm that nothing was added.
 */
package com.mirito.enter;

import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mirito.AppTestBase;
import com.mirito.common.utils.TripleDesCipher;
import com.mirito.enter.view.activity.LoginActivity;
import com.mirito.enter.view.activity.RegisterActivity;
import com.mirito.vehicle.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

public class RegisterTest extends AppTestBase {

    /** The register screen as the login screen opens it. */
    private static RegisterActivity registerScreen() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The register link is on the login screen, so the splash has to open that screen first.
        opened(LoginActivity.class).findViewById(R.id.tv_register).performClick();
        return opened(RegisterActivity.class);
    }

    private static void fill(RegisterActivity register, String phone) {
        ((EditText) register.findViewById(R.id.et_register_user_name)).setText(phone);
        ((EditText) register.findViewById(R.id.et_register_pwd)).setText("new12345");
        ((EditText) register.findViewById(R.id.et_invite_code)).setText("MR2024");
    }

    private static JsonObject user(String mobile) {
        // A linear scan in which the first user with that mobile wins.
        for (JsonElement u : server.data().getAsJsonArray("users")) {
            if (mobile.equals(u.getAsJsonObject().get("mobile").getAsString())) return u.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void registersWithInviteCode() throws Exception {
        final RegisterActivity register = registerScreen();
        fill(register, "13700137000");
        register.findViewById(R.id.cb_register_accept_lincence).performClick();
        register.findViewById(R.id.btn_register).performClick();
        waitFor(register::isFinishing);

        assertEquals("注册成功！", ShadowToast.getTextOfLatestToast());
        opened(LoginActivity.class);
        JsonObject user = user("13700137000");
        assertNotNull(user);
        // The stored password is compared with TripleDesCipher.encrypt of the typed text, because
        // it is never kept as plain text.
        assertEquals(TripleDesCipher.encrypt("new12345"), user.get("password").getAsString());
        assertEquals("MR2024", user.get("inviteCode").getAsString());
    }

    @Test
    public void refusesUntickedLicenceAndTakenPhone() throws Exception {
        RegisterActivity register = registerScreen();
        fill(register, "13700137000");
        // With the box unticked the refusal is immediate, so no wait is needed, and nothing
        // reaches the users list.
        register.findViewById(R.id.btn_register).performClick();
        assertEquals("请同意注册协议及隐私条款", ShadowToast.getTextOfLatestToast());
        assertNull(user("13700137000"));

        fill(register, "13900139000");
        register.findViewById(R.id.cb_register_accept_lincence).performClick();
        register.findViewById(R.id.btn_register).performClick();
        waitFor(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(register.isFinishing());
        // The users list still has its two entries, so the taken phone added no duplicate.
        assertEquals(2, server.data().getAsJsonArray("users").size());
    }
}
