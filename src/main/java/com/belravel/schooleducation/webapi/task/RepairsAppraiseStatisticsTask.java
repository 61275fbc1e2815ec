/*
 * Sets up an AppServerTask for RepairsAppServerUrl.APPRAISE_STATISTICS that needs a checksum and
 * adds no query parameters. The response's result is a list of RepairsStatisticsInfo. BodyJO
 * carries a schId and a start and end time.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.bean.RepairsStatisticsInfo;
import com.belravel.schooleducation.webapi.url.RepairsAppServerUrl;

import java.util.List;
import java.util.Map;

/**
 * 报修评价统计
 */
public class RepairsAppraiseStatisticsTask extends AppServerTask<RepairsAppraiseStatisticsTask.QueryParams, RepairsAppraiseStatisticsTask.ResJO> {
    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return RepairsAppServerUrl.APPRAISE_STATISTICS;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        // The map is empty on every call because QueryParams declares nothing.
        return QueryParamBuilder.create().build();
    }

    public static final class QueryParams {
    }

    public static final class ResJO extends AppServerResJO {
        public List<RepairsStatisticsInfo> result;
    }

    public static class BodyJO {
        public String schId;
        /**
         * startTime and endTime are plain strings, and this code checks neither their format nor
         * their order.
         */
        public String startTime;
        public String endTime;
    }
}
