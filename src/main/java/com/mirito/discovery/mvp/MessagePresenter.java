/*
 * Fetches message and notice pages, and marks messages read, through OrderApi on behalf of a
 * MessageView held by WeakProxy. Each method first returns when isAlive reports false. Otherwise
 * it applies RxUtils.applySchedulers and subscribes an HttpObserver built with the current target.
 * Both list loads pass a successful non-null list to showMessages, while failures and read-marking
 * results only go to the log.
 */
package com.mirito.discovery.mvp;

import com.mirito.common.base.presenter.WeakProxy;
import com.mirito.common.entities.MessageEntity;
import com.mirito.common.http.configuration.HttpObserver;
import com.mirito.common.http.configuration.HttpResponse;
import com.mirito.common.http.services.OrderApi;
import com.mirito.common.rx.RxUtils;
import com.mirito.common.utils.LogUtils;

import java.util.ArrayList;

import javax.inject.Inject;

public class MessagePresenter extends WeakProxy<MessageContract.MessageView>
        implements MessageContract.MessagePresenterApi {

    /**
     * Set once by the injected constructor; every method calls it.
     */
    private OrderApi apiService;

    @Inject
    public MessagePresenter(OrderApi apiService) {
        this.apiService = apiService;
    }

    /**
     * loadMessages and loadNotices both deliver to showMessages but call different endpoints:
     * getMessageList here, getNewsList below.
     */
    @Override
    public void loadMessages(int page, int size) {
        if ( ! isAlive()) {
            return;
        }
        apiService.getMessageList(page, size).compose(RxUtils.applySchedulers()).subscribe(
                new HttpObserver<HttpResponse<ArrayList<MessageEntity>>>(getTarget()) {
                    @Override
                    public void onSuccess(HttpResponse<ArrayList<MessageEntity>> result) {
                        // The response must report isSuccess and carry a non-null list. An empty
                        // list still passes both checks and reaches showMessages.
                        if (result.isSuccess() && result.getData() != null)
                            getTarget().showMessages(result.getData());
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // The view is checked again here because this callback runs after the
                        // request, not at the initial check.
                        if ( ! isAlive()) {
                            return;
                        }
                        LogUtils.e("code:" + code + "," + message);
                    }
                });
    }

    @Override
    public void loadNotices(int page, int size) {
        if ( ! isAlive()) {
            return;
        }
        apiService.getNewsList(page, size).compose(RxUtils.applySchedulers()).subscribe(
                new HttpObserver<HttpResponse<ArrayList<MessageEntity>>>(getTarget()) {
                    @Override
                    public void onSuccess(HttpResponse<ArrayList<MessageEntity>> result) {
                        if (result.isSuccess() && result.getData() != null)
                            getTarget().showMessages(result.getData());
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
    public void markMessageRead(int id, int type) {
        if ( ! isAlive()) {
            return;
        }
        // Apart from isSuccess, the response body is ignored, and nothing goes back to the view
        // however the call ends.
        apiService.markMessageRead(id, type).compose(RxUtils.applySchedulers()).subscribe(
                new HttpObserver<HttpResponse>(getTarget()) {
                    @Override
                    public void onSuccess(HttpResponse result) {
                        if (result.isSuccess()) {
                            LogUtils.d("======readMessage OK======");
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // Unlike the list loads, this failure path logs without checking isAlive,
                        // since it does not touch the view.
                        LogUtils.d("======readMessage Fail======");
                    }
                });
    }
}
