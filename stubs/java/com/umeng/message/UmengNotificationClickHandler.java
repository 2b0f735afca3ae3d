/*
 * Stand-in for the Umeng push SDK's notification click handler: the push service calls
 * dealWithCustomAction when the user taps a notification that carries a custom action.
 */
package com.umeng.message;

import android.content.Context;

public class UmengNotificationClickHandler {
    public void dealWithCustomAction(Context context, UMessage msg) {
    }
}
