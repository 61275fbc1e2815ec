/*
 * Holds one report record as public Strings, including start and end write dates; unlike most of
 * its neighbours it is not Serializable.
 */
package com.belravel.schooleducation.bean;

public class ReportRecordInfo {

    public String title;
    public String content;
    public String id;
    public String uid;
    public String image;
    public String userUidByWriteName;
    public String startWriteDate;
    public String endWriteDate;
    public String uuid;
    public String date;
    public String btn;

}
