/*
 * Checks that once the server expires sessions, the main screen's first call with the old token
 * logs the user out, clears every push alias and reopens the login screen. The alias is set by
 * hand beforehand so that clearing it can be seen.
 */
package com.mirito.enter;

import com.mirito.AppTestBase;
import com.mirito.common.database.LoginManager;
import com.mirito.enter.view.activity.LoginActivity;
import com.mirito.enter.view.activity.MainActivity;
import com.mirito.vehicle.SplashActivity;
import com.xiaomi.mipush.sdk.MiPushClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

public class SessionExpiryTest extends AppTestBase {

    @Test
    public void expiredLoginSendsTheUserBackToLogin() throws Exception {
        loginAgent();
        MiPushClient.setAlias(RuntimeEnvironment.getApplication(), "wangjg", null); // as the login screen does
        server.expireSessions();
        Robolectric.buildActivity(SplashActivity.class).setup();
        opened(MainActivity.class); // its tabs call the server with the old token

        waitFor(() -> !LoginManager.getInstance().hasLogin());
        // A count of zero shows that the alias set above was removed.
        assertEquals(0, MiPushClient.getAllAlias(RuntimeEnvironment.getApplication()).size());
        opened(LoginActivity.class);
    }
}
