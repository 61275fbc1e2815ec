package com.galleno.imagechooser.utils;

import android.os.AsyncTask;

public class TaskUtil {

    /**
     * Runs the task on the shared thread pool, so it doesn't wait behind other AsyncTasks.
     */
    @SafeVarargs
    public static <Params> void execute(AsyncTask<Params, ?, ?> task, Params... params) {
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }
}
