/*
 * Describes a request to UserAppServerUrl.QUERY_LOGIN that asks for a checksum and sends no query
 * parameters. ResJO maps the server's result onto a UserInfo. BodyJO holds one id field and is not
 * a type parameter of the task.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.bean.UserInfo;
import com.belravel.schooleducation.webapi.url.UserAppServerUrl;

import java.util.Map;

/**
 * 获取登录者信息
 */
public class QueryUserLoginTask extends AppServerTask<QueryUserLoginTask.QueryParams, QueryUserLoginTask.ResJO> {
    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return UserAppServerUrl.QUERY_LOGIN;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        // Ignores queryParams, so the query part is always empty.
        return QueryParamBuilder.create().build();
    }

    public static final class QueryParams {
    }

    public static final class ResJO extends AppServerResJO {
        /**
         * Deserialized from the response's result field.
         */
        public UserInfo result;
    }

    public static class BodyJO {
        public String id;
    }
}
