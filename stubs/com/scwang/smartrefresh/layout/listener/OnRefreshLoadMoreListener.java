// Stand-in for SmartRefreshLayout's listener.OnRefreshLoadMoreListener (com.scwang.smartrefresh.layout).
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
