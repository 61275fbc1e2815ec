/*
 * Sets up the call to IntegralStoreAppServerUrl.INTEGRALLIST, with needChecksum() returning true
 * and no query entries. The body adds uid to whatever PageJO declares, and the reply's result is a
 * list of IntegralListInfo.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.bean.IntegralListInfo;
import com.belravel.schooleducation.webapi.bean.PageJO;
import com.belravel.schooleducation.webapi.url.IntegralStoreAppServerUrl;

import java.util.List;
import java.util.Map;

/**
 * @ClassName: IntegralListTask
 * @Description: 我的积分列表
 *
 */
public class IntegralListTask extends AppServerTask<IntegralListTask.QueryParams, IntegralListTask.ResJO> {
    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return IntegralStoreAppServerUrl.INTEGRALLIST;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        return QueryParamBuilder.create().build();
    }

    /**
     * Because it extends PageJO, every field PageJO declares is part of this body along with uid.
     */
    public static class BodyJO extends PageJO{
        public String uid;
    }

    public static final class QueryParams {
    }

    public static final class ResJO extends AppServerResJO {
        /**
         * The field has no initializer, so it stays null unless something sets it.
         */
        public List<IntegralListInfo> result;
    }
}
