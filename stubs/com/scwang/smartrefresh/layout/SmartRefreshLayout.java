// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout.SmartRefreshLayout): a frame around one
// content view; pulling the content down at its top refreshes, pulling it up at its bottom (or scrolling to
// the bottom when auto load-more is on) loads more, and the finish calls end either.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean enableAutoLoadMore = true;
    private boolean noMoreData;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private RefreshState state = RefreshState.None;
    private float downY;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private final float triggerDistance;

    private final ViewTreeObserver.OnScrollChangedListener scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            View content = getContent();
            if (enableAutoLoadMore && content != null && content.canScrollVertically(-1)
                    && !content.canScrollVertically(1)) {
                // Loading starts at once with no footer on screen, whereas SmartRefreshLayout
                // shows its footer while it loads.
                autoLoadMore(0);
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // A fixed 60 dp pull is enough to trigger here, whereas SmartRefreshLayout measures the
        // pull against its header or footer height.
        triggerDistance = 60 * context.getResources().getDisplayMetrics().density;
    }

    private View getContent() {
        // Only the first child is the content; SmartRefreshLayout also accepts header and footer
        // children around the content.
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return handleTouch(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        handleTouch(ev);
        return true;
    }

    /** Returns true while a pull is being dragged. */
    private boolean handleTouch(MotionEvent ev) {
        View content = getContent();
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                if (state == RefreshState.None && content != null) {
                    if (dy > touchSlop && enableRefresh && !content.canScrollVertically(-1)) {
                        state = RefreshState.PullDownToRefresh;
                    } else if (dy < -touchSlop && enableLoadMore && !noMoreData && !content.canScrollVertically(1)) {
                        state = RefreshState.PullUpToLoad;
                    }
                }
                if (state == RefreshState.PullDownToRefresh || state == RefreshState.ReleaseToRefresh) {
                    state = dy >= triggerDistance ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh;
                } else if (state == RefreshState.PullUpToLoad || state == RefreshState.ReleaseToLoad) {
                    state = -dy >= triggerDistance ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad;
                } else {
                    return false;
                }
                // The content only moves by half the drag, with no header or footer drawn, unlike
                // SmartRefreshLayout, which reveals its header or footer as it is pulled.
                content.setTranslationY(dy / 2);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (content != null) {
                    content.setTranslationY(0);
                }
                RefreshState released = state;
                if (released == RefreshState.PullDownToRefresh || released == RefreshState.PullUpToLoad) {
                    state = RefreshState.None;
                } else if (released == RefreshState.ReleaseToRefresh) {
                    state = RefreshState.None;
                    autoRefresh(0);
                } else if (released == RefreshState.ReleaseToLoad) {
                    state = RefreshState.None;
                    autoLoadMore(0);
                } else {
                    return false;
                }
                return true;
        }
        return false;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        return finish(RefreshState.Refreshing, delayed);
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(0);
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        return finish(RefreshState.Loading, delayed);
    }

    /**
     * The state goes straight back to None, skipping the RefreshFinish and LoadFinish states and
     * the closing animation that SmartRefreshLayout runs.
     */
    private RefreshLayout finish(final RefreshState running, int delayed) {
        Runnable end = new Runnable() {
            @Override
            public void run() {
                if (state == running) {
                    state = RefreshState.None;
                }
            }
        };
        if (delayed > 0) {
            handler.postDelayed(end, delayed);
        } else {
            end.run();
        }
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        return this;
    }

    @Override
    public boolean autoRefresh() {
        return autoRefresh(0);
    }

    /** Starts a refresh after delayed ms; false when refresh is off or another refresh/load runs. */
    @Override
    public boolean autoRefresh(int delayed) {
        if (!enableRefresh || state != RefreshState.None) {
            return false;
        }
        return start(RefreshState.Refreshing, delayed);
    }

    @Override
    public boolean autoLoadMore() {
        return autoLoadMore(0);
    }

    /** Starts loading more after delayed ms; false when load-more is off, no more data, or busy. */
    @Override
    public boolean autoLoadMore(int delayed) {
        if (!enableLoadMore || noMoreData || state != RefreshState.None) {
            return false;
        }
        return start(RefreshState.Loading, delayed);
    }

    /**
     * The listener fires with no animation, unlike SmartRefreshLayout, whose autoRefresh and
     * autoLoadMore first open the header or footer.
     */
    private boolean start(final RefreshState running, int delayed) {
        Runnable begin = new Runnable() {
            @Override
            public void run() {
                if (state != RefreshState.None) {
                    return;
                }
                state = running;
                if (running == RefreshState.Refreshing) {
                    if (refreshListener != null) {
                        refreshListener.onRefresh(SmartRefreshLayout.this);
                    }
                } else if (loadMoreListener != null) {
                    loadMoreListener.onLoadMore(SmartRefreshLayout.this);
                }
            }
        };
        if (delayed > 0) {
            handler.postDelayed(begin, delayed);
        } else {
            begin.run();
        }
        return true;
    }

    @Override
    public boolean isRefreshing() {
        return state == RefreshState.Refreshing;
    }

    @Override
    public boolean isLoading() {
        return state == RefreshState.Loading;
    }

    @Override
    public boolean isNoMoreData() {
        return noMoreData;
    }

    @Override
    public boolean isEnableRefresh() {
        return enableRefresh;
    }

    @Override
    public RefreshState getState() {
        return state;
    }
}
