package com.belravel.schooleducation.bean;

/**
 * One chat line; fromUid "1" marks a line of one's own.
 */
public class ChatInfo {
    private String message;
    private String fromUid;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getFromUid() {
        return fromUid;
    }

    public void setFromUid(String fromUid) {
        this.fromUid = fromUid;
    }
}
