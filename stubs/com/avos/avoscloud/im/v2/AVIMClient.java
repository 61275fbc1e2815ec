/*
 * Stand-in for the LeanCloud SDK (com.avos.avoscloud.im.v2.AVIMClient): the IM client of one user.
 * The LeanCloud service behind it is stood in for inside this process: the clients, the
 * conversations with their messages and unread counts live here (guarded by CLOUD); a sent message
 * is handed to the open clients of the other members, or kept until they open; every callback runs
 * on the main thread.
 */
package com.avos.avoscloud.im.v2;

import android.os.Handler;
import android.os.Looper;

import com.avos.avoscloud.im.v2.callback.AVIMClientCallback;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCreatedCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class AVIMClient {

    static final Object CLOUD = new Object();
    private static final Map<String, AVIMClient> clients = new HashMap<>();
    private static final Map<String, AVIMConversation.Record> records = new LinkedHashMap<>();

    private final String clientId;
    private boolean open;
    private final Map<String, AVIMConversation> conversations = new HashMap<>();
    private final List<AVIMMessage> waiting = new ArrayList<>();

    private AVIMClient(String clientId) {
        this.clientId = clientId;
    }

    public static AVIMClient getInstance(String clientId) {
        synchronized (CLOUD) {
            AVIMClient client = clients.get(clientId);
            if (client == null) {
                client = new AVIMClient(clientId);
                clients.put(clientId, client);
            }
            return client;
        }
    }

    public String getClientId() {
        return clientId;
    }

    /** Opens the client; the messages sent to it while it was closed follow the callback. */
    public void open(final AVIMClientCallback callback) {
        if (clientId == null || clientId.trim().isEmpty()) {
            post(() -> callback.done(null, new AVIMException("The client id is empty")));
            return;
        }
        List<AVIMMessage> kept;
        synchronized (CLOUD) {
            open = true;
            kept = new ArrayList<>(waiting);
            waiting.clear();
        }
        post(() -> callback.done(this, null));
        for (AVIMMessage message : kept) {
            hand(message);
        }
    }

    boolean isOpen() {
        return open;
    }

    /**
     * Creates a conversation of the members and this client's user. With isUnique it answers the
     * unique conversation these same people already have, if there is one.
     */
    public void createConversation(List<String> members, String name, Map<String, Object> attributes,
            boolean isUnique, final AVIMConversationCreatedCallback callback) {
        AVIMConversation conversation = null;
        AVIMException error = null;
        synchronized (CLOUD) {
            if (!open) {
                error = new AVIMException("The client is not open");
            } else {
                Set<String> all = new LinkedHashSet<>(members);
                all.add(clientId);
                AVIMConversation.Record found = null;
                if (isUnique) {
                    for (AVIMConversation.Record record : records.values()) {
                        if (record.unique && new HashSet<>(record.members).equals(all)) {
                            found = record;
                        }
                    }
                }
                if (found == null) {
                    found = new AVIMConversation.Record(newId(), new ArrayList<>(all), name, attributes, isUnique);
                    records.put(found.id, found);
                }
                conversation = getConversation(found.id);
            }
        }
        final AVIMConversation answer = conversation;
        final AVIMException failure = error;
        post(() -> callback.done(answer, failure));
    }

    /** This client's view of the conversation with that id, or null if there is none. */
    public AVIMConversation getConversation(String conversationId) {
        synchronized (CLOUD) {
            AVIMConversation.Record record = records.get(conversationId);
            if (record == null) {
                return null;
            }
            AVIMConversation conversation = conversations.get(conversationId);
            if (conversation == null) {
                conversation = new AVIMConversation(this, record);
                conversations.put(conversationId, conversation);
            }
            return conversation;
        }
    }

    /** A message another member sent: handed on now if this client is open, else when it opens. */
    void receive(AVIMMessage message) {
        synchronized (CLOUD) {
            if (!open) {
                waiting.add(message);
                return;
            }
        }
        hand(message);
    }

    private void hand(final AVIMMessage message) {
        final AVIMConversation conversation = getConversation(message.getConversationId());
        post(() -> {
            AVIMMessageHandler handler = AVIMMessageManager.getDefaultHandler();
            if (handler != null) {
                handler.onMessage(message, conversation, this);
            }
        });
    }

    static String newId() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 24);
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
