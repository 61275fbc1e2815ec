/*
 * Describes a request to DocumentAppServerUrl.QUICK_DISPOSE that asks for a checksum and carries
 * no query parameters. The response's result is read as a list of QuickDisposeInfo entries. BodyJO
 * holds a single uid and is not one of the task's type parameters.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.bean.QuickDisposeInfo;
import com.belravel.schooleducation.webapi.url.DocumentAppServerUrl;

import java.util.List;
import java.util.Map;

/**
 * 快捷处理
 */
public class QuickDisposeListTask extends AppServerTask<QuickDisposeListTask.QueryParams, QuickDisposeListTask.ResJO> {
    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return DocumentAppServerUrl.QUICK_DISPOSE;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        // Ignores queryParams and returns an empty parameter map.
        return QueryParamBuilder.create().build();
    }

    public static final class QueryParams {
    }

    public static final class ResJO extends AppServerResJO {
        /**
         * A list, so the server's result is expected to be a JSON array.
         */
        public List<QuickDisposeInfo> result;
    }

    public static class BodyJO {
        public String uid;
    }
}
