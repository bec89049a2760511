/*
 * Walks the release order flow from the list screen through each detail screen. The list sorts
 * orders into four tabs by state, and tapping an order opens the detail screen that matches its
 * state. Each detail's submit advances the order so that it leaves its tab and shows up in the
 * next one. The tests act on the screens as a user would, then read the order back through order,
 * field or stored to check what was sent. The last two tests cover recreated screens: the list
 * must still refresh on an RxBus event, and a camera shot taken across a recreate must still be
 * uploaded.
 */
package com.mirito.discovery.order;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.google.gson.JsonObject;
import com.mirito.common.App;
import com.mirito.common.rx.RxBus;
import com.mirito.common.rx.RxEvent;
import com.mirito.discovery.R;
import com.mirito.discovery.view.activity.ImagePhotoActivity;
import com.mirito.discovery.view.activity.OrderDetail_R1;
import com.mirito.discovery.view.activity.OrderDetail_R2;
import com.mirito.discovery.view.activity.OrderDetail_R3_1;
import com.mirito.discovery.view.activity.OrderDetail_R3_2;
import com.mirito.discovery.view.activity.OrderDetail_R4;
import com.mirito.discovery.view.activity.ReleaseOrderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The release order jobs: the four tabs, and each step of a release from its tab. */
public class ReleaseOrderTest extends OrderScreens {

    @Test
    public void listsOrdersInFourTabsAndOpensTheScreenForTheirState() throws Exception {
        ReleaseOrderActivity screen = openOrders(ReleaseOrderActivity.class);
        // The text of each tab is also the assertion message, so a failure shows what was actually
        // listed.
        String tab1 = texts(list(screen, 1)), tab2 = texts(list(screen, 2)), tab3 = texts(list(screen, 3)), tab4 = texts(list(screen, 4));
        assertTrue(tab1, tab1.contains("蒋涛-京N55667") && tab1.contains("沈丽-苏A11223") && tab1.contains("待申请"));
        assertTrue(tab2, tab2.contains("韩冰") && tab2.contains("杨帆") && tab2.contains("已申请") && !tab2.contains("蒋涛"));
        assertTrue(tab3, tab3.contains("朱琳") && tab3.contains("已解押") && tab3.contains("秦岚") && tab3.contains("未解押"));
        // Tabs 2 and 4 are also checked for a name they must not show, so an order filed under the
        // wrong state fails the test.
        assertTrue(tab4, tab4.contains("许峰") && tab4.contains("何静") && tab4.contains("已完成") && !tab4.contains("陈晨"));

        openOrder(screen, 1, "蒋涛", OrderDetail_R1.class);
        openOrder(screen, 2, "韩冰", OrderDetail_R2.class);
        // Tab 3 holds two kinds of order that open different screens, so the tab alone does not
        // decide which detail opens.
        openOrder(screen, 3, "朱琳", OrderDetail_R3_1.class);
        openOrder(screen, 3, "秦岚", OrderDetail_R3_2.class);
        openOrder(screen, 4, "许峰", OrderDetail_R4.class);
    }

    @Test
    public void appliesForReleaseAndTheListsRefresh() throws Exception {
        final ReleaseOrderActivity screen = openOrders(ReleaseOrderActivity.class);
        final OrderDetail_R1 detail = openOrder(screen, 1, "蒋涛", OrderDetail_R1.class);
        // The order number comes from the order's data, which shows the detail loaded before the
        // submit.
        assertTrue(texts(detail.getWindow().getDecorView()).contains("JY20240601"));

        detail.findViewById(R.id.btv_to_next).performClick();
        waitFor(detail::isFinishing);
        // Submitting order 2001 raises its status to "7".
        assertEquals("7", field("2001", "status"));
        // The list refresh does not happen at once, so the tab change is waited for rather than
        // asserted right away.
        waitFor(() -> !texts(list(screen, 1)).contains("蒋涛") && texts(list(screen, 2)).contains("蒋涛"));
    }

