/*
 * Configures the call to DocumentAppServerUrl.DISPOSE_FLOW, the only document endpoint here
 * besides DOCUMENT_RECOVER, with a checksum and no query parameters. The body sends uid and an id;
 * the response's result is a bare list of DisposeFlowInfo entries.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.bean.DisposeFlowInfo;
import com.belravel.schooleducation.webapi.url.DocumentAppServerUrl;

import java.util.List;
import java.util.Map;

/**
 * 办理流程列表
 */
public class DisposeFlowListTask extends AppServerTask<DisposeFlowListTask.QueryParams, DisposeFlowListTask.ResJO> {

    public final static class ResJO extends AppServerResJO{
        /**
         * The list sits directly in result with no wrapper or count.
         */
        public List<DisposeFlowInfo> result;
    }

    /**
     * Does not extend PageJO, so this call carries no paging fields.
     */
    public static class BodyJO {
        public String uid;
        public String id;
    }
    public static final class QueryParams{

    }

    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return DocumentAppServerUrl.DISPOSE_FLOW;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        // queryParams is ignored and the builder gets no entries.
        QueryParamBuilder builder = QueryParamBuilder.create();

        return builder.build();
    }
}
