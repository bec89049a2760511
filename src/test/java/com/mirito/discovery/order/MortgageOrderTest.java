package com.mirito.discovery.order;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.google.gson.JsonObject;
import com.mirito.common.rx.RxBus;
import com.mirito.common.rx.RxEvent;
import com.mirito.discovery.R;
import com.mirito.discovery.view.activity.ImagePhotoActivity;
import com.mirito.discovery.view.activity.MortgageOrderActivity;
import com.mirito.discovery.view.activity.OrderDetail_m1;
import com.mirito.discovery.view.activity.OrderDetail_m2;
import com.mirito.discovery.view.activity.OrderDetail_m3_1;
import com.mirito.discovery.view.activity.OrderDetail_m3_2;
import com.mirito.discovery.view.activity.OrderDetail_m4;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The jobs of the mortgage order screens, through the screens against the backend stand-in. */
public class MortgageOrderTest extends OrderScreens {

    @Test
    public void listsTheAgentsMortgageOrdersByTabPageByPage() throws Exception {
        // Eleven more orders to handle, so that tab 待办理 holds more than one page of ten.
        for (int i = 0; i < 11; i++) {
            JsonObject o = order("1002").deepCopy();
            o.addProperty("id", "19" + i);
            o.addProperty("name", "客户" + i);
            server.data().getAsJsonArray("orders").add(o);
        }
        MortgageOrderActivity screen = openOrders(MortgageOrderActivity.class);
        assertTrue(texts(screen.getWindow().getDecorView()).contains("抵押订单\n待办理\n待移交\n待接收\n已完成\n"));
        assertEquals(10, list(screen, 1).getAdapter().getItemCount());
        assertTrue(rows(screen, 1).startsWith("待抵押 赵磊-京A12345 北京市北京市 大众 朗逸 2018款\n"));
        assertEquals("待移交 周强-苏A33445 江苏省南京市 本田 雅阁 2019款\n待移交 吴芳-苏E12121 江苏省苏州市 日产 轩逸 2021款\n",
                rows(screen, 2));
        assertTrue(rows(screen, 3).contains("档案拒收 郑浩-京C24680 北京市北京市 别克 英朗 2019款\n"));
        assertTrue(rows(screen, 3).contains("待接收 冯雪-苏A99887 江苏省南京市 福特 福克斯 2018款\n"));
        // Done mortgage orders only, none of the agent's done release orders.
        assertEquals("已完成 陈晨-京D13579 北京市北京市 奥迪 A4L 2017款\n已完成 褚明-苏E56565 江苏省苏州市 吉利 博越 2020款\n",
                rows(screen, 4));

        // Pulling up at the end of the list loads the next page.
        ((SmartRefreshLayout) refreshLayout(screen, 1).getRefreshLayout()).autoLoadMore();
        waitFor(() -> list(screen, 1).getAdapter().getItemCount() == 13);
    }

    @Test
    public void m1UploadsThePledgeProofWithDateAndRemark() throws Exception {
        MortgageOrderActivity screen = openOrders(MortgageOrderActivity.class);
        OrderDetail_m1 m1 = openOrder(screen, 1, "赵磊", OrderDetail_m1.class);
        assertTrue(texts(m1.getWindow().getDecorView()).contains("DY20240601\n110105198801011111\n13611110001\n"));

        ArrayList<String> photos = photos(2);
        addFromGallery(m1, m1.findViewById(R.id.add_pic), photos);
        assertEquals(View.VISIBLE, m1.findViewById(R.id.iv_pic2).getVisibility());
        assertEquals(View.INVISIBLE, m1.findViewById(R.id.iv_pic3).getVisibility());
        pickDate(m1, 2024);
        assertEquals("2024-01-01", text(m1, R.id.finalRelieveDate));
        ((EditText) m1.findViewById(R.id.et_caption)).setText("车管所已办结");
        m1.findViewById(R.id.btv_to_next).performClick();
        waitFor(m1::isFinishing);

        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("2", field("1001", "status"));
        assertEquals("2024-01-01", field("1001", "dyJyDate"));
        assertEquals("车管所已办结", field("1001", "dyJyRemark"));
        assertEquals(uploaded(photos), stored("1001"));
        // CODE_10001 reloads the lists: the order has moved on to 待移交.
        waitFor(() -> !rows(screen, 1).contains("赵磊") && rows(screen, 2).contains("待移交 赵磊-京A12345 北京市北京市 大众 朗逸 2018款"));
    }

