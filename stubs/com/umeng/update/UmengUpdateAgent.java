// Stand-in for the Umeng auto-update SDK (com.umeng.update.UmengUpdateAgent), a service that can't be had
// here: the update check finds no update, so nothing is shown.
package com.umeng.update;

import android.content.Context;
import android.util.Log;

public class UmengUpdateAgent {
    private static final String TAG = "UmengUpdateAgent";
    private static boolean sUpdateOnlyWifi = true;

    public static void update(Context context) {
        Log.i(TAG, "update check (wifi only: " + sUpdateOnlyWifi + "): no update found");
    }

    public static void setUpdateOnlyWifi(boolean updateOnlyWifi) {
        sUpdateOnlyWifi = updateOnlyWifi;
    }
}
