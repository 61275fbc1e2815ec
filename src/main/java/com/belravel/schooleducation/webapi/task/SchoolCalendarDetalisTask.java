/*
 * Describes the app-server task for SchoolCalendarAppServerUrl.SCHOOL_CALENDAR_DETAILS. BodyJO
 * holds a single id. ResJO returns one SchoolCalendarInfo rather than the list that
 * SchoolCalendarTask returns. The query map is empty and needChecksum answers true.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.bean.SchoolCalendarInfo;
import com.belravel.schooleducation.webapi.url.SchoolCalendarAppServerUrl;

import java.util.Map;

//学校日历-详情
public class SchoolCalendarDetalisTask extends AppServerTask<SchoolCalendarDetalisTask.QueryParams, SchoolCalendarDetalisTask.ResJO> {

    public static final class QueryParams {

    }

    public static final class ResJO extends AppServerResJO {
        /**
         * One object, null until assigned, so callers test it before reading its fields.
         */
        public SchoolCalendarInfo result;
    }

    @Override
    public boolean needChecksum() {
        return true;
    }

    public static class BodyJO {

        public String id;
    }

    @Override
    public String getUrl() {
        return SchoolCalendarAppServerUrl.SCHOOL_CALENDAR_DETAILS;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        return QueryParamBuilder.create()
                .build();
    }
}
