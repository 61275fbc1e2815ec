/*
 * Describes a checksummed request to InformAnnouncementAppServerUrl.QUERY_SCHOOL_SMS_COUNT for a
 * school notification count. It is the only task here whose processQueryParams fills the map,
 * sending a fixed action plus the school id. The reply's result is read as a list of
 * AnnouncementDetailsInfo.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.bean.AnnouncementDetailsInfo;
import com.belravel.schooleducation.webapi.url.InformAnnouncementAppServerUrl;

import java.util.List;
import java.util.Map;

/**
 * 学校通知获取个数
 *
 */

public class QuerySchoolSmsCountTask extends AppServerTask<QuerySchoolSmsCountTask.QueryParams, QuerySchoolSmsCountTask.ResJO> {

    @Override
    public boolean needChecksum() {
        return true;
    }

    public static final class QueryParams {
        public String schoolid;//学校id
    }


    @Override
    public String getUrl() {
        return InformAnnouncementAppServerUrl.QUERY_SCHOOL_SMS_COUNT;
    }

    /**
     * Puts two entries in order: action fixed to "getschoolsms", and schoolid copied from params.
     * params itself must not be null, or reading params.schoolid throws NullPointerException.
     */
    @Override
    public Map<String, String> processQueryParams(final QueryParams params) {
        return QueryParamBuilder.create()
                .put("action", "getschoolsms")
                .put("schoolid", params.schoolid)
                .build();
    }

    public static final class ResJO extends AppServerResJO {
        /**
         * Read as a list of AnnouncementDetailsInfo even though the endpoint is named for a count.
         */
        public List<AnnouncementDetailsInfo> result;
    }


    /**
     * Declares no fields; the school id travels in QueryParams instead.
     */
    public static class BodyJO {
    }
}
