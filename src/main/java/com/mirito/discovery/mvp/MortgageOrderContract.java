/*
 * Pairs the mortgage order screen's view callbacks with the presenter calls that drive it; every
 * presenter call names the order by id, and results come back through the view's detail,
 * submit-result and progress methods.
 */
package com.mirito.discovery.mvp;

import com.mirito.common.entities.OrderDetailResult;

import java.util.List;

public interface MortgageOrderContract {

    interface MortgageOrderView {
        void showOrderDetail(OrderDetailResult result);
        void showSubmitResult(boolean success);
        void showSubmitting(boolean isShow);
    }
    /**
     * submitOrderDetail and updateOrderDetail take the same five fields in the same order,
     * so keep both signatures aligned.
     */
    interface MortgageOrderPresenterApi {
        void loadOrderDetail(String id);
        void submitOrderDetail(String transferMode, String expressCompany, String expressNumber, String carRemark, String id);
        /**
         * Unlike the submit and update calls, id is the second argument here, right after the
         * photo paths.
         */
        void uploadPhotos(List<String> paths, String id, String pledgeRemark, String pledgeTime);
        void updateOrderDetail(String transferMode, String expressCompany, String expressNumber, String carRemark, String id);
    }
}
