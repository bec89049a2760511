/*
 * Fetches MyUserInfoResult through UserApi.getMyUserInfo and hands it to the view held by
 * WeakProxy. Empty data and request failures are only logged, and both clear the loading
 * indicator.
 */
package com.mirito.mine.view.settings;

import android.text.TextUtils;

import com.mirito.common.base.presenter.WeakProxy;
import com.mirito.common.entities.MyUserInfoResult;
import com.mirito.common.http.configuration.HttpObserver;
import com.mirito.common.http.configuration.HttpResponse;
import com.mirito.common.http.services.UserApi;
import com.mirito.common.rx.RxUtils;
import com.mirito.common.utils.LogUtils;

import javax.inject.Inject;

public class UserInfoPresenter extends WeakProxy<UserInfoContract.View> implements UserInfoContract.Presenter {

    private UserApi userApi;
    private UserInfoContract.View view;

    @Inject
    public UserInfoPresenter(UserApi userApi) {
        this.userApi = userApi;
    }

    @Override
    public void loadUserInfo() {
        // Returns before any request if isAlive() is false. The callbacks check it again because
        // they run after the response arrives.
        if (!isAlive()) return;
        userApi.getMyUserInfo()
                .compose(RxUtils.applySchedulers())
                .subscribe(new HttpObserver<HttpResponse<MyUserInfoResult>>(getTarget()) {
                    @Override
                    public void onSuccess(HttpResponse<MyUserInfoResult> response) {
                        if (!isAlive()) return;
                        getTarget().showLoading(false);

                        // Data goes to showUserInfo. A response without data only logs its message
                        // when non-empty, and showUserInfo is not called.
                        if (response.getData() != null) {
                            MyUserInfoResult userInfoResult = response.getData();
                            getTarget().showUserInfo(userInfoResult);
                        } else {
                            if (!TextUtils.isEmpty(response.getMessage())) {
                                LogUtils.error(response.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Failures hide loading and log the code and message, and the view gets no
                        // error callback.
                        if (!isAlive()) return;
                        getTarget().showLoading(false);
                        LogUtils.error("code:" + code + "," + msg);
                    }

                    // Completion adds no work here.
                    @Override
                    public void onComplete() {
                        // nothing
                    }
                });
    }
}
