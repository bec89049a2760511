/*
 * Wraps OrderApi.getOrderList for an order list view. The four arguments go to the service
 * unchanged, and the injected service is the only state.
 */
package com.mirito.discovery.mvp;

import com.mirito.common.base.presenter.WeakProxy;
import com.mirito.common.entities.OrderListEntity;
import com.mirito.common.http.configuration.HttpObserver;
import com.mirito.common.http.configuration.HttpResponse;
import com.mirito.common.http.services.OrderApi;
import com.mirito.common.rx.RxUtils;
import com.mirito.common.utils.LogUtils;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Loads one page of orders for the given list type and status, and hands it to the view while
 * the view is still alive.
 */
public class OrderListPresenter extends WeakProxy<OrderListContract.OrderListView> implements OrderListContract.OrderListPresenterApi {
    private OrderApi service;
    @Inject
    public OrderListPresenter(final OrderApi service){
        this.service=service;
    }
    @Override
    public void loadOrders(String listType, int pageNo, int pageSize, String status) {
        if (!isAlive()){
            return;
        }
        // Paging values are not checked here, so 0 or negative numbers are sent as given.
        service.getOrderList(listType,pageNo,pageSize,status).compose(RxUtils
                .applySchedulers()).subscribe(new HttpObserver<HttpResponse<ArrayList<OrderListEntity>>>(getTarget())
        {
            @Override
            public void onSuccess(HttpResponse<ArrayList<OrderListEntity>> response) {
                // Checked again because the view may have gone between sending the request and
                // receiving its answer.
                if (!isAlive()){
                    return;
                }
                // Only null data is skipped; an empty list still reaches showOrders.
                if (response.getData()!=null){
                    getTarget().showOrders(response.getData());
                }
            }

            @Override
            public void onFailure(int code, String message) {
                // For code 404 and message Not Found this logs code:404,Not Found; the view is not
                // told.
                LogUtils.error("code:"+code+","+message);
            }
        });

    }
}
