/*
 * Login screen that collects phone, password and an image captcha and passes them to the injected
 * LoginPresenter together with the session id of the current captcha. A random UUID session id is
 * created and a captcha is requested at start and on every tap of the captcha image. The presenter
 * answers through showImageCode with Base64 data, which is decoded off the main thread. On success
 * the login is saved, the push alias and the typed phone number are stored, and the main screen
 * opens. When AppInfo reports debug mode, four logo taps within two seconds open the settings
 * screen.
 */
package com.mirito.enter.view.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mirito.common.App;
import com.mirito.common.base.activity.BaseActivity;
import com.mirito.common.base.presenter.WeakProxy;
import com.mirito.common.database.LoginManager;
import com.mirito.common.entities.LoginEntity;
import com.mirito.common.router.RouteNavigator;
import com.mirito.common.rx.RxBus;
import com.mirito.common.rx.RxEvent;
import com.mirito.common.utils.AppInfo;
import com.mirito.common.utils.LogUtils;
import com.mirito.common.utils.SpUtils;
import com.mirito.common.widgets.ClearEditText;
import com.mirito.enter.R;
import com.mirito.enter.di.component.DaggerEnterActivityComponent;
import com.mirito.enter.mvp.LoginContract;
import com.mirito.enter.mvp.LoginPresenter;
import com.xiaomi.mipush.sdk.MiPushClient;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.util.UUID;

import javax.inject.Inject;

/**
 * @des 登录页面
 */
@Route(path = "/enter/LoginActivity")
public class LoginActivity extends BaseActivity implements LoginContract.View {
    public static final String EXTRA_NEED_CALLBACK = "extra_need_callback";

    /**
     * Also sets the length of clickTimes, so it decides how many taps make up the sequence.
     */
    static final int MAX_CLICK_COUNT = 4;//重复点击次数
    /**
     * Milliseconds, compared against SystemClock.uptimeMillis in onTitleClick.
     */
    static final long CLICK_INTERVAL = 2000;//点击时间间隔

    @Inject
    LoginPresenter loginPresenter;

    private ClearEditText phoneInput;
    private ClearEditText pwdInput;
    private ClearEditText codeInput;
    private String phone;
    private String password;
    private String code;
    private Button loginButton;
    private TextView registerText;
    private ImageView codeImage;
    /**
     * Paired with each captcha request and sent with the login; it is replaced on every new
     * request, so a login always carries the id of the latest image asked for.
     */
    private String sessionId = "";
    private ImageView logoImage;
    /**
     * 用于记录点击时间
     */
    long[] clickTimes = new long[MAX_CLICK_COUNT];

