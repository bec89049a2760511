/*
 * Shows the discovery screen: pending mortgage and release order counts, a red "new" counter for
 * each, and a message-center icon with a dot badge, plus click routes to the order and message
 * screens. The presenter is injected when createPresenter runs and reports back through
 * showOrderCount and showHomePageFlag. Order counts are requested by loadLazyData and again on
 * every resume after the first. The message dot is requested once in initData and can later be set
 * by a bus event with code CODE_10005.
 */
package com.mirito.discovery.view.fragment;

import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mirito.common.App;
import com.mirito.common.base.fragment.BaseFragment;
import com.mirito.common.base.presenter.WeakProxy;
import com.mirito.common.entities.OrderCountEntity;
import com.mirito.common.router.RouteNavigator;
import com.mirito.common.rx.RxEvent;
import com.mirito.common.rx.Subscribe;
import com.mirito.common.rx.ThreadMode;
import com.mirito.common.utils.ResourceUtils;
import com.mirito.common.widgets.BadgeView;
import com.mirito.common.widgets.ShortcutBadger.BadgeCounter;
import com.mirito.discovery.R;
import com.mirito.discovery.component.DaggerFragmentComponent;
import com.mirito.discovery.mvp.OrderCountContract;
import com.mirito.discovery.mvp.OrderCountPresenter;

import javax.inject.Inject;

/**
 * 信贷发现主界面
 */

@Route(path = "/discovery/DiscoveryFragment")
public class DiscoveryFragment extends BaseFragment implements View.OnClickListener, OrderCountContract.OrderCountView {
    /**
     * Filled only by the injection in getPresenter, so it stays null until createPresenter or
     * getPresenter has run.
     */
    @Inject
    OrderCountPresenter presenter;
    private LinearLayout llMortgageOrder;
    private LinearLayout llReleaseMortgageOrder;
    private TextView tvMortgageOrderCount;
    private TextView tvReleaseOrderCount;
    private TextView tvRedDyCount;
    private TextView tvRedJyCount;
    private ImageView ivMessage;
    private BadgeView badgeView;

    /**
     * Counts onResume calls so that only resumes after the first refetch the order counts; the
     * first request comes from loadLazyData.
     */
    private int resumeCount = 0;//onResume()计数器

    @Override
    public WeakProxy createPresenter() {
        return getPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discovery;
    }

    @Override
    public boolean needEventBus() {
        return true;
    }

    @Override
    public void loadLazyData() {
        lazyLoadPending = true;
        presenter.loadOrderCount();
    }

    /**
     * Builds a component from the app-wide component and injects this fragment, which fills
     * presenter; each call builds a new component and injects again.
     */
    public OrderCountPresenter getPresenter() {
        DaggerFragmentComponent.builder()
                .appComponent(App.getInstance().getAppComponent())
                .build()
                .inject(this);
        return presenter;
    }

    @Override
    protected void initViews(View view) {
        llMortgageOrder = view.findViewById(R.id.ll_mortgage_order);
        llReleaseMortgageOrder = view.findViewById(R.id.ll_release_mortgage_order);
        tvMortgageOrderCount = view.findViewById(R.id.tv_mortgage_order_count);
        tvReleaseOrderCount = view.findViewById(R.id.tv_release_order_count);
        tvRedDyCount = view.findViewById(R.id.tv_redDyCount);
        tvRedJyCount = view.findViewById(R.id.tv_redJyCount);
        ivMessage = view.findViewById(R.id.iv_message);
        // The badge is attached to the message icon as an 8dp dot with white text; its count is
        // set later by showHomePageFlag or the bus event.
        badgeView = new BadgeView(activity);
        badgeView.setTargetView(ivMessage);
        badgeView.setWidth(ResourceUtils.dipToPx(8f));
        badgeView.setHeight(ResourceUtils.dipToPx(8f));
        badgeView.setBadgeMargin(0, 6, 6, 0);
        badgeView.setTextColor(Color.WHITE);
    }

