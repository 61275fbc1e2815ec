/*
 * Holds a group name, a FlockMemberInfo list and a checked flag.
 */
package com.belravel.schooleducation.bean;

import java.util.List;

/**
 * 选择班次组实体类
 * 
 */
public class FlockGroupInfo {
    /**
     * 是否选中 默认为false
     */
    public boolean isChecked = false;
    public String groupName;// 班次组名称
    public List<FlockMemberInfo> members;// 整个班组成员
}
