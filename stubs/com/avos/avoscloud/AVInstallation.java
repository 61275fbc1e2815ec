/*
 * Stand-in for the LeanCloud SDK (com.avos.avoscloud.AVInstallation): the installation of this app
 * on this device for push. Its id is made once (32 hex digits) and stays the same for every later
 * getCurrentInstallation and save in this process; saving answers on the main thread.
 */
package com.avos.avoscloud;

import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class AVInstallation {

    private static AVInstallation current;

    private final String installationId;

    private AVInstallation(String installationId) {
        this.installationId = installationId;
    }

    public static synchronized AVInstallation getCurrentInstallation() {
        if (current == null) {
            current = new AVInstallation(UUID.randomUUID().toString().replace("-", ""));
        }
        return current;
    }

    public String getInstallationId() {
        return installationId;
    }

    public void saveInBackground(final SaveCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.done(null);
            }
        });
    }
}
