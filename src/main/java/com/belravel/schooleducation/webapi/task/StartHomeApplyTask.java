/*
 * Builds the request that turns on the home-school service for a class, sent to
 * HomeAppServerUrl.START_HOME_APPLY with needChecksum true. The only query entry is type, taken
 * from QueryParams. BodyJO carries the user and the class id.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.webapi.url.HomeAppServerUrl;

import java.util.Map;

/**
 * 开启家校宝
 */
public class StartHomeApplyTask extends AppServerTask<StartHomeApplyTask.QueryParams,
        StartHomeApplyTask.ResJO> {
    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return HomeAppServerUrl.START_HOME_APPLY;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        final QueryParamBuilder builder = QueryParamBuilder.create();
        // type is an int put in as is, with no range check, so values other than 1 or 2 reach the
        // server unchanged; queryParams must be non-null.
        builder.put("type",queryParams.type);
        return builder.build();
    }

    public static final class QueryParams {
        // 1开启月，2开启周
        public int type;
    }

    public static final class ResJO extends AppServerResJO {

    }

    public static class BodyJO {
        public String uid;
        // 班级id
        public String id;
    }

}
