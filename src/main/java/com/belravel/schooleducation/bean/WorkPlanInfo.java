/*
 * Serializable work plan row shown by AcceptedWorkFragment, where state 1 and 0 pick the status
 * label and viewState "N" or "Y" picks the text colors.
 */
package com.belravel.schooleducation.bean;

import java.io.Serializable;

public class WorkPlanInfo implements Serializable {

    public String id;
    public String uid;
    public String title;
    public String priority ;
    public String createTime;
    public String createEmp ;
    public int state ;
    public String workplanIntro;
    public String checkId;
    public String viewState;
}
