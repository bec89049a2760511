/*
 * Draws divider bars between RecyclerView items, using the theme's list divider, a drawable
 * resource or a solid colored rectangle. The constructors pick the source. getItemOffsets reserves
 * the gap, and onDraw fills it in the pass chosen by orientation. For VERTICAL, bars sit to the
 * right of each child and span the padded height. Otherwise they sit below each child except the
 * last, inset 15dp on both sides.
 */
package com.mirito.common.widgets.recyclerView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mirito.common.utils.ResourceUtils;

public class DividerItemDecoration extends RecyclerView.ItemDecoration
{
  /**
   * The single theme attribute read by the base constructor, so index 0 of the TypedArray refers
   * to it.
   */
  private static final int[] ATTRS = new int[]
      { android.R.attr.listDivider };

  private Drawable divider;
  /**
   * Bar thickness in px, and the size of the gap. It stays 1 when only the theme drawable is used,
   * because that drawable's intrinsic height is never read.
   */
  private int      dividerHeight = 1;
  private Paint    paint;
  private int      orientation;
  private Context  context;


  public DividerItemDecoration(Context context, int orientation)
  {

    this.context = context;
    // Any other value falls back to HORIZONTAL, so 5 gives bars below items.
    if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL)
    {
      this.orientation = LinearLayoutManager.HORIZONTAL;
    }
    else
    {
      this.orientation = orientation;
    }

    final TypedArray a = context.obtainStyledAttributes(ATTRS);
    divider = a.getDrawable(0);
    // The TypedArray must not be touched after recycle, so the drawable is taken first.
    a.recycle();
  }


  public DividerItemDecoration(Context context, int orientation, int drawable)
  {
    this(context, orientation);
    this.context = context;
    divider = ContextCompat.getDrawable(context, drawable);
    // The resource drawable replaces the theme one, and its intrinsic height sets the gap; a
    // drawable without intrinsic size gives -1.
    dividerHeight = divider.getIntrinsicHeight();
  }


  public DividerItemDecoration(Context context, int orientation, int height, int color)
  {
    // The theme divider loaded by this(...) is kept, so both it and the paint rectangle draw in
    // the same bounds, with the rectangle on top.
    this(context, orientation);
    this.context = context;
    dividerHeight = height;
    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setColor(color);
    paint.setStyle(Paint.Style.FILL);
  }


  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
  {
    super.getItemOffsets(outRect, view, parent, state);
    // Reserves dividerHeight beside every item, including the last one: to the right for VERTICAL,
    // where onDraw draws bars at the right edges, below otherwise.
    if (orientation == LinearLayoutManager.VERTICAL)
    {
      outRect.set(0, 0, dividerHeight, 0);
    }
    else
    {
      outRect.set(0, 0, 0, dividerHeight);
    }
  }


  @Override
  public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state)
  {
    super.onDraw(c, parent, state);
    if (orientation == LinearLayoutManager.VERTICAL)
    {
      drawVerticalDividers(c, parent);
    }
    else
    {
      drawHorizontalDividers(c, parent);
    }
  }


  private void drawHorizontalDividers(Canvas c, RecyclerView parent)
  {
    int left = parent.getPaddingLeft() + ResourceUtils.dipToPx(15.0F);
    int right = parent.getMeasuredWidth() - parent.getPaddingRight() - ResourceUtils.dipToPx(15.0F);
    int childCount = parent.getChildCount();
    // Stopping at childCount - 1 skips the last attached child, so no bar is drawn under it even
    // though space is reserved.
    for (int i = 0; i < childCount - 1; i++)
    {
      View child = parent.getChildAt(i);
      RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)child.getLayoutParams();
      // For example, a child bottom of 200, margin 8 and height 2 gives a bar from 208 to 210.
      int top = child.getBottom() + params.bottomMargin;
      int bottom = top + dividerHeight;
      if (divider != null)
      {
        divider.setBounds(left, top, right, bottom);
        divider.draw(c);
      }
      if (paint != null)
      {
        c.drawRect(left, top, right, bottom, paint);
      }
    }
  }


  private void drawVerticalDividers(Canvas c, RecyclerView parent)
  {
    int top = parent.getPaddingTop();
    int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
    int childCount = parent.getChildCount();
    // Unlike the horizontal pass, every child, including the last, gets a bar.
    for (int i = 0; i < childCount; i++)
    {
      View child = parent.getChildAt(i);
      RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)child.getLayoutParams();
      int left = child.getRight() + params.rightMargin;
      int right = left + dividerHeight;
      if (divider != null)
      {
        divider.setBounds(left, top, right, bottom);
        divider.draw(c);
      }
      if (paint != null)
      {
        c.drawRect(left, top, right, bottom, paint);
      }
    }
  }
}
