/*
 * Turns push messages into a single notification and mirrors their count onto the launcher icon.
 * showBadge creates the notification channel where the platform needs one, builds a tap intent
 * aimed at NotificationClickReceiver, and posts the notification under a fixed id. It then calls
 * updateBadge, which stores the count in a static field and broadcasts it to the launcher. The
 * static counters are shared by the whole process and are not synchronized.
 */
package com.mirito.common.widgets.ShortcutBadger;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.mirito.common.R;
import com.mirito.common.receiver.NotificationClickReceiver;
import com.xiaomi.mipush.sdk.MiPushMessage;

/**
 * 桌面角标与推送通知计数
 */
public class BadgeCounter {

    /**
     * 推送消息累计条数
     */
    public static int count;
    /**
     * 首页未处理订单的新增条数
     */
    public static int badgeCount;

    private static final String CHANNEL_ID = "push_message";
    private static final int NOTIFICATION_ID = 10086;
    private static final String ACTION_BADGE_COUNT_UPDATE = "android.intent.action.BADGE_COUNT_UPDATE";

    /**
     * 设置桌面图标角标数（通过启动器的角标广播）
     */
    public static void setBadgeCount(Context context, int badgeCount) {
        Intent intent = new Intent(ACTION_BADGE_COUNT_UPDATE);
        // Negative counts are clamped, so -3 is broadcast as 0.
        intent.putExtra("badge_count", Math.max(badgeCount, 0));
        intent.putExtra("badge_count_package_name", context.getPackageName());
        // The launcher Activity's class name is added only when the package has a launch intent
        // with a component; the broadcast is sent either way.
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName launcher = launchIntent == null ? null : launchIntent.getComponent();
        if (launcher != null) {
            intent.putExtra("badge_count_class_name", launcher.getClassName());
        }
        context.sendBroadcast(intent);
    }

    /**
     * 记下推送条数并刷新桌面角标
     */
    public static void updateBadge(Context context, int number) {
        // The static count is overwritten, not added to, so callers pass the running total.
        count = number;
        setBadgeCount(context, number);
    }

    /**
     * 把透传消息显示为带条数的通知；点击通知由 NotificationClickReceiver 按消息的 type 打开页面
     */
    public static void showBadge(Context context, int number, MiPushMessage message) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // From Android O every notification needs a channel; creating one with an existing id does
        // not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.common_push_channel), NotificationManager.IMPORTANCE_DEFAULT));
        }
        String type = message.getExtra() == null ? null : message.getExtra().get("type");
        Intent clickIntent = new Intent(context, NotificationClickReceiver.class);
        // A message without extras, or without a type, gets 3. A type that is not an integer makes
        // parseInt throw before anything is shown.
        clickIntent.putExtra("type", type == null ? 3 : Integer.parseInt(type));
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        // The fixed request code together with FLAG_UPDATE_CURRENT reuses one PendingIntent and
        // replaces its type extra, so only the latest message's type is delivered. FLAG_IMMUTABLE
        // is added only on versions that define it.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, NOTIFICATION_ID, clickIntent, flags);
        Notification notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.common_ic_notification)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(message.getContent())
                .setNumber(number)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .build();
        // The fixed id replaces the previous notification, so a single entry shows the latest
        // content and number.
        manager.notify(NOTIFICATION_ID, notification);
        updateBadge(context, number);
    }
}
