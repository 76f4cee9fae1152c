/*
 * Publishes itself in a static field on creation and initialises the HTTP client and the location
 * SDK before any screen runs; launcher lets code without an activity open MainActivity.
 */
package com.selnolin.jianshang.ui;

import android.app.Application;
import android.content.Intent;

import com.selnolin.jianshang.location.service.BaiduSDKInitializer;
import com.yolanda.nohttp.NoHttp;

/**
 * The application: starts the HTTP client and keeps itself for the push receivers.
 */
public class BaseAppcation extends Application {

    private static BaseAppcation instance;

    /**
     * Null until onCreate has run.
     */
    public static BaseAppcation getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        NoHttp.initialize(this);
        BaiduSDKInitializer.initialize(this);
    }

    /** Brings up the app's first screen. */
    public void launcher() {
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK is required when an activity is started from the Application context rather
        // than from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
