/*
 * Defines the app-server task for the DISPOSE_FLOW endpoint of RepairsAppServerUrl, pairing an
 * empty QueryParams with a ResJO that holds a list of DisposeFlowInfo entries. Query parameters
 * resolve to an empty map and needChecksum answers true. BodyJO pairs an id with a uid.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.bean.DisposeFlowInfo;
import com.belravel.schooleducation.webapi.url.RepairsAppServerUrl;

import java.util.List;
import java.util.Map;

//仓库设备处理流程
public class RepairsDisposeFlowListTask extends AppServerTask<RepairsDisposeFlowListTask.QueryParams, RepairsDisposeFlowListTask.ResJO> {

    public static final class QueryParams {

    }

    public static final class ResJO extends AppServerResJO {
        /**
         * Holds a list rather than one record, so callers iterate over it; it is null until
         * assigned.
         */
        public List<DisposeFlowInfo> result;
    }

    @Override
    public boolean needChecksum() {
        return true;
    }

    public static class BodyJO {
        public String  id;
        public String  uid;
    }

    @Override
    public String getUrl() {
        return RepairsAppServerUrl.DISPOSE_FLOW;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        return QueryParamBuilder.create()
                .build();
    }
}
