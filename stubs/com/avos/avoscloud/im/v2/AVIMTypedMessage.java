/*
 * Stand-in for the LeanCloud SDK (com.avos.avoscloud.im.v2.AVIMTypedMessage): the base of the text,
 * image and location messages.
 */
package com.avos.avoscloud.im.v2;

public class AVIMTypedMessage extends AVIMMessage {
}
