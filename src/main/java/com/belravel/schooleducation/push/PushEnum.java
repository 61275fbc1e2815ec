package com.belravel.schooleducation.push;

/**
 * The "module" string of a push must match a constant name exactly, case included.
 */
public enum PushEnum {


    REPORT,//实验报告

    DOCUMENT,//云资料

    NOTIC,//通知公告

    JOB,//作业

    EMAIL,//邮件

    VERIFY//校验信息

}
