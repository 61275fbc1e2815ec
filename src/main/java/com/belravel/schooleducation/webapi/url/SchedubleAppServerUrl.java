/*
 * Holds two schedule endpoints on the app server base. Both fields carry the same
 * /message/messageInfo/querySub path, which HomeAppServerUrl.HomeActivity also holds.
 */
package com.belravel.schooleducation.webapi.url;

import com.belravel.schooleducation.webapi.BaseAppServerUrl;

public class SchedubleAppServerUrl extends BaseAppServerUrl  {
    /**
     * 个人日程表列表
     */
    public static String PERSON_SCHEDUBLE = getAppServerUrl() + "/message/messageInfo/querySub";


    /**
     * 增加日程表
     */
    public static String ADD_SCHEDUBLE = getAppServerUrl() + "/message/messageInfo/querySub";


}
