/*
 * Builds the request for a single school news item's details at
 * SchoolNewsAppServerUrl.SCHOOL_NEWS_DETAILS, with needChecksum true and no query parameters.
 * BodyJO names the item by id for a given user. The reply's result is one SchoolNewsInfo object
 * rather than a list.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.bean.SchoolNewsInfo;
import com.belravel.schooleducation.webapi.url.SchoolNewsAppServerUrl;

import java.util.Map;

/**
 * 校园新闻详情
 */
public class SchoolNewsDetailsTask extends AppServerTask<SchoolNewsDetailsTask.QueryParams,
        SchoolNewsDetailsTask.ResJO> {
    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return SchoolNewsAppServerUrl.SCHOOL_NEWS_DETAILS;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        // Empty map: the builder gets no entries and queryParams is not read.
        final QueryParamBuilder builder = QueryParamBuilder.create();
        return builder.build();
    }

    public static final class QueryParams {

    }

    public static final class ResJO extends AppServerResJO {

        public SchoolNewsInfo result;
    }

    public static class BodyJO {
        public String uid;
        public String id;
    }
}
