/*
 * Lists business messages in a pull-to-refresh list, loading them 10 per page through the injected
 * presenter and opening a detail screen when one is tapped. Refresh resets to page 1, load-more
 * moves to the next page, and showMessages merges each result into the messages list that backs
 * the adapter. Tapping an unread message marks it read both through the presenter and in memory. A
 * bus event with code CODE_10004 marks every loaded message read in memory only.
 */
package com.mirito.discovery.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mirito.common.App;
import com.mirito.common.base.fragment.BaseFragment;
import com.mirito.common.base.presenter.WeakProxy;
import com.mirito.common.entities.MessageEntity;
import com.mirito.common.router.RouteNavigator;
import com.mirito.common.rx.RxEvent;
import com.mirito.common.rx.Subscribe;
import com.mirito.common.rx.ThreadMode;
import com.mirito.common.utils.LogUtils;
import com.mirito.common.widgets.RefreshLayout.RRJCRefreshLayout;
import com.mirito.common.widgets.RefreshLayout.RefreshController;
import com.mirito.common.widgets.recyclerView.BaseRecyclerAdapter;
import com.mirito.discovery.R;
import com.mirito.discovery.adapter.BusinessMessageAdapter;
import com.mirito.discovery.component.DaggerFragmentComponent;
import com.mirito.discovery.mvp.MessageContract;
import com.mirito.discovery.mvp.MessagePresenter;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * 信贷消息fragment
 * 消息状态 1-已读
 */
public class MessageListFragment extends BaseFragment implements MessageContract.MessageView {
    @Inject
    MessagePresenter presenter;
    private RRJCRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private BusinessMessageAdapter adapter;

    /**
     * Defaults to "1" and is replaced by the "status" argument when arguments are set; newInstance
     * sets none, so its instances keep "1". A bundle without the key makes it null.
     */
    private String status= "1";
    /**
     * Number of the last requested page, starting at 1; showMessages reads it to decide whether to
     * replace or append.
     */
    private Integer page = 1;
    /**
     * Items from all loaded pages; positions line up with the adapter because each non-empty
     * result hands this list to replaceItems.
     */
    private ArrayList<MessageEntity> messages = new ArrayList<>();

    public static MessageListFragment newInstance(){
        return new MessageListFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            status = bundle.getString("status");
        }
    }

    @Override
    public WeakProxy createPresenter() {
        return getPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mortgage_order_list;
    }

    /**
     * 初始化presenter方法
     */
    public MessagePresenter getPresenter() {
        DaggerFragmentComponent.builder()
                .appComponent(App.getInstance().getAppComponent())
                .build()
                .inject(this);
        return presenter;
    }

    @Override
    protected void initViews(View view) {
        refreshLayout = view.findViewById(R.id.refresh_layout);
        recyclerView = refreshLayout.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));//设置线性布局
        adapter = new BusinessMessageAdapter(status);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initWidgets() {
        //刷新界面
        refreshLayout.setOnRefreshLoadMoreListener(new RefreshController.RefreshLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // With nothing loaded there is no next page to ask for, so only the load-more
                // indicator is stopped.
                if (messages.isEmpty()) {
                    refreshLayout.finishLoadMore();
                    return;
                }
                page++;
                presenter.loadMessages(page, 10);
            }

            @Override
            public void onRefresh() {
                page = 1;
                presenter.loadMessages(page, 10);
            }
        });
        //RecyclerView的item点击事件
        adapter.setItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
                // Status 1 means read; any other value is marked read through the presenter and
                // set to 1 here, so the list redraws at once.
                if (messages.get(position).getStatus() != 1) {//将未读标记为已读
                    presenter.markMessageRead(messages.get(position).getId(), 1);
                    messages.get(position).setStatus(1);
                    MessageListFragment.this.adapter.notifyDataSetChanged();
                }
                Bundle bundle = new Bundle();
                // The whole entity goes to the detail screen under the key "message", which
                // putSerializable requires to be Serializable.
                bundle.putSerializable("message", messages.get(position));
                RouteNavigator.buildPostcard("/discovery/BusinessMessageDetailActivity")
                .with(bundle)
                .navigation();
            }
        });
    }

    /**
     * presenter数据初始化并请求数据
     */
    @Override
    protected void initData() {
        presenter.loadMessages(page, 10);
    }

    @Override
    public void loadLazyData() {

    }

    /**
     * 接收一键读取事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReadAllEvent(RxEvent event) {
        // Changes only the loaded items in memory; nothing is sent to the presenter from here.
        if (event.getCode() == RxEvent.CODE_10004) {
            for (int i = 0; i < messages.size(); i++) {
                messages.get(i).setStatus(1);
            }
            adapter.notifyDataSetChanged();
            LogUtils.error(messages.size() > 0 ? "一键读取成功" : "");
        }
    }

    /**
     * 消息加载完毕
     */
    @Override
    public void showMessages(ArrayList<MessageEntity> reList) {
        // Both indicators are stopped because this one callback answers refresh and load-more
        // alike.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        LogUtils.debug("onGetMessageListOK====");
        // Page 1 means a fresh list, so old items are dropped before the new ones are added.
        if (page == 1) {
            messages.clear();
        }
        if (reList.size() > 0) {
            messages.addAll(reList);
            adapter.replaceItems(messages);
        } else if (page > 1) {
            page--;
        }
        // The empty view is shown only when no message is loaded at all.
        if (messages.size() == 0) {
            refreshLayout.showNoneTrade();
        } else {
            refreshLayout.showContent();
        }
    }

    @Override
    public boolean needEventBus() {
        return true;
    }
}
