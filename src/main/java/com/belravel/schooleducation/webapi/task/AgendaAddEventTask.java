/*
 * Describes the request that adds an agenda event. The body holds a user id, start, end, title and
 * content. It is sent with a checksum to PersonSchedubleAppServerUrl.ADD_CHEDUBLE with no
 * query-string entries. The response adds nothing to AppServerResJO.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.webapi.url.PersonSchedubleAppServerUrl;

import java.util.Map;

/**
 * 新增日程
 */

public class AgendaAddEventTask extends AppServerTask<AgendaAddEventTask.QueryParams, AgendaAddEventTask.ResJO> {

    public static class BodyJO {
        /**
         * Named userId, not uid as in other bodies, so copy field names per task rather than
         * across tasks.
         */
        public String userId;
        /**
         * start and end are plain strings; no date format is enforced here.
         */
        public String start;
        public String end;
        public String content;
        public String title;
    }

    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return PersonSchedubleAppServerUrl.ADD_CHEDUBLE;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        return QueryParamBuilder.create().build();
    }

    public static final class QueryParams {
    }

    public static final class ResJO extends AppServerResJO {
    }

}
