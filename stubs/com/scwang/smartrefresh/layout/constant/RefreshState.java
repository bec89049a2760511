// Stand-in for SmartRefreshLayout's constant.RefreshState (com.scwang.smartrefresh.layout).
package com.scwang.smartrefresh.layout.constant;

/**
 * Has none of the two-level states found in SmartRefreshLayout's RefreshState.
 */
public enum RefreshState {
    None,
    PullDownToRefresh,
    PullUpToLoad,
    PullDownCanceled,
    PullUpCanceled,
    ReleaseToRefresh,
    ReleaseToLoad,
    RefreshReleased,
    LoadReleased,
    Refreshing,
    Loading,
    RefreshFinish,
    LoadFinish
}
