package com.mirito.discovery.message;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mirito.AppTestBase;
import com.mirito.common.widgets.BadgeView;
import com.mirito.common.widgets.RefreshLayout.RRJCRefreshLayout;
import com.mirito.discovery.R;
import com.mirito.discovery.view.fragment.DiscoveryFragment;
import com.mirito.enter.view.activity.MainActivity;

import org.robolectric.Robolectric;

/** What the discovery tab and message center tests share. */
abstract class MessageTestBase extends AppTestBase {

    /** The discovery tab as MainActivity shows it after login. */
    static View discoveryTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final View[] tab = new View[1];
        waitFor(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof DiscoveryFragment) tab[0] = f.getView();
            }
            return tab[0] != null;
        });
        return tab[0];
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

    static void layout(Activity activity) {
        View view = activity.getWindow().getDecorView();
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }

    /** The list of one of the message center's tabs. */
    static RRJCRefreshLayout list(FragmentActivity center, Class<? extends Fragment> tab) throws Exception {
        final View[] found = new View[1];
        waitFor(() -> {
            layout(center);
            for (Fragment f : center.getSupportFragmentManager().getFragments()) {
                if (tab.isInstance(f) && f.getView() != null) found[0] = f.getView().findViewById(R.id.refresh_layout);
            }
            return found[0] != null;
        });
        return (RRJCRefreshLayout) found[0];
    }

    static int count(RRJCRefreshLayout list) {
        return list.getRecyclerView().getAdapter().getItemCount();
    }

    static View row(Activity activity, RRJCRefreshLayout list, int position) {
        layout(activity);
        return list.getRecyclerView().findViewHolderForAdapterPosition(position).itemView;
    }
}
