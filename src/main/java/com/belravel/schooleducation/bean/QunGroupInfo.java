/*
 * Holds a named group with its QunMemberInfo list, a string count and a checked flag that starts
 * false. It is Serializable, as is QunMemberInfo.
 */
package com.belravel.schooleducation.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 群聊划分组实体类
 * 
 */
public class QunGroupInfo implements Serializable {
    /**
     * 是否选中 默认为false
     */
    public boolean isChecked = false;
    public String id;
    public String groupId;
    public String name;// 分组名称
    public String count;
    public List<QunMemberInfo> listPerson;
}
