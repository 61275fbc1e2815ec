package com.avoscloud.chat.service;

import android.os.Handler;
import android.os.Looper;

import com.avos.avoscloud.CountCallback;

/**
 * Requests from other users to be added as the user's friend.
 */
public class AddRequestManager {

    private static AddRequestManager instance;

    public static synchronized AddRequestManager getInstance() {
        if (instance == null) {
            instance = new AddRequestManager();
        }
        return instance;
    }

    /**
     * Tells the callback, on the main thread, how many add requests to the user are unread. The
     * app makes no add requests (contacts are added through the app server), so there are none.
     */
    public void countUnreadRequests(final CountCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.done(0, null);
            }
        });
    }
}
