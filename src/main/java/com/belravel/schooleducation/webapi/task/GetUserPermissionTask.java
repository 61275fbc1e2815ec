/*
 * Defines the request to UserAppServerUrl.GET_USER_PERMISSION, with needChecksum() returning true,
 * uid and schId in BodyJO, and no query entries. The reply's result is a nested Result object that
 * holds permissionList as a single String, not a list.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.webapi.url.UserAppServerUrl;

import java.util.Map;

/**
 * @ClassName: GetUserPermissionTask
 * @Description:用户权限列表
 *
 */
public class GetUserPermissionTask extends AppServerTask<GetUserPermissionTask.QueryParams, GetUserPermissionTask.ResJO> {
    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return UserAppServerUrl.GET_USER_PERMISSION;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        return QueryParamBuilder.create().build();
    }

    public static class BodyJO {
        public String uid;
        public String schId;
    }

    public static final class QueryParams {
    }

    public static final class ResJO extends AppServerResJO {
        public Result result;
        /**
         * Result is an inner, non-static class, so creating one needs an enclosing ResJO instance.
         */
        public class Result {
            public String permissionList;
        }

    }
}
