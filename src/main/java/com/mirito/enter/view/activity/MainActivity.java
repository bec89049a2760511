/*
 * Home screen with two pages, a discovery fragment and a mine fragment; its ViewPager and bottom
 * RadioGroup keep each other in step. At start it sets the push alias if a login exists and asks
 * the injected VersionPresenter to check for updates. The presenter then drives the update dialog,
 * the download dialog with its progress, and finally installApk. From Android O, installing first
 * needs the install-packages permission; it is requested at runtime, and a refusal leads to the
 * system unknown-sources settings, whose result retries the install. Back sends the task to the
 * background, and two back-key presses within two seconds finish every tracked activity and exit.
 */
package com.mirito.enter.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mirito.common.App;
import com.mirito.common.base.activity.ActivityStack;
import com.mirito.common.base.activity.BaseActivity;
import com.mirito.common.base.adapter.BaseFragmentPagerAdapter;
import com.mirito.common.base.presenter.WeakProxy;
import com.mirito.common.database.LoginManager;
import com.mirito.common.entities.VersionEntity;
import com.mirito.common.router.RouteNavigator;
import com.mirito.common.utils.AppUtils;
import com.mirito.common.utils.DeviceInfo;
import com.mirito.common.utils.LogUtils;
import com.mirito.common.widgets.dialog.VersionDownloadDialog;
import com.mirito.common.widgets.dialog.VersionUpdateDialog;
import com.mirito.enter.R;
import com.mirito.enter.di.component.DaggerEnterActivityComponent;
import com.mirito.enter.mvp.VersionContract;
import com.mirito.enter.mvp.VersionPresenter;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Inject;

@Route(path = "/enter/MainActivity")
public class MainActivity extends BaseActivity implements VersionContract.View {
    /*跳转app内申请应用安装权限页面请求*/
    private static final int UNKNOWN_SOURCE_REQUEST = 123;
    /*安装应用权限申请*/
    private static final int INSTALL_PERMISSION_REQUEST = 321;

    @Inject
    VersionPresenter versionPresenter;
    private ViewPager viewPager;
    private RadioGroup tabGroup;
    private boolean isDownloading;
    /**
     * Kept so the install can be retried when a permission or settings result comes back.
     */
    private File apkFile;
    private VersionEntity versionInfo;
    /**
     * Set when the download dialog opens; progress updates are ignored while it is null.
     */
    private VersionDownloadDialog progressDialog;
    /**
     * Starts at 0, so the first press always gives a difference above 2000 and only shows the exit
     * hint.
     */
    private long lastBackPressTime;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<com.flyco.tablayout.listener.CustomTabEntity> tabItems = new ArrayList<>();
    /**
     * Replaced in initBundleData by the tab_home_titles string array.
     */
    private String[] titles = new String[2];

