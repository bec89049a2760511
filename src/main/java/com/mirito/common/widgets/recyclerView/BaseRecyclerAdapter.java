package com.mirito.common.widgets.recyclerView;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.mirito.common.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Positions are: optional header at 0, then the items, then an optional footer. With a header, 3
 * items and a footer the count is 5, item 0 sits at position 1 and the footer at 4.
 */
public abstract class BaseRecyclerAdapter<T> extends BaseRecyclerAdapter2<T> {

    private static final String TAG = "BaseRecyclerAdapter";

    /**
     * Subclass view types must not reuse these values, or they would be shown as header or footer.
     */
    protected static final int TYPE_HEADER = 1024;
    protected static final int TYPE_FOOTER = 2048;
    protected static final int TYPE_NORMAL = 4096;

    protected LinearLayout headerLayout;
    protected LinearLayout footerLayout;

    protected final int layoutId;

    protected LayoutInflater inflater;
    protected Context context;

    public BaseRecyclerAdapter(int layoutId, List<T> items) {
        // A null list becomes an empty one, so items is never null after construction.
        this.items = items == null ? new ArrayList<T>() : items;
        this.layoutId = layoutId;
    }

    public BaseRecyclerAdapter(int layoutId) {
        this(layoutId, null);
    }

    /**
     * layoutId is 0 here, so subclasses using this constructor create their own item views, as
     * MultiLayoutAdapter does.
     */
    public BaseRecyclerAdapter(@Nullable List<T> items) {
        this(0, items);


    }

    public BaseRecyclerAdapter(Context context, int layoutId) {
        this(layoutId, null);

    }

    public BaseRecyclerAdapter(Context context, int layoutId, List<T> items) {
        this(layoutId, items);


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        inflater = LayoutInflater.from(context);
        if (viewType == TYPE_HEADER) {
            return new ItemViewHolder(headerLayout);
        } else if (viewType == TYPE_FOOTER) {
            return new ItemViewHolder(footerLayout);
        } else {
            ItemViewHolder holder = new ItemViewHolder(inflater.inflate(layoutId, parent, false));
            setItemClickListener(holder);
            holder.setListenerSource(this);
            return holder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final int viewType = holder.getItemViewType();
        if (viewType != TYPE_HEADER && viewType != TYPE_FOOTER) {
            // Subtracting the header count turns the adapter position into an index into items.
            convert((ItemViewHolder) holder, items.get(position - getHeaderCount()), position - getHeaderCount());
        }
    }

    public abstract void convert(ItemViewHolder holder, T item, int i);

    @Override
    public int getItemViewType(int position) {
        if (position == 0 && headerLayout != null) {
            return TYPE_HEADER;
        } else if (position == items.size() + getHeaderCount() && footerLayout != null) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    public void addHeaderView(View header) {
        addHeaderView(header, LinearLayout.VERTICAL);
    }

    public void addHeaderView(View header, int orientation) {
        if (header == null) {
            Log.w(TAG, "add the header view is null");
            return;
        }
        // The container is created once, so orientation only takes effect on the first call; later
        // views go into the same single header row, which is inserted only once.
        if (headerLayout == null) {
            headerLayout = new LinearLayout(header.getContext());

            if (orientation == LinearLayout.VERTICAL) {
                headerLayout.setOrientation(LinearLayout.VERTICAL);
                headerLayout.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT));
            } else {
                headerLayout.setOrientation(LinearLayout.HORIZONTAL);
                headerLayout.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                        RecyclerView.LayoutParams.MATCH_PARENT));
            }
        }
        headerLayout.addView(header);
        if (headerLayout.getChildCount() == 1) {
            notifyItemInserted(0);
        }
    }

    public void removeHeaderView() {
        if (headerLayout != null) {
            headerLayout.removeAllViews();
            // Nulling the container drops getHeaderCount to 0; every item position shifts, hence
            // the full refresh.
            headerLayout = null;
            notifyDataSetChanged();
        }
    }

    public void addFooterView(View footer) {
        addFooterView(footer, LinearLayout.VERTICAL);
    }

    public void addFooterView(View footer, int orientation) {
        if (footer == null) {
            LogUtils.log(TAG, "add the footer view is null");
            return;
        }
        if (footerLayout == null) {
            footerLayout = new LinearLayout(footer.getContext());
            if (orientation == LinearLayout.VERTICAL) {
                footerLayout.setOrientation(LinearLayout.VERTICAL);
                footerLayout.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT));
            } else {
                footerLayout.setOrientation(LinearLayout.HORIZONTAL);
                footerLayout.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                        RecyclerView.LayoutParams.MATCH_PARENT));
            }
        }
        footerLayout.addView(footer);
        // The footer row sits after the header row and all items; later views join that row.
        if (footerLayout.getChildCount() == 1) {
            notifyItemInserted(items.size() + getHeaderCount());
        }
    }

    public void removeFooterView() {
        if (footerLayout != null) {
            footerLayout.removeAllViews();
            footerLayout = null;
            notifyDataSetChanged();
        }
    }

    public int getHeaderCount() {
        return headerLayout == null ? 0 : 1;
    }

    public int getHeaderFooterCount() {
        int count = 0;
        if (headerLayout != null) {
            count++;
        }
        if (footerLayout != null) {
            count++;
        }
        return count;
    }

    @Override
    public int getItemCount() {
        // While isEmpty() is true nothing is shown, not even the header or footer.
        return isEmpty() ? 0 : items.size() + getHeaderFooterCount();
    }

    protected void setItemClickListener(final ItemViewHolder holder) {
        if (holder == null) {
            return;
        }
        if (holder.itemView == null) {
            return;
        }
        // Listeners are attached when the holder is created, so a listener set later only reaches
        // holders created afterwards.
        if (itemClickListener != null) {
            holder.getRootView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The reported position is an index into items, not the adapter position.
                    itemClickListener.onItemClick(
                            BaseRecyclerAdapter.this,
                            v,
                            holder.getLayoutPosition() - getHeaderCount());
                }
            });
        }
        if (itemLongClickListener != null) {
            holder.getRootView().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return itemLongClickListener.onItemLongClick(
                            BaseRecyclerAdapter.this,
                            v,
                            holder.getLayoutPosition() - getHeaderCount());
                }
            });
        }
    }
}
