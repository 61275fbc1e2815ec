/*
 * Serializable record of one repair request; every field, including repairsType, state and
 * viewState, is a public String.
 */
package com.belravel.schooleducation.bean;

import java.io.Serializable;

public class RepairsInfo implements Serializable {

    public String id ;
    public String schId;
    public String uid;
    public String createDate;
    public String creator;
    public String repairsType;
    public String addr ;
    public String remark ;
    public String classId ;
    public String state ;
    public String viewState;
}
