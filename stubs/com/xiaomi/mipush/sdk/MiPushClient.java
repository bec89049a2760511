// Stand-in for Xiaomi MiPush's MiPushClient (com.xiaomi.mipush.sdk.MiPushClient): keeps the registration id and
// the aliases in the app's SharedPreferences "mipush" and, like the push service, reports each command's result
// to the app's PushMessageReceiver as an ACTION_RECEIVE_MESSAGE broadcast with a "key_command" extra.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class MiPushClient {

    public static final String COMMAND_REGISTER = "register";
    public static final String COMMAND_SET_ALIAS = "set-alias";
    public static final String COMMAND_UNSET_ALIAS = "unset-alias";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("mipush", Context.MODE_PRIVATE);
    }

    public static void registerPush(Context context, String appId, String appKey) {
        String regId = prefs(context).getString("reg_id", null);
        if (regId == null) {
            // The id is a random UUID made and kept on the device, and appId and appKey are
            // ignored, whereas MiPush gets the registration id from Xiaomi's push servers.
            regId = UUID.randomUUID().toString();
            prefs(context).edit().putString("reg_id", regId).apply();
        }
        sendCommand(context, COMMAND_REGISTER, regId);
    }

    public static String getRegId(Context context) {
        return prefs(context).getString("reg_id", null);
    }

    public static void setAlias(Context context, String alias, String category) {
        if (TextUtils.isEmpty(alias)) {
            return;
        }
        Set<String> aliases = new HashSet<>(prefs(context).getStringSet("alias", Collections.<String>emptySet()));
        aliases.add(alias);
        prefs(context).edit().putStringSet("alias", aliases).apply();
        sendCommand(context, COMMAND_SET_ALIAS, alias);
    }

    public static void unsetAlias(Context context, String alias, String category) {
        if (TextUtils.isEmpty(alias)) {
            return;
        }
        Set<String> aliases = new HashSet<>(prefs(context).getStringSet("alias", Collections.<String>emptySet()));
        aliases.remove(alias);
        prefs(context).edit().putStringSet("alias", aliases).apply();
        sendCommand(context, COMMAND_UNSET_ALIAS, alias);
    }

    public static List<String> getAllAlias(Context context) {
        return new ArrayList<>(prefs(context).getStringSet("alias", Collections.<String>emptySet()));
    }

    private static void sendCommand(Context context, String command, String argument) {
        MiPushCommandMessage message = new MiPushCommandMessage();
        message.setCommand(command);
        message.setCommandArguments(Collections.singletonList(argument));
        // Every command reports success, whereas MiPush passes on the server's result code, which
        // can be an error.
        message.setResultCode(0);
        Intent intent = new Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE);
        intent.setPackage(context.getPackageName());
        intent.putExtra(PushMessageReceiver.KEY_COMMAND, message);
        context.sendBroadcast(intent);
    }
}
