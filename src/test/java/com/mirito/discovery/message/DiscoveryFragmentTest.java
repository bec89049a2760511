/*
 * Runs the discovery tab against the seed data that MessageTestBase's server holds. The first test
 * marks one release order as viewed, logs in as the agent, checks the pending counts, the new-item
 * badges and the message dot, and then checks that each entry opens its screen. The second test
 * logs in as a user with no orders or business messages and checks the empty texts and the empty
 * business list. Notices still list three items for that user.
 */
package com.mirito.discovery.message;

import android.view.View;

import com.google.gson.JsonElement;
import com.mirito.common.widgets.RefreshLayout.RRJCRefreshLayout;
import com.mirito.discovery.R;
import com.mirito.discovery.view.activity.MessageCenterActivity;
import com.mirito.discovery.view.activity.MortgageOrderActivity;
import com.mirito.discovery.view.activity.ReleaseOrderActivity;
import com.mirito.discovery.view.fragment.MessageListFragment;
import com.mirito.discovery.view.fragment.NoticeListFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class DiscoveryFragmentTest extends MessageTestBase {

    @Test
    public void showsCountsAndDotAndOpensScreens() throws Exception {
        // one release order seen already, so mortgage and release differ: 6 (+3) and 6 (+2)
        for (JsonElement o : server.data().getAsJsonArray("orders")) {
            // The seed data is edited before login, so the very first fetch already sees order
            // 2001 as viewed.
            if (o.getAsJsonObject().get("id").getAsString().equals("2001")) o.getAsJsonObject().addProperty("viewed", true);
        }
        loginAgent();
        View tab = discoveryTab();
        View message = tab.findViewById(R.id.iv_message);
        // Waits for both the release badge text and the message dot, because the assertions below
        // read both.
        waitFor(() -> text(tab, R.id.tv_redJyCount).length() > 0 && dotShown(message));
        assertEquals("待处理订单：6", text(tab, R.id.tv_mortgage_order_count));
        assertEquals("+3", text(tab, R.id.tv_redDyCount));
        assertEquals("待处理订单：6", text(tab, R.id.tv_release_order_count));
        assertEquals("+2", text(tab, R.id.tv_redJyCount));

        tab.findViewById(R.id.ll_mortgage_order).performClick();
        opened(MortgageOrderActivity.class);
        tab.findViewById(R.id.ll_release_mortgage_order).performClick();
        opened(ReleaseOrderActivity.class);
        message.performClick();
        opened(MessageCenterActivity.class);
    }

    /** The second seed user owns no orders and no business messages. */
    @Test
    public void userWithoutOrdersOrMessages() throws Exception {
        login("13900139000", "user1234");
        View tab = discoveryTab();
        waitFor(() -> text(tab, R.id.tv_mortgage_order_count).length() > 0);
        assertEquals("暂无待处理订单", text(tab, R.id.tv_mortgage_order_count));
        assertEquals("暂无待处理订单", text(tab, R.id.tv_release_order_count));
        // The two texts are joined, so an empty result means both badges are empty.
        assertEquals("", text(tab, R.id.tv_redDyCount) + text(tab, R.id.tv_redJyCount));

        tab.findViewById(R.id.iv_message).performClick();
        MessageCenterActivity center = opened(MessageCenterActivity.class);
        RRJCRefreshLayout business = list(center, MessageListFragment.class);
        waitFor(() -> texts(business).contains("暂无数据"));
        // The empty state is expected to hide the RecyclerView entirely rather than leave an empty
        // list.
        assertEquals(View.GONE, business.getRecyclerView().getVisibility());
        // notices are everyone's
        RRJCRefreshLayout notices = list(center, NoticeListFragment.class);
        waitFor(() -> notices.getRecyclerView().getAdapter().getItemCount() == 3);
        assertFalse(texts(notices).contains("暂无数据"));
    }
}
