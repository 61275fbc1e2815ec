package com.galleno.imagechooser.listener;

/**
 * Result of a background task: whether it worked, the error text if not, and what it produced.
 */
public interface OnTaskResultListener {

    void onResult(boolean success, String error, Object result);
}
