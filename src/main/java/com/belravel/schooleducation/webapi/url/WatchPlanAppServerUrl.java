/*
 * Lists the duty roster endpoints under /arrDuty on the app server base. They cover roster and
 * detail queries, statistics and their details, a person detail lookup, and insert and update
 * paths for arranging and editing the roster.
 */
package com.belravel.schooleducation.webapi.url;

import com.belravel.schooleducation.webapi.BaseAppServerUrl;

/**
 * QUERY_PERSON_DETAIL shares its name with a field in InformAnnouncementAppServerUrl but points at
 * a different path, so qualify it with the class name wherever both are used.
 */
public class WatchPlanAppServerUrl extends BaseAppServerUrl {

    /**
     * 值班日程
     */
    public static String WatchPlan = getAppServerUrl() + "/arrDuty/queryDuty";


    /**
     * 值班日程详情
     */
    public static String WatchPlanDetails = getAppServerUrl() + "/arrDuty/queryDutyDetail";


    /**
     * 统计查看
     */
    public static String WatchPlanSee = getAppServerUrl() + "/arrDuty/queryStatistical";


    /**
     * 统计查看详情
     */
    public static String WatchPlanSeeDetails = getAppServerUrl() + "/arrDuty/queryStatisticalDetails";


    /**
     * 查看人员详情
     */
    public static String QUERY_PERSON_DETAIL = getAppServerUrl() + "/arrDuty/queryDetailPerson";


    /**
     * 值班日程表安排
     */
    public static String WatchPlanPublish = getAppServerUrl() + "/arrDuty/insertDuty";


    /**
     * 值班日程表修改
     */
    public static String WatchPlanModify = getAppServerUrl() + "/arrDuty/updateDuty";

}
