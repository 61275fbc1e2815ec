/*
 * Stand-in for the LeanCloud SDK (com.avos.avoscloud.im.v2.AVIMConversation): one client's view of
 * a conversation kept by the stand-in cloud in AVIMClient: its members, name, attributes, messages
 * and this client's unread count.
 */
package com.avos.avoscloud.im.v2;

import com.avos.avoscloud.im.v2.callback.AVIMConversationCallback;
import com.avos.avoscloud.im.v2.callback.AVIMMessagesQueryCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AVIMConversation {

    /** The conversation as the cloud keeps it, shared by the views of all clients. */
    static class Record {
        final String id;
        final List<String> members;
        final String name;
        final Map<String, Object> attributes;
        final boolean unique;
        final List<AVIMMessage> messages = new ArrayList<>();
        final Map<String, Integer> unread = new HashMap<>();

        Record(String id, List<String> members, String name, Map<String, Object> attributes, boolean unique) {
            this.id = id;
            this.members = members;
            this.name = name;
            this.attributes = attributes == null ? new HashMap<String, Object>() : new HashMap<>(attributes);
            this.unique = unique;
        }
    }

    private final AVIMClient client;
    private final Record record;

    AVIMConversation(AVIMClient client, Record record) {
        this.client = client;
        this.record = record;
    }

    public String getConversationId() {
        return record.id;
    }

    public List<String> getMembers() {
        synchronized (AVIMClient.CLOUD) {
            return new ArrayList<>(record.members);
        }
    }

    public String getName() {
        return record.name;
    }

    public Object getAttribute(String key) {
        return record.attributes.get(key);
    }

    /**
     * Sends the message as this client's user: stores it, counts it unread for every other member
     * and hands it to their clients.
     */
    public void sendMessage(final AVIMMessage message, final AVIMConversationCallback callback) {
        List<AVIMClient> receivers = new ArrayList<>();
        synchronized (AVIMClient.CLOUD) {
            String self = client.getClientId();
            if (!client.isOpen() || !record.members.contains(self)) {
                AVIMClient.post(() -> callback.done(new AVIMException("The client is not open or not a member")));
                return;
            }
            message.stamp(AVIMClient.newId(), self, record.id, System.currentTimeMillis());
            record.messages.add(message);
            for (String member : record.members) {
                if (!member.equals(self)) {
                    Integer count = record.unread.get(member);
                    record.unread.put(member, count == null ? 1 : count + 1);
                    receivers.add(AVIMClient.getInstance(member));
                }
            }
        }
        AVIMClient.post(() -> callback.done(null));
        for (AVIMClient receiver : receivers) {
            receiver.receive(message);
        }
    }

    /** The last messages of the conversation, at most limit of them, oldest first. */
    public void queryMessages(int limit, final AVIMMessagesQueryCallback callback) {
        final List<AVIMMessage> found;
        synchronized (AVIMClient.CLOUD) {
            found = new ArrayList<>(record.messages.subList(Math.max(0, record.messages.size() - limit),
                    record.messages.size()));
        }
        AVIMClient.post(() -> callback.done(found, null));
    }

    public AVIMMessage getLastMessage() {
        synchronized (AVIMClient.CLOUD) {
            return record.messages.isEmpty() ? null : record.messages.get(record.messages.size() - 1);
        }
    }

    public int getUnreadMessagesCount() {
        synchronized (AVIMClient.CLOUD) {
            Integer count = record.unread.get(client.getClientId());
            return count == null ? 0 : count;
        }
    }

    /** Marks every message of the conversation read for this client's user. */
    public void read() {
        synchronized (AVIMClient.CLOUD) {
            record.unread.remove(client.getClientId());
        }
    }
}
