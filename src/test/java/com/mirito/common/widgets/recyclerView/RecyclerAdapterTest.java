/*
 * Exercises BaseRecyclerAdapter in a laid-out RecyclerView that starts with the items a, b and c.
 * The tests cover adding headers and footers, removing an item, replacing all items with an empty
 * list, and an EdgeScrollListener that is detached and attached again. shown() runs the pending
 * layout and reads the visible rows back as text, so each assertion compares what the list
 * actually displays.
 */
package com.mirito.common.widgets.recyclerView;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mirito.AppTestBase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class RecyclerAdapterTest extends AppTestBase {

    private Activity activity;
    private RecyclerView list;
    private BaseRecyclerAdapter<String> adapter;

    @Before
    public void showList() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // Arrays.asList is fixed-size, so it is wrapped in an ArrayList that can grow and shrink.
        adapter = new BaseRecyclerAdapter<String>(android.R.layout.simple_list_item_1, new ArrayList<>(Arrays.asList("a", "b", "c"))) {
            @Override
            public void convert(ItemViewHolder holder, String item, int i) {
                ((TextView) holder.itemView).setText(item);
            }
        };
        list.setAdapter(adapter);
        activity.setContentView(list);
        // The first layout runs here, so each test starts with rows a, b and c on screen.
        shown();
    }

    /** The rows the list shows once laid out: an item's text, or how many views a header or footer holds. */
    private List<String> shown() {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Item rows are the TextViews inflated from simple_list_item_1. Any other row is a
            // header or footer container and is reported by its child count, for example "2
            // views".
            rows.add(row instanceof TextView ? ((TextView) row).getText().toString() : ((ViewGroup) row).getChildCount() + " views");
        }
        return rows;
    }

    @Test
    public void secondHeaderAndFooterViewsShareTheirRows() {
        adapter.addHeaderView(new TextView(activity));
        adapter.addFooterView(new TextView(activity));
        // Laying out after the first pair means the second header and footer go into rows already
        // on screen, which is the case under test.
        shown();
        adapter.addHeaderView(new TextView(activity));
        adapter.addFooterView(new TextView(activity));
        // Five rows, not seven: both headers share one row before the items, and both footers
        // share one row after them.
        assertEquals(Arrays.asList("2 views", "a", "b", "c", "2 views"), shown());
    }

    @Test
    public void removeItemRemovesIt() {
        adapter.removeItem("b");
        assertEquals(Arrays.asList("a", "c"), shown());
    }

    @Test
    public void replaceWithNothingClearsTheRows() {
        adapter.replaceItems(new ArrayList<String>());
        assertEquals(0, shown().size());
    }

    @Test
    public void reattachedListenerHearsScrolls() {
        // Forty null items make the list tall enough to scroll, so scrollBy actually moves it.
        adapter.setData(new ArrayList<>(Arrays.asList(new String[40])));
        shown();
        final List<Integer> scrolls = new ArrayList<>();
        EdgeScrollListener listener = new EdgeScrollListener(null);
        listener.setOffsetListener(new EdgeScrollListener.OffsetListener() {
            @Override
            public void onOffsetChanged(int dx, int dy) {
                scrolls.add(dy);
            }
        });
        listener.attachTo(list);
        listener.detach();
        listener.attachTo(list);
        list.scrollBy(0, 50);
        // Exactly one callback with dy 50 shows that the second attach is live and the detach left
        // no second listener behind.
        assertEquals(Arrays.asList(50), scrolls);
    }
}