    @Test
    public void m2HandsThePapersOverByCourier() throws Exception {
        MortgageOrderActivity screen = openOrders(MortgageOrderActivity.class);
        OrderDetail_m2 m2 = openOrder(screen, 2, "周强", OrderDetail_m2.class);
        assertEquals(View.GONE, m2.findViewById(R.id.item_ems_no).getVisibility());

        m2.findViewById(R.id.tv_by_away).performClick();
        pickInSheet("快递邮寄");
        assertEquals(View.VISIBLE, m2.findViewById(R.id.item_ems_no).getVisibility());
        m2.findViewById(R.id.tv_choose_company).performClick();
        pickInSheet("圆通速递");
        ((EditText) m2.findViewById(R.id.ed_ems_no)).setText("YT1234567890");
        ((EditText) m2.findViewById(R.id.et_caption)).setText("登记证与钥匙同寄");
        m2.findViewById(R.id.btv_to_next).performClick();
        waitFor(m2::isFinishing);

        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("4", field("1003", "status"));
        assertEquals("快递邮寄", field("1003", "transferMode"));
        assertEquals("圆通速递", field("1003", "expressCompany"));
        assertEquals("YT1234567890", field("1003", "expressNumber"));
        assertEquals("登记证与钥匙同寄", field("1003", "carRemark"));
        waitFor(() -> !rows(screen, 2).contains("周强") && rows(screen, 3).contains("待接收 周强-苏A33445 江苏省南京市 本田 雅阁 2019款"));
    }

    @Test
    public void m3_1HandsTheRefusedPapersOverAgain() throws Exception {
        MortgageOrderActivity screen = openOrders(MortgageOrderActivity.class);
        OrderDetail_m3_1 m3 = openOrder(screen, 3, "郑浩", OrderDetail_m3_1.class);
        String shown = texts(m3.getWindow().getDecorView());
        assertTrue(shown, shown.contains("拒收原因：登记证复印件不清晰"));
        assertTrue(shown, shown.contains("拒收原因：备用钥匙缺失"));
        assertEquals("快递邮寄", text(m3, R.id.tv_by_away));
        assertEquals("顺丰速运", text(m3, R.id.tv_choose_company));
        assertEquals("SF1300000005", text(m3, R.id.ed_ems_no));

        m3.findViewById(R.id.tv_choose_company).performClick();
        pickInSheet("中国邮政EMS");
        ((EditText) m3.findViewById(R.id.ed_ems_no)).setText("EMS9000000005");
        m3.findViewById(R.id.btv_to_next).performClick();
        waitFor(m3::isFinishing);

        assertEquals("4", field("1005", "status"));
        assertEquals("中国邮政EMS", field("1005", "expressCompany"));
        assertEquals("EMS9000000005", field("1005", "expressNumber"));
        assertEquals("登记证与钥匙同寄", field("1005", "carRemark"));
        assertEquals("", field("1005", "carBookRemark"));
        waitFor(() -> rows(screen, 3).contains("待接收 郑浩-京C24680 北京市北京市 别克 英朗 2019款"));
    }

    @Test
    public void m3_2ShowsTheRecordOfAnOrderWaitingToBeReceived() throws Exception {
        MortgageOrderActivity screen = openOrders(MortgageOrderActivity.class);
        OrderDetail_m3_2 m3 = openOrder(screen, 3, "冯雪", OrderDetail_m3_2.class);
        assertEquals("当面交易", text(m3, R.id.tv_by_away));
        assertEquals(View.GONE, m3.findViewById(R.id.item_choose_company).getVisibility());
        assertEquals("已当面交给银行柜台", text(m3, R.id.et_caption_2));
        assertFalse(m3.findViewById(R.id.et_caption_2).isFocusable());
        assertEquals("2024-05-19", text(m3, R.id.finalRelieveDate));
        assertEquals(View.GONE, m3.findViewById(R.id.btv_to_next).getVisibility());

        // The proof photo opens full screen, without 删除.
        m3.findViewById(R.id.iv_pic1).performClick();
        ImagePhotoActivity photo = opened(ImagePhotoActivity.class);
        assertEquals("返回\n1/1\n", texts(photo.findViewById(R.id.toolbar)));
    }

    @Test
    public void m4ShowsTheDoneRecordWithRatingAndComment() throws Exception {
        MortgageOrderActivity screen = openOrders(MortgageOrderActivity.class);
        OrderDetail_m4 m4 = openOrder(screen, 4, "陈晨", OrderDetail_m4.class);
        assertEquals(4.5f, ((RatingBar) m4.findViewById(R.id.ratingBar)).getRating(), 0.01f);
        assertEquals("办理及时，资料齐全", text(m4, R.id.tv_commentDesc));
        assertEquals("快递邮寄", text(m4, R.id.tv_by_away));
        assertEquals("中国邮政EMS", text(m4, R.id.tv_choose_company));
        assertEquals("EMS1000000007", text(m4, R.id.ed_ems_no));
        assertEquals(View.VISIBLE, m4.findViewById(R.id.item_ems_no).getVisibility());
        assertEquals("2024-04-12", text(m4, R.id.finalRelieveDate));
        assertEquals("按时办结", text(m4, R.id.et_caption_1));
        assertEquals(View.VISIBLE, m4.findViewById(R.id.iv_pic1).getVisibility());
    }

    @Test
    public void listsStillRefreshOnceTheScreenWasRecreated() throws Exception {
        loginAgent();
        MortgageOrderActivity screen = Robolectric.buildActivity(MortgageOrderActivity.class).setup().recreate().get();
        waitFor(() -> rows(screen, 1).contains("赵磊") && rows(screen, 2).contains("周强"));
        order("1001").addProperty("status", "2");
        RxBus.getInstance().post(new RxEvent(RxEvent.CODE_10001));
        waitFor(() -> !rows(screen, 1).contains("赵磊") && rows(screen, 2).contains("赵磊"));
    }
}
