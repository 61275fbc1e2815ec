/*
 * Holds a document file's name and time, both kept as strings.
 */
package com.belravel.schooleducation.bean;

/**
 * 文档文件的实体类
 * 
 */
public class DocumentFileInfo {
    public String documentTime;
    

    public String documentFileName;
}