    @Override
    public WeakProxy createPresenter() {
        return getPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    public VersionPresenter getPresenter() {
        // Builds a new component on each call, so versionPresenter is injected again every time.
        DaggerEnterActivityComponent.builder().appComponent(App.getInstance().getAppComponent()).build().injectMainActivity(MainActivity.this);
        return versionPresenter;
    }

    @Override
    protected void initBundleData(Bundle bundle) {
        titles = getResources().getStringArray(R.array.tab_home_titles);

        // Insertion order sets the page indexes, discovery 0 and mine 1, which the tab mappings in
        // initData rely on.
        fragments.add(RouteNavigator.buildFragment("/discovery/DiscoveryFragment"));
        fragments.add(RouteNavigator.buildFragment("/mine/MineFragment"));

        viewPager = findViewById(R.id.home_vp);
        tabGroup = findViewById(R.id.btm_nav_view);

        BaseFragmentPagerAdapter adapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // Keeps one page on each side alive, so with two pages neither fragment is torn down on a
        // swipe.
        viewPager.setOffscreenPageLimit(1);
        /*测试输出当前Android 设备dpi*/
        LogUtils.log(DeviceInfo.getDensityName(context));
    }

    @Override
    protected void initData() {
        /*RadioGroup监听*/
        tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                if (id == R.id.rb_discovery) {
                    viewPager.setCurrentItem(0);
                } else if (id == R.id.rb_mine) {
                    viewPager.setCurrentItem(1);
                }
            }
        });
        /*ViewPager监听*/
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Mirrors a swipe onto the radio buttons; check() fires the RadioGroup listener,
                // which sets the page that is already current, so no new page event follows.
                switch (position) {
                    case 0:
                        tabGroup.check(R.id.rb_discovery);
                        break;
                    case 1:
                        tabGroup.check(R.id.rb_mine);
                        break;
                    default:
                        break;
                }
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        viewPager.setCurrentItem(0);
    }

    @Override
    protected void initListeners() {
        // The alias uses the saved login name, so it is set only when a login is stored.
        if (LoginManager.getInstance().hasLogin()) {
            MiPushClient.setAlias(context, LoginManager.getInstance().getLoginName2(), null);
        }
        // Starts the update flow; every later step comes back through the VersionContract.View
        // methods below.
        versionPresenter.checkVersion();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Stores the new intent so that later getIntent() calls return it instead of the launch
        // intent.
        setIntent(intent);
        super.onNewIntent(intent);
    }

    /**
     * 双击退出应用
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // A press at 10000 ms stores that time; a second press at 11500 ms gives 1500, which
            // is not above 2000, so every activity in ActivityStack is finished and the process
            // exits.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                Toast.makeText(getApplicationContext(), R.string.hint_exit_app, Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                for (int i = 0; i < ActivityStack.getActivities().size(); i++) {
                    final Activity activity = ActivityStack.getActivities().get(i);
                    activity.finish();
                }
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        /**
         * 点击返回，应用退到后台
         */
        Intent intent = new Intent(Intent.ACTION_MAIN);
        // Starting the home screen as a new task moves the user out while this task stays alive in
        // the background.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
    }

    @Override
    public void showUpdateDialog(final VersionEntity entity, final boolean forceUpdate) {
        // The third argument is !forceUpdate, so it is false exactly when the update is forced;
        // confirming leads on to the download dialog.
        loadingDialog.showUpdateDialog(getString(R.string.tips_new_version), entity.getUpdateContent(), !forceUpdate).setListener(new VersionUpdateDialog.UpdateActionListener() {
            @Override
            public void onCancel() {
                loadingDialog.dismissUpdateDialog();
            }

            @Override
            public void onConfirm() {
                loadingDialog.dismissUpdateDialog();
                showVersionInfo(entity, forceUpdate);
            }
        });
    }

    @Override
    public void showVersionInfo(final VersionEntity entity, final boolean forceUpdate) {
        progressDialog = loadingDialog.showDownloadDialog(getString(R.string.tips_download_new), entity.getUpdateContent(), !forceUpdate);
        progressDialog.setListener(new VersionDownloadDialog.DownloadActionListener() {
            @Override
            public void onConfirm() {
            }

            @Override
            public void onCancel() {
                // Cancelling the download dialog tells the presenter to stop the download.
                versionPresenter.cancelDownload();
            }
        });
        // No download starts for an empty link, although the dialog has already been shown.
        if (!TextUtils.isEmpty(entity.getDownloadLink())) {
            versionPresenter.downloadApk(false, entity.getDownloadLink());
        }
    }

    @Override
    public void showDownloadProgress(final boolean finished, final long current, final long total) {
        if (null != progressDialog) {
            // Dialog changes are posted with runOnUiThread, and progressDialog is checked again
            // inside because the field can change before the Runnable runs.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (null != progressDialog) {
                        LogUtils.log("showDownloadProgress====current：" + current + "||total:" + total);
                        if (!finished) {
                            //计算下载进度百分比
                            int progress = (int) (current * 100 / total);
                            // Progress is current * 100 / total computed in long before the int
                            // cast, so 512 of 2048 bytes gives 25.
                            progressDialog.setProgress(progress);
                            progressDialog.setPercent(progress);
                        } else {
                            // A finished download closes the dialog; dismissAllowingStateLoss also
                            // works after the activity state has been saved.
                            progressDialog.dismissAllowingStateLoss();
                        }
                    }
                }
            });
        }
    }

    @Override
    public void installApk(final String apkPath) {
        LogUtils.log("installApk----" + apkPath);
        // Stored before any permission step so that both result callbacks can retry with the same
        // file.
        this.apkFile = new File(apkPath);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android O the user must allow this app to install packages, and that is checked
            // again on every call.
            boolean canInstall = getPackageManager().canRequestPackageInstalls();
            if (canInstall) {
                AppUtils.installApk(context, apkFile);
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(MainActivity.this, "请授权App进行安装操作", Toast.LENGTH_LONG).show();
                    }
                });

                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES},
                        INSTALL_PERMISSION_REQUEST);
            }
        } else {
            AppUtils.installApk(context, apkFile);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from the unknown-sources settings retries installApk, which checks the
        // permission again and asks for it again if it is still missing.
        if (requestCode == UNKNOWN_SOURCE_REQUEST) {
            if (apkFile != null && apkFile.exists()) {
                installApk(apkFile.getAbsolutePath());
            }
        }
    }

    /**
     * Android O安装应用需要申请未知应用来源权限
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == INSTALL_PERMISSION_REQUEST &&
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // When granted, the install is retried with the kept file; when refused or given empty
            // results, the system unknown-sources settings open, and their return is handled in
            // onActivityResult.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (apkFile != null && apkFile.exists()) {
                    installApk(apkFile.getAbsolutePath());
                }
            } else {
                Intent settingsIntent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                startActivityForResult(settingsIntent, UNKNOWN_SOURCE_REQUEST);
            }
        }
    }

    @Override
    public boolean needEventBus() {
        return true;
    }
}