    @Override
    protected void initWidgets() {
        llMortgageOrder.setOnClickListener(this);
        llReleaseMortgageOrder.setOnClickListener(this);
        ivMessage.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        presenter.loadRedFlag();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeCount++;
        // For example, resumeCount 1 does nothing, while resumeCount 2 after coming back from an
        // order screen reloads the counts.
        if (resumeCount > 1) {
            presenter.loadOrderCount();
        }
    }

    @Override
    public void onClick(View view) {
        // Each branch opens the screen for the clicked view by route path; clicks from any other
        // view do nothing.
        int id = view.getId();
        if (id == R.id.ll_mortgage_order) {//抵押订单
            RouteNavigator.navigate("/discovery/MortgageOrderActivity");
        } else if (id == R.id.ll_release_mortgage_order) {//解押订单
            RouteNavigator.navigate("/discovery/ReleaseOrderActivity");
        } else if (id == R.id.iv_message) {//消息中心
            RouteNavigator.navigate("/discovery/MessageCenterActivity");
        }
    }

    /**
     * Each pending label is built as HTML from the "not done" text followed by the count, with an
     * empty colour string for both parts.
     */
    @Override
    public void showOrderCount(OrderCountEntity entity) {
        //刷新状态及红点
        String mortgage = ResourceUtils.buildColoredHtml(new String[]{getActivity().getString(R.string.moudle_discovery_not_done), entity.getDyCount() + ""},
                new String[]{"", ""});
        String release = ResourceUtils.buildColoredHtml(new String[]{getActivity().getString(R.string.moudle_discovery_not_done), entity.getJyCount() + ""},
                new String[]{"", ""});
        // The HTML is used only for a positive count: dyCount 3 shows the "not done" text with 3,
        // while dyCount 0 shows the plain "none" text.
        tvMortgageOrderCount.setText(entity.getDyCount() > 0 ? Html.fromHtml(mortgage) : getActivity().getString(R.string.moudle_discovery_none));
        tvReleaseOrderCount.setText(entity.getJyCount() > 0 ? Html.fromHtml(release) : getActivity().getString(R.string.moudle_discovery_none));
        // A positive red count fills the "add" format string, e.g. redDyCount 2; zero hides the
        // view with INVISIBLE, which keeps its space in the layout.
        if (entity.getRedDyCount() > 0) {
            tvRedDyCount.setVisibility(View.VISIBLE);
            tvRedDyCount.setText(String.format(getActivity().getString(R.string.moudle_discovery_add), entity.getRedDyCount()));
        } else {
            tvRedDyCount.setVisibility(View.INVISIBLE);
        }
        if (entity.getRedjyCount() > 0) {
            tvRedJyCount.setVisibility(View.VISIBLE);
            tvRedJyCount.setText(String.format(getActivity().getString(R.string.moudle_discovery_add), entity.getRedjyCount()));
        } else {
            tvRedJyCount.setVisibility(View.INVISIBLE);
        }
        // The launcher badge gets the sum of both red counts, e.g. 2 + 1 = 3, and the same sum is
        // kept in the static badgeCount field.
        BadgeCounter.setBadgeCount(activity, entity.getRedDyCount() + entity.getRedjyCount());
        BadgeCounter.badgeCount = entity.getRedDyCount() + entity.getRedjyCount();
    }

    @Override
    public void showHomePageFlag(boolean flag) {
        // true shows a count of 1 on the message dot; false sets it to 0.
        badgeView.setBadgeCount(flag ? 1 : 0);//消息红点
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBadgeCountEvent(RxEvent event) {
        // Only code CODE_10005 is handled; the data's string form goes through Integer.valueOf, so
        // non-numeric data throws NumberFormatException on the main thread.
        if (event.getCode() == RxEvent.CODE_10005) {
            badgeView.setBadgeCount(Integer.valueOf(event.getData().toString()));
        }
    }
}
