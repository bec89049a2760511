/*
 * Sends MiPush broadcasts built by push() through the application and checks what the receiver
 * does. For a pass-through message it checks the badge count, the RxBus event with code
 * CODE_10005, the posted notification and the screen its tap opens. For other messages it checks
 * which screen opens, chosen by the "type" extra: "0" opens mortgage orders, "1" opens release
 * orders, and no type opens the message center. NotificationClickReceiver follows the same mapping
 * from an int extra.
 */
package com.mirito.common.receiver;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.mirito.AppTestBase;
import com.mirito.common.rx.RxBus;
import com.mirito.common.rx.RxEvent;
import com.mirito.common.widgets.ShortcutBadger.BadgeCounter;
import com.mirito.discovery.view.activity.MessageCenterActivity;
import com.mirito.discovery.view.activity.MortgageOrderActivity;
import com.mirito.discovery.view.activity.ReleaseOrderActivity;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class PushTest extends AppTestBase {

    /**
     * The message travels under KEY_MESSAGE as the SDK's receiver expects. The type extra is left
     * out entirely when type is null, so the fallback screen is reached.
     */
    private static Intent push(String action, int passThrough, String type) {
        MiPushMessage message = new MiPushMessage();
        message.setContent("您有一条新的订单消息");
        message.setPassThrough(passThrough);
        if (type != null) {
            message.getExtra().put("type", type);
        }
        return new Intent(action).putExtra(PushMessageReceiver.KEY_MESSAGE, message);
    }

    @Test
    public void passThroughMessageRaisesCountAndPostsEvent() throws Exception {
        loginAgent();
        Application app = RuntimeEnvironment.getApplication();
        final List<Object> events = new ArrayList<>();
        // The subscription is made before the broadcast so the event posted while it is handled is
        // caught. The list also signals that the receiver has finished.
        RxBus.getInstance().observeCode(RxEvent.CODE_10005, Integer.class).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object data) {
                events.add(data);
            }
        });
        // BadgeCounter.count is static and can carry over from earlier tests, so the checks
        // compare against its value here.
        int before = BadgeCounter.count;

        app.sendBroadcast(push(PushMessageReceiver.ACTION_RECEIVE_MESSAGE, 1, "1"));
        waitFor(() -> !events.isEmpty());

        assertEquals(before + 1, BadgeCounter.count);
        assertEquals(1, events.get(0));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(before + 1, notification.number);
        assertEquals("您有一条新的订单消息", shadowOf(notification).getContentText().toString());

        // A tap on the notification opens the screen for the message's type.
        notification.contentIntent.send();
        waitFor(() -> true);
        opened(ReleaseOrderActivity.class);
    }

    @Test
    public void clickOpensScreenByType() throws Exception {
        loginAgent();
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(push(PushMessageReceiver.ACTION_RECEIVE_MESSAGE, 0, "0"));
        waitFor(() -> true);
        opened(MortgageOrderActivity.class);
        app.sendBroadcast(push(PushMessageReceiver.ACTION_RECEIVE_MESSAGE, 0, "1"));
        waitFor(() -> true);
        opened(ReleaseOrderActivity.class);
        app.sendBroadcast(push(PushMessageReceiver.ACTION_RECEIVE_MESSAGE, 0, null));
        waitFor(() -> true);
        opened(MessageCenterActivity.class);

        // An explicit intent straight to NotificationClickReceiver with type 0, then one with no
        // extra, which falls back to the message center.
        app.sendBroadcast(new Intent(app, NotificationClickReceiver.class).putExtra("type", 0));
        waitFor(() -> true);
        opened(MortgageOrderActivity.class);
        app.sendBroadcast(new Intent(app, NotificationClickReceiver.class));
        waitFor(() -> true);
        opened(MessageCenterActivity.class);
    }
}
