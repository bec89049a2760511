/*
 * Pairs a view that shows order counts and a home-page flag with the presenter calls that load
 * them.
 */
package com.mirito.discovery.mvp;

import com.mirito.common.entities.OrderCountEntity;

/**
 * Description: 订单数量 Contract
 * <p>
 */

public interface OrderCountContract {

    interface OrderCountView {
        void showOrderCount(OrderCountEntity orderCountEntity);
        void showHomePageFlag(boolean flag);
    }

    interface OrderCountPresenterApi {
        void loadRedFlag();
        void loadOrderCount();
    }
}
