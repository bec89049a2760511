/*
 * Routes from launch to the main screen when LoginManager reports a saved login, and to the login
 * screen otherwise. It then finishes itself without setting a layout.
 */
package com.mirito.vehicle;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mirito.common.database.LoginManager;
import com.mirito.common.router.RouteNavigator;

/**
 * 启动页：已登录进入首页，否则进入登录页
 */
@Route(path = RouteNavigator.SPLASH_ACTIVITY)
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RouteNavigator.navigate(LoginManager.getInstance().hasLogin()
                ? RouteNavigator.MAIN_ACTIVITY : RouteNavigator.LOGIN_ACTIVITY);
        // Finishing right after navigation keeps this screen out of the back stack.
        finish();
    }
}
