package com.avoscloud.leanchatlib.controller;

import android.text.TextUtils;

import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avoscloud.leanchatlib.model.ConversationType;
import com.avoscloud.leanchatlib.model.MemberInfo;
import com.avoscloud.leanchatlib.utils.ChatConstant;

import java.util.Map;

/**
 * What a conversation is and whom it is with, read from its members and attributes.
 */
public class ConversationHelper {

    /** The type attribute the conversation was made with; a conversation without one counts as a group. */
    public static ConversationType typeOfConversation(AVIMConversation conversation) {
        Object type = conversation.getAttribute(ConversationType.TYPE_KEY);
        return type != null ? ConversationType.valueOf(type.toString()) : ConversationType.Group;
    }

    /** A single chat: the other member's name. A group: its name, else its other members' names. */
    public static String nameOfConversation(AVIMConversation conversation) {
        if (typeOfConversation(conversation) == ConversationType.Single) {
            return nameOfMember(conversation, otherIdOfConversation(conversation));
        }
        if (!TextUtils.isEmpty(conversation.getName())) {
            return conversation.getName();
        }
        String selfId = ChatManager.getInstance().getSelfId();
        StringBuilder names = new StringBuilder();
        for (String member : conversation.getMembers()) {
            if (!member.equals(selfId)) {
                if (names.length() > 0) {
                    names.append("、");
                }
                names.append(nameOfMember(conversation, member));
            }
        }
        return names.toString();
    }

    /** A single chat: the other member's avatar URL; otherwise null. */
    public static String avatarOfConversation(AVIMConversation conversation) {
        if (typeOfConversation(conversation) != ConversationType.Single) {
            return null;
        }
        MemberInfo memberInfo = memberInfoOf(conversation, otherIdOfConversation(conversation));
        return memberInfo != null ? memberInfo.getImage() : null;
    }

    /** A single chat: the other member's id; otherwise null. */
    public static String otherIdOfConversation(AVIMConversation conversation) {
        if (typeOfConversation(conversation) != ConversationType.Single) {
            return null;
        }
        String selfId = ChatManager.getInstance().getSelfId();
        for (String member : conversation.getMembers()) {
            if (!member.equals(selfId)) {
                return member;
            }
        }
        return null;
    }

    /** The member's name kept in the conversation, else the member's id. */
    public static String nameOfMember(AVIMConversation conversation, String memberId) {
        MemberInfo memberInfo = memberInfoOf(conversation, memberId);
        return memberInfo != null && !TextUtils.isEmpty(memberInfo.getName()) ? memberInfo.getName() : memberId;
    }

    private static MemberInfo memberInfoOf(AVIMConversation conversation, String memberId) {
        Object memberInfos = conversation.getAttribute(ChatConstant.ATTR_MEMBERS);
        if (memberInfos instanceof Map) {
            Object memberInfo = ((Map<?, ?>) memberInfos).get(memberId);
            if (memberInfo instanceof MemberInfo) {
                return (MemberInfo) memberInfo;
            }
        }
        return null;
    }
}