    @Override
    public WeakProxy createPresenter() {
        // Injection happens inside getPresenter, so loginPresenter stays null until this has run.
        return getPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pans the window instead of resizing it when the soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    public LoginPresenter getPresenter() {
        // Builds a new component on each call, so each call injects loginPresenter again.
        DaggerEnterActivityComponent.builder().appComponent(App.getInstance().getAppComponent()).build().injectLoginActivity(LoginActivity.this);
        return loginPresenter;
    }

    @Override
    public void showLoading(boolean isShow) {
        if (isShow) {
            loadingDialog.showProgress(getString(R.string.tips_dialog_login), false);
        } else {
            loadingDialog.dismissProgress();
        }
    }

    @Override
    protected void initBundleData(Bundle bundle) {
        setStatusBarTextDark(this, true);
        logoImage = findViewById(R.id.iv_app_logo);
        phoneInput = findViewById(R.id.et_login_user_name);
        pwdInput = findViewById(R.id.et_login_pwd);
        codeInput = findViewById(R.id.et_login_code);
        loginButton = findViewById(R.id.btn_login);
        registerText = findViewById(R.id.tv_register);
        codeImage = findViewById(R.id.iv_login_code);
    }

    @Override
    protected void initData() {
        //登录
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLoginClick(v);
            }
        });
        //注册
        registerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RouteNavigator.navigate("/enter/RegisterActivity");
                // finish() takes the login screen off the back stack, so pressing back on the
                // register screen does not return here.
                finish();
            }
        });

        codeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the image refreshes the captcha; the old id is dropped before the new
                // request goes out.
                sessionId = UUID.randomUUID().toString();
                loginPresenter.getImageCode(sessionId);
            }
        });

        ToggleButton checkButton = findViewById(R.id.tb_login_show_pwd);
        checkButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                togglePasswordVisible(isChecked);
            }
        });
        //回显已保存的用户名
        String userName = (String) SpUtils.get("user_name", "");
        // Prefills the number that onLoginSuccess saved and puts the cursor at its end; the cast
        // to Spannable relies on the field holding editable text.
        if (!TextUtils.isEmpty(userName)) {
            phoneInput.setText(userName);
            CharSequence text = phoneInput.getText();
            if (text != null) {
                Spannable spanText = (Spannable) text;
                Selection.setSelection(spanText, text.length());
            }
        }


        logoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Outside debug mode taps are ignored and clickTimes never changes.
                if (AppInfo.isDebugMode()) {
                    onTitleClick(MAX_CLICK_COUNT, CLICK_INTERVAL);
                }
            }
        });
    }

    @Override
    protected void initListeners() {
        // The first captcha request happens here, so sessionId already holds a UUID before any
        // login tap reads it.
        sessionId = UUID.randomUUID().toString();
        loginPresenter.getImageCode(sessionId);
    }

    /**
     * 登录点击
     */
    private void onLoginClick(View view) {
        // Trims the input and also removes inner spaces, so "12 34" becomes "1234".
        phone = phoneInput.getText().toString().trim().replaceAll(" ", "");
        password = pwdInput.getText().toString().trim().replaceAll(" ", "");
        code = codeInput.getText().toString().trim().replaceAll(" ", "");

        // The checks run in field order and stop at the first empty field, so each tap shows at
        // most one toast.
        if (TextUtils.isEmpty(phone)) {
            LogUtils.showToast("请输入手机号码");
            return;
        } else if (TextUtils.isEmpty(password)) {
            LogUtils.showToast("请输入登录密码");
            return;
        } else if (TextUtils.isEmpty(code)) {
            LogUtils.showToast("请输入验证码");
            return;
        }
        //请求登录
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(password) && !TextUtils.isEmpty(code)) {
            loginPresenter.login(phone, password, code, sessionId);
        }

    }

    /**
     * 切换对应密码是否显示明文
     */
    private void togglePasswordVisible(boolean isShow) {
        if (isShow) {
            // HideReturnsTransformationMethod shows the text plainly, and the password method
            // masks it again.
            pwdInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            pwdInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    @Override
    public void showImageCode(final String imageBase64) {
        // Decoding runs on the io scheduler and the result arrives on the main thread, where the
        // ImageView can be updated.
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                Bitmap bitmap = null;
                try {
                    // Any exception from decoding is logged and swallowed, which leaves bitmap
                    // null.
                    byte[] data = Base64.decode(imageBase64, Base64.DEFAULT);
                    bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.log("onGetImageCode Exception");
                }
                // Emits only a real bitmap; when decoding fails the stream just completes and the
                // captcha view keeps its previous image.
                if (bitmap != null) emitter.onNext(bitmap);
                emitter.onComplete();
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) throws Exception {
                        setCodeBitmap(bitmap);
                    }

                    public void setCodeBitmap(Bitmap bitmap) throws Exception {
                        LogUtils.log("onGetImageCode");
                        codeImage.setImageBitmap(bitmap);
                    }
                });
    }

    @Override
    public void onLoginSuccess(LoginEntity loginEntity) {
        //保存登录信息
        LoginManager.getInstance().saveLogin(loginEntity);
        // Runs after saveLogin so that getLoginName2 reads the login that was just stored.
        MiPushClient.setAlias(context, LoginManager.getInstance().getLoginName2(), null);
        //保存用户输入的手机号
        SpUtils.put("user_name", phoneInput.getText().toString());
        //打开主页面
        RouteNavigator.navigate("/enter/MainActivity");
        finish();
        RxBus.getInstance().postSticky(new RxEvent(RxEvent.CODE_10000));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the captcha bitmap's memory once the screen is destroyed.
        recycleImage(codeImage);
    }

    /**
     * 释放ImageView中的Bitmap
     */
    public static void recycleImage(final ImageView imageView) {
        if (imageView == null) return;

        Drawable drawable = imageView.getDrawable();
        // Only BitmapDrawable content is recycled, and the isRecycled check stops the same bitmap
        // from being recycled twice.
        if (drawable != null && drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            Bitmap bitmap = bitmapDrawable.getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }

    /**
     * 连续点击后打开设置页面
     */
    private void onTitleClick(int maxTime, long interval) {
        // Shifts the tap history left by one and writes the new tap at the end, so clickTimes
        // holds the last MAX_CLICK_COUNT tap times, oldest first.
        System.arraycopy(clickTimes, 1, clickTimes, 0, clickTimes.length - 1);
        clickTimes[clickTimes.length - 1] = SystemClock.uptimeMillis();
        // Taps at uptime 10000, 10500, 11000 and 11500 ms leave clickTimes[0] = 10000, which is at
        // least 11500 - 2000 = 9500, so settings opens. A slower fourth tap fails the test and the
        // sequence keeps sliding.
        if (clickTimes[0] >= (SystemClock.uptimeMillis() - CLICK_INTERVAL)) {
            // Clearing the history means the next shortcut needs four new taps.
            clickTimes = new long[MAX_CLICK_COUNT];
            Toast.makeText(this, "连续点击了" + MAX_CLICK_COUNT + "次", Toast.LENGTH_LONG).show();
            RouteNavigator.navigate("/mine/SettingActivity");
        }
    }

    @Override
    public boolean needEventBus() {
        return false;
    }
}
