/*
 * Configures the app-server task for SchoolCalendarAppServerUrl.SCHOOL_CALENDAR. BodyJO carries a
 * school id, and ResJO holds a list of SchoolCalendarInfo, the same item type the details task
 * returns singly. The query map has no entries and needChecksum answers true.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.bean.SchoolCalendarInfo;
import com.belravel.schooleducation.webapi.url.SchoolCalendarAppServerUrl;

import java.util.List;
import java.util.Map;

//学校日历
public class SchoolCalendarTask extends AppServerTask<SchoolCalendarTask.QueryParams, SchoolCalendarTask.ResJO> {

    public static final class QueryParams {

    }

    public static final class ResJO extends AppServerResJO {
        /**
         * A list that may hold many entries; it is null until assigned.
         */
        public List<SchoolCalendarInfo> result;
    }

    @Override
    public boolean needChecksum() {
        return true;
    }

    public static class BodyJO {
        public String schId;
    }

    @Override
    public String getUrl() {
        return SchoolCalendarAppServerUrl.SCHOOL_CALENDAR;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        return QueryParamBuilder.create()
                .build();
    }
}
