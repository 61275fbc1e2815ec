/*
 * Serializable entry holding a time, watch persons with their duties, duty persons, and two
 * display strings for those lists.
 */
package com.belravel.schooleducation.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class WatchInfo implements Serializable {

    // 复制状态
    public static final int COPY = 0;
    // 粘贴状态
    public static final int PASTE = 1;

    /**
     * Holds COPY (0) or PASTE (1); as an unset int it defaults to 0, which reads as COPY.
     */
    public int copyStatus;

    public String time;

    public ArrayList<WatchPersonDutyInfo> watchPersons;
    public ArrayList<ChooseReceiverInfo> dutyPersons;

    public String dutyPersonShowContent;
    public String watchPersonShowContent;
}
