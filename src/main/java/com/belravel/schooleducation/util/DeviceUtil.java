/*
 * Reads the screen width in pixels from the context's display metrics.
 */
package com.belravel.schooleducation.util;

import android.content.Context;

public class DeviceUtil {

    /**
     * Screen width in pixels.
     */
    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
