/*
 * Describes a request to ContactAppServerUrl.QUN_DATE_IS_LOOKED that asks for a checksum and sends
 * no query parameters. The response's result is an object with message and state strings. BodyJO
 * holds groupId and isLook, and is not one of the task's type parameters.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.webapi.url.ContactAppServerUrl;

import java.util.Map;

/**
 * 设置群消息可查看
 */
public class QunDataIsLookedTask extends AppServerTask<QunDataIsLookedTask.QueryParams, QunDataIsLookedTask.ResJO> {
    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return ContactAppServerUrl.QUN_DATE_IS_LOOKED;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        // Ignores queryParams, so no query parameters are ever sent.
        return QueryParamBuilder.create().build();
    }

    public static final class QueryParams {
    }

    public static final class ResJO extends AppServerResJO {
        public Result result;

        public static final class Result {
            public String message;
            public String state;
        }
    }

    public static class BodyJO {
        public String groupId;
        /**
         * A String rather than a boolean, so it is filled with text.
         */
        public String isLook;
    }
}
