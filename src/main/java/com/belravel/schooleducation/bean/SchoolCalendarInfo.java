/*
 * Serializable calendar entry whose fields are all public Strings except master, an ArrayList of
 * Employess, which must itself serialize when non-null for this object to serialize.
 */
package com.belravel.schooleducation.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class SchoolCalendarInfo implements Serializable {

    public String id;
    public String content;
    public String date;
    public String week;
    public String dateTime;
    public String timePoint;
    public String title;
    public String addr;
    public String masterShowContent;

    public ArrayList<Employess> master;
}
