/*
 * Tracks live activities in one static list kept in creation order; BaseActivity adds itself in
 * onCreate and removes itself in onDestroy, so the last entry is the newest.
 */
package com.mirito.common.base.activity;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityStack {

    private static List<Activity> activityStack = new ArrayList<>();

    public static List<Activity> getActivities() {
        // Hands out the live list, not a copy.
        return activityStack;
    }

    public static void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    public static Activity getTopActivity() {
        return activityStack.isEmpty() ? null : activityStack.get(activityStack.size() - 1);
    }

    public static int getActivityCount() {
        return activityStack.size();
    }
}
