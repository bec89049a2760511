/*
 * Lets a list hand its adapter, the clicked child view and the item position to one callback.
 */
package com.mirito.common.widgets.recyclerView.listener;

import android.view.View;

import com.mirito.common.widgets.recyclerView.BaseRecyclerAdapter;

/**
 * 列表项中子控件的点击回调
 */
public interface OnItemChildClickListener {

    void onItemChildClick(BaseRecyclerAdapter adapter, View view, int position);
}
