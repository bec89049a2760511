package com.mirito.common.widgets.RefreshLayout;

/**
 * Values 1 to 13 follow declaration order.
 */
public enum RefreshState {
    /**
     * 初始状态
     */
    None(1),
    /**
     * 下拉刷新
     */
    PullDownToRefresh(2),
    /**
     * 上拉加载
     */
    PullUpToLoad(3),
    /**
     * 取消下拉
     */
    PullDownCanceled(4),
    /**
     * 取消上拉
     */
    PullUpCanceled(5),
    /**
     * 释放立即刷新
     */
    ReleaseToRefresh(6),
    /**
     * 释放立即加载
     */
    ReleaseToLoad(7),
    /**
     * 下拉刷新 释放中
     */
    RefreshReleased(8),
    /**
     * 加载更多释放中
     */
    LoadReleased(9),
    /**
     * 下拉刷新中
     */
    Refreshing(10),
    /**
     * 加载更多中
     */
    Loading(11),
    /**
     * 下拉刷新完成
     */
    RefreshFinish(12),
    /**
     * 加载更多完成
     */
    LoadFinish(13);

    private final int state;

    RefreshState(int state){
        this.state=state;
    }
};
