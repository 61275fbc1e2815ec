/*
 * Not Serializable row for a watch plan; flags such as isLooked, isHasFile and isHasMine, and
 * count, are Strings rather than booleans or ints.
 */
package com.belravel.schooleducation.bean;

public class WatchPlanInfo {

    public String id ;
    public String title ;
    public String uid ;
    public String name ;
    public String per_name ;
    public String content ;
    public String startTime ;
    public String isLooked ;
    public String isHasFile ;
    public String endTime ;
    public String isHasMine ;
    public String dataTime ;
    public String count ;
    public String btn ;
}
