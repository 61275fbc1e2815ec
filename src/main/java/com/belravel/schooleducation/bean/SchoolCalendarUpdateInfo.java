/*
 * Serializable holder for one calendar entry's title, content, date, time point, address and
 * school id, with master as a list of ChooseReceiverInfo.
 */
package com.belravel.schooleducation.bean;

import java.io.Serializable;
import java.util.List;

public class SchoolCalendarUpdateInfo implements Serializable {
    public String title;
    public String content;
    public String date;
    public String timePoint;
    public String id;
    public String addr;
    public String schId;


    public List<ChooseReceiverInfo> master;


}
