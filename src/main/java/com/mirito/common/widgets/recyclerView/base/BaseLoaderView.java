/*
 * Supplies footer subclasses with a stored context and two empty hooks; initView runs from the
 * constructor, before any subclass field initializers.
 */
package com.mirito.common.widgets.recyclerView.base;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * 上拉加载底部的基类。状态码：33 上拉加载，34 松开加载，35 加载中，36 没有更多
 */
public class BaseLoaderView extends LinearLayout {

    protected Context context;

    public BaseLoaderView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    protected void initView(Context context) {
    }

    public void setState(int state) {
    }
}
