/*
 * Stand-in for the LeanCloud SDK (com.avos.avoscloud.CountCallback): told on the main thread with
 * the count, or with the error.
 */
package com.avos.avoscloud;

public abstract class CountCallback {

    public abstract void done(int count, AVException e);
}
