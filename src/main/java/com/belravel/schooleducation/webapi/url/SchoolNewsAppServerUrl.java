/*
 * Holds news endpoints on the app server base: message listings and details under
 * /message/messageInfo, column listings under /message/column, and a review list plus a status
 * update for review.
 */
package com.belravel.schooleducation.webapi.url;

import com.belravel.schooleducation.webapi.BaseAppServerUrl;

/**
 * SCHOOL_NEWS_COLUMN, DEPARTMENT_NEWS_COLUMN and SCHOOL_NEWS_COLUMN_TWO all hold
 * /message/column/queryList, so the school, department and second-level column views share one
 * address. DEPARTMENT_NEWS instead uses queryInternalList.
 */
public class SchoolNewsAppServerUrl extends BaseAppServerUrl {
    /**
     * 本校新闻列表
     */
    public static String SCHOOL_NEWS = getAppServerUrl() + "/message/messageInfo/query";


    /**
     * 内部通讯列表
     */
    public static String DEPARTMENT_NEWS = getAppServerUrl() + "/message/column/queryInternalList";


    /**
     * 本校新闻列表页面栏目
     */
    public static String SCHOOL_NEWS_COLUMN = getAppServerUrl() + "/message/column/queryList";


    /**
     * 部门新闻列表页面栏目
     */
    public static String DEPARTMENT_NEWS_COLUMN = getAppServerUrl() + "/message/column/queryList";

    /**
     * 本校新闻二级栏目
     */
    public static String SCHOOL_NEWS_COLUMN_TWO = getAppServerUrl() + "/message/column/queryList";


    /**
     * 本校新闻详情
     */
    public static String SCHOOL_NEWS_DETAILS = getAppServerUrl() + "/message/messageInfo/queryDetail";

    /**
     * 审核列表
     */
    public static String CHECK_SCHOOL_NEWS_LIST = getAppServerUrl() + "/message/messageInfo/queryMesSub";


    /**
     * 审核
     */
    public static String CHECK_SCHOOL_NEWS = getAppServerUrl() + "/message/messageInfo/updateSta";


}
