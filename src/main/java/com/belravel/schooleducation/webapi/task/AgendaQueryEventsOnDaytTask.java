/*
 * Describes the request for one day's agenda. The body holds userId and day. It is sent with a
 * checksum to PersonSchedubleAppServerUrl.CHEDUBLE_LIST with no query-string entries. The
 * response's result is a list of PersonSchedubleInfo.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.bean.PersonSchedubleInfo;
import com.belravel.schooleducation.webapi.url.PersonSchedubleAppServerUrl;

import java.util.List;
import java.util.Map;

/**
 * 查询某月具体某一天当日的日程安排
 */

public class AgendaQueryEventsOnDaytTask extends AppServerTask<AgendaQueryEventsOnDaytTask.QueryParams, AgendaQueryEventsOnDaytTask.ResJO> {

    public static class BodyJO {
        public String userId;
        /**
         * A plain string; no date format is checked or set here.
         */
        public String day;
    }

    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return PersonSchedubleAppServerUrl.CHEDUBLE_LIST;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        // QueryParams is empty, so no entries are added.
        return QueryParamBuilder.create().build();
    }

    public static final class QueryParams {
    }

    public static final class ResJO extends AppServerResJO {
        /**
         * One PersonSchedubleInfo per event on the requested day.
         */
        public List<PersonSchedubleInfo> result;
    }

}
