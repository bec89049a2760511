/*
 * Shows the shared dialogs on a bare FragmentActivity and checks how they behave with no listeners
 * attached. BottomMenuDialog sizes its window to 85% of the screen width. Each button clicked here
 * closes its dialog, so the fragment manager ends up empty. EarlyExitDialog shows the title from
 * the EarlyExitResult it is given. One touch on the IdentityVerifyDialog number field opens
 * exactly one popup window.
 */
package com.mirito.common.widgets.dialog;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.google.gson.Gson;
import com.mirito.AppTestBase;
import com.mirito.common.R;
import com.mirito.common.entities.EarlyExitResult;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shared dialogs on a plain screen. */
public class DialogsTest extends AppTestBase {

    private FragmentActivity host;

    @Before
    public void openHost() {
        // A fresh host per test, so dialogs left open by one test never reach the next.
        host = Robolectric.setupActivity(FragmentActivity.class);
    }

    /**
     * Commits the show at once and idles the main looper so the view and the dialog exist and the
     * caller can use getView() and getDialog() right away.
     */
    private <T extends DialogFragment> T shown(T dialog) {
        dialog.show(host.getSupportFragmentManager(), "dialog");
        host.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private boolean allClosed() {
        host.getSupportFragmentManager().executePendingTransactions();
        // Pending removals run first so a dismiss just requested is counted; the result is true
        // only when no fragment at all remains.
        return host.getSupportFragmentManager().getFragments().isEmpty();
    }

    @Test
    public void bottomMenuTakesItsWidthAndClosesWithoutListener() {
        BottomMenuDialog menu = shown(BottomMenuDialog.newInstance(true, false, "在线客服", "客服热线"));
        // The expected width is truncated to int the same way; for example, a 1080 px wide screen
        // gives 918.
        assertEquals((int) (host.getResources().getDisplayMetrics().widthPixels * 0.85f),
                menu.getDialog().getWindow().getAttributes().width);
        menu.getView().findViewById(R.id.tv_online_service).performClick();
        assertTrue(allClosed());
    }

    @Test
    public void confirmButtonsCloseWithoutListener() {
        // Three dialogs are opened and closed in turn on one host, so the final allClosed is true
        // only if every one of them dismissed itself.
        shown(SingleConfirmDialog.newInstance(true, false, "提示", "已提交", "知道了"))
                .getView().findViewById(R.id.tv_single_confirm).performClick();
        ((AlertDialog) shown(ConfirmDialog.newInstance("提示", "确定提交吗？", false)).getDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Gson fills only the title here, which is the field the dialog is checked for.
        EarlyExitResult result = new Gson().fromJson("{\"title\":\"提前退出\"}", EarlyExitResult.class);
        View exit = shown(EarlyExitDialog.newInstance(true, result)).getView();
        assertEquals("提前退出", ((TextView) exit.findViewById(R.id.tv_holding_project_title)).getText().toString());
        exit.findViewById(R.id.tv_back_confirm).performClick();
        assertTrue(allClosed());
    }

    @Test
    public void identityInputShowsOneKeyboard() {
        IdentityVerifyDialog dialog = new IdentityVerifyDialog(host);
        dialog.show();
        View input = dialog.findViewById(R.id.cet_identity_verify_number);
        // A tap is an ACTION_DOWN followed by an ACTION_UP at the same point inside the field.
        input.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        input.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // Counts every view root whose name starts with PopupWindow across the process, so a
        // second keyboard popup would make the count 2.
        assertEquals(1, Arrays.stream(WindowManagerGlobal.getInstance().getViewRootNames())
                .filter(name -> name.startsWith("PopupWindow")).count());
    }
}
