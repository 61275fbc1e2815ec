/*
 * Sets up one request to CheckonAppServerUrl.CheckonQuery that asks for a checksum, sends no query
 * parameters and gets back a CheckonInfo list. Its body carries only uid and schId, with no
 * paging.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.bean.CheckonInfo;
import com.belravel.schooleducation.webapi.url.CheckonAppServerUrl;

import java.util.List;
import java.util.Map;

/**
 * @Description：考勤列表
 */
public class CheckonQueryTask extends AppServerTask<CheckonQueryTask.QueryParams, CheckonQueryTask.ResJO> {

    public static final class QueryParams {
    }

    /**
     * This body does not extend PageJO, so it has no paging fields.
     */
    public static class BodyJO {

        public String uid;
        /**
         * schId is an int here, unlike the String schId in the sibling tasks, so an unset value is
         * 0 rather than null.
         */
        public int schId;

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
        return CheckonAppServerUrl.CheckonQuery;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams src) {
        // The map is empty, and src is ignored.
        return QueryParamBuilder.create()
                .build();
    }

}
