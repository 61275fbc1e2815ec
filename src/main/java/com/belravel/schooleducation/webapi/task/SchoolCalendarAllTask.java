/*
 * Defines the app-server task for SchoolCalendarAppServerUrl.SCHOOL_CALENDAR_ALL. Its QueryParams
 * declares appUrl, query and schId strings, and BodyJO holds a school id. ResJO wraps a Result
 * with one termUrl string. needChecksum answers true.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.webapi.url.SchoolCalendarAppServerUrl;

import java.util.Map;

//学校日历
public class SchoolCalendarAllTask extends AppServerTask<SchoolCalendarAllTask.QueryParams, SchoolCalendarAllTask.ResJO> {

    public static final class QueryParams {
        public String appUrl;
        public String query;
        public String schId;


    }

    public static final class ResJO extends AppServerResJO {
        public Result result;

        public static class Result {

            /**
             * Reached through result, which is null until assigned, so check result before reading
             * termUrl.
             */
            public String termUrl;
        }
    }

    @Override
    public boolean needChecksum() {
        return true;
    }

    public static class BodyJO {
        /**
         * Shares the schId field name with QueryParams but lives in a separate object.
         */
        public String schId;
    }

    @Override
    public String getUrl() {
        return SchoolCalendarAppServerUrl.SCHOOL_CALENDAR_ALL;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        return QueryParamBuilder.create()

                .build();
    }
}
