/*
 * Shows the settings for password change, update check and logout, all routed through
 * AppUpdatePresenter. The presenter is injected from a MineActivityComponent and handed to the
 * base class by createPresenter. An update check comes back as showVersionUpdate. Confirming it
 * opens a download dialog and starts downloadApk, whose progress and finished file return on the
 * download thread through showDownloadProgress and installApk, which both switch to the UI thread.
 * Logout comes back as onLogoutSuccess, which clears the push alias and routes to the login
 * screen.
 */
package com.mirito.mine.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mirito.common.App;
import com.mirito.common.base.activity.BaseActivity;
import com.mirito.common.base.presenter.WeakProxy;
import com.mirito.common.database.LoginManager;
import com.mirito.common.entities.VersionEntity;
import com.mirito.common.router.RouteNavigator;
import com.mirito.common.utils.AppUtils;
import com.mirito.common.utils.LogUtils;
import com.mirito.common.widgets.PreferenceItem;
import com.mirito.common.widgets.dialog.VersionDownloadDialog;
import com.mirito.common.widgets.dialog.VersionUpdateDialog;
import com.mirito.mine.R;
import com.mirito.mine.view.component.DaggerMineActivityComponent;
import com.mirito.mine.view.settings.AppUpdateContract;
import com.mirito.mine.view.settings.AppUpdatePresenter;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.io.File;

import javax.inject.Inject;

/**
 * 设置页面: 修改密码、检查更新、退出登录.
 */
@Route(path = "/mine/SettingActivity")
public class SettingActivity extends BaseActivity implements View.OnClickListener, AppUpdateContract.View {

    /**
     * Set by inject(this) in initInjector; null before createPresenter runs.
     */
    @Inject
    AppUpdatePresenter appUpdatePresenter;
    private PreferenceItem piChangePassword;
    private PreferenceItem piCheckVersion;
    private Button btnLogout;
    /**
     * Held so progress callbacks can reach the dialog opened in showDownload; it stays null until
     * the user confirms an update.
     */
    private VersionDownloadDialog progressDialog;

    @Override
    public WeakProxy createPresenter() {
        return initInjector();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    public AppUpdatePresenter initInjector() {
        DaggerMineActivityComponent
                .builder()
                .appComponent(App.getInstance().getAppComponent())
                .build()
                .inject(this);
        return appUpdatePresenter;
    }

    @Override
    protected void initBundleData(Bundle bundle) {
        getToolbar()
                .setBackVisible(true)
                .setTitleText("设置")
                .setDividerVisible(true);
        piChangePassword = findViewById(R.id.pi_change_password);
        piCheckVersion = findViewById(R.id.pi_check_version);
        btnLogout = findViewById(R.id.btn_logout);
        piChangePassword.setTitleText(R.string.mine_change_password);
        piCheckVersion.setTitleText(R.string.mine_check_version);
    }

    @Override
    protected void initData() {
        piChangePassword.setOnClickListener(this);
        piCheckVersion.setOnClickListener(this);
        btnLogout.setOnClickListener(this);
    }

    @Override
    protected void initListeners() {
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id because one listener serves all three items bound in
        // initData.
        int id = view.getId();
        if (id == R.id.pi_change_password) {//修改密码
            RouteNavigator.navigate("/mine/RestPasswordActivity");
        } else if (id == R.id.pi_check_version) {//检查更新
            appUpdatePresenter.checkVersion();
        } else if (id == R.id.btn_logout) {//退出登录
            appUpdatePresenter.logout();
        }
    }

    @Override
    public void showLoading(boolean isShow) {
        if (isShow) {
            loadingDialog.showProgress(getString(R.string.tips_dialog_loading), false);
        } else {
            loadingDialog.dismissProgress();
        }
    }

    @Override
    public void showVersionUpdate(final VersionEntity entity, final boolean force) {
        // The third argument is !force, which is true for an optional update and false for a
        // forced one. entity and force are final so the anonymous listener can use them.
        loadingDialog.showUpdateDialog(getString(R.string.tips_new_version), entity.getUpdateContent(), !force).setListener(new VersionUpdateDialog.UpdateActionListener() {
            @Override
            public void onCancel() {
                loadingDialog.dismissUpdateDialog();
            }

            @Override
            public void onConfirm() {
                // The update dialog is dismissed before the download dialog is shown, so the two
                // are not open together.
                loadingDialog.dismissUpdateDialog();
                showDownload(entity, force);
            }
        });
    }

    private void showDownload(VersionEntity entity, boolean force) {
        // The dialog is stored and its listener set before downloadApk starts, so progress
        // callbacks find it and a cancel reaches the presenter.
        progressDialog = loadingDialog.showDownloadDialog(getString(R.string.tips_download_new), entity.getUpdateContent(), !force);
        progressDialog.setListener(new VersionDownloadDialog.DownloadActionListener() {
            @Override
            public void onConfirm() {
            }

            @Override
            public void onCancel() {
                appUpdatePresenter.cancelDownload();
            }
        });
        appUpdatePresenter.downloadApk(force, entity.getDownloadLink());
    }

    /**
     * 下载进度, 在下载线程中回调
     */
    @Override
    public void showDownloadProgress(final boolean done, final long current, final long total) {
        if (null != progressDialog) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Checked again inside the Runnable because it runs later on the UI thread,
                    // after the outer check.
                    if (null != progressDialog) {
                        if (!done) {
                            //计算下载进度百分比
                            int progress = (int) (current * 100 / total);
                            progressDialog.setProgress(progress);
                            progressDialog.setPercent(progress);
                        } else {
                            // Allowing state loss lets the dismissal go through even after the
                            // activity state has been saved.
                            progressDialog.dismissAllowingStateLoss();
                        }
                    }
                }
            });
        }
    }

    /**
     * AppUpdatePresenter reports the finished download here with the path of the apk file,
     * from the download thread: install it.
     */
    @Override
    public void installApk(final String apkPath) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtils.log("installApk----" + apkPath);
                // The path from the presenter is wrapped in a File for AppUtils.installApk, with
                // this activity as the Context.
                AppUtils.installApk(SettingActivity.this, new File(apkPath));
            }
        });
    }

    @Override
    public void onLogoutSuccess() {
        // The push alias is removed using the stored login name before navigating away. finish()
        // then drops this screen, so going back does not return to it.
        MiPushClient.unsetAlias(this, LoginManager.getInstance().getLoginName2(), null);
        RouteNavigator.navigate("/enter/LoginActivity");
        finish();
    }

    @Override
    public boolean needEventBus() {
        return false;
    }
}
