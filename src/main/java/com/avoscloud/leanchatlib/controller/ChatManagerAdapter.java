package com.avoscloud.leanchatlib.controller;

import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMTypedMessage;

/**
 * The app's side of the chat: set once with ChatManager.setChatManagerAdapter.
 */
public interface ChatManagerAdapter {

    /**
     * Called on the main thread for a message that reaches the user in a conversation whose chat
     * screen is not open.
     */
    void showNotification(AVIMConversation conversation, AVIMTypedMessage message);
}
