/*
 * Defines the announcement endpoints: four under /announcementsController on the app server base,
 * plus a text message count endpoint.
 */
package com.belravel.schooleducation.webapi.url;

import com.belravel.schooleducation.webapi.BaseAppServerUrl;

/**
 * QUERY_SCHOOL_SMS_COUNT is the only field here built from getScoreAppServerUrl(), which is the
 * same base that ScoreAppServerUrl uses for its exam paths.
 */
public class InformAnnouncementAppServerUrl extends BaseAppServerUrl {
    /**
     * 通知公告首页列表
     */
    public static String INFORMANNOUNCEMENT = getAppServerUrl() + "/announcementsController/queryAnnouncements";

    /**
     * 发布通知公告
     */
    public static String ANNOUNCEMENTPUBLISH = getAppServerUrl() + "/announcementsController/insertAnnouncements";

    /**
     * 通知公告详情
     */
    public static String ANNOUNCEMENTDETAILS = getAppServerUrl() + "/announcementsController/queryAnnouncementsById";

    /**
     * 查询人员详情
     */
    public static String QUERY_PERSON_DETAIL = getAppServerUrl() + "/announcementsController/queryPersonDetail";



    /**
     * 查看短信剩余条数
     */
    public static String QUERY_SCHOOL_SMS_COUNT = getScoreAppServerUrl() + "/school/service";



}
