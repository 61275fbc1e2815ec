/*
 * A static map of conversations by id, shared across threads and filled by registerConv.
 */
package com.avoscloud.chat.service;

import com.avos.avoscloud.im.v2.AVIMConversation;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The conversations met so far, by id.
 */
public class CacheService {

    private static final Map<String, AVIMConversation> cachedConvs = new ConcurrentHashMap<>();

    public static void registerConv(AVIMConversation conversation) {
        // A repeated id replaces the earlier conversation with the newer one.
        cachedConvs.put(conversation.getConversationId(), conversation);
    }
}
