/*
 * Configures the contact call to ContactAppServerUrl.CONTEACTS_SEEK with a checksum and no query
 * parameters. The body sends uid, the target id and schId, and the response wraps a state and a
 * message, both strings, inside result.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.webapi.url.ContactAppServerUrl;

import java.util.Map;

/**
 * 添加同事/学生
 */
public class ConteastsSeekTask extends AppServerTask<ConteastsSeekTask.QueryParams, ConteastsSeekTask.ResJO> {

    public final static class ResJO extends AppServerResJO{
        public Result result;

        public static final class Result{
            /**
             * Kept as a String rather than a number or enum, so callers compare text values.
             */
            public String state;
            public String message;
        }
    }

    public static class BodyJO{
        public String uid;
        public String id;
        public String schId;
    }

    /**
     * Declared final static like the other tasks' QueryParams; it has no fields.
     */
    public final static class QueryParams{

    }

    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return ContactAppServerUrl.CONTEACTS_SEEK;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        // queryParams is not read and nothing is added before build().
        QueryParamBuilder builder = QueryParamBuilder.create();
        return builder.build();
    }

}
