/*
 * A LinearLayoutManager subclass that only passes the context, orientation and reverse-layout flag
 * to the parent constructor and overrides nothing.
 */
package com.mirito.common.utils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
