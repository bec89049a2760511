/*
 * Base for the app's screens. onCreate fixes the order in which subclasses supply the layout,
 * widgets, presenter, bundle data, data and listeners, and onDestroy undoes those registrations.
 * The presenter from createPresenter is attached with the activity as its view type V and released
 * on destroy, and RxBus registration happens only when needEventBus returns true. The class also
 * holds the font scale at its default, makes the status bar transparent, and wraps runtime
 * permission requests around a callback kept in a static field shared by all instances.
 */
package com.mirito.common.base.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.PermissionChecker;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.mirito.common.App;
import com.mirito.common.R;
import com.mirito.common.base.presenter.WeakProxy;
import com.mirito.common.rx.ClassDisposableRegistry;
import com.mirito.common.rx.RxBus;
import com.mirito.common.utils.LogUtils;
import com.mirito.common.utils.PermissionCallback;
import com.mirito.common.widgets.AppToolBar;
import com.mirito.common.widgets.dialog.DialogManager;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivity<V, P extends WeakProxy<V>> extends AppCompatActivity {
    protected static final int PERMISSION_REQUEST_CODE = 1;

    public Context context;

    private IntentFilter intentFilter;

    static {
        // Runs once when the class loads, before any subclass instance exists, and turns on
        // AppCompat's support for vector drawables loaded from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Counts down 3 * 60 * 1000 = 180 000 ms with a tick every 1000 ms; ticks do nothing and only
     * onFinish acts, and onDestroy cancels it.
     */
    private CountDownTimer backgroundTimer = new CountDownTimer(3 * 60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            LogUtils.d("后台运行超过3分钟..");
            App.setDebuggable(true);
        }
    };

    @Override
    @SuppressLint("ResourceType")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set first, because KeyboardAdjuster reads the first child of the
        // content frame and would find none before this.
        setContentView(getLayoutId());
        //键盘挤压帮助类
        KeyboardAdjuster.assistActivity(this);
        ActivityStack.addActivity(this);
        context = this;
        // initWidgets runs before ButterKnife.bind, so fields bound by ButterKnife are still unset
        // inside it; initData and initListeners run after binding.
        initWidgets();
        ButterKnife.bind(this);

        presenter = createPresenter();
        if (presenter != null) {
            // The cast is unchecked, so a subclass must itself implement V; a mismatch shows up
            // only when the presenter uses its view.
            presenter.attach((V) this);
        }

        //沉浸式效果(标题栏沉浸)
        setStatusBarTranslucent(true);

        initBundleData(savedInstanceState);
        // The dialog manager exists only from here on, so showLoading or hideLoading called from
        // initWidgets or initBundleData would hit a null field.
        loadingDialog = new DialogManager(getSupportFragmentManager(), savedInstanceState);//初始化弹框
        // needEventBus is asked again in onDestroy, so it must return the same value both times
        // for register and unregister to pair up.
        if (needEventBus()) {
            RxBus.getInstance().register(this);
        }
        initData();
        initListeners();
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
    }

    @Override
    public Resources getResources() {
        // Runs on every getResources call; when fontScale differs from 1 (say 1.15), the Resources
        // object is updated in place with a default Configuration and then returned.
        Resources res = super.getResources();
        //禁止app字体大小跟随系统
        if (res.getConfiguration().fontScale != 1) {
            Configuration configuration = new Configuration();
            configuration.setToDefaults();
            res.updateConfiguration(configuration, res.getDisplayMetrics());
        }
        return res;
    }

    /**
     * 显示加载框
     */
    public void showLoading() {
        loadingDialog.showProgress("加载中", false);
    }

    /**
     * 关闭加载框
     */
    public void hideLoading() {
        loadingDialog.dismissProgress();
    }


    protected abstract int getLayoutId();

    /**
     * 初始化Bundle数据
     */
    protected abstract void initBundleData(Bundle savedInstanceState);


    protected P presenter;

    //弹框管理类
    public DialogManager loadingDialog;

    /**
     * 创建Presenter,并且与View进行绑定
     *
     * @return Presenter
     */
    public abstract P createPresenter();

    /**
     * 初始化一些关于布局界面所设置的属性，例如 toolbar
     */
    protected void initWidgets() {
    }

    /**
     * 请求数据
     */
    protected abstract void initData();

    /**
     * 绑定事件
     */
    protected abstract void initListeners();

    /**
     * 是否需要注册eventbus，默认要检查该页面是否用switch-case
     * 监听多个事件类型，需要则返回true，若不需要，则禁用eventbus等减少开销
     */
    public abstract boolean needEventBus();


    @Override
    protected void onDestroy() {
        context = null;
        super.onDestroy();
        ImmersionBar.with(this).destroy();
        if (presenter != null) {
            // Disposals keyed by the presenter's target are requested before release is called,
            // then those keyed by the activity itself.
            ClassDisposableRegistry.getInstance().dispose(presenter.getTarget());
            presenter.release();
        }
        ClassDisposableRegistry.getInstance().dispose(this);
        //注销RxBus事件监听
        if (needEventBus()) {
            RxBus.getInstance().unregister(this);
        }
        //取消后台运行计时
        backgroundTimer.cancel();

        // Removal comes last, so ActivityStack still lists this activity while the cleanup above
        // runs.
        ActivityStack.removeActivity(this);
    }

    /**
     * 获取布局中的标题栏
     */
    public AppToolBar getToolbar() {
        // Returns null when the current layout has no view with the id toolbar.
        return findViewById(R.id.toolbar);
    }

    /**
     * 设置是否透明
     */
    public void setStatusBarTranslucent(boolean statusBarTranslucent) {
        // Passing false changes nothing and does not undo an earlier true. From Lollipop on,
        // content is laid out behind the status bar and the bar is painted transparent; on KitKat
        // the translucent-status flag is ORed into the existing window flags; below KitKat nothing
        // happens.
        if (statusBarTranslucent) {
            //设置状态栏透明
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
                localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
            }
        }
    }


    /**
     * Each branch replaces the whole system UI visibility value, so the dark branch drops
     * LAYOUT_STABLE and the light branch clears LIGHT_STATUS_BAR; the light-status-bar flag only
     * has an effect from Android M.
     */
    public static void setStatusBarTextDark(Activity activity, boolean dark) {
        Window window = activity.getWindow();
        View view = window.getDecorView();
        if (dark) {
            //黑色文字
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            //白色文字
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private static Boolean defaultFlag = false;

    private static PermissionCallback permissionCallback;

    /**
     * 申请权限
     *
     * @param permissions 需要申请的权限
     * @param callback    申请结果回调
     */
    public void checkAndRequestPermissions(String[] permissions, PermissionCallback callback) {
        // The callback goes into a static field shared by every BaseActivity, so a second request
        // made before the first result arrives replaces the first callback.
        permissionCallback = callback;
        // Before Android M permissions are granted at install, so the callback fires at once
        // without any check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            permissionCallback.onGranted();
            return;
        }

        // Only permissions not yet granted are requested: asking for camera and storage with
        // camera already held sends just storage to the system, and if none are missing onGranted
        // runs synchronously.
        List<String> deniedPermissions = new ArrayList<>();
        for (String permission : permissions) {
            if (PermissionChecker.checkSelfPermission(this, permission) != PermissionChecker.PERMISSION_GRANTED) {
                deniedPermissions.add(permission);
            }
        }

        if (!deniedPermissions.isEmpty()) {
            ActivityCompat.requestPermissions(this, deniedPermissions.toArray(new String[deniedPermissions.size()]), PERMISSION_REQUEST_CODE);
        } else {
            permissionCallback.onGranted();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results with another request code, or with an empty grantResults array as when the
        // request is interrupted, are ignored and no callback runs.
        if (requestCode == PERMISSION_REQUEST_CODE && grantResults.length > 0) {
            List<String> deniedPermissions = new ArrayList<>();
            // The outcome comes from checking each requested permission again against the
            // application context, not from reading grantResults.
            for (String permission : permissions) {
                if (PermissionChecker.checkSelfPermission(App.getInstance(), permission) != PermissionChecker.PERMISSION_GRANTED) {
                    deniedPermissions.add(permission);
                }
            }

            if (deniedPermissions.isEmpty()) {
                permissionCallback.onGranted();
            } else {
                permissionCallback.onDenied(deniedPermissions);
            }
        }
    }

}
