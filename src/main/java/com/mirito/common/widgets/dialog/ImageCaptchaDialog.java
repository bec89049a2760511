/*
 * Shows an image captcha that must be entered before an SMS code is requested. At creation it asks
 * HomeApi for a base64 captcha image for the account, decodes it and shows it, and the refresh
 * button repeats this. When PswInputView reports a complete entry, source chooses the register or
 * the password-reset SMS endpoint. Success dismisses and calls onSuccess, while a rejection shows
 * the server message in the hint and calls onFailure. The input is reset two seconds after each
 * entry.
 */
package com.mirito.common.widgets.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.mirito.common.R;
import com.mirito.common.http.configuration.HttpResponse;
import com.mirito.common.http.services.HomeApi;
import com.mirito.common.rx.RxUtils;
import com.mirito.common.utils.LogUtils;
import com.mirito.common.widgets.PswInputView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 获取短信验证码（弹出）-图形验证码
 */

public class ImageCaptchaDialog extends Dialog {

    /**
     * Only an exact match with source selects the register endpoint; any other value, null
     * included, takes the password-reset path.
     */
    public static final String FROM_REGISTER = "from_register";
    public static final String FROM_FIND_PWD = "from_find_pwd";

    private ImageView closeButton;
    private ImageView captchaImage;
    private ImageView refreshButton;//换一换
    private PswInputView pswInput;//验证码输入框
    private TextView hintText;//错误时的文字提示
    private CaptchaListener listener;

    private Context context;
    private String account;
    private String source;
    private int codeType;
    private HomeApi service;//接口

    /**
     * The activity serves as the toast context, service makes every request, account goes with
     * each call, and codeType is forwarded to both SMS endpoints.
     */
    public ImageCaptchaDialog(Activity context, String account, String source, int codeType, HomeApi service) {
        super(context);
        this.context = context;
        this.account = account;
        this.source = source;
        this.codeType = codeType;
        this.service = service;
    }

    public void setListener(CaptchaListener captchaListener) {
        this.listener = captchaListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must be requested before setContentView adds content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.img_identifyingcode_dialog);
        closeButton = findViewById(R.id.iv_close);
        captchaImage = findViewById(R.id.iv_code);
        refreshButton = findViewById(R.id.iv_refresh);
        pswInput = findViewById(R.id.psw_input);
        hintText = findViewById(R.id.tv_hint);
        //设置宽高
        Window window = this.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        //大小
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        // Outside taps no longer close the dialog. The back key can still cancel it through
        // Dialog's default, and that path makes no listener callback.
        setCanceledOnTouchOutside(false);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The input is cleared before dismissing, so a later show of this same instance
                // starts empty.
                pswInput.clear(); //清空密码框
                dismiss();
                listener.onFailure();
            }
        });
        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap issues a new request. Responses are applied as they arrive, so the last
                // one to return sets the image.
                loadCaptcha();
            }
        });
        pswInput.setInputCallBack(new PswInputView.PswInputCallback() {
            @Override
            public void onInputComplete(String txt) {
                if (FROM_REGISTER.equals(ImageCaptchaDialog.this.source)) {
                    verifyForRegister(ImageCaptchaDialog.this.account, txt, ImageCaptchaDialog.this.codeType);
                } else {
                    verifyForReset(ImageCaptchaDialog.this.account, txt, ImageCaptchaDialog.this.codeType);
                }
                // The reset runs 2000 ms after every complete entry, whatever the outcome, so a
                // rejected code clears for a retry. It still fires after a successful dismiss.
                pswInput.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pswInput.reset();
                    }
                }, 2000);
            }
        });
        // The first captcha is requested as soon as the dialog is created.
        loadCaptcha();
    }

    private void loadCaptcha() {
        service.getPhoneCaptcha(account)
                .compose(RxUtils.<HttpResponse<String>>applySchedulers())
                .subscribe(new Observer<HttpResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<String> response) {
                        // A null response is ignored. A failed status only toasts the server
                        // message and keeps the current image.
                        if (null != response) {
                            if (response.getStatus()) {
                                Bitmap captchaBitmap = decodeImage(response.getData());
                                // decodeImage returns null on bad data, and setting a null bitmap
                                // clears the ImageView.
                                captchaImage.setImageBitmap(captchaBitmap);
                                LogUtils.d("---onRequestSuccess: " + response.getData());
                            } else {
                                Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network errors only show a fixed toast; the image and the listener are
                        // untouched.
                        Toast.makeText(context, "\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 注册验证
     */
    private void verifyForRegister(String phone, String code, int type) {
        service.sendRegisterSms(phone, code, type)
                .compose(RxUtils.<HttpResponse>applySchedulers())
                .subscribe(new Observer<HttpResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse response) {
                        if (null != response) {
                            // The success path toasts the server message, dismisses, and then
                            // notifies the listener.
                            if (response.getStatus()) {
                                Log.e("TAG", "onRequestSuccess: " + response.toString());
                                Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
                                dismiss();
                                listener.onSuccess();
                            } else {//错误码
                                Log.e("TAG", "onRequestFailure: " + response.toString());
                                Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
                                // The rejection reason stays visible in the hint under the input
                                // while the dialog remains open.
                                hintText.setText(response.getMessage());
                                listener.onFailure();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network failure reports onFailure but leaves the hint text as it was.
                        listener.onFailure();
                        Toast.makeText(context, "\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 找回密码
     */
    private void verifyForReset(String phone, String code, int type) {
        // Mirrors verifyForRegister, but calls the find-password SMS endpoint; the outcomes and
        // callbacks are the same.
        service.sendFindPasswordSms(phone, code, type)
                .compose(RxUtils.<HttpResponse>applySchedulers())
                .subscribe(new Observer<HttpResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse response) {
                        if (null != response) {
                            if (response.getStatus()) {
                                Log.e("TAG", "onRequestSuccess: " + response.toString());
                                Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
                                dismiss();
                                listener.onSuccess();
                            } else {
                                Log.e("TAG", "onRequestFailure: " + response.toString());
                                Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
                                hintText.setText(response.getMessage());
                                listener.onFailure();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(context, "\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc", Toast.LENGTH_SHORT).show();
                        listener.onFailure();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * base64转为bitmap
     */
    private Bitmap decodeImage(String image) {
        // The start time only feeds the two debug logs that measure decode duration.
        long start = System.currentTimeMillis();
        LogUtils.d("----\u8f6c\u6362\u5f00\u59cb----" + start);
        Bitmap bitmap = null;
        try {
            // Any exception thrown while decoding is caught, so the method returns null, not
            // throwing. BitmapFactory also returns null for bytes it cannot decode.
            byte[] bitmapArray = Base64.decode(image, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtils.d("----\u6362\u6210\u7ed3\u675f----" + (System.currentTimeMillis() - start));
        return bitmap;
    }

    /**
     * onSuccess follows an accepted verification. onFailure follows the close button, a server
     * rejection, or a network error during verification.
     */
    public interface CaptchaListener {
        void onSuccess();

        void onFailure();
    }
}
