/*
 * Holds one request's details. listDuty holds RepairsDisposeInfo entries, and appraise holds one
 * more of the same type.
 */
package com.belravel.schooleducation.bean;

import java.util.List;

/**
 * 报修详情的实体类
 * 
 */
public class RepairsDetailsInfo {
    public String id;
    public String schId;
    public String userName;
    public String classId;
    public String className;
    public String addr;
    public String repairsType;// 维修类型
    public String remark;
    public String state;
    public String creator;// 创建人员
    public String createDate;// 创建日期
    public List<RepairsDisposeInfo> listDuty;
    public RepairsDisposeInfo appraise;// 评论

}