    @Test
    public void showsTheHandOverRecordsAndConfirmsAllPapersArrived() throws Exception {
        final ReleaseOrderActivity screen = openOrders(ReleaseOrderActivity.class);
        final OrderDetail_R2 detail = openOrder(screen, 2, "韩冰", OrderDetail_R2.class);
        String shown = texts(detail.getWindow().getDecorView());
        // Each hand-over record shows the item name and mode joined by a hyphen, and a courier
        // record also shows the company and number.
        assertTrue(shown, shown.contains("车辆登记证-快递邮寄") && shown.contains("顺丰速运") && shown.contains("SF1300002003")
                && shown.contains("备用钥匙-当面交易"));

        detail.findViewById(R.id.btv_to_next).performClick();
        android.app.AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // The confirmation names each item of paperwork. Only the positive button sends, which
        // moves the status from "7" to "9" and the order from tab 2 to tab 3.
        assertEquals("是否确认收到所有档案？（车辆登记证+备用钥匙）", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(detail::isFinishing);
        assertEquals("9", field("2003", "status"));
        waitFor(() -> !texts(list(screen, 2)).contains("韩冰") && texts(list(screen, 3)).contains("韩冰"));
    }

    @Test
    public void copiesTheReceiverAndSendsThePapersByCourier() throws Exception {
        final ReleaseOrderActivity screen = openOrders(ReleaseOrderActivity.class);
        final OrderDetail_R3_1 detail = openOrder(screen, 3, "朱琳", OrderDetail_R3_1.class);

        // The copy button puts the receiver's address on the system clipboard; item 0 of the
        // primary clip holds that text.
        detail.findViewById(R.id.btn_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("南京市鼓楼区北京西路8号", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The company row stays hidden until the courier mode is picked, so its visibility is
        // checked before and after the pick.
        assertEquals(View.GONE, detail.findViewById(R.id.item_choose_company).getVisibility());
        detail.findViewById(R.id.tv_by_away).performClick();
        pickInSheet("快递邮寄");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.item_choose_company).getVisibility());
        detail.findViewById(R.id.tv_choose_company).performClick();
        pickInSheet("圆通速递");
        ((EditText) detail.findViewById(R.id.ed_ems_no)).setText("YT1234567890");
        // With mode, company and number all set, the submit passes every check. It sends all
        // three, sets the status to "5" and moves the order into tab 4.
        detail.findViewById(R.id.btv_to_next).performClick();
        waitFor(detail::isFinishing);

        JsonObject order = order("2005");
        assertEquals("5", order.get("status").getAsString());
        assertEquals("快递邮寄", order.get("transferMode").getAsString());
        assertEquals("圆通速递", order.get("expressCompany").getAsString());
        assertEquals("YT1234567890", order.get("expressNumber").getAsString());
        waitFor(() -> !texts(list(screen, 3)).contains("朱琳") && texts(list(screen, 4)).contains("朱琳"));
    }

    @Test
    public void uploadsTheReleaseProofWithDateAndRemark() throws Exception {
        final ReleaseOrderActivity screen = openOrders(ReleaseOrderActivity.class);
        final OrderDetail_R3_2 detail = openOrder(screen, 3, "秦岚", OrderDetail_R3_2.class);

        // The returned value is compared at the end, through uploaded, with what stored reports
        // for the order.
        String shot = addFromCamera(detail, detail.findViewById(R.id.attachSsTypeList).findViewById(R.id.add_pic));
        waitForPicture(detail.findViewById(R.id.iv_pic1));
        pickDate(detail);
        String date = text(detail, R.id.finalRelieveDate);
        // The picked date must read as yyyy-MM-dd, with a four-digit year and two-digit month and
        // day, and the same string must reach the order as dyJyDate.
        assertTrue(date, date.matches("\\d{4}-\\d{2}-\\d{2}"));
        ((EditText) detail.findViewById(R.id.et_caption)).setText("车管所已解押");
        detail.findViewById(R.id.btv_to_next).performClick();
        waitFor(detail::isFinishing);

        JsonObject order = order("2006");
        // This submit moves the status from "9" to "8".
        assertEquals("8", order.get("status").getAsString());
        assertEquals(date, order.get("dyJyDate").getAsString());
        assertEquals("车管所已解押", order.get("dyJyRemark").getAsString());
        assertEquals(uploaded(Collections.singletonList(shot)), stored("2006"));
        // The refresh is detected by the unreleased state text leaving tab 3, not by the name.
        waitFor(() -> !texts(list(screen, 3)).contains("未解押"));
    }

    @Test
    public void showsTheDoneRecordReadOnly() throws Exception {
        ReleaseOrderActivity screen = openOrders(ReleaseOrderActivity.class);
        final OrderDetail_R4 detail = openOrder(screen, 4, "许峰", OrderDetail_R4.class);
        String shown = texts(detail.getWindow().getDecorView());
        // The rating must be exactly 4, with zero tolerance, so a half step would fail.
        assertEquals(4f, ((RatingBar) detail.findViewById(R.id.ratingBar)).getRating(), 0f);
        assertTrue(shown, shown.contains("档案收到，谢谢") && shown.contains("车辆登记证-快递邮寄") && shown.contains("SF1300002007")
                && shown.contains("2024-04-11") && shown.contains("解押完成") && shown.contains("圆通速递") && shown.contains("YT9000002007"));
        // The add button is not shown, so a finished record takes no more photos.
        assertFalse(detail.findViewById(R.id.attachSsTypeList).findViewById(R.id.add_pic).isShown());

        // Tapping the first photo opens ImagePhotoActivity with hideDelete set. The photo URLs are
        // handed over through the app cache under attachList, not in the intent.
        detail.findViewById(R.id.attachSsTypeList).findViewById(R.id.iv_pic1).performClick();
        Intent viewer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ImagePhotoActivity.class.getName(), viewer.getComponent().getClassName());
        assertTrue(viewer.getBooleanExtra("hideDelete", false));
        assertEquals(Collections.singletonList(server.baseUrl() + "files/proof-2007-1.png"), App.getCache().get("attachList"));
    }

