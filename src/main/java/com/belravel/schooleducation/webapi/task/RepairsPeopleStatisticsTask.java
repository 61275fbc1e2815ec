/*
 * Sets up the app-server task for RepairsAppServerUrl.PEOPLE_STATISTICS, whose ResJO carries a
 * list of RepairsStatisticsInfo. BodyJO groups a school id with a start time and an end time, all
 * kept as plain strings. The query map stays empty and needChecksum answers true.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.bean.RepairsStatisticsInfo;
import com.belravel.schooleducation.webapi.url.RepairsAppServerUrl;

import java.util.List;
import java.util.Map;

//仓库设备人员统计
public class RepairsPeopleStatisticsTask extends AppServerTask<RepairsPeopleStatisticsTask.QueryParams, RepairsPeopleStatisticsTask.ResJO> {

    public static final class QueryParams {

    }

    public static final class ResJO extends AppServerResJO {
        public List<RepairsStatisticsInfo> result;
    }

    @Override
    public boolean needChecksum() {
        return true;
    }

    public static class BodyJO {
        public String  schId;
        /**
         * Both bounds are String fields, so this class checks neither a date format nor that the
         * start comes before the end.
         */
        public String  startTime;
        public String  endTime;
    }

    @Override
    public String getUrl() {
        return RepairsAppServerUrl.PEOPLE_STATISTICS;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        return QueryParamBuilder.create()
                .build();
    }
}
