/*
 * Holds a watch plan's details as Strings, except unLooked, an int, and dutyList of WatchInfo
 * entries; it is not Serializable.
 */
package com.belravel.schooleducation.bean;

import java.util.List;

public class WatchPlanDetailsInfo {

    public String id;
    public String title;
    public String uid;
    public String content;
    public String contributions;
    public String fileName;
    public String starTime;
    public String endTime;
    public String attachment;
    public String allRecieve;
    public String looked;
    public int unLooked;

    public List<WatchInfo> dutyList;
}
