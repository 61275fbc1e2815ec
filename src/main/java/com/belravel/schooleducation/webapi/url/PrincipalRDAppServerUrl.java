/*
 * Holds the endpoints for principal-recommended reading: listing, publishing, viewing a detail,
 * and listing who has or has not looked. All sit under /recommen on the app server base.
 */
package com.belravel.schooleducation.webapi.url;

import com.belravel.schooleducation.webapi.BaseAppServerUrl;

/**
 * The values are fixed at class initialization but remain reassignable, because the fields are not
 * final.
 */
public class PrincipalRDAppServerUrl extends BaseAppServerUrl {
    /**
     * 校长荐读列表
     */
    public static String PrincipalRecommendation = getAppServerUrl() + "/recommen/queryRecoList";


    /**
     * 校长荐读信发布
     */
    public static String PrincipalRecommendationPublish = getAppServerUrl() + "/recommen/insertRec";


    /**
     * 校长荐读详情
     */
    public static String PrincipalRecommendationDetails = getAppServerUrl() + "/recommen/queryRecDetail";


    /**
     * 谁看过谁没看
     */
    public static String PrincipalRecommendationPerson = getAppServerUrl() + "/recommen/queryLookPerson";


}
