package com.mirito.common.widgets.recyclerView;

import android.support.annotation.IntRange;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Scroll listener for {@link RecyclerView} which provides edge change
 * events available from the {@link EdgeListener} interface.
 */
public class EdgeScrollListener extends RecyclerView.OnScrollListener
{

  private   RecyclerView   recyclerView     = null;
  private   OffsetListener offsetListener   = null;
  private   EdgeListener   edgeListener     = null;
  private   boolean        loadMoreEnabled       = false;
  private   boolean        reversed         = false;
  private   boolean        bottomEdgeEnabled = false;
  private   boolean        topEdgeEnabled    = false;
  private   int            topOffset         = 0;
  private   int            bottomOffset      = 0;
  private   int            lastDx            = 0;
  private   int            lastDy            = 0;

  /**
   * listener interface for edge change events. Useful for specifying listeners to fire on
   * events which involve reaching the ends of the list of recyclerView
   */
  public interface EdgeListener
  {
    void onTopReached();
    void onEdgeStateChanged(boolean atTop, boolean atBottom);
    void onBottomReached();
  }

  /**
   * listener interface for offset change events
   */
  public interface OffsetListener
  {
    void onOffsetChanged(int dx, int dy);
  }

  public EdgeScrollListener(EdgeListener edgeListener)
  {
    this.edgeListener = edgeListener;
  }


  @Override
  public void onScrollStateChanged(RecyclerView recyclerView, int newState)
  {
    // Does nothing until an edge listener is set, an adapter is attached and at least one child is
    // laid out.
    if (edgeListener != null && recyclerView.getAdapter() != null
        && recyclerView.getChildCount() > 0)
    {
      RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
      if (layoutManager instanceof LinearLayoutManager)
      {
        LinearLayoutManager llManager = (LinearLayoutManager)layoutManager;
        int lastVisibleItem = llManager.findLastVisibleItemPosition();
        int firstVisibleItem = llManager.findFirstVisibleItemPosition();
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // Edges are checked only when scrolling stops. Any other state, or a layout manager that
        // is not a LinearLayoutManager, falls through and reports no edge.
        if (newState == RecyclerView.SCROLL_STATE_IDLE)
        {
          // A normal list checks the bottom first and a reversed list checks the top first. The
          // first edge found ends the check.
          if (!reversed)
          {
            if (checkBottomEdge(recyclerView, lastVisibleItem, adapter.getItemCount()))
            {
              // With load more on, both edges can fire in the same pass, for example when a short
              // list shows its first and last items together.
              if (loadMoreEnabled)
              {
                // with load more enabled, also check whether the top is reached
                checkTopEdge(recyclerView, firstVisibleItem);
              }

              return;
            }

            if (checkTopEdge(recyclerView, firstVisibleItem)) return;
          }
          else
          {
            if (checkTopEdge(recyclerView, firstVisibleItem))
            {
              if (loadMoreEnabled)
              {
                checkBottomEdge(recyclerView, lastVisibleItem, adapter.getItemCount());
              }
              return;
            }
            if (checkBottomEdge(recyclerView, lastVisibleItem, adapter.getItemCount())) return;
          }
        }
      }
      // Reached when the state is not idle or when neither edge check returned true.
      edgeListener.onEdgeStateChanged(false, false);
    }
  }


  /**
   * Check if "top" edge has been reached.
   *
   * @param recyclerView The scrollable content
   * @param firstVisibleItem the first visible item
   *
   * @return true if top edge reached, false otherwise
   *
   */
  private boolean checkTopEdge(RecyclerView recyclerView, int firstVisibleItem)
  {
    if (firstVisibleItem == 0)
    {
      if (topEdgeEnabled)
      {
        // determine if we're at the top using a simple comparison of bounds
        // to allow "offset" needed for margins, revealing half-rows etc.
        int childCount = recyclerView.getChildCount();
        View firstChild = recyclerView.getChildAt(0);
        View lastChild = recyclerView.getChildAt(childCount - 1);
        int first = firstChild.getTop();
        int last = lastChild.getBottom();
        int padding = recyclerView.getPaddingTop();

        // For example, with paddingTop 16 and topOffset 8, the first child's top must be at 8 or
        // lower.
        int diff1 = padding - topOffset;
        int diff2 = recyclerView.getHeight() - recyclerView.getPaddingBottom() - bottomOffset;


        // the first item must be inside the top bound and the last
        // item must reach beyond the bottom bound
        if (first >= diff1 && last > diff2)
        {
          // We've reached the top!
          edgeListener.onTopReached();
          return true;
        }
        else
        {
          // top reached but padding or an offset prevents us from "being" there
          edgeListener.onEdgeStateChanged(true, false);
        }
      }
      else
      {
        // first visible item is 0 and the bounds are not checked
        edgeListener.onTopReached();
        return true;
      }
    }
    return false;
  }


