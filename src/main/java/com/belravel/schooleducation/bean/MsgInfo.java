/*
 * Holds a message's title, content and time, with an int type flag.
 */
package com.belravel.schooleducation.bean;

/**
 * 消息Item
 * 
 */
public class MsgInfo {
    public String title;
    public String content;
    public String time;
    public int type;// 0:没有黑点 1：有黑点
}
