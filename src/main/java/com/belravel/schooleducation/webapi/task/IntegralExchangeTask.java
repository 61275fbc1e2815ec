/*
 * Configures the call on IntegralStoreAppServerUrl.INTEGRALEXCHANGE, with needChecksum() returning
 * true, no query entries, and uid as the only BodyJO field. A single IntegralExchangeInfo is read
 * back as result.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.bean.IntegralExchangeInfo;
import com.belravel.schooleducation.webapi.url.IntegralStoreAppServerUrl;

import java.util.Map;

/**
 * @ClassName: IntegralExchangeTask
 * @Description:兑换
 *
 */
public class IntegralExchangeTask extends AppServerTask<IntegralExchangeTask.QueryParams, IntegralExchangeTask.ResJO> {
    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return IntegralStoreAppServerUrl.INTEGRALEXCHANGE;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        // Returns the builder's output with nothing added. queryParams is never read, so even null
        // is accepted here.
        return QueryParamBuilder.create().build();
    }

    public static class BodyJO {
        public String uid;
    }

    public static final class QueryParams {
    }

    public static final class ResJO extends AppServerResJO {
        /**
         * result is one object rather than a list, unlike the PageJO-based IntegralListTask.
         */
        public IntegralExchangeInfo result;
    }
}
