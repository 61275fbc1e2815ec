/*
 * Holds a publish entry's uid and title, as plain public fields.
 */
package com.belravel.schooleducation.bean;

public class AnnouncementPublishInfo {
    public String uid;
    public String title;
}
