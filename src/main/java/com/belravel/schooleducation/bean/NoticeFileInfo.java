/*
 * Holds one attached file's data as public strings. setFileId is the only method and does the same
 * as assigning fileId directly.
 */
package com.belravel.schooleducation.bean;

import java.io.Serializable;

/**
 * 通知公告文档实体类
 * 
 */
public class NoticeFileInfo implements Serializable {

    public String id;
    public String name;
    public String streamByte;
    public String url;
    public String path;
    public String state;
    public String contributions;
    public String fileName;
    public String nowFile;
    public String originalFile;
    public String fileId;

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }
}
