/*
 * Points an AppServerTask at IntegralStoreAppServerUrl.INTEGRALDETAILS, with needChecksum()
 * returning true and no query entries. BodyJO holds uid alone, and the reply's result is one
 * IntegralListDetailsInfo object.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.bean.IntegralListDetailsInfo;
import com.belravel.schooleducation.webapi.url.IntegralStoreAppServerUrl;

import java.util.Map;

/**
 * @ClassName: IntegralListDetailsTask
 *
 */
public class IntegralListDetailsTask extends AppServerTask<IntegralListDetailsTask.QueryParams, IntegralListDetailsTask.ResJO> {
    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return IntegralStoreAppServerUrl.INTEGRALDETAILS;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        return QueryParamBuilder.create().build();
    }

    /**
     * Unlike IntegralListTask's body, this BodyJO does not extend PageJO, so it carries nothing
     * from PageJO.
     */
    public static class BodyJO {
        public String uid;
    }

    public static final class QueryParams {
    }

    public static final class ResJO extends AppServerResJO {
        public IntegralListDetailsInfo result;
    }
}
