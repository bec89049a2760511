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
 * Base class for the {@link android.support.v7.widget.RecyclerView.Adapter}
 * <p>
 * Positions are: optional header at 0, then the items, then an optional footer. With a header, 3
 * items and a footer the count is 5, item 0 sits at position 1 and the footer at 4.
 *
 * @param <T> The type of the items in the data set
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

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

    /**
     * Null until setData() is called. addItem(), insertItem(), addItemsAt() and the other mutators
     * use the list directly, so setData() must come first. The list is the caller's own list, shared
     * and not copied.
     */
    protected List<T> items;
    protected ItemClickListener itemClickListener;
    private ChildClickListener childClickListener;
    protected ItemLongClickListener itemLongClickListener;
    private ChildLongClickListener childLongClickListener;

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

    public abstract void convert(ItemViewHolder holder, T item, int position);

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

    public void setItemClickListener(ItemClickListener clickListener) {
        itemClickListener = clickListener;
    }

    public ItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    /**
     * Set Long Click Listener
     * @param clickListener The click listener
     */
    public void setItemLongClickListener(ItemLongClickListener clickListener) {
        itemLongClickListener = clickListener;
    }

    /**
     * Listener for a child of an item in the adapter clicked
     *
     * @param clickListener {@link ChildClickListener} to dispatch click events to
     */
    public void setChildClickListener(ChildClickListener clickListener) {
        childClickListener = clickListener;
    }

    public void setChildLongClickListener(ChildLongClickListener clickListener) {
        childLongClickListener = clickListener;
    }

    @Nullable
    public final ChildClickListener getChildClickListener() {
        return childClickListener;
    }

    @Nullable
    public final ChildLongClickListener getChildLongClickListener() {
        return childLongClickListener;
    }

    public final ItemLongClickListener getItemLongClickListener() {
        return itemLongClickListener;
    }

    public boolean isEmpty() {
        return items == null || items.size() == 0 ? true : false;
    }

    /**
     * Set the data in the dataset replacing the existing content
     *
     * @param itemList The list of items to replace the data set
     */
    public void setData(List<T> itemList) {
        // A null list is ignored, and the previous data and display stay as they are.
        if(itemList == null) {
            return;
        }
        items = itemList;
        notifyDataSetChanged();
    }

    /**
     * Return the list of data
     */
    public List<T> getData() {
        return this.items;
    }

    /**
     * Add a single item to the data set
     *
     * @param item An item of type T
     */
    public void addItem(T item) {
        if(item == null) {
            return;
        }
        items.add(item);
        // The new item is appended, so its position is the last index, size - 1.
        notifyItemInserted(items.size() - 1);
    }

    /**
     * Add a group of items to the data set at the specified position
     *
     * @param newItems The items to be added
     * @param positionStart The adapter's position to start insertion
     */
    public void addItemsAt(List<T> newItems, int positionStart) {
        if(newItems == null || newItems.size()==0) {
            return;
        }
        items.addAll(positionStart, newItems);
        // A range notification lets RecyclerView rebind and animate only the inserted rows.
        notifyItemRangeInserted(positionStart, newItems.size());
    }

    /**
     * Remove a group of items beginning from position positionStart
     *
     * @param removedItems The items to be purged from the data set
     * @param positionStart The adapter's position to start removal
     */
    public void removeItems(List<T> removedItems, int positionStart) {
        if(removedItems == null || removedItems.size()==0) {
            return;
        }
        items.removeAll(removedItems);
        notifyItemRangeRemoved(positionStart, removedItems.size());
    }

    /**
     * Add a single item to the data set at the specified position
     *
     * @param item An item of type T
     * @param positionStart The adapter's position to start insertion
     */
    public void insertItem(T item, int positionStart) {
        items.add(positionStart, item);
        notifyItemInserted(positionStart);
    }

    /**
     * Remove a single item based on its position position
     *
     * @param position The items to be purged from the data set
     */
    public void removeItemAt(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Remove a single item of the dataSet and notify its removal
     *
     * @param item An item of type T
     */
    public void removeItem(T item) {
        final int index = items.indexOf(item);
        items.remove(item);
        notifyItemRemoved(index);
    }

    /**
     * Append a list of items to the present data set.
     *
     * @param listItems The new list on items
     * @param withClear unused flag
     */
    public void addItems(List<T> listItems, boolean withClear) {
        if(listItems == null || listItems.size()==0) {
            return;
        }
        items.addAll(listItems);
        notifyDataSetChanged();
    }


    /**
     * Replace the items in the list
     *
     * @param listItems the new items of the data set
     * @return true if the items were added
     */
    public boolean replaceItems(List<T> listItems) {
        if(!isEmpty())
            items.clear();

        // addAll() returns false for an empty listItems. The old items are cleared then all the same,
        // so the change is notified either way.
        boolean result = items.addAll(listItems);
        notifyDataSetChanged();
        return result;
    }

    /**
     * Append a list of items to the present data set.
     *
     * @param itemList the new items to be added to the data set
     */
    public void appendItems(List<T> itemList) {
        // Null or empty lists are ignored. Otherwise the whole data set is reported as changed.
        addItems(itemList, false);
    }

    /**
     * clears the present data set without notifying the adapter
     */
    public void clearItems() {
        // No notification is sent. The caller must notify the adapter before the list is laid out
        // again.
        if(!isEmpty())
            items.clear();
    }

    /**
     * Interface definition for a callback to be invoked when a view is clicked.
     */
    public interface ItemClickListener<T> {
        void onItemClick(BaseRecyclerAdapter adapter, View view, int position);
    }

    public interface ItemLongClickListener<T> {
        boolean onItemLongClick(BaseRecyclerAdapter adapter, View view, int position);
    }

    /**
     * Interface definition for a callback to be invoked when a viewHolder's child is clicked.
     */
    public interface ChildClickListener {
        void onChildClick(BaseRecyclerAdapter adapter, View view, int position);
    }

    public interface ChildLongClickListener {
        boolean onChildLongClick(BaseRecyclerAdapter adapter, View view, int position);
    }
}
