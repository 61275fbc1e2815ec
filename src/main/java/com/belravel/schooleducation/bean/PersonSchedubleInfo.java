/*
 * Holds one schedule entry. date, start and end are kept as plain strings, so no format is
 * enforced here.
 */
package com.belravel.schooleducation.bean;

import java.io.Serializable;

/**
 * 日程实体类
 * 
 */
public class PersonSchedubleInfo implements Serializable {
    public String id;
    public String date;// 日期
    public String title;// 标题
    public String content;// 详情
    public String userId;// 用户id
    public String start;
    public String end;
}
