package com.mirito.common.widgets.recyclerView;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

/**
 * Base class for the {@link android.support.v7.widget.RecyclerView.Adapter}
 *
 * @param <T> The type of the items in the data set
 */
public abstract class BaseRecyclerAdapter2<T>
    extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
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

  public void setItemClickListener(ItemClickListener clickListener)
  {
    itemClickListener = clickListener;
  }

  public ItemClickListener getItemClickListener()
  {
    return itemClickListener;
  }

    /**
     * Set Long Click Listener
     * @param clickListener The click listener
     */
  public void setItemLongClickListener(ItemLongClickListener clickListener)
  {
    itemLongClickListener = clickListener;
  }

  /**
   * Listener for a child of an item in the adapter clicked
   *
   * @param clickListener {@link ChildClickListener} to dispatch click events to
   */
  public void setChildClickListener(ChildClickListener clickListener)
  {
    childClickListener = clickListener;
  }

  public void setChildLongClickListener(ChildLongClickListener clickListener)
  {
    childLongClickListener = clickListener;
  }

  @Nullable
  public final ChildClickListener getChildClickListener()
  {
    return childClickListener;
  }

  @Nullable
  public final ChildLongClickListener getChildLongClickListener()
  {
    return childLongClickListener;
  }

  public final ItemLongClickListener getItemLongClickListener()
  {
    return itemLongClickListener;
  }

  public boolean isEmpty()
  {
    return items == null || items.size() == 0 ? true : false;
  }

  /**
   * Set the data in the dataset replacing the existing content
   *
   * @param itemList The list of items to replace the data set
   */
  public void setData(List<T> itemList)
  {
    // A null list is ignored, and the previous data and display stay as they are.
    if(itemList == null)
    {
      return;
    }
    items = itemList;
    notifyDataSetChanged();
  }

  /**
   * Return the list of data
   */
  public List<T> getData()
  {
    return this.items;
  }

  /**
   * Add a single item to the data set
   *
   * @param item An item of type T
   */
  public void addItem(T item)
  {
    if(item == null)
    {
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
  public void addItemsAt(List<T> newItems, int positionStart)
  {
    if(newItems == null || newItems.size()==0)
    {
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
  public void removeItems(List<T> removedItems, int positionStart)
  {
    if(removedItems == null || removedItems.size()==0)
    {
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
  public void insertItem(T item, int positionStart)
  {
    items.add(positionStart, item);
    notifyItemInserted(positionStart);
  }

  /**
   * Remove a single item based on its position position
   *
   * @param position The items to be purged from the data set
   */
  public void removeItemAt(int position)
  {
    items.remove(position);
    notifyItemRemoved(position);
  }

  /**
   * Remove a single item of the dataSet and notify its removal
   *
   * @param item An item of type T
   */
  public void removeItem(T item)
  {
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
  public void addItems(List<T> listItems, boolean withClear)
  {
    if(listItems == null || listItems.size()==0)
    {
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
  public boolean replaceItems(List<T> listItems)
  {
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
  public void appendItems(List<T> itemList)
  {
    // Null or empty lists are ignored. Otherwise the whole data set is reported as changed.
    addItems(itemList, false);
  }

  /**
   * clears the present data set without notifying the adapter
   */
  public void clearItems()
  {
    // No notification is sent. The caller must notify the adapter before the list is laid out
    // again.
    if(!isEmpty())
      items.clear();
  }

  /**
   * Interface definition for a callback to be invoked when a view is clicked.
   */
  public interface ItemClickListener<T>
  {
      void onItemClick(BaseRecyclerAdapter2 adapter, View view, int position);
  }

    public interface ItemLongClickListener<T>
  {
      boolean onItemLongClick(BaseRecyclerAdapter2 adapter, View view, int position);
  }

  /**
   * Interface definition for a callback to be invoked when a viewHolder's child is clicked.
   */
  public interface ChildClickListener
  {
    /**
     * The adapter argument has the type BaseRecyclerAdapter, not BaseRecyclerAdapter2. That is the
     * type ItemViewHolder passes as its listener source.
     */
    void onChildClick(com.mirito.common.widgets.recyclerView.BaseRecyclerAdapter adapter, View view, int position);
  }

  public interface ChildLongClickListener
  {
    boolean onChildLongClick(com.mirito.common.widgets.recyclerView.BaseRecyclerAdapter adapter, View view, int position);
  }
}
