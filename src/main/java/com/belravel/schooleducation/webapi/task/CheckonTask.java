/*
 * Sets up one request to CheckonAppServerUrl.CheckonList that asks for a checksum, sends no query
 * parameters and reads back a list of CheckonInfo. Its body carries uid, schId, a time window and
 * a search map, with no paging.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.bean.CheckonInfo;
import com.belravel.schooleducation.webapi.url.CheckonAppServerUrl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description：点名列表
 */
public class CheckonTask extends AppServerTask<CheckonTask.QueryParams, CheckonTask.ResJO> {

    public static final class QueryParams {
    }

    /**
     * This body does not extend PageJO, unlike the other time-window bodies, so no paging fields
     * go with it.
     */
    public static class BodyJO {

        public String uid;
        /**
         * schId is a String here, so it stays null until set.
         */
        public String schId;
        public String beginTime;
        public String endTime;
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
        return CheckonAppServerUrl.CheckonList;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams src) {
        // The map is empty whatever src holds.
        return QueryParamBuilder.create()
                .build();
    }

}
