/*
 * A vertical container that puts a SmartRefreshLayout around a RecyclerView next to a second
 * container for state pages, such as an empty or network-error page. Every RefreshController call
 * forwards to the SmartRefreshLayout, and the library's listener types are wrapped in the
 * controller's own. The show methods switch between the list and a single state page: they hide
 * one and show the other. Click listeners are stored by view id in clickListeners and bound again
 * each time a state page replaces the last one, so callers can register them once.
 */
package com.mirito.common.widgets.RefreshLayout;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.mirito.common.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 自定义刷新控件，可显示不同状态页，可开关下拉刷新和上拉加载功能
 */
public class RRJCRefreshLayout extends LinearLayout implements RefreshController {

    /**
     * Kept so that each state page can be inflated later from the same context.
     */
    Context context;

    LinearLayout infoContainer;//状态页的容器

    SmartRefreshLayout refreshLayout;//刷新控件

    RecyclerView recyclerView;//滚动控件

    View stateView;//状态页：无贸易，网络错误等

    RefreshListener refreshListener;

    LoadMoreListener loadMoreListener;

    RefreshLoadMoreListener refreshLoadMoreListener;

    //按 id 保存点击事件，切换状态页后重新绑定
    Map<Integer,ViewClickListener> clickListeners =new HashMap<>();

    public RRJCRefreshLayout(Context context) {
        super(context);
        this.context = context;
        init(context,null);
    }

