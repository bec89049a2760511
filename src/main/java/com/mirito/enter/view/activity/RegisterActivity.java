/*
 * Registration screen that collects a phone number, a password and an invite code, checks them,
 * and passes them to RegisterPresenter.submit. The presenter answers through setLoading and
 * onRegisterResult, and on success the screen routes to login and closes. createPresenter performs
 * the injection, so registerPresenter is null until it has run. initData registers listeners on
 * views that initBundleData looks up, so initBundleData must run first. The licence line gets two
 * tappable ranges that each open a web page in H5WebActivity.
 */
package com.mirito.enter.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mirito.common.App;
import com.mirito.common.base.activity.BaseActivity;
import com.mirito.common.base.presenter.WeakProxy;
import com.mirito.common.h5web.H5WebActivity;
import com.mirito.common.router.RouteNavigator;
import com.mirito.common.utils.ToastUtils;
import com.mirito.common.widgets.ClearEditText;
import com.mirito.enter.R;
import com.mirito.enter.di.component.DaggerEnterActivityComponent;
import com.mirito.enter.mvp.RegisterContract;
import com.mirito.enter.mvp.RegisterPresenter;

import javax.inject.Inject;

@Route(path = "/enter/RegisterActivity")
public class RegisterActivity extends BaseActivity implements
        RegisterContract.View {
    /**
     * Package-private rather than private because RegisterActivity_MembersInjector, in the same
     * package, assigns it directly.
     */
    @Inject
    RegisterPresenter registerPresenter;

    private Button registerButton;
    private ClearEditText userNameEdit;
    private ClearEditText passwordEdit;
    private ClearEditText inviteCodeEdit;
    private TextView loginText;
    private TextView licenseText;
    private CheckBox acceptLicenseCheckBox;

    @Override
    public WeakProxy createPresenter() {
        // Injection happens here, so registerPresenter can only be used after createPresenter has been
        // called.
        return injectPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public boolean needEventBus() {
        return false;
    }

    /**
     * Each call builds a new component around the app-wide component and re-injects this activity,
     * so calling it again reassigns registerPresenter.
     */
    public RegisterPresenter injectPresenter() {
        DaggerEnterActivityComponent.builder()
                .appComponent(App.getInstance().getAppComponent())
                .build().injectRegisterActivity(this);
        return registerPresenter;
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void initBundleData(Bundle savedInstanceState) {
        setStatusBarTextDark(this, true);
        registerButton = findViewById(R.id.btn_register);
        userNameEdit = findViewById(R.id.et_register_user_name);
        passwordEdit = findViewById(R.id.et_register_pwd);
        inviteCodeEdit = findViewById(R.id.et_invite_code);
        loginText = findViewById(R.id.tv_login);
        licenseText = findViewById(R.id.tv_register_accept_license);
        acceptLicenseCheckBox = findViewById(R.id.cb_register_accept_lincence);
    }

    @Override
    protected void initData() {
        // Kept as a local because it is used only to attach the listener; checked means the
        // password is shown.
        ToggleButton showPasswordToggle = findViewById(R.id.tb_register_show_pwd);
        showPasswordToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setPasswordVisible(isChecked);
            }
        });

        registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // trim removes outer whitespace, then replaceAll strips every inner ASCII space,
                // e.g. " 138 0013 8000 " becomes "13800138000"; inner tabs or other whitespace are
                // kept.
                String userName = userNameEdit.getText().toString().trim().replaceAll(" ", "");
                String password = passwordEdit.getText().toString().trim().replaceAll(" ", "");
                String inviteCode = inviteCodeEdit.getText().toString().trim().replaceAll(" ", "");
                // Checks run in a fixed order (phone, password, invite code, licence box) and the
                // first failure shows its toast and returns, so at most one message appears per
                // tap.
                if (TextUtils.isEmpty(userName)) {
                    ToastUtils.show("请输入手机号码");
                    return ;
                }
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.show("请输入登录密码");
                    return ;
                }
                if (TextUtils.isEmpty(inviteCode)) {
                    ToastUtils.show("请输入邀请码");
                    return ;
                }
                if (!acceptLicenseCheckBox.isChecked()) {
                    ToastUtils.show("请同意注册协议及隐私条款");
                    return ;
                }
                if ((!TextUtils.isEmpty(userName)) && (!TextUtils.isEmpty(password)) && (!TextUtils.isEmpty(inviteCode))) {
                    registerPresenter.submit(userName, password, inviteCode);
                }
            }
        });

        // Spans use fixed character offsets into R.string.tips_register_licence: 9 to 13 covers
        // characters 9 to 12 for the agreement link, and 16 to the end covers the privacy link. If
        // the string is edited or translated the offsets must change, and a string shorter than 16
        // characters makes setSpan throw IndexOutOfBoundsException.
        SpannableString licenseSpannable = new SpannableString(getString(R.string.tips_register_licence));

        ClickableSpan agreementSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // 点击事件处理

                if (!TextUtils.isEmpty("http://www.site.example/zh_agreement/register")) {
                    // The page address travels in the "html_url_text" extra, which is the key this
                    // screen uses for H5WebActivity.
                    Intent intent = new Intent(RegisterActivity.this.context, H5WebActivity.class);
                    intent.putExtra("html_url_text", "http://www.site.example/zh_agreement/register");
                    RegisterActivity.this.context.startActivity(intent);
                }

                //点击后文字的颜色
                ((TextView)widget).setHighlightColor(getResources().getColor(android.R.color.transparent));
            }

            // Not calling super skips ClickableSpan's default link colour and underline. Only the
            // underline is then set here, and the colour comes from the ForegroundColorSpan added
            // below.
            @Override
            public void updateDrawState(TextPaint ds) {
                // 设置下划线是否显示
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // 点击事件处理
                if (!TextUtils.isEmpty("http://www.site.example/zh_agreement/privacy")) {
                    Intent intent = new Intent(RegisterActivity.this.context, H5WebActivity.class);
                    intent.putExtra("html_url_text", "http://www.site.example/zh_agreement/privacy");
                    RegisterActivity.this.context.startActivity(intent);
                }

                //点击后文字的颜色
                ((TextView)widget).setHighlightColor(getResources().getColor(android.R.color.transparent));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // 设置下划线是否显示
                ds.setUnderlineText(false);
            }
        };
        // The same ranges also get ForegroundColorSpans. Without those, the links would be drawn
        // in the plain text colour, because updateDrawState sets no colour.
        licenseSpannable.setSpan(agreementSpan, 9, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        licenseSpannable.setSpan(privacySpan, 16, licenseSpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        licenseSpannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_standard_12)), 9, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        licenseSpannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_standard_12)), 16, licenseSpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        licenseText.setText(licenseSpannable);
        // Without LinkMovementMethod, taps on the TextView never reach the ClickableSpans'
        // onClick.
        licenseText.setMovementMethod(LinkMovementMethod.getInstance());

        loginText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike a successful registration, this does not call finish(), so the register
                // screen stays on the back stack.
                RouteNavigator.navigate("/enter/LoginActivity");
            }
        });
    }

    /**
     * 设置显示密码
     */
    private void setPasswordVisible(boolean isChecked) {
        // HideReturnsTransformationMethod shows the text as typed, and
        // PasswordTransformationMethod masks it.
        if (isChecked) {
            passwordEdit.setTransformationMethod(HideReturnsTransformationMethod
                    .getInstance());
        } else {
            passwordEdit.setTransformationMethod(PasswordTransformationMethod
                    .getInstance());
        }
    }

    @Override
    public void setLoading(boolean isLoading) {
        if (isLoading) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    @Override
    public void onRegisterResult(boolean success) {
        // A false result does nothing here, so any failure message must come from elsewhere.
        if (success) {
            ToastUtils.show("注册成功！");
            RouteNavigator.navigate("/enter/LoginActivity");
            finish();
        }
    }
}
