package com.mirito.discovery.mvp;

import com.mirito.common.entities.OrderDetailResult;

import java.util.List;

public interface OrderDetailM4Contract {
    interface OrderDetailM4View {
        void showOrderDetail(OrderDetailResult result);
        void showLoading(boolean isShow);
        void showSubmitting(boolean isShow);
    }
    /**
     * submitOrderDetail takes routeVideo and four fix fields. confirmOrder and cancelOrder act on
     * an order by its id.
     */
    interface OrderDetailM4PresenterApi {
        void loadOrderDetail(String id);
        void submitOrderDetail(String routeVideo, String fixInfo, String fixTime, String fixPrice, String fixIntro);
        void uploadPhotos(List<String> paths, String name, String id, String path);
        void confirmOrder(String id);
        void cancelOrder(String id);
    }
}
