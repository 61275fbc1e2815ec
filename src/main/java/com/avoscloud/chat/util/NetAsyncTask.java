/*
 * Runs doInBack on a new thread for each execute call. It then posts to the main looper, where the
 * optional spinner is dismissed and onPost receives the caught exception, or null.
 */
package com.avoscloud.chat.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Work off the main thread: doInBack runs on a background thread, then onPost on the main thread
 * with what doInBack threw, or null. With showDialog a spinner shows meanwhile.
 */
public abstract class NetAsyncTask {

    private final Context context;
    private final boolean showDialog;

    protected NetAsyncTask(Context context, boolean showDialog) {
        this.context = context;
        this.showDialog = showDialog;
    }

    protected abstract void doInBack() throws Exception;

    protected abstract void onPost(Exception e);

    public void execute() {
        // The spinner needs an Activity, so any other Context, or showDialog false, gives no
        // dialog.
        final ProgressDialog dialog = showDialog && context instanceof Activity
                ? Utils.showSpinnerDialog((Activity) context) : null;
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                Exception error = null;
                try {
                    doInBack();
                } catch (Exception e) {
                    error = e;
                }
                // The inner Runnable can capture only a final or effectively final copy of the
                // error.
                final Exception result = error;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The dialog is dismissed before onPost, so the callback already sees the
                        // screen without the spinner.
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        onPost(result);
                    }
                });
            }
        }).start();
    }
}
