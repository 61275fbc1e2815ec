/*
 * Holds a work job: priority, title, participants and assignees as ChooseReceiverInfo lists, a
 * date range, a remark, and an attachment with fileName.
 */
package com.belravel.schooleducation.bean;

import java.util.List;

public class WorkJobInfo
{
    // 紧急程度
    public String priority;
    // 标题
    public String title;
    // 任务参与人员
    public List<ChooseReceiverInfo> personIds;
    // 任务完成开始时间
    public String startDate;
    // 任务完成结束时间
    public String endDate;
    // 任务分配人员
    public List<ChooseReceiverInfo> choice_ids;
    // 任务内容
    public String remark;

    // 附件
    public OfficeFileInfo accessory;
    public String fileName;


}
