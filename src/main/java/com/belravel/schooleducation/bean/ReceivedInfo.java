/*
 * Holds the fields of one received item: text fields, two ChooseReceiverInfo lists, an
 * OfficeFileInfo list, and two fastjson JSONArray fields kept in raw form.
 */
package com.belravel.schooleducation.bean;

import com.alibaba.fastjson.JSONArray;

import java.util.List;

public class ReceivedInfo {
    public String title;// 标题
    /**
     * A fastjson JSONArray, kept unconverted beside the typed files list.
     */
    public JSONArray accessory;
    public String classId;
    public String empId;
    public String fileName;
    public String className;
    public String receivedType;
    public String content;
    public String address;//地址
    public String unit;//单位
    public String remark;//备注
    public String presentation;//主送
    public String startDate;//开始公历
    public String endDate;//结束公历
    public String symbol;//附加印章
    /**
     * A boxed Integer, so it can hold null, unlike the plain string priority next to it.
     */
    public Integer priorities;//紧急程度
    public String confidentiality;//密级
    public String priority;//等级
    public List<ChooseReceiverInfo> choice_ids;
    public List<ChooseReceiverInfo> personIds;
    public List<OfficeFileInfo> files;
    public JSONArray contributions;

}
