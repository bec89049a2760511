/*
 * Shows mortgage orders in four tabs, each an OrderListFragment created with status argument "1"
 * to "4", inside a ViewPager tied to a TabLayout. The activity registers for bus events, and a
 * CODE_10001 event makes every fragment in the list reload its orders. The adapter writes the
 * fragment it actually shows back into that list, so refreshes reach the live instances. initData
 * attaches a listener to viewPager, which initBundleData assigns, so initBundleData must run
 * first.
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
import com.mirito.discovery.view.fragment.OrderListFragment;

import java.util.ArrayList;

@Route(path = "/discovery/MortgageOrderActivity")
public class MortgageOrderActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private MortgagePagerAdapter pagerAdapter;
    /**
     * Text form of the pager's last scroll state; only the page listener writes it.
     */
    private String status = "0";

    ArrayList<String> tabTitles = new ArrayList<>();
    ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public boolean needEventBus() {
        return true;
    }

    @Override
    public WeakProxy createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mortgage_order_actiivity;
    }

    @Override
    protected void initListeners() {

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
                // Maps the ViewPager state constants 0, 1 and 2 to "0", "1" and "2"; for example,
                // starting a drag sets "1".
                if(state == ViewPager.SCROLL_STATE_IDLE){
                    status = "0";
                }else if(state == ViewPager.SCROLL_STATE_DRAGGING){
                    status = "1";
                }else if(state == ViewPager.SCROLL_STATE_SETTLING){
                    status = "2";
                }else if(state == 3){
                    status = "3";
                }
            }
        });
    }

    @Override
    protected void initBundleData(Bundle savedInstanceState) {
        getToolbar().setBackVisible(true).setTitleText("抵押订单");
        viewPager = findViewById(R.id.mViewPager);
        tabLayout = findViewById(R.id.tabLayout);
        recyclerView = findViewById(R.id.rv_list);
        tabTitles.add("待办理");
        tabTitles.add("待移交");
        tabTitles.add("待接收");
        tabTitles.add("已完成");
        // Fragment i is built with status i+1, lining up with tabTitles at the same index.
        fragments.add(OrderListFragment.newInstance("1"));
        fragments.add(OrderListFragment.newInstance("2"));
        fragments.add(OrderListFragment.newInstance("3"));
        fragments.add(OrderListFragment.newInstance("4"));
        pagerAdapter = new MortgagePagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // A limit of three around the current page covers all four tabs, so once created none is
        // torn down while swiping.
        viewPager.setOffscreenPageLimit(3);
        ResourceUtils.setTabStripMargin(tabLayout, 10);
    }

    /**
     * Delivered on the main thread per its annotation; only CODE_10001 triggers anything, other
     * codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RxEvent event){
        if(event.getCode() == RxEvent.CODE_10001.intValue()){
            // The cast holds because every entry, including any restored fragment swapped in by
            // instantiateItem, is an OrderListFragment at its tab's position.
            for(int i = 0; i < fragments.size(); i++){
                ((OrderListFragment)fragments.get(i)).refreshOrders();
            }
        }
    }

    public class MortgagePagerAdapter extends FragmentPagerAdapter{

        public MortgagePagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        /**
         * Returns the pre-built instance; FragmentPagerAdapter calls this only when the fragment
         * manager has no fragment for the position yet.
         */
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

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A recreated screen gets back the fragments the fragment manager restored, not the
            // ones built in initBundleData; the list keeps those shown, so refreshes reach them.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragments.set(position, fragment);
            return fragment;
        }
    }

}
