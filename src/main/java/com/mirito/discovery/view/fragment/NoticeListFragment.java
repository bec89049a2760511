/*
 * Shows a paged list of notice messages in a refreshable RecyclerView, loading ten per page
 * through the injected MessagePresenter, which answers through showMessages. The page counter and
 * the messages list are shared by the refresh and load-more listeners and showMessages. Refresh
 * sets page to 1 so the list is rebuilt, load-more advances it, and an empty later page moves it
 * back. Tapping a message marks it read, both locally and through the presenter, then opens the
 * detail route with the message as a Serializable extra. An event-bus subscription marks every
 * loaded message read when a CODE_10004 event arrives.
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

public class NoticeListFragment extends BaseFragment implements MessageContract.MessageView {

    private RRJCRefreshLayout refreshLayout;
    @Inject
    MessagePresenter presenter;
    private RecyclerView recyclerView;
    private BusinessMessageAdapter adapter;
    /**
     * Starts as "2" and is replaced in onCreate only when arguments exist; Bundle.getString gives
     * null if the key is absent. newInstance sets no arguments, so the default holds unless a
     * caller adds them.
     */
    private String status = "2";
    /**
     * Number of the last requested page, starting at 1; showMessages reads it to decide whether to
     * clear or append.
     */
    private Integer page = 1;
    /**
     * Holds every message loaded so far across pages; the adapter is given this same list, so
     * click positions index into it directly.
     */
    private ArrayList<MessageEntity> messages = new ArrayList<>();

    @Override
    public WeakProxy createPresenter() {
        // The presenter comes from Dagger injection rather than being constructed here.
        return injectPresenter();
    }

    public static NoticeListFragment newInstance() {
        return new NoticeListFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            status = arguments.getString("status");
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mortgage_order_list;
    }

    @Override
    public boolean needEventBus() {
        // Returns true to opt into the event bus, which onMessageEvent depends on.
        return true;
    }

    public MessagePresenter injectPresenter() {
        // Builds a new component on the application's AppComponent and injects this fragment,
        // which fills the presenter field before it is returned.
        DaggerFragmentComponent.builder().appComponent(App.getInstance().getAppComponent()).build().inject(this);
        return presenter;
    }

    @Override
    protected void initViews(View v) {
        refreshLayout = v.findViewById(R.id.refresh_layout);
        recyclerView = refreshLayout.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter receives the list status so it can render items for it.
        adapter = new BusinessMessageAdapter(status);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initWidgets() {
        refreshLayout.setOnRefreshLoadMoreListener(new RefreshController.RefreshLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // With nothing loaded there is no page to continue from, so the spinner is stopped
                // without a request.
                if (messages.isEmpty()) {
                    refreshLayout.finishLoadMore();
                    return;
                }
                // The page advances before the request; if that page comes back empty,
                // showMessages moves it back, so at page 3 an empty reply leaves page at 2 and the
                // next load-more asks for 3 again.
                page++;
                presenter.loadNotices(page, 10);
            }

            @Override
            public void onRefresh() {
                // Resetting to 1 makes showMessages clear the old list before adding the fresh
                // first page.
                page = 1;
                presenter.loadNotices(page, 10);
            }
        });
        adapter.setItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {

            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View v, int pos) {
                // an unread message is marked as read before its details open
                if (messages.get(pos).getStatus() != 1) {
                    // The server call and the local change are independent; status 1 plus
                    // notifyDataSetChanged repaints the row at once, with no wait for a response.
                    presenter.markMessageRead(messages.get(pos).getId(), 2);
                    messages.get(pos).setStatus(1);
                    // Qualified with the outer class because the adapter parameter of this method
                    // hides the field.
                    NoticeListFragment.this.adapter.notifyDataSetChanged();
                }
                Bundle bundle = new Bundle();
                // The message is attached after its status was updated, so the detail screen
                // receives it as read.
                bundle.putSerializable("message", messages.get(pos));
                RouteNavigator.buildPostcard("/discovery/NoticeMessageDetailActivity")
                        .with(bundle)
                        .navigation();

            }
        });
    }

    @Override
    protected void initData() {
        // First load of page 1, ten items.
        presenter.loadNotices(page, 10);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RxEvent event) {
        // Only CODE_10004 is handled; all loaded messages are marked read locally with no server
        // call here, and the toast text is empty when the list is empty.
        if (event.getCode() == RxEvent.CODE_10004) {
            for (int i = 0; i < messages.size(); i++) {
                messages.get(i).setStatus(1);
            }

            adapter.notifyDataSetChanged();
            LogUtils.showToast(messages.size() > 0 ? "一键读取成功" : "");
        }
    }

    @Override
    public void showMessages(ArrayList<MessageEntity> messages) {
        // Both are finished because this reply may answer either a refresh or a load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        LogUtils.logInfo("onGetMessageListOK====");
        // On page 1 the list is rebuilt, so a refresh returning 7 items leaves exactly those 7.
        if (page == 1) this.messages.clear();
        if (messages.size() > 0) {
            this.messages.addAll(messages);
            adapter.replaceItems(this.messages);
        } else {
            // An empty later page steps the counter back so the same page is requested next time;
            // an empty page 1 stays at 1.
            if (page > 1) page--;
        }

        // The empty state depends on the whole accumulated list, so an empty later page keeps the
        // loaded content shown.
        if (this.messages.size() == 0) {
            refreshLayout.showNoneTrade();
        } else {
            refreshLayout.showContent();
        }
    }

    @Override
    public void loadLazyData() {


    }
}
