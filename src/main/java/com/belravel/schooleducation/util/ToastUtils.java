package com.belravel.schooleducation.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts. A callback may arrive after its fragment was detached, so a null context shows
 * nothing.
 */
public class ToastUtils {

    public static void show(Context context, String msg) {
        if (context == null) {
            return;
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
