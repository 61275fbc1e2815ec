/*
 * Holds one notice list entry; isOur, isHasFile and islooked are strings, not booleans.
 */
package com.belravel.schooleducation.bean;

public class InformAnnouncementInfo {
    public String uid;
    public String title;
    public String dept;
    public String time;
    public String id;
    public String isOur;
    public String isHasFile;
    public String islooked;
}
