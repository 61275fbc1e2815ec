/*
 * Holds one record's fields as strings, including both pId and parentId. It is Serializable, so
 * instances can be written with Java serialization.
 */
package com.belravel.schooleducation.bean;

import java.io.Serializable;

/**
 * 我的--我的文档-单据流转实体类
 * 
 */
public class DisposeFlowInfo implements Serializable {
    public String id;
    public String name;
    public String url;
    public String fileName;
    public String checkDate;
    public String receiveComment;
    public String content;
    public String remark;
    public String pId;
    public String parentId;
}
