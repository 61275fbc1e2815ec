package com.belravel.schooleducation.util;

/**
 * Matching used by the A-Z index of the member lists.
 */
public class StringMatcher {

    /**
     * True when value starts with keyword, ignoring case (pinyin comes from the server in either
     * case).
     */
    public static boolean match(String value, String keyword) {
        if (value == null || keyword == null) {
            return false;
        }
        return value.toUpperCase().startsWith(keyword.toUpperCase());
    }
}
