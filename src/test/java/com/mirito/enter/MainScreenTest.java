/*
 * Opens the main screen the way the app does after login, through the splash. Checks that the
 * pager and the bottom radio bar follow each other in both directions, and that a first back press
 * only warns.
 */
package com.mirito.enter;

import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.RadioGroup;

import com.mirito.AppTestBase;
import com.mirito.enter.view.activity.MainActivity;
import com.mirito.vehicle.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class MainScreenTest extends AppTestBase {

    private static MainActivity mainScreen() throws Exception {
        loginAgent();
        Robolectric.buildActivity(SplashActivity.class).setup();
        return opened(MainActivity.class);
    }

    @Test
    public void tabsSwitchByBottomBarAndBySwiping() throws Exception {
        MainActivity main = mainScreen();
        ViewPager pages = main.findViewById(R.id.home_vp);
        RadioGroup bar = main.findViewById(R.id.btm_nav_view);
        assertEquals(0, pages.getCurrentItem());

        main.findViewById(R.id.rb_mine).performClick();
        // Clicking the mine button moves the pager to page 1.
        assertEquals(1, pages.getCurrentItem());

        pages.setCurrentItem(0); // where a swipe ends
        // Setting the page in code fires the same page change as a swipe, so the bar must move its
        // check back to the discovery button.
        assertEquals(R.id.rb_discovery, bar.getCheckedRadioButtonId());
    }

    /** A second back within two seconds calls System.exit, which a test cannot take. */
    @Test
    public void backOnceShowsTheExitHint() throws Exception {
        MainActivity main = mainScreen();
        // A single back key-down must show the hint and leave the screen open.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }
}