    @Test
    public void listsStillRefreshOnceTheScreenWasRecreated() throws Exception {
        loginAgent();
        // setup().recreate() builds the list screen and rebuilds it at once, so the checks below
        // run against the replacement screen.
        ReleaseOrderActivity screen = Robolectric.buildActivity(ReleaseOrderActivity.class).setup().recreate().get();
        waitFor(() -> texts(list(screen, 1)).contains("蒋涛") && texts(list(screen, 2)).contains("韩冰"));
        order("2001").addProperty("status", "7");
        // The order is changed directly and CODE_10002 is posted by hand, so the refresh depends
        // only on the recreated screen still receiving the event.
        RxBus.getInstance().post(new RxEvent(RxEvent.CODE_10002));
        waitFor(() -> !texts(list(screen, 1)).contains("蒋涛") && texts(list(screen, 2)).contains("蒋涛"));
    }

    @Test
    public void aPhotoShotWhileTheScreenIsRecreatedIsKeptAndUploaded() throws Exception {
        loginAgent();
        ActivityController<OrderDetail_R3_2> screen = detail(OrderDetail_R3_2.class, "2006");
        waitForDetail(screen.get(), "秦岚");
        // The system recreates the screen while the camera is open; the camera answers the new one.
        String shot = addFromCamera(screen.get(), screen.get().findViewById(R.id.attachSsTypeList).findViewById(R.id.add_pic),
                () -> screen.recreate().get());
        // After the recreate, screen.get() returns the new activity, so the wait and the submit
        // run on it rather than on the one the camera was opened from.
        OrderDetail_R3_2 detail = screen.get();
        waitForDetail(detail, "秦岚");
        waitForPicture(detail.findViewById(R.id.attachSsTypeList).findViewById(R.id.iv_pic1));
        pickDate(detail);
        detail.findViewById(R.id.btv_to_next).performClick();
        waitFor(detail::isFinishing);
        // The shot taken before the recreate must be the one stored, which proves the new screen
        // took the camera's answer.
        assertEquals(uploaded(Collections.singletonList(shot)), stored("2006"));
    }
}
