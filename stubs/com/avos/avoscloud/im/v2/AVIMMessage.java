/*
 * Stand-in for the LeanCloud SDK (com.avos.avoscloud.im.v2.AVIMMessage): a message of a
 * conversation; sending it stamps its id, sender, conversation and time (ms).
 */
package com.avos.avoscloud.im.v2;

public class AVIMMessage {

    private String messageId;
    private String from;
    private String conversationId;
    private long timestamp;

    void stamp(String messageId, String from, String conversationId, long timestamp) {
        this.messageId = messageId;
        this.from = from;
        this.conversationId = conversationId;
        this.timestamp = timestamp;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getFrom() {
        return from;
    }

    public String getConversationId() {
        return conversationId;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