    public RRJCRefreshLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context,attrs);
    }

    public RRJCRefreshLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context,attrs);
    }

    private void init(Context context,AttributeSet attrs){
        // attachToRoot is true, so the layout's children become children of this view, and the
        // fields below are found by id within it.
        LayoutInflater.from(context).inflate(R.layout.refresh_recyceleview_layout, this, true);
        infoContainer= findViewById(R.id.info_container);
        refreshLayout= findViewById(R.id.smart_refresh_layout);
        recyclerView= findViewById(R.id.recycle_view);

    }

    public RecyclerView getRecyclerView(){
        return recyclerView;
    }

    @Override
    public ViewGroup getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public void setEnableLoadMore(boolean enable) {
        refreshLayout.setEnableLoadMore(enable);
    }

    @Override
    public void setEnableRefresh(boolean enable) {
        refreshLayout.setEnableRefresh(enable);
    }

    @Override
    public void setEnableAutoLoadMore(boolean enable) {
        refreshLayout.setEnableAutoLoadMore(enable);
    }

    @Override
    public void setOnRefreshListener(RefreshListener listener) {
        refreshListener=listener;
        // The wrapper reads the field when the event fires, so a null listener makes refresh
        // events do nothing rather than fail.
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (refreshListener!=null) {
                    refreshListener.onRefresh();
                }
            }
        });
    }

    @Override
    public void setOnLoadMoreListener(LoadMoreListener listener) {
        loadMoreListener=listener;
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if (loadMoreListener!=null) {
                    loadMoreListener.onLoadMore();
                }
            }
        });
    }

    @Override
    public void setOnRefreshLoadMoreListener(RefreshLoadMoreListener listener) {
        refreshLoadMoreListener=listener;
        // One wrapper object serves both callbacks and sends each one to the single combined
        // listener.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (refreshLoadMoreListener!=null) {
                    refreshLoadMoreListener.onRefresh();
                }
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if (refreshLoadMoreListener!=null) {
                    refreshLoadMoreListener.onLoadMore();
                }
            }
        });
    }

    @Override
    public void finishRefresh() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void finishRefresh(int delayed) {
        refreshLayout.finishRefresh(delayed);
    }

    @Override
    public void finishLoadMore() {
        refreshLayout.finishLoadMore();
    }

    @Override
    public void finishLoadMore(int delayed) {
        refreshLayout.finishLoadMore(delayed);
    }

    @Override
    public boolean isRefreshing() {
        return refreshLayout.isRefreshing();
    }

    @Override
    public boolean isRefreshing(int delayed) {
        // Unlike the no-argument form, this starts an automatic refresh after the given delay and
        // returns autoRefresh's result, instead of reporting the current state.
        return refreshLayout.autoRefresh(delayed);
    }

    @Override
    public boolean isLoadingMore() {
        return refreshLayout.isLoading();
    }

    @Override
    public boolean isLoadingMore(int delayed) {
        // Like isRefreshing(int), this starts an automatic load-more after the delay and returns
        // whether autoLoadMore accepted it.
        return refreshLayout.autoLoadMore(delayed);
    }

    @Override
    public boolean isNoMoreData() {
        return refreshLayout.isNoMoreData();
    }

    @Override
    public boolean isRefreshEnabled() {
        return refreshLayout.isEnableRefresh();
    }

    @Override
    public RefreshState getState() {
        // States not listed below, such as PullUpToLoad or ReleaseToRefresh, map by their name.
        RefreshState state= RefreshState.None;
        switch (refreshLayout.getState()){
            case None:
                state=RefreshState.None;
                break;
            case PullDownToRefresh:
                state=RefreshState.PullDownToRefresh;
                break;
            case PullDownCanceled:
                state=RefreshState.PullDownCanceled;
                break;
            case PullUpCanceled:
                state=RefreshState.PullUpCanceled;
                break;
            case RefreshFinish:
                state=RefreshState.RefreshFinish;
                break;
            case LoadFinish:
                state=RefreshState.LoadFinish;
                break;
            case Refreshing:
                state=RefreshState.Refreshing;
                break;
            case Loading:
                state=RefreshState.Loading;
                break;
            default:
                // If the library returns a state whose name has no constant in RefreshState,
                // valueOf throws IllegalArgumentException.
                state=RefreshState.valueOf(refreshLayout.getState().name());
        }
        return state;
    }

    /**
     * 显示内容界面
     */
    public void showContent(){
        recyclerView.setVisibility(VISIBLE);
        // The current state page stays inside the container while hidden; the next show call
        // replaces it.
        infoContainer.setVisibility(GONE);
    }

    /**
     * 显示无贸易状态页面
     */
    public void showNoneTrade(){
        showStateLayout(R.layout.common_none_trade);
    }

    /**
     * 显示网络错误页面
     */
    public void showNetError(){
        showStateLayout(R.layout.common_net_error);
    }

    /**
     * 显示状态页
     */
    public void showStateLayout(int layoutResId){
        // The view is inflated with no parent, which drops the root's layout_ parameters, so
        // MATCH_PARENT is set on both axes just below.
        stateView= LayoutInflater.from(context).inflate(layoutResId,null,false);//添加子控件
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        stateView.setLayoutParams(lp);
        // Clearing first keeps at most one state page in the container.
        infoContainer.removeAllViews();
        infoContainer.addView(stateView);
        infoContainer.setVisibility(VISIBLE);
        recyclerView.setVisibility(GONE);
        // A freshly inflated page has no click handlers, so each stored listener is bound again.
        // An id that this page lacks is logged and skipped inside setClickListenerById, and the
        // loop carries on.
        for(Map.Entry<Integer,ViewClickListener> entry:clickListeners.entrySet()){//初始化子控件事件
            setClickListenerById(entry.getKey(),entry.getValue());
        }
    }

    /**
     * 显示自定义状态页
     */
    public void showCustomView(View view){
        // The custom view is given the same MATCH_PARENT sizing as inflated state pages.
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        infoContainer.removeAllViews();
        // addView throws IllegalStateException for a view that already has a parent, so the view
        // leaves that old parent first.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent!=null){
            parent.removeView(view);
        }
        infoContainer.addView(view);
        infoContainer.setVisibility(VISIBLE);
        recyclerView.setVisibility(GONE);
        for(Map.Entry<Integer,ViewClickListener> entry:clickListeners.entrySet()){//初始化子控件事件
            setClickListenerById(entry.getKey(),entry.getValue());
        }
    }

    /**
     * 初始化子控件事件
     */
    public void setClickListenerById(int id, final ViewClickListener listener){
        try{
            // The listener is stored before the lookup, so it is kept even when no view has that
            // id yet, and a second call with the same id replaces the first. For example,
            // registering an id before any page is shown fails the lookup on the empty container
            // and only logs it; the next showNetError then binds it.
            clickListeners.put(id,listener);
            // The lookup covers only the state-page container, so ids inside the RecyclerView are
            // never bound. A missing id gives a null view here, and the resulting
            // NullPointerException is caught below.
            infoContainer.findViewById(id).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(v);
                }
            });
        }catch (Exception e){
            // Binding failures are only logged at debug level; the caller gets no error.
            Log.d("TAG","not find the id=====" +e.toString());
        }
    }
}
