package com.mirito.discovery.order;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.mirito.discovery.R;
import com.mirito.discovery.view.activity.MortgageOrderActivity;
import com.mirito.discovery.view.activity.OrderDetail_m1;
import com.mirito.discovery.view.activity.OrderDetail_m2;
import com.mirito.discovery.view.activity.OrderDetail_m3_1;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The checks the mortgage order screens make before and after a submit. */
public class MortgageChecksTest extends OrderScreens {

    @Test
    public void pledgeProofNeedsPhotosAndADateAndStaysOpenWhenRefused() throws Exception {
        MortgageOrderActivity screen = openOrders(MortgageOrderActivity.class);
        OrderDetail_m1 m1 = openOrder(screen, 1, "赵磊", OrderDetail_m1.class);
        View submit = m1.findViewById(R.id.btv_to_next);

        submit.performClick();
        assertEquals("抵押证明未上传！", ShadowToast.getTextOfLatestToast());
        addFromGallery(m1, m1.findViewById(R.id.add_pic), photos(1));
        submit.performClick();
        assertEquals("抵押时间未填写！", ShadowToast.getTextOfLatestToast());
        waitFor(() -> true);
        assertEquals("1", field("1001", "status"));

        // The order moved on meanwhile: the stand-in refuses, and the screen stays for another try.
        order("1001").addProperty("status", "2");
        pickDate(m1, 2024);
        submit.performClick();
        waitFor(() -> "提交失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(m1.isFinishing());
    }

    @Test
    public void courierHandOverNeedsCompanyAndTrackingNumberByHandNeither() throws Exception {
        MortgageOrderActivity screen = openOrders(MortgageOrderActivity.class);
        OrderDetail_m2 m2 = openOrder(screen, 2, "周强", OrderDetail_m2.class);
        View submit = m2.findViewById(R.id.btv_to_next);

        submit.performClick();
        assertEquals("未选择移交方式！", ShadowToast.getTextOfLatestToast());
        m2.findViewById(R.id.tv_by_away).performClick();
        pickInSheet("快递邮寄");
        submit.performClick();
        assertEquals("未输入快递公司！", ShadowToast.getTextOfLatestToast());
        m2.findViewById(R.id.tv_choose_company).performClick();
        pickInSheet("顺丰速运");
        submit.performClick();
        assertEquals("未输入快递单号！", ShadowToast.getTextOfLatestToast());
        waitFor(() -> true);
        assertEquals("2", field("1003", "status"));

        // By hand, the courier rows go away and are not asked for.
        ((EditText) m2.findViewById(R.id.ed_ems_no)).setText("SF1");
        m2.findViewById(R.id.tv_by_away).performClick();
        pickInSheet("当面交易");
        assertEquals(View.GONE, m2.findViewById(R.id.item_choose_company).getVisibility());
        submit.performClick();
        waitFor(m2::isFinishing);
        assertEquals("4", field("1003", "status"));
        assertEquals("当面交易", field("1003", "transferMode"));
        assertEquals("", field("1003", "expressCompany"));
        assertEquals("", field("1003", "expressNumber"));
    }

    @Test
    public void ordersThatDidNotLoadAreNotSubmitted() throws Exception {
        loginAgent();
        // No such order: the detail does not load, and the screens refuse instead of crashing.
        submitRefused(detail(OrderDetail_m1.class, "9999").get(), "抵押证明未上传！");
        for (Class<? extends Activity> type : Arrays.asList(OrderDetail_m2.class, OrderDetail_m3_1.class)) {
            Activity handOver = detail(type, "9999").get();
            handOver.findViewById(R.id.tv_by_away).performClick();
            pickInSheet("当面交易");
            submitRefused(handOver, "提交失败");
        }
    }

    @Test
    public void builtInHandOverNamesAreNotSentWithoutTheServersCodes() throws Exception {
        server.data().add("transferModes", new JsonArray());
        loginAgent();
        OrderDetail_m2 m2 = detail(OrderDetail_m2.class, "1003").get();
        waitForDetail(m2, "周强");
        m2.findViewById(R.id.tv_by_away).performClick();
        pickInSheet("当面交易");
        submitRefused(m2, "提交失败");
        assertEquals("2", field("1003", "status"));
    }
}
