package com.avoscloud.leanchatlib.controller;

import java.util.ArrayList;
import java.util.List;

/**
 * The conversations one user's message list shows. A conversation is put in when a
 * message is sent or received in it; deleting takes it out until its next message.
 */
public class RoomsTable {

    private final List<String> conversationIds = new ArrayList<>();

    public synchronized void insert(String conversationId) {
        if (!conversationIds.contains(conversationId)) {
            conversationIds.add(conversationId);
        }
    }

    public synchronized void deleteRoom(String conversationId) {
        conversationIds.remove(conversationId);
    }

    public synchronized List<String> selectRoomIds() {
        return new ArrayList<>(conversationIds);
    }
}
