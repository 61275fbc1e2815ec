/*
 * Builds the message list from the signed-in user's rooms table. Each listed id is resolved
 * through ChatManager and registered in CacheService, then wrapped in a Room with its last typed
 * message and unread count. The rooms are then sorted newest first. The singleton itself holds no
 * state besides its instance.
 */
package com.avoscloud.chat.service;

import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMMessage;
import com.avos.avoscloud.im.v2.AVIMTypedMessage;
import com.avoscloud.leanchatlib.controller.ChatManager;
import com.avoscloud.leanchatlib.model.Room;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The signed-in user's conversations for the message list.
 */
public class ConversationManager {

    private static ConversationManager instance;

    public static synchronized ConversationManager getInstance() {
        if (instance == null) {
            instance = new ConversationManager();
        }
        return instance;
    }

    /**
     * The rooms of the user's rooms table, each with its conversation, last message and unread
     * count, the latest message first (rooms without messages last). Safe off the main thread.
     */
    public List<Room> findAndCacheRooms() throws Exception {
        ChatManager chatManager = ChatManager.getInstance();
        List<Room> rooms = new ArrayList<>();
        // selectRoomIds returns a copy, so ids inserted by incoming messages during the loop do
        // not disturb the iteration.
        for (String conversationId : chatManager.getRoomsTable().selectRoomIds()) {
            AVIMConversation conversation = chatManager.lookUpConversationById(conversationId);
            // Ids that cannot be resolved are skipped, so the list may hold fewer rooms than the
            // table.
            if (conversation == null) {
                continue;
            }
            CacheService.registerConv(conversation);
            Room room = new Room();
            room.setConversation(conversation);
            AVIMMessage lastMessage = conversation.getLastMessage();
            // A last message that is not typed leaves the room without one, so timeOf gives it
            // zero and it sorts last.
            if (lastMessage instanceof AVIMTypedMessage) {
                room.setLastMessage((AVIMTypedMessage) lastMessage);
            }
            room.setUnreadCount(conversation.getUnreadMessagesCount());
            rooms.add(room);
        }
        Collections.sort(rooms, new Comparator<Room>() {
            @Override
            public int compare(Room a, Room b) {
                // The arguments are reversed for descending order: rooms at 200 and 100 come out
                // with the 200 room first.
                return Long.compare(timeOf(b), timeOf(a));
            }
        });
        return rooms;
    }

    private static long timeOf(Room room) {
        return room.getLastMessage() != null ? room.getLastMessage().getTimestamp() : 0;
    }
}
