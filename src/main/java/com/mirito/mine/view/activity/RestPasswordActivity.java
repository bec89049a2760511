/*
 * Lets the user change the password. The screen checks that the old, new and confirm fields are
 * filled, hands the three strings to ChangePasswordPresenter, and reacts to the presenter's
 * loading and success callbacks. It gets the presenter by building a MineActivityComponent on the
 * app component and injecting this activity, then returns it from createPresenter as the WeakProxy
 * the base activity asks for. Views are bound in initBundleData, and initData attaches the click
 * listener, which relies on them.
 */
package com.mirito.mine.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mirito.common.App;
import com.mirito.common.base.activity.BaseActivity;
import com.mirito.common.base.presenter.WeakProxy;
import com.mirito.common.utils.LogUtils;
import com.mirito.mine.R;
import com.mirito.mine.view.component.DaggerMineActivityComponent;
import com.mirito.mine.view.settings.ChangePasswordContract;
import com.mirito.mine.view.settings.ChangePasswordPresenter;

import javax.inject.Inject;

/**
 * 修改密码页面.
 */
@Route(path = "/mine/RestPasswordActivity")
public class RestPasswordActivity extends BaseActivity implements ChangePasswordContract.View {

    /**
     * Null until initInjector runs inject(this); every later use reads this field.
     */
    @Inject
    ChangePasswordPresenter changePasswordPresenter;
    private EditText edOldPassword;
    private EditText edNewPassword;
    private EditText edConfirmPassword;
    private Button btnSubmit;

    @Override
    public WeakProxy createPresenter() {
        return initInjector();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rest_password;
    }

    /**
     * Each call builds a new component and injects this activity again before returning the field.
     */
    public ChangePasswordPresenter initInjector() {
        DaggerMineActivityComponent
                .builder()
                .appComponent(App.getInstance().getAppComponent())
                .build()
                .inject(this);
        return changePasswordPresenter;
    }

    @Override
    protected void initBundleData(Bundle bundle) {
        getToolbar()
                .setBackVisible(true)
                .setTitleText("修改密码")
                .setDividerVisible(true);
        edOldPassword = findViewById(R.id.ed_old_password);
        edNewPassword = findViewById(R.id.ed_new_password);
        edConfirmPassword = findViewById(R.id.ed_confirm_password);
        btnSubmit = findViewById(R.id.btn_submit);
    }

    @Override
    protected void initData() {
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The fields are checked in the order old, new, confirm. The first empty one is
                // only logged, and the click ends without calling the presenter. Whether the new
                // and confirm values match is not checked here.
                if (TextUtils.isEmpty(edOldPassword.getText())) {
                    LogUtils.e("请输入原密码!");
                    return;
                }
                if (TextUtils.isEmpty(edNewPassword.getText())) {
                    LogUtils.e("请输入新密码!");
                    return;
                }
                if (TextUtils.isEmpty(edConfirmPassword.getText())) {
                    LogUtils.e("请再次输入新密码!");
                    return;
                }
                changePasswordPresenter.changePassword(edOldPassword.getText().toString(),
                        edNewPassword.getText().toString(),
                        edConfirmPassword.getText().toString());
            }
        });
    }

    @Override
    protected void initListeners() {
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
    public void showSuccess(boolean flag) {
        // false leaves the screen open; true finishes it.
        if (flag) {
            LogUtils.e("修改成功！");
            finish();
        }
    }

    @Override
    public boolean needEventBus() {
        return false;
    }
}
