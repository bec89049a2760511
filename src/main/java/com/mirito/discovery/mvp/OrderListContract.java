/*
 * Declares the pair of interfaces an order list screen and its presenter share: paged loading goes
 * in and an order list comes out.
 */
package com.mirito.discovery.mvp;

import com.mirito.common.entities.OrderListEntity;

import java.util.ArrayList;

public interface OrderListContract {
    interface OrderListPresenterApi{
        void loadOrders(String listType,int pageNo,int pageSize,String status);
    }
    interface OrderListView{
        void showOrders(ArrayList<OrderListEntity> list);
    }
}
