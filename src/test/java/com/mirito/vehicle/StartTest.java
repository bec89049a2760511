/*
 * Robolectric checks that SplashActivity finishes and opens LoginActivity when no one is logged
 * in, and opens MainActivity once loginAgent has logged in.
 */
package com.mirito.vehicle;

import com.mirito.AppTestBase;
import com.mirito.enter.view.activity.LoginActivity;
import com.mirito.enter.view.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertTrue;

public class StartTest extends AppTestBase {

    @Test
    public void opensLoginWithoutUser() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(splash.isFinishing());
        opened(LoginActivity.class);
    }

    @Test
    public void opensMainWithSavedLogin() throws Exception {
        loginAgent();
        Robolectric.buildActivity(SplashActivity.class).setup();
        opened(MainActivity.class);
    }
}
