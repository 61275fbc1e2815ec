/*
 * Stand-in for the LeanCloud SDK (com.avos.avoscloud.im.v2.messages.AVIMTextMessage): a text message.
 */
package com.avos.avoscloud.im.v2.messages;

import com.avos.avoscloud.im.v2.AVIMTypedMessage;

public class AVIMTextMessage extends AVIMTypedMessage {

    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
