/*
 * Loads the order count and the red-flag status from OrderApi for an OrderCountView held through
 * WeakProxy. Both loads return at once when isAlive is false, subscribe with the applied
 * schedulers, and check isAlive again when the response arrives. Only non-null data is forwarded
 * to the view; a response without data, and a failed request, are only logged.
 */
package com.mirito.discovery.mvp;

import com.mirito.common.base.presenter.WeakProxy;
import com.mirito.common.entities.OrderCountEntity;
import com.mirito.common.entities.RedFlagEntity;
import com.mirito.common.http.configuration.HttpObserver;
import com.mirito.common.http.configuration.HttpResponse;
import com.mirito.common.http.services.OrderApi;
import com.mirito.common.rx.RxUtils;
import com.mirito.common.utils.LogUtils;

import javax.inject.Inject;

/**
 * Description: 订单数量 Presenter
 * <p>
 */

public class OrderCountPresenter extends WeakProxy<OrderCountContract.OrderCountView>
        implements OrderCountContract.OrderCountPresenterApi {

    private OrderApi apiService;

    @Inject
    public OrderCountPresenter(OrderApi apiService) {
        this.apiService = apiService;
    }

    @Override
    public void loadOrderCount() {
        if (!isAlive()) {
            return;
        }
        apiService.getOrderCount().compose(RxUtils.applySchedulers()).subscribe(new HttpObserver<HttpResponse<OrderCountEntity>>(getTarget()) {

            @Override
            public void onSuccess(HttpResponse<OrderCountEntity> resultHttpResponse) {
                if (!isAlive()) {
                    return;
                }
                // Only the presence of data decides the branch: isSuccess is not consulted, so any
                // response carrying data reaches showOrderCount. A null response is dropped with
                // nothing logged.
                if (resultHttpResponse != null && resultHttpResponse.getData() != null) {
                    LogUtils.d(resultHttpResponse.getData().toString());
                    getTarget().showOrderCount(resultHttpResponse.getData());
                } else {
                    if (resultHttpResponse != null) {
                        LogUtils.e(resultHttpResponse.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(int code, String message) {
                if (!isAlive()) {
                    return;
                }
                LogUtils.e("code:" + code + "," + message);
            }
        });
    }

    @Override
    public void loadRedFlag() {
        if ( ! isAlive()) {
            return;
        }
        // Calls the same getRedFlag endpoint as RedFlagPresenter, but reduces the entity to one
        // boolean for the home page.
        apiService.getRedFlag().compose(RxUtils.applySchedulers()).subscribe(
                new HttpObserver<HttpResponse<RedFlagEntity>>(getTarget()) {

            @Override
            public void onSuccess(HttpResponse<RedFlagEntity> resultHttpResponse) {
                if ( ! isAlive()) {
                    return;
                }
                if (resultHttpResponse != null && resultHttpResponse.getData() != null) {
                    // Only a homePageFlag of exactly 1 counts as set: 1 gives true, while 0, 2 or
                    // any other value gives false.
                    boolean hasMessage = resultHttpResponse.getData().getHomePageFlag() == 1;
                    getTarget().showHomePageFlag(hasMessage);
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

}
