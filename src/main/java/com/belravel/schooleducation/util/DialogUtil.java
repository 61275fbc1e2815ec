/*
 * Builds dialogs: SweetAlert message, warning and progress dialogs, an AlertDialog filled with a
 * custom layout, and a platform spinner. The show methods display the dialog at once, while
 * getLoadDialog only builds one and leaves showing and dismissing to the caller.
 */
package com.belravel.schooleducation.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.avoscloud.chat.base.App;
import com.belravel.schooleducation.R;

public class DialogUtil {
    public static void show(Activity activity, String title, String message) {
        new SweetAlertDialog(activity)
                .setTitleText(title)
                .setContentText(message)
                .show();
    }

    public static void showWithOkAndCancel(Activity activity, String title, String message,
                                           SweetAlertDialog.OnSweetClickListener confirmClickListener) {
        // The caller's listener goes on the library's cancel button, labelled "确定" (OK), while the
        // confirm button, labelled "取消" (cancel), only cancels the dialog.
        new SweetAlertDialog(activity,SweetAlertDialog.WARNING_TYPE)
                .setTitleText(title)
                .setContentText(message)
                .setCancelText("确定")
                .setConfirmText("取消")
                .showCancelButton(true)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.cancel();
                    }
                })
                .setCancelClickListener(confirmClickListener)
                .show();
    }

    public static void showDialog(AlertDialog dialog, String title, String content,
                                  View.OnClickListener sureClickListener, View.OnClickListener cancleClickListener) {
        // show() runs first because an AlertDialog sets up its own content when it is first shown,
        // which would replace a view set earlier. The listeners do not dismiss the dialog, so they
        // must do that themselves.
        dialog.show();
        dialog.getWindow().setContentView(R.layout.my_dialog);
        TextView titleText = (TextView) dialog.getWindow().findViewById(R.id.my_dialog_title);
        TextView contentText = (TextView) dialog.getWindow().findViewById(R.id.my_dialog_content);
        LinearLayout sureBtn = (LinearLayout) dialog.getWindow().findViewById(R.id.my_dialog_sure_btn);
        LinearLayout cancleBtn = (LinearLayout) dialog.getWindow().findViewById(R.id.my_dialog_cancle_btn);
        titleText.setText(title);
        contentText.setText(content);
        sureBtn.setOnClickListener(sureClickListener);
        cancleBtn.setOnClickListener(cancleClickListener);
    }

    public static Dialog getLoadDialog(Activity activity, String loadTitle) {
        Dialog pDialog = new SweetAlertDialog(activity, SweetAlertDialog.PROGRESS_TYPE).setTitleText(loadTitle);
        return pDialog;
    }

    public static Dialog getLoadDialog(Context context, String loadTitle) {
        Dialog pDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE).setTitleText(loadTitle);
        return pDialog;
    }
	public static ProgressDialog showSpinnerDialog(final Activity activity) {
		final ProgressDialog dialog = new ProgressDialog(activity);
		dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		dialog.setCancelable(true);
		// The message is read through App.ctx, so that application context must be set before this
		// runs.
		dialog.setMessage(App.ctx.getString(R.string.chat_utils_hardLoading));
		// Showing a dialog for a finishing activity can fail with a bad window token, so the
		// dialog is not shown in that case; it is returned either way, and the caller dismisses
		// it.
		if (!activity.isFinishing()) {
			dialog.show();
		}
		return dialog;
	}
}
