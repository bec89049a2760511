package com.mirito.discovery.mvp;

import com.mirito.common.entities.OrderDetailResult;

import java.util.List;

public interface OrderDetailM3Contract {

    interface OrderDetailM3View {
        void showOrderDetail(OrderDetailResult result);
        void showLoading(boolean isShow);
        void showSubmitting(boolean isShow);
    }
    /**
     * submitOrderDetail and updateOrderDetail take the same five house fields in the same order,
     * so keep both signatures aligned.
     */
    interface OrderDetailM3PresenterApi {
        void loadOrderDetail(String id);
        void submitOrderDetail(String houseName, String location, String houseType, String houseNature, String hasHouse);
        void uploadPhotos(List<String> paths, String name, String id, String path);
        void updateOrderDetail(String houseName, String location, String houseType, String houseNature, String hasHouse);
    }
}
