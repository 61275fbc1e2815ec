/*
 * Holds one notice's details. Counts and names are kept as strings, and attachments as a list of
 * NoticeFileInfo entries.
 */
package com.belravel.schooleducation.bean;

import java.util.List;

public class AnnouncementDetailsInfo {
    public String uid;
    public String id;
    public String title;
    public String date;
    public String name;
    public String content;
    public String allReceivePerson;
    public String notLooked;
    public String lookedPerson;
    public List<NoticeFileInfo> fileList;
    public String smsCount;
}
