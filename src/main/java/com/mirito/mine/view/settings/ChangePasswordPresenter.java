/*
 * Submits a password change through UserApi after encrypting each password with TripleDesCipher,
 * and tells the view when the server reports full success. Other outcomes are only logged and
 * clear the loading state.
 */
package com.mirito.mine.view.settings;

import android.text.TextUtils;

import com.mirito.common.base.presenter.WeakProxy;
import com.mirito.common.http.configuration.HttpObserver;
import com.mirito.common.http.configuration.HttpResponse;
import com.mirito.common.http.services.UserApi;
import com.mirito.common.rx.RxUtils;
import com.mirito.common.utils.LogUtils;
import com.mirito.common.utils.TripleDesCipher;

import javax.inject.Inject;

public class ChangePasswordPresenter extends WeakProxy<ChangePasswordContract.View> implements ChangePasswordContract.Presenter {
    private UserApi userApi;
    private ChangePasswordContract.View view;

    @Inject
    public ChangePasswordPresenter(UserApi userApi) {
        this.userApi = userApi;
    }

    @Override
    public void changePassword(String oldPwd, String newPwd, String verifyPwd) {
        // Each of the three values is encrypted separately and sent in the order old, new,
        // confirmation. No local check compares the new and confirmation passwords before sending.
        if (!isAlive()) return;
        String oldPwdEncrypt = encrypt(oldPwd);
        String newPwdEncrypt = encrypt(newPwd);
        String verifyPwdEncrypt = encrypt(verifyPwd);


        userApi.changePassword(oldPwdEncrypt, newPwdEncrypt, verifyPwdEncrypt).compose(RxUtils.applySchedulers())
                .subscribe(new HttpObserver<HttpResponse>(getTarget()) {
                    @Override
                    public void onSuccess(HttpResponse response) {
                        if (!isAlive()) return;
                        getTarget().showLoading(false);

                        // Only isFullSuccess() counts as a change. Any other response leaves
                        // showSuccess uncalled and logs the message when it is non-empty.
                        if (response.isFullSuccess()) {

                            getTarget().showSuccess(true);
                        } else {
                            if (!TextUtils.isEmpty(response.getMessage())) {
                                LogUtils.error(response.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (!isAlive()) return;
                        getTarget().showLoading(false);
                        LogUtils.error("code:" + code + "," + msg);
                    }


                });
    }


    /**
     * Returns an empty string when TripleDesCipher throws, so the request is still sent with that
     * value instead of being aborted.
     */
    private String encrypt(String text) {
        String encrypted = "";
        try {
            encrypted = TripleDesCipher.encrypt(text);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encrypted;
    }
    
}
