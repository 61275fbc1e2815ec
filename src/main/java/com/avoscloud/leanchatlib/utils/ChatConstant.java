/*
 * Shared key strings for chat member attributes and for a user's id, name and avatar.
 */
package com.avoscloud.leanchatlib.utils;

/**
 * 常量类
 */
public class ChatConstant {

  public static final String ATTR_MEMBERS = "memberInfo";

  public static final String USER_ID = "userId";

  public static final String USER_NAME = "userName";

  public static final String USER_AVATAR = "avatar";
}
