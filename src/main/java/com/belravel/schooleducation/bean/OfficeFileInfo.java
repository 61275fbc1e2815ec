package com.belravel.schooleducation.bean;

import java.io.Serializable;

/**
 * An attachment sent with a request: a picked file as name plus Base64 content, or a forwarded
 * one by its fileId. Serializable because EmailPublishInfo holds it.
 */
public class OfficeFileInfo implements Serializable {
    private String fileName;
    private String streamByte;
    public String fileId;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getStreamByte() {
        return streamByte;
    }

    public void setStreamByte(String streamByte) {
        this.streamByte = streamByte;
    }
}
