/*
 * Holds a work plan's detail fields; state and termination are ints, hasNext is a boolean, and
 * every other field, checkId and viewState included, is a String.
 */
package com.belravel.schooleducation.bean;

public class WorkPlanDetailsInfo {

    public String id;
    public String title ;
    public String uid;
    public String text;
    public String create;
    public String createTime;
    public int state ;
    public String pName;
    public int termination;
    public String documentTitle;
    public String documentIntro;
    public String documentTime;
    public String unit;
    public String opinion;
    public String operating;
    public String contributions;
    public String accessory;
    public String checkId;
    public String viewState;
    public boolean hasNext;
}
