package com.avoscloud.leanchatlib.controller;

import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMMessage;
import com.avos.avoscloud.im.v2.AVIMMessageHandler;
import com.avos.avoscloud.im.v2.AVIMMessageManager;
import com.avos.avoscloud.im.v2.AVIMTypedMessage;
import com.avos.avoscloud.im.v2.callback.AVIMClientCallback;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCreatedCallback;
import com.avoscloud.leanchatlib.model.ConversationType;
import com.avoscloud.leanchatlib.model.MemberInfo;
import com.avoscloud.leanchatlib.utils.ChatConstant;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The chat of the signed-in user: opens the IM client, finds or creates conversations, keeps them
 * by id, keeps each user's rooms table and hands incoming messages to the open chat screen or to
 * the app as a notification.
 */
public class ChatManager {

    /** Conversation attribute: true for a conversation made to send one message to many (qun send). */
    public static final String ATTR_QUN_SEND = "qunSend";

    public interface ConnectionListener {
        void onConnectionChanged(boolean connect);
    }

    private static ChatManager instance;

    private ChatManagerAdapter chatManagerAdapter;
    private String selfId;
    private final Map<String, AVIMConversation> conversations = new HashMap<>();
    private final Map<String, RoomsTable> roomsTables = new HashMap<>();
    private String chattingConversationId;
    private AVIMMessageHandler chattingHandler;

    private final AVIMMessageHandler messageHandler = new AVIMMessageHandler() {
        @Override
        public void onMessage(AVIMMessage message, AVIMConversation conversation, AVIMClient client) {
            if (message instanceof AVIMTypedMessage) {
                onTypedMessage((AVIMTypedMessage) message, conversation, client);
            }
        }
    };

    public static synchronized ChatManager getInstance() {
        if (instance == null) {
            instance = new ChatManager();
        }
        return instance;
    }

    public void setChatManagerAdapter(ChatManagerAdapter chatManagerAdapter) {
        this.chatManagerAdapter = chatManagerAdapter;
    }

    /** Sets the user the chat is for; the conversations kept for another user are dropped. */
    public synchronized void setupManagerWithUserId(String userId) {
        if (selfId == null ? userId != null : !selfId.equals(userId)) {
            conversations.clear();
        }
        selfId = userId;
    }

    public synchronized String getSelfId() {
        return selfId;
    }

    public AVIMClient getImClient() {
        return AVIMClient.getInstance(getSelfId());
    }

    /** Opens the IM client of the user set up; the callback is told once, also on failure. */
    public void openClient(AVIMClientCallback callback) {
        AVIMMessageManager.registerDefaultMessageHandler(messageHandler);
        getImClient().open(callback);
    }

    public synchronized void registerConversation(AVIMConversation conversation) {
        conversations.put(conversation.getConversationId(), conversation);
    }

    /** The conversation registered under that id, else the one the client has, else null. */
    public synchronized AVIMConversation lookUpConversationById(String conversationId) {
        AVIMConversation conversation = conversations.get(conversationId);
        if (conversation == null) {
            conversation = getImClient().getConversation(conversationId);
            if (conversation != null) {
                conversations.put(conversationId, conversation);
            }
        }
        return conversation;
    }

    /** Finds or creates the single chat of the user and the other one, keeping both names and avatars. */
    public void fetchConversationWithUserId(String otherId, String selfName, String selfAvatar, String otherName,
            String otherAvatar, AVIMConversationCreatedCallback callback) {
        String self = getSelfId();
        Map<String, Object> memberInfos = new HashMap<>();
        memberInfos.put(self, memberInfo(self, selfName, selfAvatar));
        memberInfos.put(otherId, memberInfo(otherId, otherName, otherAvatar));
        Map<String, Object> attributes = new HashMap<>();
        attributes.put(ConversationType.TYPE_KEY, ConversationType.Single.name());
        attributes.put(ChatConstant.ATTR_MEMBERS, memberInfos);
        getImClient().createConversation(Collections.singletonList(otherId), null, attributes, true, callback);
    }

    /** Creates a group chat of the user and the members, with the members' infos (id to MemberInfo). */
    public void fetchGroupConversationWithUserId(List<String> memberIds, Map<String, Object> memberInfos,
            AVIMConversationCreatedCallback callback) {
        Map<String, Object> attributes = new HashMap<>();
        attributes.put(ConversationType.TYPE_KEY, ConversationType.Group.name());
        attributes.put(ChatConstant.ATTR_MEMBERS, memberInfos);
        getImClient().createConversation(memberIds, null, attributes, false, callback);
    }

    /** Creates a group chat of the user and the members, marked as a qun send or not. */
    public void fetchGroupConversationWithUserId(List<String> memberIds, boolean isQunSend,
            AVIMConversationCreatedCallback callback) {
        Map<String, Object> attributes = new HashMap<>();
        attributes.put(ConversationType.TYPE_KEY, ConversationType.Group.name());
        attributes.put(ATTR_QUN_SEND, isQunSend);
        getImClient().createConversation(memberIds, null, attributes, false, callback);
    }

    /** The rooms table of the user set up. */
    public RoomsTable getRoomsTable() {
        return roomsTableOf(getSelfId());
    }

    /**
     * Set by the chat screen while it shows a conversation (both null when it leaves): that
     * conversation's messages go to the handler instead of a notification.
     */
    public synchronized void setChattingConversation(String conversationId, AVIMMessageHandler handler) {
        chattingConversationId = conversationId;
        chattingHandler = handler;
    }

    private synchronized RoomsTable roomsTableOf(String userId) {
        RoomsTable table = roomsTables.get(userId);
        if (table == null) {
            table = new RoomsTable();
            roomsTables.put(userId, table);
        }
        return table;
    }

    private void onTypedMessage(AVIMTypedMessage message, AVIMConversation conversation, AVIMClient client) {
        roomsTableOf(client.getClientId()).insert(conversation.getConversationId());
        // Only the signed-in user's messages go on to a screen or a notification.
        if (!client.getClientId().equals(getSelfId())) {
            return;
        }
        registerConversation(conversation);
        AVIMMessageHandler handler;
        synchronized (this) {
            handler = conversation.getConversationId().equals(chattingConversationId) ? chattingHandler : null;
        }
        if (handler != null) {
            handler.onMessage(message, conversation, client);
        } else if (chatManagerAdapter != null) {
            chatManagerAdapter.showNotification(conversation, message);
        }
    }

    private static MemberInfo memberInfo(String id, String name, String image) {
        MemberInfo memberInfo = new MemberInfo();
        memberInfo.setId(id);
        memberInfo.setName(name);
        memberInfo.setImage(image);
        return memberInfo;
    }
}
