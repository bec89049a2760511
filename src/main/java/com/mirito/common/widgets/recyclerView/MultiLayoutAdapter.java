/*
 * Lets a subclass register one layout per view type with bindItemLayout, then inflates the
 * matching layout for item rows in onCreateViewHolder. Header and footer rows still reuse the base
 * adapter's containers. The view type comes from getItemViewType, so registrations must use the
 * values that method returns, which is TYPE_NORMAL by default.
 */
package com.mirito.common.widgets.recyclerView;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

public abstract class MultiLayoutAdapter<T> extends BaseRecyclerAdapter<T> {

    public static final int NO_LAYOUT = -404;

    protected Context parentContext;
    protected LayoutInflater parentInflater;
    private SparseIntArray layoutIds;

    public MultiLayoutAdapter(List<T> datas) {
        super(datas);
    }


    /**
     * A view type with no registered layout yields NO_LAYOUT rather than a layout id.
     */
    private int getLayoutId(int viewType) {
        return layoutIds.get(viewType, NO_LAYOUT);
    }


    /**
     * The map is created on the first call, and registering the same view type again replaces its
     * layout.
     */
    protected void bindItemLayout(int viewType, @LayoutRes int layoutId) {
        if (layoutIds == null) {
            layoutIds = new SparseIntArray();
        }
        layoutIds.put(viewType, layoutId);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        parentContext = parent.getContext();
        parentInflater = LayoutInflater.from(parentContext);

        if (viewType == TYPE_HEADER) {
            return new ItemViewHolder(headerLayout);
        } else if (viewType == TYPE_FOOTER) {
            return new ItemViewHolder(footerLayout);
        } else {
            ItemViewHolder holder = new ItemViewHolder(parentInflater.inflate(
                    getLayoutId(viewType), parent, false));
            setItemClickListener(holder);
            return holder;
        }
    }
}
