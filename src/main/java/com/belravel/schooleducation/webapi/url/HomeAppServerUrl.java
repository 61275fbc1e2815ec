/*
 * Holds home screen endpoints, each fixed when the class is initialized: one on the app server
 * base, and three menu endpoints on the cloud server base from getCloudServerUrl().
 */
package com.belravel.schooleducation.webapi.url;

import com.belravel.schooleducation.webapi.BaseAppServerUrl;

/**
 * HomeActivity holds the same path as both fields of SchedubleAppServerUrl.
 */
public class HomeAppServerUrl extends BaseAppServerUrl {
    /**
     * 建议与投诉
     */
    public static String HomeActivity = getAppServerUrl() + "/message/messageInfo/querySub";


    /**
     * 已开启应用
     */
    public static String HAVE_STARTED_HOME_LIST = getCloudServerUrl() + "/menu/queryMenu";


    /**
     * 开启应用
     */
    public static String START_HOME_APPLY = getCloudServerUrl() + "/menu/enable";


    /**
     * 关闭应用
     */
    public static String STOP_HOME_APPLY = getCloudServerUrl() + "/menu/disable";
}
