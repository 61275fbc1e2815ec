package com.belravel.schooleducation.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings: the signed-in user's JSON under "userDetailInfo" (logout removes that
 * key) and the saved login name and password for the automatic login.
 */
public class SharedpreferencesUtil {

    private static final String PREFERENCES_NAME = "schooleducation";
    private static final String KEY_USER_INFO = "userDetailInfo";
    private static final String KEY_USER_LOGIN_INFO = "userLoginInfo";

    private static SharedpreferencesUtil sInstance;

    private final Context mContext;

    private SharedpreferencesUtil(Context context) {
        mContext = context;
    }

    /**
     * Keeps the application context, so an Activity passed in is not held.
     */
    public static synchronized SharedpreferencesUtil getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new SharedpreferencesUtil(context.getApplicationContext());
        }
        return sInstance;
    }

    private SharedPreferences getPreferences() {
        return mContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public String getUserInfo() {
        return getPreferences().getString(KEY_USER_INFO, null);
    }

    public void setUserInfo(String userInfoJson) {
        getPreferences().edit().putString(KEY_USER_INFO, userInfoJson).apply();
    }

    public String getUserLoginInfo() {
        return getPreferences().getString(KEY_USER_LOGIN_INFO, null);
    }

    public void setUserLoginInfo(String userLoginInfoJson) {
        getPreferences().edit().putString(KEY_USER_LOGIN_INFO, userLoginInfoJson).apply();
    }

    public void removePreferences(String key) {
        getPreferences().edit().remove(key).apply();
    }
}
