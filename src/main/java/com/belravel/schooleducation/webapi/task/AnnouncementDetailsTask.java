/*
 * Describes the request for one notice's details. The body holds the user id and the notice id. It
 * is sent with a checksum to InformAnnouncementAppServerUrl.ANNOUNCEMENTDETAILS with no
 * query-string entries. The response's result is a single AnnouncementDetailsInfo, not a list.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.bean.AnnouncementDetailsInfo;
import com.belravel.schooleducation.webapi.url.InformAnnouncementAppServerUrl;

import java.util.Map;

/**
 * 通知详情
 */

public class AnnouncementDetailsTask extends AppServerTask<AnnouncementDetailsTask.QueryParams, AnnouncementDetailsTask.ResJO> {

    public static class BodyJO {
        public String uid;
        /**
         * Identifies the notice; uid goes with it as the requesting user.
         */
        public String id;
    }

    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return InformAnnouncementAppServerUrl.ANNOUNCEMENTDETAILS;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        // QueryParams is empty, so no entries are added.
        return QueryParamBuilder.create().build();
    }

    public static final class QueryParams {
    }

    public static final class ResJO extends AppServerResJO {
        public AnnouncementDetailsInfo result;
    }

}
