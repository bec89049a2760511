/*
 * Shows one status tab of orders as a paged pull-to-refresh list, loading 10 orders per page
 * through the injected presenter with the fixed first argument "1" and this fragment's status.
 * Refresh, load-more and showOrders share the page counter and orders list: page 1 replaces, later
 * pages append, and an empty later page rolls the counter back. Tapping an order opens a detail
 * route picked from the tab status and, for tab "3", the order's own status. refreshOrders lets
 * callers reload from page 1.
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

public class OrderListFragment extends BaseFragment implements OrderListContract.OrderListView {
    @Inject
    OrderListPresenter presenter;
    private RRJCRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private MortgageOrderAdapter adapter;

    /**
     * Tab status from the "status" argument; stays "" when there are no arguments and becomes null
     * if the bundle lacks the key. It sets both the request filter and the detail route.
     */
    private String status = "";
    /**
     * Number of the last requested page, starting at 1; showOrders reads it to decide whether to
     * replace or append.
     */
    private Integer page = 1;
    private ArrayList<OrderListEntity> orders = new ArrayList<>();

    /**
     * 提供构造方法
     */
    public static OrderListFragment newInstance(String status) {
        Bundle args = new Bundle();
        args.putString("status", status);
        OrderListFragment fragment = new OrderListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            status = bundle.getString("status");
        }
    }

    @Override
    public WeakProxy createPresenter() {
        return getPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mortgage_order_list;
    }

    /**
     * 初始化presenter方法
     */
    public OrderListPresenter getPresenter() {
        DaggerFragmentComponent.builder()
                .appComponent(App.getInstance().getAppComponent())
                .build()
                .inject(this);
        return presenter;
    }

    @Override
    protected void initViews(View view) {
        refreshLayout = view.findViewById(R.id.refresh_layout);
        recyclerView = refreshLayout.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));//设置线性布局
        adapter = new MortgageOrderAdapter(status);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initWidgets() {
        //刷新界面
        refreshLayout.setOnRefreshLoadMoreListener(new RefreshController.RefreshLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // With no orders loaded there is no next page to ask for, so only the load-more
                // indicator is stopped.
                if (orders.isEmpty()) {
                    refreshLayout.finishLoadMore();
                    return;
                }
                page++;
                // The first argument is always "1"; only page and status change between requests.
                presenter.loadOrders("1", page, 10, status);
            }

            @Override
            public void onRefresh() {
                page = 1;
                presenter.loadOrders("1", page, 10, status);
            }
        });
        //RecyclerView的item点击事件
        adapter.setItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
                // Tabs "1", "2" and "4" each map to one detail screen, while tab "3" splits on the
                // order's status, "3" or "4"; e.g. tab "3" with an order in status "5" opens
                // nothing.
                if ("1".equals(status)) {
                    RouteNavigator.buildPostcard("/discovery/OrderDetail_m1")
                            .withString("id", orders.get(position).getId())
                            .navigation();
                } else if ("2".equals(status)) {
                    RouteNavigator.buildPostcard("/discovery/OrderDetail_m2")
                            .withString("id", orders.get(position).getId())
                            .navigation();
                } else if ("3".equals(status) && "3".equals(orders.get(position).getStatus())) {
                    RouteNavigator.buildPostcard("/discovery/OrderDetail_m3_1")
                            .withString("id", orders.get(position).getId())
                            .navigation();
                } else if ("3".equals(status) && "4".equals(orders.get(position).getStatus())) {
                    RouteNavigator.buildPostcard("/discovery/OrderDetail_m3_2")
                            .withString("id", orders.get(position).getId())
                            .navigation();
                } else if ("4".equals(status)) {
                    RouteNavigator.buildPostcard("/discovery/OrderDetail_m4")
                            .withString("id", orders.get(position).getId())
                            .navigation();
                }
            }
        });
    }

    /**
     * presenter数据初始化并请求数据
     */
    @Override
    protected void initData() {
        presenter.loadOrders("1", page, 10, status);
    }

    /**
     * Public reload from page 1 with the current status; this fragment does not subscribe to bus
     * events, so a reload from outside needs this call.
     */
    public void refreshOrders() {
        LogUtils.debug("=======onSubmitToRefresh=====" + status);
        page = 1;
        presenter.loadOrders("1", page, 10, status);
    }

    @Override
    public boolean needEventBus() {
        return false;
    }

    @Override
    public void loadLazyData() {

    }

    @Override
    public void showOrders(ArrayList<OrderListEntity> reList) {
        // Both indicators are stopped because this one callback answers refresh and load-more
        // alike.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        LogUtils.debug("onGetOrderList====");
        // Page 1 means a fresh list, so old orders are dropped before the new ones are added.
        if (page == 1) {
            orders.clear();
        }
        if (reList.size() > 0) {
            orders.addAll(reList);
            adapter.replaceItems(orders);
        } else if (page > 1) {
            page--;
        }
        // The empty view is shown only when no order is loaded at all.
        if (orders.size() == 0) {
            refreshLayout.showNoneTrade();
        } else {
            refreshLayout.showContent();
        }
    }
}
