/*
 * Stand-in for the LeanCloud SDK (com.avos.avoscloud.SaveCallback): told on the main thread when a
 * save has finished, with null or the error.
 */
package com.avos.avoscloud;

public abstract class SaveCallback {

    public abstract void done(AVException e);
}
