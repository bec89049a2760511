/*
 * Drives the message center against the server data kept by MessageTestBase. Opening a business
 * message or a notice shows its detail, greys its row and sets its status to 1 on the server. The
 * one-tap read-all clears every dot and marks every message read. Paging loads 10 business
 * messages, then the last 2, then nothing. A detail screen started without a message finishes at
 * once. tabDot checks the dot on a tab's title, and status reads a message's status by id from the
 * server's messages or notices array.
 */
package com.mirito.discovery.message;

import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.mirito.common.widgets.RefreshLayout.RRJCRefreshLayout;
import com.mirito.discovery.R;
import com.mirito.discovery.view.activity.BusinessMessageDetailActivity;
import com.mirito.discovery.view.activity.MessageCenterActivity;
import com.mirito.discovery.view.activity.MortgageOrderActivity;
import com.mirito.discovery.view.activity.NoticeMessageDetailActivity;
import com.mirito.discovery.view.activity.ReleaseOrderActivity;
import com.mirito.discovery.view.fragment.MessageListFragment;
import com.mirito.discovery.view.fragment.NoticeListFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MessageCenterTest extends MessageTestBase {

    /**
     * The title colour of a read row; rows are compared against it with getCurrentTextColor.
     */
    private static final int GREY = Color.parseColor("#80848B");

    static boolean tabDot(MessageCenterActivity center, int tab) {
        TabLayout tabs = center.findViewById(R.id.tabLayout);
        // The dot sits on tv_title inside each tab's custom view, so the tab is assumed to have
        // one.
        return dotShown(tabs.getTabAt(tab).getCustomView().findViewById(R.id.tv_title));
    }

    static int status(String box, int id) {
        for (JsonElement m : server.data().getAsJsonArray(box)) {
            // Reads the server's live copy, so a status set by a request from the app shows up
            // here; 1 means read throughout these tests.
            if (m.getAsJsonObject().get("id").getAsInt() == id) return m.getAsJsonObject().get("status").getAsInt();
        }
        // Fails at once, so a wrong id cannot pass as an unread message.
        throw new AssertionError("no message " + id);
    }

    @Test
    public void opensMessagesAndMarksThemRead() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        // The expected date and time texts are in this zone, so the default is pinned for the test
        // and restored in finally for later tests.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        try {
            loginAgent();
            MessageCenterActivity center = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
            RRJCRefreshLayout business = list(center, MessageListFragment.class);
            waitFor(() -> count(business) == 10);
            assertTrue(texts(row(center, business, 0)).startsWith("新的抵押订单\n2024.06.05\n订单 DY20240601"));

            // an unread mortgage message: the detail, read on the server, greyed in the list
            row(center, business, 0).performClick();
            BusinessMessageDetailActivity detail = opened(BusinessMessageDetailActivity.class);
            String shown = texts(detail.findViewById(android.R.id.content));
            assertTrue(shown, shown.contains("新的抵押订单\n2024.06.05 15:00\n订单 DY20240601（京A12345）待办理抵押。\n"));
            // Waits for the server's copy of message 1 to change to read before checking that its
            // row has turned grey.
            waitFor(() -> status("messages", 1) == 1);
            assertEquals(GREY, ((TextView) row(center, business, 0).findViewById(R.id.tv_title)).getCurrentTextColor());
            // From a mortgage message the next button leads to the mortgage orders; row 1 below
            // does the same for the release orders.
            detail.findViewById(R.id.btv_to_next).performClick();
            opened(MortgageOrderActivity.class);

            // a release message opens the release orders
            row(center, business, 1).performClick();
            opened(BusinessMessageDetailActivity.class).findViewById(R.id.btv_to_next).performClick();
            opened(ReleaseOrderActivity.class);
            waitFor(() -> status("messages", 2) == 1);

            // a notice
            RRJCRefreshLayout notices = list(center, NoticeListFragment.class);
            // Notices load in their own fragment; the three seeded notices are expected there.
            waitFor(() -> count(notices) == 3);
            row(center, notices, 0).performClick();
            NoticeMessageDetailActivity notice = opened(NoticeMessageDetailActivity.class);
            shown = texts(notice.findViewById(android.R.id.content));
            assertTrue(shown, shown.contains("端午节放假通知\n2024.06.04 14:00\n6月10日端午节放假一天，6月11日起正常办理抵押业务。\n"));
            waitFor(() -> status("notices", 101) == 1);
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void readsAllAtOnce() throws Exception {
        loginAgent();
        View tab = discoveryTab();
        View message = tab.findViewById(R.id.iv_message);
        waitFor(() -> dotShown(message));
        message.performClick();
        MessageCenterActivity center = opened(MessageCenterActivity.class);
        RRJCRefreshLayout business = list(center, MessageListFragment.class);
        // Both tab dots and the first page must be showing before read-all, otherwise seeing them
        // cleared would prove nothing.
        waitFor(() -> tabDot(center, 0) && tabDot(center, 1) && count(business) == 10);

        TextView readAll = center.findViewById(com.mirito.common.R.id.tv_toolbar_share);
        assertEquals("一键读取", readAll.getText().toString());
        readAll.performClick();
        // The discovery tab's dot clearing marks the end of read-all; the tab dots, toast and row
        // colour are checked after it.
        waitFor(() -> !dotShown(message));
        assertFalse(tabDot(center, 0));
        assertFalse(tabDot(center, 1));
        assertEquals("一键读取成功", ShadowToast.getTextOfLatestToast());
        assertEquals(GREY, ((TextView) row(center, business, 0).findViewById(R.id.tv_title)).getCurrentTextColor());
        // Every message in both boxes must be read on the server, not only the rows on screen.
        for (String box : new String[]{"messages", "notices"}) {
            for (JsonElement m : server.data().getAsJsonArray(box)) {
                assertEquals(1, m.getAsJsonObject().get("status").getAsInt());
            }
        }
    }

    /** 12 business messages in pages of 10, 3 notices. */
    @Test
    public void pagesThroughMessages() throws Exception {
        loginAgent();
        MessageCenterActivity center = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        RRJCRefreshLayout business = list(center, MessageListFragment.class);
        SmartRefreshLayout pull = (SmartRefreshLayout) business.getRefreshLayout();
        waitFor(() -> count(business) == 10);

        // autoLoadMore returns true when it starts a load. With 12 business messages in pages of
        // 10, the second page adds the last 2.
        assertTrue(pull.autoLoadMore());
        waitFor(() -> !pull.isLoading());
        assertEquals(12, count(business));
        // Row 11 lies below the first screen, so it is scrolled into view before row() reads it.
        business.getRecyclerView().scrollToPosition(11);
        assertTrue(texts(row(center, business, 11)).startsWith("欢迎使用\n"));

        // nothing more: the list stays, the spinner stops
        assertTrue(pull.autoLoadMore());
        waitFor(() -> !pull.isLoading());
        assertEquals(12, count(business));

        // refresh shows the first page again
        assertTrue(pull.autoRefresh());
        waitFor(() -> !pull.isRefreshing());
        // The count drops from 12 back to a single page of 10.
        assertEquals(10, count(business));

        RRJCRefreshLayout notices = list(center, NoticeListFragment.class);
        SmartRefreshLayout pullNotices = (SmartRefreshLayout) notices.getRefreshLayout();
        waitFor(() -> count(notices) == 3);
        assertTrue(pullNotices.autoLoadMore());
        waitFor(() -> !pullNotices.isLoading());
        // All three notices fit in the first page, so loading more adds nothing.
        assertEquals(3, count(notices));
    }

    /** Nothing opens a detail without its message; if anything did, the screen closes. */
    @Test
    public void detailWithoutMessageCloses() {
        // Built with no message in the intent, each detail screen is already finishing once setup
        // returns.
        assertTrue(Robolectric.buildActivity(BusinessMessageDetailActivity.class).setup().get().isFinishing());
        assertTrue(Robolectric.buildActivity(NoticeMessageDetailActivity.class).setup().get().isFinishing());
    }
}
