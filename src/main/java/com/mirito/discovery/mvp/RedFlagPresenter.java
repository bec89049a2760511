/*
 * Loads the red-flag entity, and marks all messages read, through OrderApi for a RedFlagView held
 * by WeakProxy. Each call returns early when isAlive is false, and both callbacks check it again
 * before touching the view. loadRedFlag passes the whole entity to showRedFlag, and
 * markAllMessagesRead reports its outcome through showHomePageFlag.
 */
package com.mirito.discovery.mvp;

import com.mirito.common.base.presenter.WeakProxy;
import com.mirito.common.entities.RedFlagEntity;
import com.mirito.common.http.configuration.HttpObserver;
import com.mirito.common.http.configuration.HttpResponse;
import com.mirito.common.http.services.OrderApi;
import com.mirito.common.rx.RxUtils;
import com.mirito.common.utils.LogUtils;

import javax.inject.Inject;

/**
 * Description: 红点 Presenter
 * <p>
 */

public class RedFlagPresenter extends WeakProxy<RedFlagContract.RedFlagView>
        implements RedFlagContract.RedFlagPresenterApi {
    /**
     * Set by the injected constructor; both methods call it.
     */
    private OrderApi apiService;

    @Inject
    public RedFlagPresenter(OrderApi apiService) {
        this.apiService = apiService;
    }

    @Override
    public void loadRedFlag() {
        if ( ! isAlive()) {
            return;
        }
        apiService.getRedFlag().compose(RxUtils.applySchedulers()).subscribe(
                new HttpObserver<HttpResponse<RedFlagEntity>>(getTarget()) {

                    @Override
                    public void onSuccess(HttpResponse<RedFlagEntity> resultHttpResponse) {
                        if ( ! isAlive()) {
                            return;
                        }
                        // A response with data shows the entity, one without data only logs its
                        // message, and a null response does nothing.
                        if (resultHttpResponse != null && resultHttpResponse.getData() != null) {
                            getTarget().showRedFlag(resultHttpResponse.getData());
                        } else {
                            if (resultHttpResponse != null) {
                                LogUtils.e(resultHttpResponse.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        if ( ! isAlive()) {
                            return;
                        }
                        LogUtils.e("code:" + code + "," + message);
                    }
                });
    }

    @Override
    public void markAllMessagesRead() {
        if ( ! isAlive()) {
            return;
        }
        apiService.markAllMessagesRead().compose(RxUtils.applySchedulers()).subscribe(
                new HttpObserver<HttpResponse>(getTarget()) {

                    @Override
                    public void onSuccess(HttpResponse resultHttpResponse) {
                        if ( ! isAlive()) {
                            return;
                        }
                        // Success here is judged by non-null data, not by isSuccess. Data present
                        // gives showHomePageFlag(true), a response without data gives false plus a
                        // log, and a null response leaves the view unchanged.
                        if (resultHttpResponse != null && resultHttpResponse.getData() != null) {
                            getTarget().showHomePageFlag(true);
                        } else {
                            if (resultHttpResponse != null) {
                                getTarget().showHomePageFlag(false);
                                LogUtils.e(resultHttpResponse.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        if ( ! isAlive()) {
                            return;
                        }
                        // A failed request also reports false. The view therefore hears back on
                        // every outcome except a null response or a failed isAlive check.
                        getTarget().showHomePageFlag(false);
                        LogUtils.e("code:" + code + "," + message);
                    }
                });
    }
}
