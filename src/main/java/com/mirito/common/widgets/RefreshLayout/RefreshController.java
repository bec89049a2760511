/*
 * Defines the contract for a refresh container: turning pull-down refresh, pull-up load-more and
 * automatic load-more on or off, registering callbacks, ending a refresh or load after an optional
 * delay, and reading its state as a RefreshState. The nested listener interfaces are the callback
 * types that its setters accept.
 */
package com.mirito.common.widgets.RefreshLayout;

import android.view.View;
import android.view.ViewGroup;

public interface RefreshController {

    /**
     * Used for clicks on views inside state pages, not inside the scrolling content.
     */
    public interface ViewClickListener {
        /**
         * 状态页子控件事件
         */
        void onClick(View v);
    }

    public interface RefreshListener {
        /**
         * 下拉刷新
         */
        void onRefresh();
    }

    public interface LoadMoreListener {
        /**
         * 上拉加载更多
         */
        void onLoadMore();
    }

    /**
     * Through inheritance, one object receives both callbacks, and it can also be passed to either
     * single-purpose setter.
     */
    public interface RefreshLoadMoreListener extends LoadMoreListener, RefreshListener {
        /**
         * 下拉刷新和上拉加载更多
         */
    }

    /**
     * 获取下拉刷新控件
     */
    ViewGroup getRefreshLayout();

    /**
     * 开启上拉加载更多
     */
    void setEnableLoadMore(boolean enable);

    /**
     * 开启下拉刷新
     */
    void setEnableRefresh(boolean enable);

    /**
     * 开启自动上拉加载更多
     */
    void setEnableAutoLoadMore(boolean enable);

    /**
     * 下拉刷新回调
     */
    void setOnRefreshListener(RefreshListener listener);

    /**
     * 上拉加载更多回调
     */
    void setOnLoadMoreListener(LoadMoreListener listener);

    /**
     * 下拉刷新和上拉加载更多
     */
    void setOnRefreshLoadMoreListener(RefreshLoadMoreListener listener);

    /**
     * 结束下拉刷新
     */
    void finishRefresh();

    /**
     * 结束下拉刷新
     *
     * @param delayed 延迟时间
     */
    void finishRefresh(int delayed);

    /**
     * 结束上拉加载更多
     */
    void finishLoadMore();

    /**
     * 结束上拉加载更多
     *
     * @param delayed 延迟时间
     */
    void finishLoadMore(int delayed);

    /**
     * 判断是否在下拉中
     */
    boolean isRefreshing();

    /**
     * 判断是否在下拉中
     *
     * @param delayed 延迟时间
     */
    boolean isRefreshing(int delayed);

    /**
     * 判断是否在上拉加载
     */
    boolean isLoadingMore();

    /**
     * 判断是否在上拉加载
     *
     * @param delayed 延迟时间
     */
    boolean isLoadingMore(int delayed);

    /**
     * 判断是否没有更多数据
     */
    boolean isNoMoreData();


    /**
     * 是否开启下拉刷新
     */
    boolean isRefreshEnabled();

    /**
     * 获取刷新的当前状态
     */
    RefreshState getState();

}
