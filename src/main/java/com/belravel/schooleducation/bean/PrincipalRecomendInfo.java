/*
 * Holds one item's title, times, content, viewer counts and creator. Attachments are a
 * NoticeFileInfo list, and flags such as isLooked and isHasFile are strings.
 */
package com.belravel.schooleducation.bean;

import java.util.List;

public class PrincipalRecomendInfo {

    public String uid;
    public String id;
    public String title;
    public String starttime;
    public String endtime;
    public String btn;
    public String dateTime;
    public String content;
    public String looked;
    public String unlook;
    public List<NoticeFileInfo> fileList;
    public String isLooked;
    public String isHasFile;
    public String creator;
    public String name;
}
