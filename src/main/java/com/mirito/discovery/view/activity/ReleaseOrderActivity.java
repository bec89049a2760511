/*
 * Hosts four tabs of release orders in a ViewPager, each an OrderListFragment2 created with status
 * "1" to "4", under titles in the same order. tabTitles and tabFragments are parallel lists read
 * by the pager adapter, whose instantiateItem keeps tabFragments pointing at the fragments
 * actually shown. The screen takes part in the event bus so that a refresh event reloads every
 * tab, and it has no presenter.
 */
package com.mirito.discovery.view.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mirito.common.base.activity.BaseActivity;
import com.mirito.common.base.presenter.WeakProxy;
import com.mirito.common.rx.RxEvent;
import com.mirito.common.rx.Subscribe;
import com.mirito.common.rx.ThreadMode;
import com.mirito.common.utils.ResourceUtils;
import com.mirito.discovery.R;
import com.mirito.discovery.view.fragment.OrderListFragment2;

import java.util.ArrayList;

/**
 * @describe  解押订单
 */
@Route(path = "/discovery/ReleaseOrderActivity")
public class ReleaseOrderActivity extends BaseActivity {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ReleaseOrderPagerAdapter pagerAdapter;

    /**
     * Index i titles the tab whose fragment is tabFragments index i; both lists must stay the same
     * length.
     */
    ArrayList<String> tabTitles = new ArrayList<>();
    ArrayList<Fragment> tabFragments = new ArrayList<>();
    /**
     * Pager scroll state as text: idle "0", dragging "1", settling "2".
     */
    private String currentStatus = "0";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_release_order_actiivity;
    }


    @Override
    public boolean needEventBus() {
        // true so that onMessageEvent receives refresh events.
        return true;
    }


    @Override
    protected void initBundleData(Bundle savedInstanceState) {
        getToolbar().setBackVisible(true).setTitleText("解押订单");
        viewPager = findViewById(R.id.mViewPager);
        tabLayout = findViewById(R.id.tabLayout);
        statusList = findViewById(R.id.rv_list);

        tabTitles.add("待申请");
        tabTitles.add("已申请");
        tabTitles.add("待办理");
        tabTitles.add("已完成");

        // Status argument per tab, in title order: "1" 待申请 (to apply), "2" 已申请 (applied), "3" 待办理
        // (to process), "4" 已完成 (done).
        tabFragments.add(OrderListFragment2.newInstance("1"));
        tabFragments.add(OrderListFragment2.newInstance("2"));
        tabFragments.add(OrderListFragment2.newInstance("3"));
        tabFragments.add(OrderListFragment2.newInstance("4"));
        pagerAdapter = new ReleaseOrderPagerAdapter(getSupportFragmentManager());

        viewPager.setAdapter(pagerAdapter);
        // A limit of 3 pages on each side of the current one keeps all four pages attached, so
        // none is torn down while swiping and every reload reaches a live page.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewPager);
        ResourceUtils.setTabStripMargin(tabLayout, 10);
    }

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
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    currentStatus = "0";
                } else if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    currentStatus = "1";
                } else if (state == ViewPager.SCROLL_STATE_SETTLING) {
                    currentStatus = "2";
                } else if (state == 3) {
                    currentStatus = "3";
                }
            }
        });
    }

    /**
     * 收到刷新事件时重新加载所有列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RxEvent event) {
        // The code is compared as an int through intValue, which avoids comparing Integer objects
        // by reference.
        if (event.getCode() == RxEvent.CODE_REFRESH.intValue()) {

            // Each entry is cast to OrderListFragment2, which holds because the list only ever
            // gets those fragments, either built in initBundleData or put back by instantiateItem.
            for (int i = 0; i < tabFragments.size(); i++) {
                ((OrderListFragment2) tabFragments.get(i)).reload();
            }
        }
    }


    @Override
    protected void initListeners() {
    }

    public class ReleaseOrderPagerAdapter extends FragmentPagerAdapter {
        public ReleaseOrderPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when the fragment manager has no fragment
            // for that position yet.
            return tabFragments.get(position);
        }

        @Override
        public int getCount() {
            return tabFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A recreated screen gets back the fragments the fragment manager restored, not the
            // ones built in initBundleData; the list keeps those shown, so refreshes reach them.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            tabFragments.set(position, fragment);
            return fragment;
        }
    }


    /**
     * Bound to rv_list in initBundleData.
     */
    private RecyclerView statusList;


    @Override
    public WeakProxy createPresenter() {
        // This screen works without a presenter.
        return null;
    }
}
