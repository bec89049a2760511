/*
 * Handles push SDK callbacks so that messages update the launcher badge, notify the rest of the
 * app and open the right screen. Pass-through messages set the badge and post an RxEvent with code
 * 10005 on RxBus, arriving notifications bump the shared BadgeCounter.count, and clicks navigate
 * by the "type" extra. Every message callback also stores the content and the first non-empty of
 * topic, alias or user account in instance fields. Command and register results store the
 * registration id, alias, topic or accept-time window, but only when the result code is 0.
 */
package com.mirito.common.receiver;

import android.content.Context;
import android.text.TextUtils;

import com.mirito.common.router.RouteNavigator;
import com.mirito.common.rx.RxBus;
import com.mirito.common.rx.RxEvent;
import com.mirito.common.utils.LogUtils;
import com.mirito.common.widgets.ShortcutBadger.BadgeCounter;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

public class MiPushMessageReceiver extends PushMessageReceiver {

    /**
     * Filled in by the callbacks below from the latest message or successful command result; each
     * new value overwrites the previous one.
     */
    private String mRegId;
    private long mResultCode = -1;
    private String mReason;
    private String mCommand;
    private String mTopic;
    private String mAlias;
    private String mUserAccount;
    private String mStartTime;
    private String mEndTime;
    private String mContent;


    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage miPushMessage) {
        LogUtils.info("onReceivePassThroughMessage=======" + miPushMessage.toString());
        int count = 0;
        // A "number" extra sets the badge count directly and leaves BadgeCounter.count as it is; a
        // non-numeric value makes Integer.valueOf throw NumberFormatException.
        if (miPushMessage.getExtra().get("number") != null) {
            count = Integer.valueOf(miPushMessage.getExtra().get("number"));
        } else {
            // Without "number", the shared static counter is incremented first, so a count of 4
            // becomes 4 + 1 = 5 and 5 is shown.
            count = ++BadgeCounter.count;
        }
        BadgeCounter.showBadge(context, count, miPushMessage);
        // Subscribers built with observeCode(RxEvent.CODE_10005, Integer.class) receive the
        // payload 1.
        RxBus.getInstance().post(new RxEvent(RxEvent.CODE_10005, 1));
        mContent = miPushMessage.getContent();
        // Only the first non-empty of topic, alias and user account is recorded, so a message with
        // both a topic and an alias updates only mTopic.
        if (!TextUtils.isEmpty(miPushMessage.getTopic())) {
            mTopic = miPushMessage.getTopic();
        } else if (!TextUtils.isEmpty(miPushMessage.getAlias())) {
            mAlias = miPushMessage.getAlias();
        } else if (!TextUtils.isEmpty(miPushMessage.getUserAccount())) {
            mUserAccount = miPushMessage.getUserAccount();
        }
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage miPushMessage) {
        LogUtils.info("onNotificationMessageClicked=======" + miPushMessage.toString());
        // A missing "type" extra defaults to "3" and reaches the message-center branch; a
        // non-numeric value throws NumberFormatException before any navigation.
        Integer type = Integer.valueOf(miPushMessage.getExtra().get("type") == null ? "3" : miPushMessage.getExtra().get("type"));
        LogUtils.info("type=======" + type);
        if (type == 0) {
            RouteNavigator.navigate("/discovery/MortgageOrderActivity");
        } else if (type == 1) {
            RouteNavigator.navigate("/discovery/ReleaseOrderActivity");
        } else {
            RouteNavigator.navigate("/discovery/MessageCenterActivity");
        }
        mContent = miPushMessage.getContent();
        if (!TextUtils.isEmpty(miPushMessage.getTopic())) {
            mTopic = miPushMessage.getTopic();
        } else if (!TextUtils.isEmpty(miPushMessage.getAlias())) {
            mAlias = miPushMessage.getAlias();
        } else if (!TextUtils.isEmpty(miPushMessage.getUserAccount())) {
            mUserAccount = miPushMessage.getUserAccount();
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage miPushMessage) {
        LogUtils.info("onNotificationMessageArrived=======" + miPushMessage.toString());
        // Each arriving notification adds one to the shared counter before the badge is updated,
        // so three arrivals starting from 0 show 3.
        BadgeCounter.updateBadge(context, ++BadgeCounter.count);
        mContent = miPushMessage.getContent();
        if (!TextUtils.isEmpty(miPushMessage.getTopic())) {
            mTopic = miPushMessage.getTopic();
        } else if (!TextUtils.isEmpty(miPushMessage.getAlias())) {
            mAlias = miPushMessage.getAlias();
        } else if (!TextUtils.isEmpty(miPushMessage.getUserAccount())) {
            mUserAccount = miPushMessage.getUserAccount();
        }
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        String command = miPushCommandMessage.getCommand();
        List<String> arguments = miPushCommandMessage.getCommandArguments();
        // A null or short argument list leaves the missing arguments as null rather than throwing.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        if ("register".equals(command)) {
            // Failed commands, with a result code other than 0, leave the stored values unchanged.
            if (miPushCommandMessage.getResultCode() == 0L) {
                mRegId = cmdArg1;
            }
        } else if ("set-alias".equals(command)) {
            if (miPushCommandMessage.getResultCode() == 0L) {
                mAlias = cmdArg1;
            }
        } else if ("unset-alias".equals(command)) {
            if (miPushCommandMessage.getResultCode() == 0L) {
                mAlias = cmdArg1;
            }
        } else if ("subscribe-topic".equals(command)) {
            if (miPushCommandMessage.getResultCode() == 0L) {
                mTopic = cmdArg1;
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (miPushCommandMessage.getResultCode() == 0L) {
                mTopic = cmdArg1;
            }
        } else if ("accept-time".equals(command)) {
            if (miPushCommandMessage.getResultCode() == 0L) {
                // The accept-time window takes its start from the first argument and its end from
                // the second.
                mStartTime = cmdArg1;
                mEndTime = cmdArg2;
            }
        }
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        String command = miPushCommandMessage.getCommand();
        List<String> arguments = miPushCommandMessage.getCommandArguments();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        // Repeats the register branch of onCommandResult, so the registration id is recorded by
        // whichever callback the SDK uses.
        if ("register".equals(command)) {
            if (miPushCommandMessage.getResultCode() == 0L) {
                mRegId = cmdArg1;
            }
        }
    }
}
