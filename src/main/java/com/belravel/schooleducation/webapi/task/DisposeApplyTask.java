/*
 * Configures the call to ContactAppServerUrl.DISPOSE_APPLY with a checksum and no query
 * parameters. The body names the item by id together with uid and a decision in state; the
 * response adds no fields to AppServerResJO.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.webapi.url.ContactAppServerUrl;

import java.util.Map;

/**
 * 处理入群申请
 */
public class DisposeApplyTask extends AppServerTask<DisposeApplyTask.QueryParams, DisposeApplyTask.ResJO> {
    public final static class ResJO extends AppServerResJO {
    }
    public static class BodyJO {
        public String uid;
        public String id;
        /**
         * Kept as a String, so the values sent must match the strings the endpoint expects.
         */
        public String state;
    }

    public static final class QueryParams{

    }

    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return ContactAppServerUrl.DISPOSE_APPLY;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        // Nothing is added and the argument is not read.
        QueryParamBuilder builder = QueryParamBuilder.create();
        return builder.build();
    }
}
