/*
 * Shows a paged list of orders in a refreshable RecyclerView, filtered by the status stored in its
 * arguments by newInstance. Each request goes through OrderListPresenter.loadOrders with a fixed
 * first argument "2", page size 10 and that status, and the presenter answers through showOrders.
 * Refresh, load-more, reload and showOrders share the page counter and the orders list with the
 * same paging rules as a step back on an empty later page. Tapping an order opens one of several
 * detail routes chosen by the list status and, for status "3", by the order's own status.
 */
package com.mirito.discovery.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mirito.common.App;
import com.mirito.common.base.fragment.BaseFragment;
import com.mirito.common.base.presenter.WeakProxy;
import com.mirito.common.entities.OrderListEntity;
import com.mirito.common.router.RouteNavigator;
import com.mirito.common.utils.LogUtils;
import com.mirito.common.widgets.RefreshLayout.RRJCRefreshLayout;
import com.mirito.common.widgets.RefreshLayout.RefreshController;
import com.mirito.common.widgets.recyclerView.BaseRecyclerAdapter;
import com.mirito.discovery.R;
import com.mirito.discovery.adapter.MortgageOrderAdapter;
import com.mirito.discovery.component.DaggerFragmentComponent;
import com.mirito.discovery.mvp.OrderListContract;
import com.mirito.discovery.mvp.OrderListPresenter;

import java.util.ArrayList;

import javax.inject.Inject;

public class OrderListFragment2 extends BaseFragment implements OrderListContract.OrderListView {

    private RRJCRefreshLayout refreshLayout;
    @Inject
    OrderListPresenter presenter;

    private RecyclerView recyclerView;
    private MortgageOrderAdapter adapter;
    /**
     * Defaults to "" and is replaced by the "status" argument in onCreate; it is passed to the
     * adapter and to every loadOrders call.
     */
    private String status = "";
    private Integer page = 1;
    private ArrayList<OrderListEntity> orders = new ArrayList<>();

    @Override
    public WeakProxy createPresenter() {
        return injectPresenter();
    }

    /**
     * The status travels in the fragment arguments so onCreate can read it back, including when
     * Android recreates the fragment.
     */
    public static OrderListFragment2 newInstance(String status) {
        OrderListFragment2 fragment = new OrderListFragment2();
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            status = arguments.getString("status");
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mortgage_order_list;
    }

    @Override
    public boolean needEventBus() {
        // Returns false, so this list takes no event-bus events.
        return false;
    }

    public OrderListPresenter injectPresenter() {
        DaggerFragmentComponent.builder().appComponent(App.getInstance().getAppComponent()).build().inject(this);
        return presenter;
    }

    @Override
    protected void initViews(View v) {
        refreshLayout = v.findViewById(R.id.refresh_layout);
        recyclerView = refreshLayout.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MortgageOrderAdapter(status);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initWidgets() {
        refreshLayout.setOnRefreshLoadMoreListener(new RefreshController.RefreshLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // With no orders loaded there is nothing to continue from, so the spinner stops
                // without a request.
                if (orders.isEmpty()) {
                    refreshLayout.finishLoadMore();
                    return;
                }
                // Advanced before the request; showOrders moves it back if the new page is empty,
                // so the next load-more retries the same page.
                page++;
                presenter.loadOrders("2", page, 10, status);
            }

            @Override
            public void onRefresh() {
                // Page 1 makes showOrders clear the list before adding the new results.
                page = 1;
                presenter.loadOrders("2", page, 10, status);

            }
        });

        adapter.setItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View v, int pos) {
                // the detail page depends on the list status and, for status "3", on the order's own status
                if ("1".equals(status)) {
                    RouteNavigator.buildPostcard("/discovery/OrderDetail_R1")
                            .withString("id", orders.get(pos).getId())
                            .navigation();
                } else if ("2".equals(status)) {
                    RouteNavigator.buildPostcard("/discovery/OrderDetail_R2")
                            .withString("id", orders.get(pos).getId())
                            .navigation();
                } else if ("3".equals(status) && "8".equals(orders.get(pos).getStatus())) {
                    RouteNavigator.buildPostcard("/discovery/OrderDetail_R3_1")
                            .withString("id", orders.get(pos).getId())
                            .navigation();
                } else if ("3".equals(status) && "9".equals(orders.get(pos).getStatus())) {
                    RouteNavigator.buildPostcard("/discovery/OrderDetail_R3_2")
                            .withString("id", orders.get(pos).getId())
                            .navigation();
                } else if ("4".equals(status)) {
                    RouteNavigator.buildPostcard("/discovery/OrderDetail_R4")
                            .withString("id", orders.get(pos).getId())
                            .navigation();
                }
            }
        });

    }

    @Override
    protected void initData() {
        // Initial request for page 1 with the list's status.
        presenter.loadOrders("2", page, 10, status);
    }

    @Override
    public void loadLazyData() {

    }


    /**
     * Lets a caller restart at page 1 without the pull gesture; showOrders then replaces the list.
     */
    public void reload() {
        page = 1;
        presenter.loadOrders("2", page, 10, status);
    }

    @Override
    public void showOrders(ArrayList<OrderListEntity> orders) {
        // Both finishers run because the reply may answer a refresh or a load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        LogUtils.logInfo("onGetOrderList====");
        // Page 1 replaces the list; later pages append to it.
        if (page == 1) this.orders.clear();
        if (orders.size() > 0) {
            this.orders.addAll(orders);
            adapter.replaceItems(this.orders);
        } else {
            // An empty later page steps the counter back, for example from 4 to 3, so the next
            // load-more asks for page 4 again.
            if (page > 1) page--;
        }
        // The empty view appears only when nothing at all is loaded, not when just the last page
        // was empty.
        if (this.orders.size() == 0) {
            refreshLayout.showNoneTrade();
        } else {
            refreshLayout.showContent();
        }
    }
}
