/*
 * Sends login and image-code requests through HomeApi and reports results to the weakly held view.
 * login encrypts the password with TripleDesCipher, clears the stored login, then on the success
 * code saves the returned LoginEntity before passing it to the view; other replies show the server
 * message if there is one. getImageCode forwards the image string when the response status is
 * true. Each callback checks isAlive again, so a view that went away during the request receives
 * nothing.
 */
package com.mirito.enter.mvp;

import android.text.TextUtils;

import com.mirito.common.base.presenter.WeakProxy;
import com.mirito.common.database.LoginManager;
import com.mirito.common.entities.ImagCodeEntity;
import com.mirito.common.entities.LoginEntity;
import com.mirito.common.http.configuration.HttpObserver;
import com.mirito.common.http.configuration.HttpResponse;
import com.mirito.common.http.services.HomeApi;
import com.mirito.common.rx.RxUtils;
import com.mirito.common.utils.LogUtils;
import com.mirito.common.utils.TripleDesCipher;

import javax.inject.Inject;

public class LoginPresenter extends WeakProxy<LoginContract.View> implements LoginContract.Presenter {

    /**
     * Injected through the constructor and used for both requests.
     */
    private HomeApi service;

    @Inject
    public LoginPresenter(HomeApi service) {
        this.service = service;
    }

    @Override
    public void login(String loginName, String pwd, String imageCode, String imgId) {
        // Nothing is sent when the view is gone, so loading is never shown without a view to hide
        // it.
        if (!isAlive()) return;
        getTarget().showLoading(true);

        // If encryption throws, the exception is only printed and encodePwd stays null for the
        // request.
        String encodePwd = null;
        try {
            encodePwd = TripleDesCipher.encrypt(pwd);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Clearing first means that after this call the stored login is only whatever a successful
        // reply saves.
        LoginManager.getInstance().clearLogin();
        service.login(loginName, encodePwd, imageCode, imgId)
                .compose(RxUtils.<HttpResponse<LoginEntity>>applySchedulers())
                .subscribe(new HttpObserver<HttpResponse<LoginEntity>>(getTarget()) {
                    @Override
                    public void onSuccess(HttpResponse<LoginEntity> data) {
                        if (!isAlive()) return;
                        getTarget().showLoading(false);
                        LogUtils.logInfo("----------onRequestSuccess---------- " + data);
                        // Loading is already hidden here, so a null reply simply ends the request.
                        if (data == null) return;
                        // this response code marks a successful login
                        if ("9999999999".equals(data.getCode()) && data.getData() != null) {
                            LoginEntity loginInfo = data.getData();
                            // The login is saved before the view is told, so anything the view
                            // does next can read it.
                            LoginManager.getInstance().saveLogin(loginInfo);
                            getTarget().onLoginSuccess(loginInfo);
                        } else {
                            // Any other code or missing data shows the server message, and nothing
                            // if it is empty.
                            if (!TextUtils.isEmpty(data.getMessage())) {
                                LogUtils.showToast(data.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String e) {
                        if (!isAlive()) return;
                        getTarget().showLoading(false);
                        // A failure shows code and text together, so code 500 with "timeout" shows
                        // "code:500,timeout".
                        LogUtils.showToast("code:" + code + "," + e);
                    }

                });
    }

    @Override
    public void getImageCode(String key) {
        if (!isAlive()) return;
        service.getImageCode(key)
                .compose(RxUtils.<HttpResponse<ImagCodeEntity>>applySchedulers())
                .subscribe(new HttpObserver<HttpResponse<ImagCodeEntity>>(getTarget()) {
                    @Override
                    public void onSuccess(HttpResponse<ImagCodeEntity> data) {
                        if (!isAlive()) return;
                        if (data == null) return;
                        // Success here depends on the boolean status and non-null data, not on a
                        // response code as in login.
                        if (data.getStatus() && null != data.getData()) {
                            String imgString = data.getData().getImgString();
                            LogUtils.logInfo("onGetImageCode  has data");
                            getTarget().showImageCode(imgString);
                        } else {
                            if (!TextUtils.isEmpty(data.getMessage())) {
                                LogUtils.logInfo("onGetImageCode");
                                LogUtils.showToast(data.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String e) {
                        if (!isAlive()) return;
                        // Image-code failures are only logged, with no message to the user.
                        LogUtils.logInfo(e + code);
                    }
                });
    }
}
