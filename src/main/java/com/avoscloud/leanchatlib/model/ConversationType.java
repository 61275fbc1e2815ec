package com.avoscloud.leanchatlib.model;

/**
 * A single chat of two people, or a group chat.
 */
public enum ConversationType {
    Single, Group;

    /** The conversation attribute that holds the type's name. */
    public static final String TYPE_KEY = "type";
}
