/*
 * Sets up an AppServerTask for RepairsAppServerUrl.REPAIRS_APPRAISE with the checksum on and an
 * empty query map, and its ResJO adds no fields to AppServerResJO. BodyJO holds four strings: uid,
 * id, content and state.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.webapi.url.RepairsAppServerUrl;

import java.util.Map;

/**
 * 报修评价
 */
public class RepairsAppraiseTask extends AppServerTask<RepairsAppraiseTask.QueryParams, RepairsAppraiseTask.ResJO> {
    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return RepairsAppServerUrl.REPAIRS_APPRAISE;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        return QueryParamBuilder.create().build();
    }

    public static final class QueryParams {
    }

    public static final class ResJO extends AppServerResJO {
    }

    public static class BodyJO {
        public String uid;
        public String id;
        public String content;
        /**
         * state is a string, and its allowed values are not set anywhere in this code.
         */
        public String state;
    }
}
