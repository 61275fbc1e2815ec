package com.avoscloud.leanchatlib.controller;

import com.avos.avoscloud.im.v2.AVIMTypedMessage;
import com.avos.avoscloud.im.v2.messages.AVIMImageMessage;
import com.avos.avoscloud.im.v2.messages.AVIMLocationMessage;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;

/**
 * One-line previews of messages.
 */
public class MessageHelper {

    /** A text message's text; "[图片]" for a picture and "[位置]" for a location. */
    public static CharSequence outlineOfMsg(AVIMTypedMessage message) {
        if (message instanceof AVIMTextMessage) {
            String text = ((AVIMTextMessage) message).getText();
            return text != null ? text : "";
        } else if (message instanceof AVIMImageMessage) {
            return "[图片]";
        } else if (message instanceof AVIMLocationMessage) {
            return "[位置]";
        }
        return "";
    }
}
