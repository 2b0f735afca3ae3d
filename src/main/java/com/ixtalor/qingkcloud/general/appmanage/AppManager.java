/*
 * Process-wide holder of opened activities in a Stack. getAppManager is synchronized, so
 * concurrent first calls still create a single instance.
 */
package com.ixtalor.qingkcloud.general.appmanage;

import android.app.Activity;

import java.util.Stack;

/**
 * The stack of open activities.
 */
public class AppManager {
    private static AppManager instance;
    private final Stack<Activity> activityStack = new Stack<Activity>();

    public static synchronized AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        // Pushes onto the top; nothing here removes the activity again.
        activityStack.add(activity);
    }
}
