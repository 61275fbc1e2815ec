/*
 * Describes the request that updates an agenda event. The body holds the event id plus the new
 * start, end, title and content. It is sent with a checksum to
 * PersonSchedubleAppServerUrl.UPDAT_EEVENT with no query-string entries. The response adds nothing
 * to AppServerResJO.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.webapi.url.PersonSchedubleAppServerUrl;

import java.util.Map;

/**
 * 修改日程
 */

public class AgendaiupDateEventTask extends AppServerTask<AgendaiupDateEventTask.QueryParams, AgendaiupDateEventTask.ResJO> {

    /**
     * Mirrors AgendaAddEventTask's body, except that id replaces userId; no user id is sent.
     */
    public static class BodyJO {
        public String id;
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
        return PersonSchedubleAppServerUrl.UPDAT_EEVENT;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        // QueryParams is empty, so no entries are added.
        return QueryParamBuilder.create().build();
    }

    public static final class QueryParams {
    }

    public static final class ResJO extends AppServerResJO {
    }

}
