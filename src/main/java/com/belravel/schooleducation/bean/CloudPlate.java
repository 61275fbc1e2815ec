package com.belravel.schooleducation.bean;

import java.util.List;

/**
 * A cloud-disk entry (file or folder). documentType "Y" is a folder, documentPwd "Y" a locked
 * one, share "N" not shared. The move-folder reply fills menu; the download reply fills url.
 */
public class CloudPlate {
    private String plateId;
    private String plateParentsId;
    private String documentName;
    private String documentType;
    private String documentPwd;
    private String createTime;
    private String head;
    private String share;
    private String url;
    public List<CloudPlateMenu> menu;

    public String getPlateId() {
        return plateId;
    }

    public void setPlateId(String plateId) {
        this.plateId = plateId;
    }

    public String getPlateParentsId() {
        return plateParentsId;
    }

    public String getDocumentName() {
        return documentName;
    }

    public String getDocumentType() {
        return documentType;
    }

    public String getDocumentPwd() {
        return documentPwd;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getHead() {
        return head;
    }

    public String getShare() {
        return share;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Same as getUrl(); one caller spells it this way.
     */
    public String geturl() {
        return getUrl();
    }
}
