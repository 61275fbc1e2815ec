/*
 * Builds the login request at UserAppServerUrl.LOGIN with needChecksum true and no query
 * parameters. BodyJO holds the login name and password. The reply's result is kept as a raw Gson
 * JsonObject rather than a typed bean.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.google.gson.JsonObject;
import com.belravel.schooleducation.webapi.url.UserAppServerUrl;

import java.util.Map;

/**
 * 用户登录
 */
public class UserLoginTask extends AppServerTask<UserLoginTask.QueryParams, UserLoginTask.ResJO> {
    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return UserAppServerUrl.LOGIN;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        final QueryParamBuilder builder = QueryParamBuilder.create();
        // queryParams is not read and the map is empty.
        return builder.build();
    }

    public static final class QueryParams {
    }

    public static final class ResJO extends AppServerResJO {
        /**
         * Raw JsonObject, so callers read each member by name and must handle absent members
         * themselves.
         */
        public JsonObject result;
    }

    public static class BodyJO {
        public String login;
        public String password;
    }
}
