/*
 * Sets one visibility on each non-null view passed in, and converts dp values to pixels.
 */
package com.belravel.schooleducation.util;

import android.content.Context;
import android.view.View;

/**
 * Visibility shortcuts for one or more views (null views are skipped) and dp to px.
 */
public class ViewUtils {

    public static void visible(View... views) {
        setVisibility(View.VISIBLE, views);
    }

    public static void gone(View... views) {
        setVisibility(View.GONE, views);
    }

    public static void invisible(View... views) {
        setVisibility(View.INVISIBLE, views);
    }

    public static int dp2px(Context context, float dp) {
        // Adds 0.5 before the int cast, so the result rounds to the nearest pixel. For example,
        // 3dp at density 1.5 gives 4.5 + 0.5 = 5.0, which becomes 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private static void setVisibility(int visibility, View... views) {
        // A caller can pass a null array, as in (View[]) null; this returns without touching
        // anything.
        if (views == null) {
            return;
        }
        for (View view : views) {
            if (view != null) {
                view.setVisibility(visibility);
            }
        }
    }
}
