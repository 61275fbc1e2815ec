package com.avoscloud.chat.base;

import android.app.Application;

/**
 * The application; ctx is this application from onCreate on.
 */
public class App extends Application {

    public static App ctx;

    @Override
    public void onCreate() {
        super.onCreate();
        ctx = this;
    }
}
