/*
 * Describes a request to UserAppServerUrl.QUERY_UNREAD that asks for a checksum and sends no query
 * parameters. ResJO keeps the server's result as a raw Gson JsonObject. BodyJO holds uid and
 * schId, but it is not a type parameter of the task.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.webapi.url.UserAppServerUrl;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * 查询未读消息与待办事项
 */
public class QueryUnreadCountTask extends AppServerTask<QueryUnreadCountTask.QueryParams, QueryUnreadCountTask.ResJO> {
    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return UserAppServerUrl.QUERY_UNREAD;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        // Ignores queryParams and builds an empty map.
        return QueryParamBuilder.create().build();
    }

    public static final class QueryParams {
    }

    public static final class ResJO extends AppServerResJO {
        /**
         * Has no fixed shape, so callers read its members by key.
         */
        public JsonObject result;
    }

    public static class BodyJO {
        public String uid;
        public String schId;
    }
}
