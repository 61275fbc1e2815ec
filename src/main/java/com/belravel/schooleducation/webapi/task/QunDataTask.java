/*
 * Describes a request to ContactAppServerUrl.QUN_DATE that asks for a checksum and sends no query
 * parameters. The response's result is mapped onto one QunInfo. BodyJO holds a single id and is
 * not a type parameter of the task.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.bean.QunInfo;
import com.belravel.schooleducation.webapi.url.ContactAppServerUrl;

import java.util.Map;

/**
 * 群信息
 */
public class QunDataTask extends AppServerTask<QunDataTask.QueryParams, QunDataTask.ResJO> {
    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return ContactAppServerUrl.QUN_DATE;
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
         * A single object, so the server's result is expected to be a JSON object rather than a
         * list.
         */
        public QunInfo result;
    }

    public static class BodyJO {
        public String id;
    }
}
