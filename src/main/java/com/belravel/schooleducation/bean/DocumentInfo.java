/*
 * Holds one document record; state and termination are int codes, while viewState and the other
 * fields are strings. accessory is a String array, and hasNext a boolean. Like every reference
 * field here, both stay null until assigned, and the class is Serializable.
 */
package com.belravel.schooleducation.bean;

import java.io.Serializable;

public class DocumentInfo implements Serializable {

    public String uid;
    public String id;
    public String documentTitle;
    public String title;
    public String documentTime;
    public String documentIntro;
    public int state;
    public String viewState;
    public String checkId;
    public String createTime;
    public String create;
    public String unit;
    public String operating;
    public String contributions;
    public String opinion;
    public String[] accessory;
    public boolean hasNext;
    public int termination;
    public String text;
    public String pName;

}
