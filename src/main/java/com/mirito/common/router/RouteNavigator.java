/*
 * Holds the route paths of the app's screens and fragments as constants and wraps ARouter, so
 * callers can open a route, pass a Bundle, wait for a result or obtain a Fragment by path. Every
 * helper builds a Postcard from the path and calls navigation, either with no arguments or with an
 * Activity and a request code.
 */
package com.mirito.common.router;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 路由调用类
 */
// 这里的路径需要注意的是至少需要有两级，/xx/xx
public class RouteNavigator {

    /* ----------------ARouter route path -------------------- */

    //app
    public final static String SPLASH_ACTIVITY = "/app/SplashActivity";
    //enter
    public final static String MAIN_ACTIVITY = "/enter/MainActivity";
    /**
     * Each path must match exactly the path declared on its target's route, or ARouter finds no
     * route for it; the first segment, here enter, is the group ARouter loads the route under.
     */
    public final static String LOGIN_ACTIVITY = "/enter/LoginActivity";
    public final static String REGISTER_ACTIVITY = "/enter/RegisterActivity";

    //discovery
    public static final String DISCOVERY_FRAGMENT = "/discovery/DiscoveryFragment";
    //抵押订单
    public static final String MORTGAGE_ORDER_ACTIVITY = "/discovery/MortgageOrderActivity";
    //赎回订单
    public static final String RELEASE_ORDER_ACTIVITY = "/discovery/ReleaseOrderActivity";
    //业务详情
    public static final String ORDER_DETAIL_M1 = "/discovery/OrderDetail_m1";
    public static final String ORDER_DETAIL_M2 = "/discovery/OrderDetail_m2";
    public static final String ORDER_DETAIL_M3_1 = "/discovery/OrderDetail_m3_1";
    public static final String ORDER_DETAIL_M3_2 = "/discovery/OrderDetail_m3_2";
    public static final String ORDER_DETAIL_M4 = "/discovery/OrderDetail_m4";

    //图片详情
    public static final String IMAGE_PHOTO_ACTIVITY = "/discovery/ImagePhotoActivity";

    public static final String ORDER_DETAIL_R1 = "/discovery/OrderDetail_R1";
    public static final String ORDER_DETAIL_R2 = "/discovery/OrderDetail_R2";
    public static final String ORDER_DETAIL_R3_1 = "/discovery/OrderDetail_R3_1";
    public static final String ORDER_DETAIL_R3_2 = "/discovery/OrderDetail_R3_2";
    public static final String ORDER_DETAIL_R4 = "/discovery/OrderDetail_R4";
    //消息中心
    public static final String MESSAGE_CENTER_ACTIVITY = "/discovery/MessageCenterActivity";

    //业务详情
    public static final String BUSINESS_MESSAGE_DETAIL_ACTIVITY = "/discovery/BusinessMessageDetailActivity";

    //公告详情
    public static final String NOTICE_MESSAGE_DETAIL_ACTIVITY = "/discovery/NoticeMessageDetailActivity";

    //mine
    public static final String MINE_FRAGMENT = "/mine/MineFragment";
    //设置
    public static final String SETTING_ACTIVITY = "/mine/SettingActivity";
    //重置密码界面
    public static final String RESET_PASSWORD_ACTIVITY = "/mine/RestPasswordActivity";
    //修改用户信息界面
    public static final String USER_INFO_ACTIVITY = "/mine/UserInfoActivity";
    /**
     * 根据arouter路由path构建Fragment
     *
     * @param path 路由path
     * @return Fragment
     */
    public static Fragment buildFragment(String path) {
        // The object ARouter produces for the route is cast to a support Fragment, so the path
        // must name a route whose target is such a fragment.
        return (Fragment) ARouter.getInstance().build(path).navigation();
    }

    /**
     * 根据arouter路由path跳转页面
     *
     * @param path 路由path
     */
    public static void navigate(String path) {
        // No extras or request code are attached.
        ARouter.getInstance().build(path).navigation();
    }

    /**
     * 根据arouter路由path跳转页面,并携带参数
     *
     * @param path   路由path
     * @param bundle Bundle数据
     */
    public static void navigateWithBundle(String path, Bundle bundle) {
        // The Bundle is handed to the Postcard as its extras, which the target receives with the
        // route.
        ARouter.getInstance().build(path)
                .with(bundle)
                .navigation();
    }

    /**
     * 根据arouter路由path跳转页面,支持回调result
     *
     * @param path        路由path
     * @param activity    上下文
     * @param requestCode 调用方唯一标识
     */
    public static void navigateForResult(String path, Activity activity, int requestCode) {
        // Passing the activity makes it the starter, so the result comes back to that activity's
        // onActivityResult under requestCode.
        ARouter.getInstance().build(path).navigation(activity, requestCode);
    }

    /**
     * 根据arouter路由path跳转页面,并携带参数,支持回调result
     *
     * @param path        路由path
     * @param bundle      Bundle数据
     * @param activity    上下文
     * @param requestCode 调用方唯一标识
     */
    public static void navigateWithBundleForResult(String path, Bundle bundle, Activity activity, int requestCode) {
        // Combines the two above: the Bundle travels as extras and the result returns to the given
        // activity under requestCode.
        ARouter.getInstance()
                .build(path)
                .with(bundle)
                .navigation(activity, requestCode);
    }

    /**
     * 根据arouter路由path构建Postcard
     *
     * @param path 路由path
     * @return Postcard
     */
    public static Postcard buildPostcard(String path){
        // Returns the unsent Postcard so callers can add extras, flags or animations before
        // calling navigation themselves.
        return ARouter.getInstance().build(path);
    }
}
