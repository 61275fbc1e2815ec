/*
 * Sets up one paged list request to CheckonAppServerUrl.CheckonStatisticsGrade. The body adds a
 * time window, uid and a search map to PageJO, but no schId. The task asks for a checksum, passes
 * no query parameters and reads a CheckonInfo list from the reply.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.bean.CheckonInfo;
import com.belravel.schooleducation.webapi.bean.PageJO;
import com.belravel.schooleducation.webapi.url.CheckonAppServerUrl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description：统计列表-年级
 */
public class CheckonStatisticsGradeTask extends AppServerTask<CheckonStatisticsGradeTask.QueryParams, CheckonStatisticsGradeTask.ResJO> {

    public static final class QueryParams {
    }

    public static class BodyJO extends PageJO {
        public String beginTime;
        /**
         * endTime, like beginTime, is a free-form String that is not checked here.
         */
        public String endTime;
        public String uid;
        /**
         * search holds Object values under String keys.
         */
        public HashMap<String,Object> search;
    }

    public static final class ResJO extends AppServerResJO {
        public List<CheckonInfo> result;
    }

    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return CheckonAppServerUrl.CheckonStatisticsGrade;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams src) {
        // The map comes back empty; src is never read.
        return QueryParamBuilder.create()
                .build();
    }

}
