/*
 * Holds one dictionary entry; every field, including priority, is a plain string.
 */
package com.belravel.schooleducation.bean;

public class DictionaryInfo {
    public String id;
    public String s_val;
    public String s_remark;
    public String type;
    public String state;
    public String schId;
    public String classId;
    public String priority;
    public String s_mark;
    public String className;
}
