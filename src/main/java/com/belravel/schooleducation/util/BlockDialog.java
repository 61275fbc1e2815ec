package com.belravel.schooleducation.util;

import android.app.Dialog;
import android.content.Context;

/**
 * The loading dialog of {@link DialogUtil#getLoadDialog(Context, String)}, made uncancellable: it
 * blocks the screen until the request's callback dismisses it.
 */
public class BlockDialog {

    private final Dialog mDialog;

    public BlockDialog(Context context) {
        mDialog = DialogUtil.getLoadDialog(context, "请稍候...");
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
