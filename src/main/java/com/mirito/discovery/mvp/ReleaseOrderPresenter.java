/*
 * Drives a release-order screen over OrderApi. The detail comes from getJyOrderDetail. Confirm and
 * cancel send only the order id, to submitJyOne and submitJyTwo, while photos go to submitJyThree
 * and the transfer form to submitJyFour. Each public method returns without a request when
 * isAlive() is false. Every action reports through showSubmitting and showSubmitResult, while the
 * detail load reports only on success, through showOrderDetail. The injected service is the only
 * state.
 */
package com.mirito.discovery.mvp;

import com.mirito.common.base.presenter.WeakProxy;
import com.mirito.common.entities.OrderDetailResult;
import com.mirito.common.http.configuration.HttpObserver;
import com.mirito.common.http.configuration.HttpResponse;
import com.mirito.common.http.services.OrderApi;
import com.mirito.common.rx.RxUtils;
import com.mirito.common.utils.LogUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ReleaseOrderPresenter extends WeakProxy<ReleaseOrderContract.ReleaseOrderView> implements ReleaseOrderContract.ReleaseOrderPresenterApi{
    private OrderApi service;
    @Inject
    public ReleaseOrderPresenter(final OrderApi service){
        this.service=service;
    }
    @Override
    public void loadOrderDetail(String orderId) {
        if (!isAlive()){
            return;
        }
        // Data is shown only when isSuccess() is true, and getData() is passed on as is.
        service.getJyOrderDetail(orderId).compose(RxUtils.applySchedulers()).subscribe(new HttpObserver<HttpResponse<OrderDetailResult>>(getTarget()){
            @Override
            public void onSuccess(HttpResponse<OrderDetailResult> response) {
                if (response.isSuccess()){
                    getTarget().showOrderDetail(response.getData());
                }
            }

            // Failure leaves the view untouched; neither code nor message reaches it.
            @Override
            public void onFailure(int code, String message) {

            }
        });
    }

    /**
     * orderId is the only value sent, and it is not checked for null or empty here.
     */
    @Override
    public void confirmOrder(String orderId) {
        if (!isAlive()){
            return;
        }
        // Every action below opens the spinner and closes it in both callbacks.
        // showSubmitResult then reports true only for an accepted response.
        getTarget().showSubmitting(true);
        service.submitJyOne(orderId).compose(RxUtils.applySchedulers()).subscribe(new HttpObserver<HttpResponse>(getTarget()) {
            @Override
            public void onSuccess(HttpResponse response) {
                getTarget().showSubmitting(false);
                if (response.isSuccess()){
                    getTarget().showSubmitResult(true);
                }else {
                    getTarget().showSubmitResult(false);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                getTarget().showSubmitting(false);
                getTarget().showSubmitResult(false);
            }
        });
    }

    /**
     * Differs from confirmOrder only in using submitJyTwo. The view cannot tell the two results
     * apart, since both end in showSubmitResult(boolean).
     */
    @Override
    public void cancelOrder(String orderId) {
        if (!isAlive()){
            return;
        }
        getTarget().showSubmitting(true);
        service.submitJyTwo(orderId).compose(RxUtils.applySchedulers()).subscribe(new HttpObserver<HttpResponse>(getTarget()) {
            @Override
            public void onSuccess(HttpResponse response) {
                getTarget().showSubmitting(false);
                if (response.isSuccess()){
                    getTarget().showSubmitResult(true);
                }else {
                    getTarget().showSubmitResult(false);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                getTarget().showSubmitting(false);
                getTarget().showSubmitResult(false);
            }
        });
    }

    /**
     * Takes the same five values as MortgageOrderPresenter.submitOrderDetail but posts them to
     * submitJyFour.
     */
    @Override
    public void submitOrderDetail(String transferMode, String expressCompany, String expressNumber, String carRemark, String id) {
        if (!isAlive()){
            return;
        }
        getTarget().showSubmitting(true);
        // The five values are forwarded in the order they are received.
        service.submitJyFour(transferMode,expressCompany,expressNumber,carRemark,id).compose(RxUtils.applySchedulers()).subscribe(new HttpObserver<HttpResponse>(getTarget()) {
            @Override
            public void onSuccess(HttpResponse response) {
                getTarget().showSubmitting(false);
                if (response.isSuccess()){
                    getTarget().showSubmitResult(true);
                }else {
                    getTarget().showSubmitResult(false);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                getTarget().showSubmitting(false);
                getTarget().showSubmitResult(false);
            }
        });
    }

    /**
     * photoPaths must not be null. An empty list still calls submitJyThree, with no file parts,
     * and the parts are built the same way as in the mortgage upload.
     */
    @Override
    public void uploadPhotos(List<String> photoPaths, String id, String pledgeRemark, String pledgeTime) {
        if (!isAlive()){
            return;
        }
        getTarget().showSubmitting(true);
        Map<String, RequestBody> filesMap = new IdentityHashMap<>();
        for (int i = 0; i < photoPaths.size(); i++) {
            // A null element becomes the path "null" through String.valueOf, and the file is not
            // checked for existence before it is wrapped.
            File file = new File(String.valueOf(photoPaths.get(i)));
            LogUtils.debug("file======" + file.getAbsolutePath());
            try {
                // The part name also carries the multipart filename. For "a b.png" the key becomes
                // fileImg"; filename="a+b.png. The map tells keys apart by identity, so two paths
                // with the same file name are both sent. Every part is sent as image/png.
                filesMap.put("fileImg\"; filename=\"" + URLEncoder.encode(file.getName(), "UTF-8"), RequestBody.create(MediaType.parse("image/png"), file));
            } catch (UnsupportedEncodingException e) {
                // Not reached in practice, since every Java platform must support UTF-8. If it
                // were, that one photo would be dropped and the rest still sent.
                e.printStackTrace();
            }
        }
        // Sent once all parts are built, with id, pledgeRemark and pledgeTime unchanged.
        service.submitJyThree(filesMap,id,pledgeRemark,pledgeTime).compose(RxUtils.applySchedulers()).subscribe(new HttpObserver<HttpResponse>(getTarget()) {
            @Override
            public void onSuccess(HttpResponse response) {
                getTarget().showSubmitting(false);
                if (response.isSuccess()){
                    getTarget().showSubmitResult(true);
                }else {
                    getTarget().showSubmitResult(false);
                }
            }

            // code and message are dropped here, and the view only receives false.
            @Override
            public void onFailure(int code, String message) {
                getTarget().showSubmitting(false);
                getTarget().showSubmitResult(false);
            }
        });
    }
}
