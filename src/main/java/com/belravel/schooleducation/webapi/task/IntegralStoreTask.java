/*
 * Configures the request on IntegralStoreAppServerUrl.INTEGRALSTORE, with needChecksum() returning
 * true, nothing in the query, and a body built from PageJO plus uid. The response's result is a
 * list of IntegralStoreInfo.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.bean.IntegralStoreInfo;
import com.belravel.schooleducation.webapi.bean.PageJO;
import com.belravel.schooleducation.webapi.url.IntegralStoreAppServerUrl;

import java.util.List;
import java.util.Map;

/**
 * @ClassName: IntegralStoreTask
 * @Description: 积分商城列表
 *
 */
public class IntegralStoreTask extends AppServerTask<IntegralStoreTask.QueryParams,IntegralStoreTask.ResJO> {
    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return IntegralStoreAppServerUrl.INTEGRALSTORE;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        // queryParams is not read, and the builder is built with no entries.
        return QueryParamBuilder.create().build();
    }

    public static class BodyJO extends PageJO{
        public String uid;
    }

    public static final class QueryParams {
    }

    public static final class ResJO extends AppServerResJO {
        /**
         * With no initializer, result stays null until something assigns it.
         */
        public List<IntegralStoreInfo> result;
    }
}
