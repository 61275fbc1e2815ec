package com.belravel.schooleducation.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 信箱实体类
 * 
 */
public class MailInfo implements Serializable{
    public String id;// id
    public String name;// 发件人
    public String avatar;// 头像
    public String empId;// 发件人id
    public String title;// 邮件标题
    public String content;// 邮件内容
    public String createDate;// 发件日期
    /**
     * employees and recEmp use the Serializable Employess class, so the mail can be serialized
     * with them set.
     */
    public Employess employees;// 员工
    public Employess recEmp;// 员工
    /**
     * fileCount is its own string and is not derived from the mailFiles size.
     */
    public String fileCount;// 文件数
    public String type;// 类型
    public String recState;
    public List<NoticeFileInfo> mailFiles;
}
