/*
 * Registers a new user. It encrypts the password, clears any saved login, sends
 * HomeApi.registerUser through the schedulers from RxUtils, and reports the outcome to the weakly
 * held view. The view's loading state is switched on before the request and off in both the
 * success and the failure callback. Every path that does not succeed shows a toast.
 */
package com.mirito.enter.mvp;

import com.mirito.common.base.presenter.WeakProxy;
import com.mirito.common.database.LoginManager;
import com.mirito.common.http.configuration.HttpObserver;
import com.mirito.common.http.configuration.HttpResponse;
import com.mirito.common.http.services.HomeApi;
import com.mirito.common.rx.RxUtils;
import com.mirito.common.utils.LogUtils;
import com.mirito.common.utils.TripleDesCipher;

import javax.inject.Inject;

public class RegisterPresenter extends WeakProxy<RegisterContract.View> implements RegisterContract.Presenter {
    private HomeApi service;

    @Inject
    public RegisterPresenter(HomeApi service) {
        this.service = service;
    }

    @Override
    public void submit(String mobile, String password, String inviteCode) {
        // The whole request is skipped when isAlive() is false, so getTarget() below is used only
        // after this check has passed.
        if (!isAlive()) return;
        getTarget().setLoading(true);
        String newPwd = null;
        try {
            newPwd = TripleDesCipher.encrypt(password);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The stored login is cleared before the request goes out, so the previous session is gone
        // whatever the registration result.
        LoginManager.getInstance().clearLogin();
        service.registerUser(mobile, newPwd, inviteCode)
                .compose(RxUtils.<HttpResponse>applySchedulers())
                .subscribe(new HttpObserver<HttpResponse>(getTarget()) {
                    @Override
                    public void onSuccess(HttpResponse response) {
                        RegisterPresenter.this.getTarget().setLoading(false);
                        // A response that reaches onSuccess can still report failure; that case
                        // reports false and toasts the server's message.
                        if (response.isSuccess()) {
                            RegisterPresenter.this.getTarget().onRegisterResult(true);
                        } else {
                            RegisterPresenter.this.getTarget().onRegisterResult(false);
                            LogUtils.showToast(response.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        RegisterPresenter.this.getTarget().setLoading(false);
                        RegisterPresenter.this.getTarget().onRegisterResult(false);
                        LogUtils.showToast("code:" + code + "," + msg);
                    }
                });
    }
}
