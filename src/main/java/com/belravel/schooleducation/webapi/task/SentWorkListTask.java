/*
 * Builds the paged request for the daily office list at WorkPlanAppServerUrl.SENT, with
 * needChecksum true and no query parameters. BodyJO adds the user id to PageJO's paging fields.
 * The reply's result is a list of WorkPlanInfo.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.bean.WorkPlanInfo;
import com.belravel.schooleducation.webapi.bean.PageJO;
import com.belravel.schooleducation.webapi.url.WorkPlanAppServerUrl;

import java.util.List;
import java.util.Map;

/**
 * 日常办公列表
 */
public class SentWorkListTask extends AppServerTask<SentWorkListTask.QueryParams,
        SentWorkListTask.ResJO> {
    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return WorkPlanAppServerUrl.SENT;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        final QueryParamBuilder builder = QueryParamBuilder.create();
        // No entries are added and queryParams is not read, giving an empty map.
        return builder.build();
    }

    public static final class QueryParams {
    }

    public static final class ResJO extends AppServerResJO {

        /**
         * Read as a JSON array of WorkPlanInfo objects.
         */
        public List<WorkPlanInfo> result;
    }

    public static class BodyJO extends PageJO {
        public String uid;
    }
}
