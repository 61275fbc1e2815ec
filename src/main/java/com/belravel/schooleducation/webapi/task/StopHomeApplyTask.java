/*
 * Builds the request that turns off the home-school service, the counterpart of
 * StartHomeApplyTask, sent to HomeAppServerUrl.STOP_HOME_APPLY with needChecksum true. The only
 * query entry is type from QueryParams. BodyJO carries the user, class id and school id.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.webapi.url.HomeAppServerUrl;

import java.util.Map;

/**
 * 关闭家校宝
 */
public class StopHomeApplyTask extends AppServerTask<StopHomeApplyTask.QueryParams,
        StopHomeApplyTask.ResJO> {
    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return HomeAppServerUrl.STOP_HOME_APPLY;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        final QueryParamBuilder builder = QueryParamBuilder.create();
        // Copies type without checking its range; a null queryParams throws NullPointerException
        // on this line.
        builder.put("type",queryParams.type);
        return builder.build();
    }

    public static final class QueryParams {
        // 1月开启，2周开启
        public int type;
    }

    public static final class ResJO extends AppServerResJO {

    }

    public static class BodyJO {
        public String uid;
        // 班级id
        public String id;
        public String schId;
    }
}
