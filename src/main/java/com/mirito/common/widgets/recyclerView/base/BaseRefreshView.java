/*
 * Gives header subclasses a stored context, calls initView once during construction, ahead of
 * subclass field initializers, and leaves setState empty to override.
 */
package com.mirito.common.widgets.recyclerView.base;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * 下拉刷新头部的基类。状态码：18 空闲，19 刷新中，20 松开刷新
 */
public class BaseRefreshView extends LinearLayout {

    protected Context context;

    public BaseRefreshView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    protected void initView(Context context) {
    }

    public void setState(int state) {
    }
}
