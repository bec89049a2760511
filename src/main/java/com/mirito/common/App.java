/*
 * Starts the application: onCreate records the single App instance, builds the application-wide
 * dependency component from AppModule and NetworkModule, writes the route table names into
 * ARouter's preference cache and then initializes ARouter. Other code reaches the component and a
 * process-wide scratch map through the static accessors. These accessors only work after onCreate
 * has run.
 */
package com.mirito.common;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi;
import com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi;
import com.alibaba.android.arouter.routes.ARouter$$Root$$app;
import com.alibaba.android.arouter.routes.ARouter$$Root$$appbusinessdiscovery;
import com.alibaba.android.arouter.routes.ARouter$$Root$$appbusinessenter;
import com.alibaba.android.arouter.routes.ARouter$$Root$$appbusinessmine;
import com.alibaba.android.arouter.utils.Consts;
import com.alibaba.android.arouter.utils.PackageUtils;
import com.mirito.common.di.component.AppComponent;
import com.mirito.common.di.component.DaggerAppComponent;
import com.mirito.common.di.module.AppModule;
import com.mirito.common.di.module.NetworkModule;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 应用入口：保存实例，创建应用组件，初始化路由
 */
public class App extends Application {

    private static App instance;

    //页面之间传递的临时数据
    private static final Map<String, Object> cache = new HashMap<>();

    private static boolean debuggable;

    private AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // Until this line runs, getInstance returns null, and LoginManager's constructor depends
        // on it.
        instance = this;
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .networkModule(new NetworkModule())
                .build();
        // Must run before ARouter.init below, because init reads the stored table set while it
        // starts.
        registerRoutes();
        ARouter.init(this);
    }

    /**
     * ARouter finds its route tables by scanning the APK's dex files, which a JVM host has not got.
     * Their names go into the cache that ARouter.init reads instead of scanning.
     */
    private void registerRoutes() {
        Set<String> tables = new HashSet<>(Arrays.asList(ARouter$$Root$$arouterapi.class.getName(),
                ARouter$$Providers$$arouterapi.class.getName(), ARouter$$Root$$app.class.getName(),
                ARouter$$Root$$appbusinessenter.class.getName(), ARouter$$Root$$appbusinessdiscovery.class.getName(),
                ARouter$$Root$$appbusinessmine.class.getName()));
        getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, MODE_PRIVATE).edit()
                .putStringSet(Consts.AROUTER_SP_KEY_MAP, tables).apply();
        // Storing the current version makes ARouter.init see no version change, so it loads the
        // set written above instead of rescanning for it.
        if (PackageUtils.isNewVersion(this)) {
            PackageUtils.updateVersion(this);
        }
    }

    public static App getInstance() {
        return instance;
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    /**
     * Returns the live map, not a copy. Entries stay until a caller removes them, since nothing
     * here clears the map.
     */
    public static Map<String, Object> getCache() {
        return cache;
    }

    public static void setDebuggable(boolean debuggable) {
        App.debuggable = debuggable;
    }
}
