/*
 * Describes the request that deletes an agenda event. The body holds only the event id. It is sent
 * with a checksum to PersonSchedubleAppServerUrl.DELETE_EVENT with no query-string entries. The
 * response adds nothing to AppServerResJO.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.webapi.url.PersonSchedubleAppServerUrl;

import java.util.Map;

/**
 * 删除日程
 */

public class AgendaDelectEventTask extends AppServerTask<AgendaDelectEventTask.QueryParams, AgendaDelectEventTask.ResJO> {

    /**
     * No user id is sent, unlike the add and day-query bodies; the event is picked by id alone.
     */
    public static class BodyJO {
      public String id;
    }

    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return PersonSchedubleAppServerUrl.DELETE_EVENT;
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
