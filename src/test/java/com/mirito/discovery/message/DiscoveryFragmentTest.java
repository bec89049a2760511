package com.mirito.discovery.message;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.mirito.AppTestBase;
import com.mirito.common.App;
import com.mirito.common.database.LoginManager;
import com.mirito.common.entities.LoginEntity;
import com.mirito.common.http.configuration.HttpResponse;
import com.mirito.common.http.services.HomeApi;
import com.mirito.common.utils.TripleDesCipher;
import com.mirito.common.widgets.BadgeView;
import com.mirito.common.widgets.RefreshLayout.RRJCRefreshLayout;
import com.mirito.discovery.R;
import com.mirito.discovery.view.activity.MessageCenterActivity;
import com.mirito.discovery.view.activity.MortgageOrderActivity;
import com.mirito.discovery.view.activity.ReleaseOrderActivity;
import com.mirito.discovery.view.fragment.DiscoveryFragment;
import com.mirito.discovery.view.fragment.MessageListFragment;
import com.mirito.discovery.view.fragment.NoticeListFragment;
import com.mirito.enter.view.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class DiscoveryFragmentTest extends AppTestBase {

    /** The discovery tab as MainActivity shows it after login. */
    static View discoveryTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final DiscoveryFragment[] tab = new DiscoveryFragment[1];
        waitFor(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof DiscoveryFragment && f.getView() != null) tab[0] = (DiscoveryFragment) f;
            }
            return tab[0] != null;
        });
        return tab[0].getView();
    }

    /** Whether the dot BadgeView puts beside this view shows. */
    static boolean dotShown(View target) {
        ViewGroup box = (ViewGroup) target.getParent();
        for (int i = 0; i < box.getChildCount(); i++) {
            if (box.getChildAt(i) instanceof BadgeView) return box.getChildAt(i).getVisibility() == View.VISIBLE;
        }
        throw new AssertionError("no dot beside the view");
    }

    static String text(View root, int id) {
        TextView view = root.findViewById(id);
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "";
    }

    /** Logs a seeded user in the way AppTestBase.loginAgent does. */
    static void login(String phone, String password) throws Exception {
        HomeApi api = App.getInstance().getAppComponent().authService();
        api.getImageCode("test").blockingFirst();
        HttpResponse<LoginEntity> answer = api.login(phone, TripleDesCipher.encrypt(password),
                server.lastImageCode(), "test").blockingFirst();
        LoginManager.getInstance().saveLogin(answer.getData());
    }

    @Test
    public void showsCountsAndDotAndOpensScreens() throws Exception {
        // one release order seen already, so mortgage and release differ: 6 (+3) and 6 (+2)
        for (JsonElement o : server.data().getAsJsonArray("orders")) {
            if (o.getAsJsonObject().get("id").getAsString().equals("2001")) o.getAsJsonObject().addProperty("viewed", true);
        }
        loginAgent();
        View tab = discoveryTab();
        waitFor(() -> text(tab, R.id.tv_redJyCount).length() > 0);
        assertEquals("待处理订单：6", text(tab, R.id.tv_mortgage_order_count));
        assertEquals("+3", text(tab, R.id.tv_redDyCount));
        assertEquals("待处理订单：6", text(tab, R.id.tv_release_order_count));
        assertEquals("+2", text(tab, R.id.tv_redJyCount));
        assertTrue(dotShown(tab.findViewById(R.id.iv_message)));

        tab.findViewById(R.id.ll_mortgage_order).performClick();
        opened(MortgageOrderActivity.class);
        tab.findViewById(R.id.ll_release_mortgage_order).performClick();
        opened(ReleaseOrderActivity.class);
        tab.findViewById(R.id.iv_message).performClick();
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
        assertEquals("", text(tab, R.id.tv_redDyCount) + text(tab, R.id.tv_redJyCount));

        tab.findViewById(R.id.iv_message).performClick();
        MessageCenterActivity center = opened(MessageCenterActivity.class);
        RRJCRefreshLayout business = MessageCenterTest.list(center, MessageListFragment.class);
        waitFor(() -> texts(business).contains("暂无数据"));
        assertEquals(View.GONE, business.getRecyclerView().getVisibility());
        // notices are everyone's
        RRJCRefreshLayout notices = MessageCenterTest.list(center, NoticeListFragment.class);
        waitFor(() -> notices.getRecyclerView().getAdapter().getItemCount() == 3);
        assertFalse(texts(notices).contains("暂无数据"));
    }
}
