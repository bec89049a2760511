/*
 * Hosts two tabs, business messages and notices, each a fragment in a ViewPager, with a small
 * badge on each tab title showing its unread flag. The red-flag presenter, created through Dagger
 * when createPresenter runs, is asked to reload flags on every onResume; its results come back
 * through showRedFlag, which sets both badges and forwards the home-page flag on the RxBus. The
 * toolbar action marks all messages read through the presenter, and a successful reply arrives in
 * showHomePageFlag, which clears both badges and posts a zero count. onResume and the toolbar
 * click both dereference redFlagPresenter, so createPresenter must have run before either.
 */
package com.mirito.discovery.view.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mirito.common.App;
import com.mirito.common.base.activity.BaseActivity;
import com.mirito.common.base.presenter.WeakProxy;
import com.mirito.common.entities.RedFlagEntity;
import com.mirito.common.rx.RxBus;
import com.mirito.common.rx.RxEvent;
import com.mirito.common.utils.ResourceUtils;
import com.mirito.common.widgets.AppToolBar;
import com.mirito.common.widgets.BadgeView;
import com.mirito.discovery.R;
import com.mirito.discovery.component.DaggerActivityComponent;
import com.mirito.discovery.mvp.RedFlagContract;
import com.mirito.discovery.mvp.RedFlagPresenter;
import com.mirito.discovery.view.fragment.MessageListFragment;
import com.mirito.discovery.view.fragment.NoticeListFragment;

import java.util.ArrayList;

import javax.inject.Inject;

@Route(path = "/discovery/MessageCenterActivity")
public class MessageCenterActivity extends BaseActivity implements RedFlagContract.RedFlagView {

    @Inject
    RedFlagPresenter redFlagPresenter;

    private ViewPager viewPager;
    private TabLayout tabLayout;
    private View orderTabView;
    private View noticeTabView;
    private BadgeView orderBadge;
    private BadgeView noticeBadge;
    private MessagePagerAdapter pagerAdapter;

    /**
     * Titles and fragments share indexes: entry 0 is the business tab and entry 1 the notice tab,
     * read by the adapter and the custom tab views.
     */
    ArrayList<String> tabTitles = new ArrayList<>();
    ArrayList<Fragment> fragments = new ArrayList<>();
    @Override
    public boolean needEventBus() {
        return false;
    }

    /**
     * Dagger injection happens here, so redFlagPresenter stays null until the presenter is created.
     */
    @Override
    public WeakProxy createPresenter() {
        return initPresenter();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_center;
    }

    /**
     * Fills redFlagPresenter through the Dagger component and returns that same instance.
     */
    public RedFlagPresenter initPresenter() {
        DaggerActivityComponent.builder()
                .appComponent(App.getInstance().getAppComponent())
                .build()
                .inject(this);
        return redFlagPresenter;
    }

    @Override
    protected void initListeners() {

    }

    @SuppressLint("ResourceType")
    @Override
    protected void initBundleData(Bundle savedInstanceState) {
        getToolbar().setBackVisible(true)
                .setTitleText("消息中心")
                .setShareText("一键读取")
                .setShareTextVisible(true)
                .setDividerVisible(true);
        viewPager = findViewById(R.id.mViewPager);
        tabLayout = findViewById(R.id.tabLayout);
        tabTitles.add("业务消息");
        tabTitles.add("公告消息");
        fragments.add(MessageListFragment.newInstance());
        fragments.add(NoticeListFragment.newInstance());
        pagerAdapter = new MessagePagerAdapter(getSupportFragmentManager());
        // The adapter must be set before setupWithViewPager, which builds one tab per page from
        // getPageTitle; getTabAt(0) and getTabAt(1) below rely on those two tabs existing.
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // With two pages, a limit of one keeps both fragments alive while swiping.
        viewPager.setOffscreenPageLimit(1);
        ResourceUtils.setTabStripMargin(tabLayout, 50);
        // Custom tab views replace the default tab text, so each title is copied in by hand from
        // tabTitles at the same index.
        orderTabView = LayoutInflater.from(this).inflate(R.layout.item_tabview, null);
        TextView orderTitleView = orderTabView.findViewById(R.id.tv_title);
        orderTitleView.setText(tabTitles.get(0));
        noticeTabView = LayoutInflater.from(this).inflate(R.layout.item_tabview, null);
        TextView noticeTitleView = noticeTabView.findViewById(R.id.tv_title);
        noticeTitleView.setText(tabTitles.get(1));
        tabLayout.getTabAt(0).setCustomView(orderTabView);
        tabLayout.getTabAt(1).setCustomView(noticeTabView);
        // Both badges are 8dp square and are attached to the title text views of their own tabs.
        orderBadge = new BadgeView(this);
        orderBadge.setWidth(ResourceUtils.dipToPx(8.0F));
        orderBadge.setHeight(ResourceUtils.dipToPx(8.0F));
        orderBadge.setTextColor(Color.parseColor("#d3321b"));
        noticeBadge = new BadgeView(this);
        noticeBadge.setWidth(ResourceUtils.dipToPx(8.0F));
        noticeBadge.setHeight(ResourceUtils.dipToPx(8.0F));
        noticeBadge.setTextColor(Color.parseColor("#d3321b"));
        orderBadge.setTargetView(orderTitleView);
        noticeBadge.setTargetView(noticeTitleView);
    }

    @SuppressLint("ResourceType")
    @Override
    protected void initData() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        getToolbar().setOnPerformShareTextClickListener(new AppToolBar.ToolbarShareListener() {
            @Override
            public void onShareTextClick(View v) {
                // Only starts the request; the badges are cleared later in showHomePageFlag, and
                // only if it reports success.
                redFlagPresenter.markAllMessagesRead();
            }
        });
    }

    @Override
    protected void onResume() {
        // Reloads the flags each time the screen returns to the foreground, so counts changed
        // elsewhere show up here.
        redFlagPresenter.loadRedFlag();
        super.onResume();
    }

    @Override
    public void showRedFlag(RedFlagEntity backInfo) {
        // Each badge gets its own count from the response, and the home-page count is passed on
        // through a CODE_10005 event.
        orderBadge.setBadgeCount(backInfo.getOrderListFlag());
        noticeBadge.setBadgeCount(backInfo.getNoticeListFlag());
        RxBus.getInstance().post(new RxEvent(RxEvent.CODE_10005.intValue(),backInfo.getHomePageFlag()));
    }

    @Override
    public void showHomePageFlag(boolean success) {
        // A failed mark-all-read leaves badges and events untouched.
        if(success){
            RxBus.getInstance().post(new RxEvent(RxEvent.CODE_10004.intValue()));
            orderBadge.setBadgeCount(0);
            noticeBadge.setBadgeCount(0);
            // CODE_10004 goes out first, then a CODE_10005 event with 0, the same event type
            // showRedFlag uses, so listeners see the home-page count drop to zero.
            RxBus.getInstance().post(new RxEvent(RxEvent.CODE_10005.intValue(),0));
        }
    }

    /**
     * Inner class so it can serve the activity's own fragments and tabTitles lists by index.
     */
    public class MessagePagerAdapter extends FragmentPagerAdapter{

        public MessagePagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }
    }
}
