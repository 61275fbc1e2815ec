/*
 * Describes the app-server task for UserAppServerUrl.SCHool_appserver_url. BodyJO carries a login
 * and a password as plain strings. ResJO wraps a Result holding a single url string. The query map
 * stays empty and needChecksum answers true.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.webapi.url.UserAppServerUrl;

import java.util.Map;

//用户--学校
public class SchoolAppserverUrlTask extends AppServerTask<SchoolAppserverUrlTask.QueryParams, SchoolAppserverUrlTask.ResJO> {

    public static final class QueryParams {

    }

    public static final class ResJO extends AppServerResJO {
        public Result result;

        /**
         * A caller reaches the returned url through result first. result is null until assigned,
         * so test it before reading url.
         */
        public static final class Result {
            public String url;

        }
    }

    @Override
    public boolean needChecksum() {
        return true;
    }

    public static class BodyJO {
        public String login;
        public String password;

    }

    @Override
    public String getUrl() {
        return UserAppServerUrl.SCHool_appserver_url;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        return QueryParamBuilder.create()
                .build();
    }
}
