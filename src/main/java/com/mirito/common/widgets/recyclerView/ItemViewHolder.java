package com.mirito.common.widgets.recyclerView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.IdRes;
import android.support.v7.widget.RecyclerView;
import android.text.util.Linkify;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Wrapper for RecyclerView viewHolder. Uses a SparseArray to store the
 * views inside the item layout for fast access. Also provides many
 * common methods for setting contents in the view.
 */
public class ItemViewHolder
        extends RecyclerView.ViewHolder
{

  Context context;
  /**
   * Must be set through setListenerSource() before any view bound by bindItemClick() or
   * bindItemLongClick() is clicked. Those listeners and getItemPosition() read it without a null
   * check.
   */
  private BaseRecyclerAdapter listenerSource;              // the internal event handlers are in the adapter
  private SparseArray<View>  views;                       // holder for views inside item - fast access
  private View               rootView;                    // the inflated XML RootView
  /**
   * 0 means a single view type. Set it with setViewType() for multi-type lists.
   */
  private int                viewType = 0;                // the viewType used in multiViewType presentations

  /**
   * the standard constructor - we setup the views map here, but the rest of the
   * work is performed in the static creation methods
   *
	 * @param rootView the inflated xml view
   * @param context the context of the view
   */
  public ItemViewHolder(View rootView, Context context)
  {
    super(rootView);
    this.context = context;
    this.rootView = rootView;
    views = new SparseArray<>();
    // The holder stores itself as the root view's tag, so code that has only the item view can get
    // its holder back with getTag().
    this.rootView.setTag(this);
  }


  public ItemViewHolder(View rootView)
  {
    // Uses the view's own context, so fromView() and this constructor give the same result.
    this(rootView, rootView.getContext());
  }


  /**
   * Set an internal reference back pointer to the adapter so we can
   * access the click handlers
   *
	 * @param listenerSource a reference back to this viewHolder's adapter (needed for click handlers to fire)
   * @return this viewHolder for chaining
   */
  protected ItemViewHolder setListenerSource(BaseRecyclerAdapter listenerSource)
  {
    this.listenerSource = listenerSource;
    return this;
  }


  /**
   * Create a new ItemViewHolder from an existing view
   *
   * @param view      the XML android view
   * @return the new holder wrapping the view
   */
  public static ItemViewHolder fromView(View view)
  {
    Context context = view.getContext();
    return create(context, view);
  }


  /**
   * Create a new ItemViewHolder from a given context and view
   * <p/>
   * This is the internal creator used by all other creation methods.
   *
   * @param context   the activity's context
   * @param view      the XML android view
   * @return the new holder wrapping the view
   */
  public static ItemViewHolder create(Context context, View view)
  {
    return new ItemViewHolder(view, context);
  }


  /**
   * Create a new ViewHolder from an android XML layout - the resource ID of the XML layout
   * is provided.
   *
   * @param context   the android context
   * @param parent    the parent view group of the inflated layout
   * @param itemLayoutId the resource id of the XML layout
   * @return the new holder wrapping the view
   */
  public static ItemViewHolder inflate(Context context, ViewGroup parent, int itemLayoutId)
  {
    // Create the new viewholder for this view type
    View v = LayoutInflater.from(context).inflate(itemLayoutId, parent, false);
    // attachToRoot is false: the parent only supplies layout params, and RecyclerView attaches the
    // item view itself.
    return create(context, v);
  }



  // -------------------------------------------------------------------------------

  /**
   * Generic "findView" method which finds and saves the view in the sparse array.
   *
   * @param viewId the resource id for this view
   * @return the view T
   */
  public <T extends View> T findView(int viewId)
  {
    // Unchecked cast. If T does not match the real view class, the ClassCastException is thrown at
    // the caller's assignment, not here.
    T view = (T)views.get(viewId);
    if (view == null)
    {
      view = rootView.findViewById(viewId);
      // A missing id is stored as null. SparseArray.get() then returns null again, so a missing
      // view is searched for in the tree on every call.
      views.put(viewId, view);
    }
    return view;
  }


  /**
   * Get the root item view inside this item holder - this includes the outer layout
   *
   * @return the root view of the item
   */
  public View getRootView()
  {
    return rootView;
  }


  /**
   * Store a viewType
   *
   * @param viewType the new view type
   */
  public void setViewType(int viewType)
  {
    this.viewType = viewType;
  }


  /**
   * get the viewType of the given viewHolder. A view type of 0 means we have only a single
   * viewType.
   *
   * @return the viewType of the viewHolder.
   */
  public int getViewType()
  {
    return viewType;
  }


  // ========= generic view chain  commands ================================================

  /**
   * sets the text content in a given TextView
	 * @param viewId the resource id of the view
   * @param text the text to be set
   *
   * @return this item viewholder for chaining
   *
   */
  public ItemViewHolder setText(int viewId, String text)
  {
    ((TextView)findView(viewId)).setText(text);
    return this;
  }


  /**
   * sets the resource content in a given ImageView
	 * @param viewId the resource id of the view
   * @param resId the image resource
   *
   * @return this item viewholder for chaining
   *
   */
  public ItemViewHolder setImageResource(int viewId, int resId)
  {
    ((ImageView)findView(viewId)).setImageResource(resId);
    return this;
  }


  /**
   * Set the Image view with the given Bitmap
	 * @param viewId the resource id of the view
   * @param bitmap the bitmap
   *
   * @return this item viewholder for chaining
   *
   */
  public ItemViewHolder setImageBitmap(int viewId, Bitmap bitmap)
  {
    ((ImageView)findView(viewId)).setImageBitmap(bitmap);
    return this;
  }


  /**
   * Sets the draweable content in a given ImageView
	 * @param viewId the resource id of the view
   * @param drawable a drawable
   *
   * @return this item viewholder for chaining
   *
   */
  public ItemViewHolder setImageDrawable(int viewId, Drawable drawable)
  {
    ((ImageView)findView(viewId)).setImageDrawable(drawable);
    return this;

  }


  /**
   * Set the background color of a given view
	 * @param viewId the resource id of the view
   * @param color the color value
   *
   * @return this item viewholder for chaining
   *
   */
  public ItemViewHolder setBackgroundColor(int viewId, int color)
  {
    findView(viewId).setBackgroundColor(color);
    return this;
  }


  /**
   * Set the resource for the background of the given view.
	 * @param viewId the resource id of the view
   * @param resource the resource drawable id
   *
   * @return this item viewholder for chaining
   *
   */
  public ItemViewHolder setBackgroundResource(int viewId, int resource)
  {
    findView(viewId).setBackgroundResource(resource);
    return this;
  }


  /**
   * Set the text color for the given view.
	 * @param viewId the resource id of the view
   * @param textColor the color value
   *
   * @return this item viewholder for chaining
   *
   */
  public ItemViewHolder setTextColor(int viewId, int textColor)
  {
    ((TextView)findView(viewId)).setTextColor(textColor);
    return this;
  }


  /**
   * sets the view alpha property to a given value
	 * @param viewId the resource id of the view
   * @param value the alpha value
   *
   * @return this item viewholder for chaining
   *
   */
  @SuppressLint("NewApi")
  public ItemViewHolder setAlpha(int viewId, float value)
  {
    // View.setAlpha() exists only from API 11. Older platforms fake it with an animation.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
    {
      findView(viewId).setAlpha(value);
    }
    else
    {
      // Pre-honeycomb hack to set Alpha value
      AlphaAnimation alpha = new AlphaAnimation(value, value);
      // A zero-length animation from value to value, with fillAfter, leaves the view held at that
      // alpha after the animation ends.
      alpha.setDuration(0);
      alpha.setFillAfter(true);
      findView(viewId).startAnimation(alpha);
    }
    return this;
  }

  /**
   * sets the visibility property of a given view
	 * @param viewId the resource id of the view
   * @param visible boolean flag determining if this view is visible or not
   *
   * @return this item viewholder for chaining
   *
   */
  public ItemViewHolder setVisibility(int viewId, boolean visible)
  {
    // false uses GONE rather than INVISIBLE, so the hidden view also gives up its layout space.
    findView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
    return this;
  }


  /**
   * adds linkify to a textview
	 * @param viewId the resource id of the view
   *
   * @return this item viewholder for chaining
   *
   */
  public ItemViewHolder addLinks(int viewId)
  {
    TextView view = findView(viewId);
    Linkify.addLinks(view, Linkify.ALL);
    return this;
  }


  /**
   * sets the typeface of a given view
	 * @param typeface the new typeface to use
   * @param viewIds the list of views in the view holder to change
   *
   * @return this item viewholder for chaining
   *
   */
  public ItemViewHolder setTypeface(Typeface typeface, int... viewIds)
  {
    for (int viewId : viewIds)
    {
      TextView view = findView(viewId);
      view.setTypeface(typeface);
      // OR-ing keeps the view's existing paint flags and only adds subpixel text positioning.
      view.setPaintFlags(view.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
    }
    return this;
  }


  /**
   * set the value of a progress bar view
	 * @param viewId the resource id of the view
   * @param progress the new progress value
   *
   * @return this item viewholder for chaining
   *
   */
  public ItemViewHolder setProgress(int viewId, int progress)
  {
    ((ProgressBar)findView(viewId)).setProgress(progress);
    return this;
  }


  /**
   * set the progress and maximum value in one call
	 * @param viewId the resource id of the view
   * @param progress the new progress value
   * @param max the new maximum
   *
   * @return this item viewholder for chaining
   *
   */
  public ItemViewHolder setProgressAndMax(int viewId, int progress, int max)
  {
    ProgressBar view = findView(viewId);
    // The max is set before the progress because ProgressBar clamps progress to the current max.
    // For example, with an old max of 100, asking for progress 300 with max 500 in the other order
    // would leave the progress at 100.
    view.setMax(max);
    view.setProgress(progress);
    return this;
  }


  /**
   * set the value of a maximum in a progress bar view
	 * @param viewId the resource id of the view
   * @param max the new maximum value
   *
   * @return this item viewholder for chaining
   *
   */
  public ItemViewHolder setMax(int viewId, int max)
  {
    ((ProgressBar)findView(viewId)).setMax(max);
    return this;
  }


  /**
   * Set a tag on the given view
	 * @param viewId the resource id of the view
   * @param tag The Tag to store
   *
   * @return this item viewholder for chaining
   *
   */
  public ItemViewHolder setTag(int viewId, Object tag)
  {
    findView(viewId).setTag(tag);
    return this;
  }


  /**
   * Set a tag on the given view
	 * @param viewId the resource id of the view
   * @param key a reference key for the tag
   * @param tag the tag to store
   *
   * @return this item viewholder for chaining
   *
   */
  public ItemViewHolder setKeyedTag(int viewId, int key, Object tag)
  {
    findView(viewId).setTag(key, tag);
    return this;
  }


  /**
   * Sets the checked state of the given view
	 * @param viewId the resource id of the view
   * @param checked boolean checked flag (for checkbox widgets)
   *
   * @return this item viewholder for chaining
   *
   */
  public ItemViewHolder setChecked(int viewId, boolean checked)
  {
    ((Checkable)findView(viewId)).setChecked(checked);
    return this;
  }


  /**
   * Sets a single click listener on the given view
   *
	 * @param viewId the resource id of the view
   * @param onClick the click listener
   *
   * @return this ItemViewHolder for chaining
   *
   */
  public ItemViewHolder setOnClickListener(int viewId, View.OnClickListener onClick)
  {
    findView(viewId).setOnClickListener(onClick);
    return this;
  }


  /**
   * Sets a single click listener on the given view ID and dispatch the click to
   * the child click handler of the adapter.
   *
   * @param viewId  the resource id of the view
   *
   * @return this ItemViewHolder for chaining
   *
   */
  public ItemViewHolder bindItemClick(int viewId)
  {
    findView(viewId).setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        // the adapter may have no child click listener set
        if (listenerSource.getChildClickListener() != null)
        {
          // The position passed is the data position with the header rows already subtracted, not
          // the raw layout position.
          listenerSource.getChildClickListener().onChildClick(listenerSource, v, getItemPosition());
        }
      }
    });
    return this;
  }


  /**
   * Sets a single long click listener on the given view ID and dispatch the click to
   * the child long click handler of the adapter.
   *
   * @param viewId  the resource id of the view
   *
   * @return this ItemViewHolder for chaining
   *
   */
  public ItemViewHolder bindItemLongClick(@IdRes int viewId)
  {
    // Retrieve the view to bind the click to
    View view = findView(viewId);
    // Unlike bindItemClick(), an id that is not in the layout is skipped here instead of failing.
    if (view != null)
    {
      // make the view long clickable if it is not yet
      if (!view.isLongClickable()) view.setLongClickable(true);
      view.setOnLongClickListener(new View.OnLongClickListener()
      {
        @Override
        public boolean onLongClick(View v)
        {
          // the adapter may have no child long click listener set
          return (listenerSource.getChildLongClickListener()!= null) && listenerSource.getChildLongClickListener().onChildLongClick(listenerSource, v, getItemPosition());
        }
      });
    }
    return this;
  }


  /**
   * Sets a single touch listener on the given view
	 * @param viewId the resource id of the view
   * @param onTouch the touch listener
   *
   * @return this ItemViewHolder for chaining
   *
   */
  public ItemViewHolder setOnTouchListener(int viewId, View.OnTouchListener onTouch)
  {
    findView(viewId).setOnTouchListener(onTouch);
    return this;
  }


  /**
   * Sets a single long click listener on the given view
	 * @param viewId the resource id of the view
   * @param onLongClick the long click listener
   *
   * @return this ItemViewHolder for chaining
   *
   */
  public ItemViewHolder setOnLongClickListener(int viewId, View.OnLongClickListener onLongClick)
  {
    findView(viewId).setOnLongClickListener(onLongClick);
    return this;
  }

  private int getItemPosition()
  {
    // Converts the layout position to a data index. With 2 headers, layout position 5 gives item
    // 3. A header row itself gives a negative value.
    return getLayoutPosition() - listenerSource.getHeaderCount();
  }

}
