/*
 * Builds the request that checks one school news item at SchoolNewsAppServerUrl.CHECK_SCHOOL_NEWS,
 * with needChecksum true and an empty query map. BodyJO names the item by id. The reply's result
 * is a small object carrying only a message string.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.webapi.url.SchoolNewsAppServerUrl;

import java.util.Map;

/**
 * 查校园新闻
 */
public class SchoolNewsColumnCheckTask extends AppServerTask<
        SchoolNewsColumnCheckTask.QueryParams,
        SchoolNewsColumnCheckTask.ResJO> {
    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return SchoolNewsAppServerUrl.CHECK_SCHOOL_NEWS;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        // The builder receives no entries and queryParams is ignored, so the returned map is
        // empty.
        final QueryParamBuilder builder = QueryParamBuilder.create();
        return builder.build();
    }

    public static final class QueryParams {
    }

    public static final class ResJO extends AppServerResJO {

        public Result result;

        public static class Result {
            public String message;
        }

    }

    public static class BodyJO {
        public String id;
    }
}
