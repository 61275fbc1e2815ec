/*
 * Normalises a path string: null or empty becomes an empty string, and anything else is returned
 * unchanged.
 */
package com.galleno.imagechooser.utils;

import android.text.TextUtils;

public class FileUtil {

    private FileUtil() {
    }

    /**
     * 格式化文件路径
     */
    public static String getFormatFilePath(String path) {
        if (TextUtils.isEmpty(path)) {
            path = "";
        } else {
            if (path.startsWith("file://")) {

            }
        }
        return path;
    }

}
