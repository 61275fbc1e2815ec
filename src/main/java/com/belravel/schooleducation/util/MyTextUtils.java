package com.belravel.schooleducation.util;

/**
 * Blank means null, empty or whitespace only.
 */
public class MyTextUtils {

    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }
}
