/*
 * Singleton that keeps the application context and a process-wide flag recording that an invalid
 * checksum has been reported. The flag starts false and onChecksumInvalid sets it once; no shown
 * code sets it back to false.
 */
package com.belravel.schooleducation.sys;

import android.content.Context;

/**
 * 网络管理
 */
public final class NetworkManager {
    // 单例
    private static volatile NetworkManager sInstance;

    private final Context mContext;

    private static volatile boolean isChecksumInvalidHandled = false;

    private static synchronized boolean isChecksumInvalidHandled() {
        return isChecksumInvalidHandled;
    }

    private static synchronized void setChecksumInvalidHandled(boolean newIsChecksumInvalidHandled) {
        isChecksumInvalidHandled = newIsChecksumInvalidHandled;
    }

    private NetworkManager(Context context) {
        mContext = context;
    }
    /**
     * The context is used only on the first call; later calls return the existing instance
     * whatever context they pass.
     */
    public synchronized static NetworkManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new NetworkManager(context.getApplicationContext());
        }
        return sInstance;
    }
    /**
     * 校验码无效时的处理
     */
    public synchronized void onChecksumInvalid() {
        AppHelper.getInstance();
        if (!NetworkManager.isChecksumInvalidHandled()) {
            NetworkManager.setChecksumInvalidHandled(true);
        }
    }
}
