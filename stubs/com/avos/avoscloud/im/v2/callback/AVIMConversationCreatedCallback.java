/*
 * Stand-in for the LeanCloud SDK
 * (com.avos.avoscloud.im.v2.callback.AVIMConversationCreatedCallback): told on the main thread with
 * the conversation found or created, or with the error.
 */
package com.avos.avoscloud.im.v2.callback;

import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMException;

public abstract class AVIMConversationCreatedCallback {

    public abstract void done(AVIMConversation conversation, AVIMException e);
}
