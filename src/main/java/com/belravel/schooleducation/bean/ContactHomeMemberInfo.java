/*
 * Holds a contact entry with an isSelected flag that starts false, and two constants for the type
 * string.
 */
package com.belravel.schooleducation.bean;

public class ContactHomeMemberInfo {
    public final static String COLLEAGUE_MEMBER = "emp";
    public final static String GROUP_MEMBER = "group";

    public String id;
    public String name;
    public String pinyin;// 拼音
    public String type;// 人员类型 群or同事圈
    public boolean isSelected = false;

}
