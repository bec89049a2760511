/*
 * Routes a notification-click broadcast to a screen by its int "type" extra: 0 opens mortgage
 * orders, 1 release orders, and anything else, including a missing extra (default 3), the message
 * center; a null intent does nothing.
 */
package com.mirito.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mirito.common.router.RouteNavigator;
import com.mirito.common.utils.LogUtils;

public class NotificationClickReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtils.info("NotificationClickReceiver=======onReceive");
        if (intent == null) {
            return;
        }
        int type = intent.getIntExtra("type", 3);
        if (type == 0) {
            RouteNavigator.navigate("/discovery/MortgageOrderActivity");
        } else if (type == 1) {
            RouteNavigator.navigate("/discovery/ReleaseOrderActivity");
        } else {
            RouteNavigator.navigate("/discovery/MessageCenterActivity");
        }
    }
}
