package com.avoscloud.chat.util;

import android.app.Activity;
import android.app.ProgressDialog;

import com.belravel.schooleducation.util.DialogUtil;

/**
 * Helpers of the chat screens.
 */
public class Utils {

    /** A cancelable spinner, shown unless the activity is finishing (the app's DialogUtil one). */
    public static ProgressDialog showSpinnerDialog(Activity activity) {
        return DialogUtil.showSpinnerDialog(activity);
    }
}
