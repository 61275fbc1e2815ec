/*
 * Holds a message to send: title, content, two ChooseReceiverInfo lists, OfficeFileInfo
 * attachments and a NoticeFileInfo file list. Because the class is Serializable, the element types
 * must be Serializable too for serialization to succeed.
 */
package com.belravel.schooleducation.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 短消息发布实体类
 * 
 */
public class EmailPublishInfo implements Serializable{
    public String uid;
    public String id;
    public String name;
    public String title;
    public String content;
    public List<ChooseReceiverInfo> person;
    public List<ChooseReceiverInfo> recEmpId;
    public List<OfficeFileInfo> accessory;

    public List<NoticeFileInfo> fileList;
}
