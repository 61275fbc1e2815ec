package com.galleno.imagechooser.utils;

import android.os.Environment;

public class SDcardUtil {

    /**
     * True when external storage is mounted.
     */
    public static boolean hasExternalStorage() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
