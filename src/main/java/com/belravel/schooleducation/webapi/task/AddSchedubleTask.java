/*
 * Describes a request whose body carries a user id, an id and a remark. It is sent with a checksum
 * to SchedubleAppServerUrl.ADD_SCHEDUBLE with no query-string entries. The response's result is a
 * single object holding a state and a message.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.webapi.url.SchedubleAppServerUrl;

import java.util.Map;

/**
 * 新增日志
 */

public class AddSchedubleTask extends AppServerTask<AddSchedubleTask.QueryParams, AddSchedubleTask.ResJO> {

    public static class BodyJO {
        public String uid;
        public String id;
        public String remark;
    }

    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return SchedubleAppServerUrl.ADD_SCHEDUBLE;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        // QueryParams is empty, so no entries are added.
        return QueryParamBuilder.create().build();
    }

    public static final class QueryParams {
    }

    public static final class ResJO extends AppServerResJO {
        public Result result;

        /**
         * Declared separately from the same-shaped result in AddFriendTask, so the two are
         * distinct types and cannot be passed for each other.
         */
        public static final class Result {
            public String state;
            public String message;
        }
    }

}
