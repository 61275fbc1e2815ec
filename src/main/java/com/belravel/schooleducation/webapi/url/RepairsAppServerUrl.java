/*
 * Collects the repair request endpoints under /repairs on the app server base. They cover listing,
 * type lookup, details, creation, complaint, transfer, appraisal, process flow and two statistics
 * queries. Every string is concatenated once, during class initialization.
 */
package com.belravel.schooleducation.webapi.url;

import com.belravel.schooleducation.webapi.BaseAppServerUrl;

/**
 * ALL_REPAIRS_LIST, MY_REPAIRS_LIST and MY_RECEIVED_REPAIRS_LIST hold the same
 * /repairs/queryMyRepairs path, so the URL alone does not separate the three list views. Changing
 * one of these fields does not change the others.
 */
public class RepairsAppServerUrl extends BaseAppServerUrl {
    /**
     * 全部报修
     */
    public static String ALL_REPAIRS_LIST = getAppServerUrl() + "/repairs/queryMyRepairs";

    /**
     * 我的报修
     */
    public static String MY_REPAIRS_LIST = getAppServerUrl() + "/repairs/queryMyRepairs";


    /**
     * 我受到的报修
     */
    public static String MY_RECEIVED_REPAIRS_LIST = getAppServerUrl() + "/repairs/queryMyRepairs";

    /**
     * 增加报修添加信息
     */
    public static String REPAIRS_ADD_INFO = getAppServerUrl() + "/repairs/queryRepairsType";


    /**
     * 报修详情
     */
    public static String REPAIRS_DETAILS = getAppServerUrl() + "/repairs/queryRepairsDetail";

    /**
     * 添加报修
     */
    public static String REPAIRS_ADD = getAppServerUrl() + "/repairs/insertRepairs";


    /**
     * 报修申诉
     */
    public static String REPAIRS_COMPLAINT = getAppServerUrl() + "/repairs/repairsComplaint";


    /**
     * 报修转接
     */
    public static String REPAIRS_TRANSFERRED = getAppServerUrl() + "/repairs/repairsTransferred";

    /**
     * 报修评价
     */
    public static String REPAIRS_APPRAISE = getAppServerUrl() + "/repairs/insertAppraise";

    /**
     * 报修处理流程
     */
    public static String DISPOSE_FLOW = getAppServerUrl() + "/repairs/queryRepairsProcess";



    /**
     * 报修人数统计
     */
    public static String PEOPLE_STATISTICS = getAppServerUrl() + "/repairs/statistics/count";



    /**
     * 报修评价统计
     */
    public static String APPRAISE_STATISTICS = getAppServerUrl() + "/repairs/statistics/satisfaction";

}
