/*
 * Provides school calendar endpoints under /schcalendar on the app server base, built once at
 * class initialization. SCHOOL_CALENDAR lists through queryList, while SCHOOL_CALENDAR_ALL uses
 * queryTermInfo. SCHOOL_CALENDAR_UPDATE_DETAILS points at the insert path and
 * SCHOOL_CALENDAR_UPDATE at the update path.
 */
package com.belravel.schooleducation.webapi.url;

import com.belravel.schooleducation.webapi.BaseAppServerUrl;

public class SchoolCalendarAppServerUrl extends BaseAppServerUrl {
    /**
     * 校历列表
     */
    public static String SCHOOL_CALENDAR = getAppServerUrl() + "/schcalendar/queryList";

    /**
     * 校历列表
     */
    public static String SCHOOL_CALENDAR_ALL = getAppServerUrl() + "/schcalendar/queryTermInfo";


    /**
     * 校历详情
     */
    public static String SCHOOL_CALENDAR_DETAILS = getAppServerUrl() + "/schcalendar/queryDetail";

    /**
     * 校历修改详情
     */
    public static String SCHOOL_CALENDAR_UPDATE_DETAILS = getAppServerUrl() + "/schcalendar/insert";


    /**
     * 校历修改
     */
    public static String SCHOOL_CALENDAR_UPDATE = getAppServerUrl() + "/schcalendar/update";

}
