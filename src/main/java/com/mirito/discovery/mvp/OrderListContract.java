package com.mirito.discovery.mvp;

import com.mirito.common.entities.OrderListEntity;

import java.util.ArrayList;

/**
 * Pairs the paged order-list request with the view callback that receives one page of results.
 */
public interface OrderListContract {
    interface OrderListPresenter_Contract{
        void loadOrders(String orderStatus,int pageSize,int pageNo,String key);
    }
    interface OrderListView{
        void showOrders(ArrayList<OrderListEntity> list);
    }
}
