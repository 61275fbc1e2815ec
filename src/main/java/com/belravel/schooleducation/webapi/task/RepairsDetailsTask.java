/*
 * Describes one app-server call by extending AppServerTask with its own query-parameter and
 * response types. getUrl names the endpoint constant, and processQueryParams turns the empty
 * QueryParams into a query map with no entries. needChecksum answers true. The response wraps a
 * single RepairsDetailsInfo, and BodyJO carries one id string.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.bean.RepairsDetailsInfo;
import com.belravel.schooleducation.webapi.url.RepairsAppServerUrl;

import java.util.Map;

//仓库设备详情
public class RepairsDetailsTask extends AppServerTask<RepairsDetailsTask.QueryParams, RepairsDetailsTask.ResJO> {

    public static final class QueryParams {

    }

    public static final class ResJO extends AppServerResJO {
        /**
         * A single object, not a list; as a reference field it stays null until assigned.
         */
        public RepairsDetailsInfo result;
    }

    @Override
    public boolean needChecksum() {
        return true;
    }

    public static class BodyJO {
        public String  id;

    }

    @Override
    public String getUrl() {
        return RepairsAppServerUrl.REPAIRS_DETAILS;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        // queryParams is not read: the builder is created and built with nothing added, so every
        // call yields the same map with no entries.
        return QueryParamBuilder.create()
                .build();
    }
}
