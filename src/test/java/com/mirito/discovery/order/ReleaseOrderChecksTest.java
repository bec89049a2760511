/*
 * Drives the release detail screens into each refusal they give before a submit, and checks that a
 * refused or failed submit leaves the stored order as it was. Each test logs in as the agent and
 * opens one order's detail screen through openDetail. It then steps through the screen's checks in
 * the order they fire, asserting on the toast that submitRefused waits for and on the order's
 * fields afterwards. The screen and the test read the same server order data, so a test can change
 * an order behind the screen's back to force a refusal.
 */
package com.mirito.discovery.order;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import com.google.gson.JsonObject;
import com.mirito.discovery.R;
import com.mirito.discovery.view.activity.OrderDetail_R2;
import com.mirito.discovery.view.activity.OrderDetail_R3_1;
import com.mirito.discovery.view.activity.OrderDetail_R3_2;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The checks the release screens make before and after a submit. */
public class ReleaseOrderChecksTest extends OrderScreens {

    /**
     * Logs in before the screen is built so that its load runs as the agent. Waiting for the name
     * means later clicks act on a loaded order, not on an empty form.
     */
    private static <T extends Activity> T openDetail(Class<T> type, String id, String name) throws Exception {
        loginAgent();
        T detail = detail(type, id).get();
        waitForDetail(detail, name);
        return detail;
    }

    @Test
    public void handOverNeedsAModeAndForACourierItsCompanyAndNumber() throws Exception {
        final OrderDetail_R3_1 detail = openDetail(OrderDetail_R3_1.class, "2005", "朱琳");
        // The checks fire one at a time in a fixed order: mode, then company, then number. Each
        // pick clears exactly one refusal and exposes the next.
        submitRefused(detail, "未选择移交方式！");
        detail.findViewById(R.id.tv_by_away).performClick();
        pickInSheet("快递邮寄");
        submitRefused(detail, "未输入快递公司！");
        detail.findViewById(R.id.tv_choose_company).performClick();
        pickInSheet("顺丰速运");
        submitRefused(detail, "未输入快递单号！");
        // Three refused submits must leave the status at its starting value "8".
        assertEquals("8", field("2005", "status"));

        // By hand, no company or number is asked for nor sent, though one was picked before.
        detail.findViewById(R.id.tv_by_away).performClick();
        pickInSheet("当面交易");
        // The company row hides again once the hand mode is chosen.
        assertEquals(View.GONE, detail.findViewById(R.id.item_choose_company).getVisibility());
        detail.findViewById(R.id.btv_to_next).performClick();
        // The screen finishes only after a successful submit, which moves the status from "8" to
        // "5".
        waitFor(detail::isFinishing);
        JsonObject order = order("2005");
        assertEquals("5", order.get("status").getAsString());
        assertEquals("当面交易", order.get("transferMode").getAsString());
        assertEquals("", order.get("expressCompany").getAsString());
        assertEquals("", order.get("expressNumber").getAsString());
    }

    @Test
    public void releaseProofNeedsAPhotoAndADateAndARefusedUploadKeepsTheScreen() throws Exception {
        final OrderDetail_R3_2 detail = openDetail(OrderDetail_R3_2.class, "2006", "秦岚");
        // Without a photo, the proof check comes first; one gallery photo clears it, and the date
        // check fires next.
        submitRefused(detail, "解押证明未上传！");
        addFromGallery(detail, detail.findViewById(R.id.attachSsTypeList).findViewById(R.id.add_pic), photos(1));
        submitRefused(detail, "抵押时间未填写！");
        assertEquals("9", field("2006", "status"));

        // The order moved on meanwhile: the stand-in refuses the upload and the screen says so.
        order("2006").addProperty("status", "8");
        // Only the date was missing, so once it is picked the submit reaches the server.
        pickDate(detail);
        detail.findViewById(R.id.btv_to_next).performClick();
        waitFor(() -> "提交失败".equals(ShadowToast.getTextOfLatestToast()));
        // A failed submit must keep the screen open and store no date on the order.
        assertFalse(detail.isFinishing());
        assertFalse(order("2006").has("dyJyDate"));
    }

    @Test
    public void papersArrivedIsOnlySentWhenConfirmed() throws Exception {
        OrderDetail_R2 detail = openDetail(OrderDetail_R2.class, "2003", "韩冰");
        detail.findViewById(R.id.btv_to_next).performClick();
        // The negative button dismisses the confirmation without sending, so the status stays at
        // "7".
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The condition is already true, so this call only lets any queued request run before the
        // checks.
        waitFor(() -> true);
        assertFalse(detail.isFinishing());
        assertEquals("7", field("2003", "status"));
    }

    @Test
    public void ordersThatDidNotLoadAreNotSubmitted() throws Exception {
        loginAgent();
        // No such order: the detail does not load, and the screens refuse instead of crashing.
        submitRefused(detail(OrderDetail_R3_2.class, "9999").get(), "解押证明未上传！");
        // Once a mode is picked, the hand-over screen passes its local check, so with no loaded
        // order its refusal comes from the failed submit.
        OrderDetail_R3_1 handOver = detail(OrderDetail_R3_1.class, "9999").get();
        handOver.findViewById(R.id.tv_by_away).performClick();
        pickInSheet("当面交易");
        submitRefused(handOver, "提交失败");
    }
}
