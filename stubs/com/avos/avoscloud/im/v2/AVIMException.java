/*
 * Stand-in for the LeanCloud SDK (com.avos.avoscloud.im.v2.AVIMException): the error an IM
 * callback hands back.
 */
package com.avos.avoscloud.im.v2;

public class AVIMException extends Exception {

    public AVIMException(String message) {
        super(message);
    }
}