  /**
   * Is the bottom edge reached?
   *
   * @param recyclerView The scrollable content
   * @param lastVisibleItem the last visible item
   * @param totalItemCount Total items in list
   *
   * @return true if bottom edge has been reached, false otherwise
   */
  private boolean checkBottomEdge(RecyclerView recyclerView, int lastVisibleItem, int totalItemCount)
  {
    // Positions are zero-based: with 20 items, the last visible position must be 19.
    if (lastVisibleItem + 1 == totalItemCount)
    {
      // reached last item
      if (!bottomEdgeEnabled)
      {
        edgeListener.onBottomReached();
        return true;
      }

      View lastChild = recyclerView.getChildAt(recyclerView.getChildCount() - 1);
      View firstChild = recyclerView.getChildAt(0);
      int first = firstChild.getTop();
      int last = lastChild.getBottom();

      // For example, with height 1000, paddingBottom 16 and bottomOffset 8, the last child's
      // bottom must be at 992 or less.
      int diff2 = recyclerView.getHeight() - recyclerView.getPaddingBottom() + bottomOffset;
      int diff1 = recyclerView.getPaddingTop() + topOffset;

      // the last item must be inside the bottom bound and the first
      // item must reach beyond the top bound
      if (last <= diff2 && first < diff1)
      {
        edgeListener.onBottomReached();
        return true;
      }
      else
      {
        edgeListener.onEdgeStateChanged(false, true);
      }
    }
    return false;
  }


  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy)
  {
    if (offsetListener != null)
    {
      // Only scrolls along a single axis are reported, and only when their direction flips.
      // Scrolls with both dx and dy nonzero are ignored. A zero delta is always reported and does
      // not change the stored deltas.
      if (dx == 0 && dy == 0)
      {
        offsetListener.onOffsetChanged(0, 0);
      }
      else if (dx == 0)
      {
        // Despite the name, this is true for a positive delta. For example, after lastDy 0, dy -5
        // is not reported, but dy 5 is reported and stored.
        boolean lastNeg = (lastDy > 0);
        boolean currNeg = (dy > 0);
        if (currNeg != lastNeg)
        {
          lastDx = dx;
          lastDy = dy;
          offsetListener.onOffsetChanged(dx, dy);
        }
      }
      else if (dy == 0)
      {
        boolean lastNeg = (lastDx > 0);
        boolean currNeg = (dx > 0);
        if (currNeg != lastNeg)
        {
          lastDx = dx;
          lastDy = dy;
          offsetListener.onOffsetChanged(dx, dy);
        }
      }
    }
  }


  public void attachTo(RecyclerView recyclerView)
  {
    // Attaching the same view again does nothing. Attaching another view first detaches from the
    // old one, and passing null just detaches.
    if (recyclerView != this.recyclerView)
    {
      // first remove old scroll listeners
      detach();

      this.recyclerView = recyclerView;
      if (recyclerView != null)
      {
        recyclerView.addOnScrollListener(this);
      }
    }
  }


  private void resetScrollDeltas()
  {
    lastDx = 0;
    lastDy = 0;
  }

  public void detach()
  {
    if (recyclerView != null)
    {
      recyclerView.removeOnScrollListener(this);
      recyclerView = null;
    }
    // Clears the stored deltas, so the next attach starts direction tracking from zero.
    resetScrollDeltas();
  }

  public void setOffsetListener(OffsetListener offsetListener)
  {
    this.offsetListener = offsetListener;
  }

  public void setTopOffset(@IntRange(from = 0) int topOffset)
  {
    this.topOffset = topOffset;
  }

  public void setBottomOffset(@IntRange(from = 0) int bottomOffset)
  {
    this.bottomOffset = bottomOffset;
  }

  public void setTopEdgeEnabled(boolean topEdgeEnabled)
  {
    this.topEdgeEnabled = topEdgeEnabled;
  }

  public void setBottomEdgeEnabled(boolean bottomEdgeEnabled)
  {
    this.bottomEdgeEnabled = bottomEdgeEnabled;
  }

  public void setReversed(boolean reversed)
  {
    this.reversed = reversed;
  }

  public void setLoadMoreEnabled(boolean loadMoreEnabled)
  {
    this.loadMoreEnabled = loadMoreEnabled;
  }
}
