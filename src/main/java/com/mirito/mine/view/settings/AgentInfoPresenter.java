/*
 * Loads and saves the agent's profile through UserApi and reports results to the view held by
 * WeakProxy. Each request is composed with RxUtils.applySchedulers and subscribed with an
 * HttpObserver built on the current view, and every callback re-checks isAlive() before touching
 * getTarget(). Failures and empty results are only logged, so the view hears nothing in those
 * cases.
 */
package com.mirito.mine.view.settings;

import android.text.TextUtils;

import com.mirito.common.base.presenter.WeakProxy;
import com.mirito.common.entities.AgentUserInfo;
import com.mirito.common.http.configuration.HttpObserver;
import com.mirito.common.http.configuration.HttpResponse;
import com.mirito.common.http.services.UserApi;
import com.mirito.common.rx.RxUtils;
import com.mirito.common.utils.LogUtils;
import com.mirito.common.utils.StringUtils;

import java.util.Map;

import javax.inject.Inject;

public class AgentInfoPresenter extends WeakProxy<AgentInfoContract.View> implements AgentInfoContract.Presenter {

    private UserApi userApi;

    @Inject
    public AgentInfoPresenter(UserApi userApi) {
        this.userApi = userApi;
    }

    /**
     * Returns before any request when isAlive() is false. A response with data goes to
     * showAgentInfo. A response without data only has its message logged, and only when that
     * message is non-empty.
     */
    @Override
    public void loadAgentInfo() {
        if (!isAlive()) return;
        userApi.getAgentUserInfo()
                .compose(RxUtils.applySchedulers())
                .subscribe(new HttpObserver<HttpResponse<AgentUserInfo>>(getTarget()) {
                    @Override
                    public void onSuccess(HttpResponse<AgentUserInfo> response) {
                        // Checked again because the response arrives after the call returns, and
                        // getTarget() is used right after this check.
                        if (!isAlive()) return;

                        if (response.getData() != null) {
                            AgentUserInfo agentUserInfo = response.getData();
                            getTarget().showAgentInfo(agentUserInfo);
                        } else {
                            if (!TextUtils.isEmpty(response.getMessage())) {
                                LogUtils.error(response.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (!isAlive()) return;
                        LogUtils.error("code:" + code + "," + msg);
                    }


                });
    }

    /**
     * Converts the entity to a field map with StringUtils.toMap and sends it to updateAgentUser.
     * The loading indicator shown here is hidden in both onSuccess and onFailure. onSaveSuccess
     * fires only when response.isSuccess() is true.
     */
    @Override
    public void saveAgentInfo(AgentUserInfo agentUserInfo) {
        Map<String, Object> agentInfo = StringUtils.toMap(agentUserInfo, true);
        getTarget().showLoading(true);
        userApi.updateAgentUser(agentInfo)
                .compose(RxUtils.applySchedulers())
                .subscribe(new HttpObserver<HttpResponse>(getTarget()) {
                    @Override
                    public void onSuccess(HttpResponse response) {
                        if (!isAlive()) return;
                        getTarget().showLoading(false);
                        if (response.isSuccess()) {
                            getTarget().onSaveSuccess();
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
}
