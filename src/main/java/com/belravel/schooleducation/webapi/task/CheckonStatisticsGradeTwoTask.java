/*
 * Sets up one paged list request to CheckonAppServerUrl.CheckonStatisticsGradeTwo, with a checksum
 * and no query parameters, returning a list of CheckonInfo. Its body fields match
 * CheckonStatisticsGradeTask.BodyJO, and none of the fields is a schId.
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
public class CheckonStatisticsGradeTwoTask extends AppServerTask<CheckonStatisticsGradeTwoTask.QueryParams, CheckonStatisticsGradeTwoTask.ResJO> {

    public static final class QueryParams {
    }

    public static class BodyJO extends PageJO {
        public String beginTime;
        public String endTime;
        public String uid;
        /**
         * search accepts values of any type under String keys.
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
        // This URL constant is the only difference from CheckonStatisticsGradeTask.
        return CheckonAppServerUrl.CheckonStatisticsGradeTwo;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams src) {
        // The map is empty, and src goes unused.
        return QueryParamBuilder.create()
                .build();
    }

}
