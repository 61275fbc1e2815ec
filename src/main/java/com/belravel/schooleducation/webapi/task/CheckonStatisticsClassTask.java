/*
 * Sets up one paged list request to CheckonAppServerUrl.CheckonStatisticsClass. The body extends
 * PageJO with beginTime, endTime, uid and a search map. A checksum is requested, no query
 * parameters are sent, and the reply's result is a list of CheckonInfo.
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
 * @Description：统计列表-班级
 */
public class CheckonStatisticsClassTask extends AppServerTask<CheckonStatisticsClassTask.QueryParams, CheckonStatisticsClassTask.ResJO> {

    public static final class QueryParams {
    }

    public static class BodyJO extends PageJO {
        public String beginTime;
        public String endTime;
        /**
         * This body has no schId, so any school scope would have to travel through search or
         * PageJO.
         */
        public String uid;
        /**
         * search maps String keys to values of any type.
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
        return CheckonAppServerUrl.CheckonStatisticsClass;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams src) {
        // src is not read, so the map is empty.
        return QueryParamBuilder.create()
                .build();
    }

}
