/*
 * Holds one handling entry's ids, names, state, content and date as strings, with acceptIds as a
 * ChooseReceiverInfo list.
 */
package com.belravel.schooleducation.bean;

import java.util.List;

public class RepairsDisposeInfo {
    public String id;// 报修对象id
    public String userName;// 报修人员
    public String name;// 处理报修说的话
    public String repairsDutyId;
    public String creatorId;
    public String createDate;// 创建日期
    public String state;
    public String content;
    public String manName;
    public String creName;
    public String manager;
    public List<ChooseReceiverInfo> acceptIds;
}
