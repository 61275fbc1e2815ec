/*
 * Holds the fields of a watch plan to publish: title, creator, receivers, content, time range,
 * duty list, and an attachment.
 */
package com.belravel.schooleducation.bean;

import java.util.List;

public class WatchPlanPublishInfo
{
    public String id;

    // 标题
    public String title;
    // 创建人
    public String uid;
    // 接收人
    public List<ChooseReceiverInfo> person;
    // 内容
    public String content;
    // 开始时间
    public String startTime;
    // 结束时间
    public String endTime;

    // 签到人名单
    public List<WatchInfo> dutyList;

    // 附件
    public OfficeFileInfo accessory;
    /**
     * A plain String kept beside the accessory object; nothing in this class keeps the two in
     * step.
     */
    public String attachment;

}
