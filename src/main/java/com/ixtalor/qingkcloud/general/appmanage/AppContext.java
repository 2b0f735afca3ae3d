package com.ixtalor.qingkcloud.general.appmanage;

import android.app.Application;

/**
 * The application: keeps the one instance and the signed-in customer's head image URL.
 */
public class AppContext extends Application {
    private static AppContext instance;
    private String customerHeadImg;

    @Override
    public void onCreate() {
        super.onCreate();
        // The instance is set when the application starts, so getInstance returns null before
        // onCreate has run.
        instance = this;
    }

    public static AppContext getInstance() {
        return instance;
    }

    public void setCustomerHeadImg(String customerHeadImg) {
        this.customerHeadImg = customerHeadImg;
    }
}
