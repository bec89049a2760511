/*
 * Declares the release order screen's view callbacks and presenter calls; besides loading,
 * submitting and uploading photos, the presenter can confirm or cancel an order by id, and the
 * view receives detail, submit-result and progress updates.
 */
package com.mirito.discovery.mvp;

import com.mirito.common.entities.OrderDetailResult;

import java.util.List;

public interface ReleaseOrderContract {
    interface ReleaseOrderView {
        void showOrderDetail(OrderDetailResult result);
        void showSubmitResult(boolean success);
        void showSubmitting(boolean isShow);
    }
    /**
     * submitOrderDetail takes the transfer fields and the order id. confirmOrder and cancelOrder
     * act on an order by its id.
     */
    interface ReleaseOrderPresenterApi {
        void loadOrderDetail(String id);
        void submitOrderDetail(String transferMode, String expressCompany, String expressNumber, String carRemark, String id);
        void uploadPhotos(List<String> paths, String id, String pledgeRemark, String pledgeTime);
        void confirmOrder(String id);
        void cancelOrder(String id);
    }
}
