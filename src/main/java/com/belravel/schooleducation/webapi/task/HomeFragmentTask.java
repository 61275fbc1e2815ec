/*
 * Sets up the call to HomeAppServerUrl.HomeActivity, which sends the caller's type as a query
 * entry and carries schId in BodyJO. needChecksum() returns true, and result is read back as a
 * list of HomeInfo.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.bean.HomeInfo;
import com.belravel.schooleducation.webapi.url.HomeAppServerUrl;

import java.util.List;
import java.util.Map;

/**
 * @ClassName: HomeFragmentTask
 * @Description: 首页FragmentTask
 *
 */
public class HomeFragmentTask extends AppServerTask<HomeFragmentTask.QueryParams, HomeFragmentTask.ResJO> {
    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return HomeAppServerUrl.HomeActivity;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        // type is an int, so it is 0 when QueryParams leaves it unset. Passing a null queryParams
        // throws NullPointerException here.
        return QueryParamBuilder.create().put("type", queryParams.type).build();
    }

    public static class BodyJO {
        public String schId;

    }

    public static final class QueryParams {
        public int type;
    }

    public static final class ResJO extends AppServerResJO {
        public List<HomeInfo> result;
    }
}
