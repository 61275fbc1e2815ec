/*
 * Stand-in for the LeanCloud SDK's copy of NotificationCompat
 * (com.avos.avospush.notification.NotificationCompat): its Builder is the support library's.
 */
package com.avos.avospush.notification;

import android.content.Context;

public class NotificationCompat {

    public static class Builder extends android.support.v4.app.NotificationCompat.Builder {

        public Builder(Context context) {
            super(context);
        }
    }
}
