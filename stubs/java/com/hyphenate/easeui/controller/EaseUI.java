// Stand-in for com.hyphenate.easeui.controller.EaseUI (classic EaseUI kit, not on Maven Central):
// keeps the stack of activities that show chat content, most recent first.
package com.hyphenate.easeui.controller;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class EaseUI {

    private static final EaseUI INSTANCE = new EaseUI();

    private final List<Activity> activityList = new ArrayList<>();

    private EaseUI() {
    }

    public static EaseUI getInstance() {
        return INSTANCE;
    }

    public synchronized void pushActivity(Activity activity) {
        if (activity != null && !activityList.contains(activity)) {
            activityList.add(0, activity);
        }
    }

    public synchronized void popActivity(Activity activity) {
        activityList.remove(activity);
    }
}
