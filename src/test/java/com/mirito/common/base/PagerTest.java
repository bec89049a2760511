/*
 * Checks BaseFragmentPagerAdapter under Robolectric. A page whose view was torn down must load its
 * lazy data only after a new view exists, and a TabLayout bound to an adapter built without titles
 * still gets one tab per page. Each test gets its own FragmentActivity and ViewPager from the
 * field initialisers, and show() must run before any page is selected.
 */
package com.mirito.common.base;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.mirito.AppTestBase;
import com.mirito.common.base.adapter.BaseFragmentPagerAdapter;
import com.mirito.common.base.fragment.BaseFragment;
import com.mirito.common.base.presenter.WeakProxy;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class PagerTest extends AppTestBase {

    /** A page that notes whether its view was there when its lazy data loaded. */
    public static class Page extends BaseFragment<Object, WeakProxy<Object>> {
        /**
         * Stays null until loadLazyData runs, then records whether getView() was non-null at that
         * moment, so a load that never happened is told apart from a load into a missing view.
         */
        Boolean viewAtLoad;

        protected int getLayoutId() {
            return android.R.layout.simple_list_item_1;
        }

        protected void initViews(View view) {
        }

        public WeakProxy<Object> createPresenter() {
            return null;
        }

        protected void initWidgets() {
        }

        protected void initData() {
        }

        public boolean needEventBus() {
            return false;
        }

        public void loadLazyData() {
            viewAtLoad = getView() != null;
        }
    }

    private final FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
    private final ViewPager pager = new ViewPager(activity);

    private void show(BaseFragmentPagerAdapter adapter) {
        // The pager gets an id before it is attached because a fragment pager adapter adds its
        // pages into the container by that view id.
        pager.setId(View.generateViewId());
        activity.setContentView(pager);
        pager.setAdapter(adapter);
        // Idling the main looper runs the pending fragment transactions and the first layout
        // before the test continues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pageShownAfterItsViewWasDestroyedLoadsIntoNewView() {
        List<Fragment> pages = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            pages.add(new Page());
        }
        show(new BaseFragmentPagerAdapter(activity.getSupportFragmentManager(), pages, null));
        // Page 1 is built next to page 0, then dropped unseen when the pager jumps to page 3.
        pager.setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Going back to page 1 builds a new view for it; the assertion expects loadLazyData to
        // have run with that view present.
        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.TRUE, ((Page) pages.get(1)).viewAtLoad);
    }

    @Test
    public void tabsShowPagesOfAdapterWithoutTitles() {
        BaseFragmentPagerAdapter adapter = new BaseFragmentPagerAdapter(activity.getSupportFragmentManager());
        adapter.addFragment(new Page());
        show(adapter);
        TabLayout tabs = new TabLayout(activity);
        tabs.setupWithViewPager(pager);
        assertEquals(1, tabs.getTabCount());
    }
}
