/*
 * Stand-in for the LeanCloud SDK (com.avos.avoscloud.im.v2.messages.AVIMLocationMessage): a
 * location message (the app only tells it apart from the other kinds).
 */
package com.avos.avoscloud.im.v2.messages;

import com.avos.avoscloud.im.v2.AVIMTypedMessage;

public class AVIMLocationMessage extends AVIMTypedMessage {
}
