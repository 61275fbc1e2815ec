package com.galleno.imagechooser.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The chooser's settings, kept in the preferences file "ic_config".
 */
public class ConfigUtil {

    /**
     * The chosen image paths, each followed by a comma (see Util).
     */
    public static final String C_SELECTED_IMAGES = "selected_images";

    private final SharedPreferences mPreferences;

    private ConfigUtil(Context context) {
        mPreferences = context.getSharedPreferences("ic_config", Context.MODE_PRIVATE);
    }

    /**
     * The system caches the preferences file, so a fresh wrapper per call is cheap and always reads
     * the current application's file.
     */
    public static ConfigUtil getInstance(Context context) {
        return new ConfigUtil(context.getApplicationContext());
    }

    /**
     * The stored value, or "" when there is none.
     */
    public String get(String key) {
        return mPreferences.getString(key, "");
    }

    public void save(String key, String value) {
        mPreferences.edit().putString(key, value).commit();
    }

    public void clear() {
        mPreferences.edit().clear().commit();
    }
}
