/*
 * Stand-in for the Umeng push SDK's PushAgent (a push service that can't be had here): it keeps the
 * switch state and the click handler, answers enable/disable at once, and hands a tapped
 * notification to the handler.
 */
package com.umeng.message;

import android.content.Context;

import java.util.UUID;

public class PushAgent {
    private static PushAgent instance;
    private final Context context;
    /**
     * A new random id each run, while the library's comes from registering with the push service.
     */
    private final String registrationId = UUID.randomUUID().toString().replace("-", "");
    private String resourcePackageName;
    private UmengNotificationClickHandler clickHandler;
    private boolean enabled;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    public void onAppStart() {
    }

    public void setResourcePackageName(String packageName) {
        this.resourcePackageName = packageName;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        this.clickHandler = handler;
    }

    public void enable(IUmengCallback callback) {
        enabled = true;
        callback.onSuccess();
    }

    public void disable(IUmengCallback callback) {
        enabled = false;
        callback.onSuccess();
    }

    public String getRegistrationId() {
        return registrationId;
    }

    /** What the push service does when the user taps a notification; nothing arrives while disabled. */
    public void notificationClicked(UMessage msg) {
        if (enabled && clickHandler != null) {
            clickHandler.dealWithCustomAction(context, msg);
        }
    }
}
