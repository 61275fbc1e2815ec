/*
 * Serializable name, id and duty triple, stored in WatchInfo.watchPersons.
 */
package com.belravel.schooleducation.bean;

import java.io.Serializable;

public class WatchPersonDutyInfo implements Serializable {
    public String name;
    public String id;
    public String duty;
}
