/*
 * Defines one app-server request: the URL comes from a constant, needChecksum asks the base task
 * for a checksum, and the query map is built with no entries. BodyJO holds four public String
 * fields that stay null until a caller sets them; nothing in this class reads it. ResJO adds an
 * untyped Gson JsonObject result to the base response fields.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.google.gson.JsonObject;
import com.belravel.schooleducation.webapi.url.UserAppServerUrl;

import java.util.Map;

/**
 * 修改个人信息
 */
public class UserModifyDataTask extends AppServerTask<UserModifyDataTask.QueryParams, UserModifyDataTask.ResJO> {

    //**********Body**********

    public static class BodyJO {
        public String id;

        public String username;

        public  String addr;
        public String avatar;
    }

    //**********QueryParams*****

    public static final class QueryParams {
    }

    //**********ResponseJO*****

    public static final class ResJO extends AppServerResJO {
        /**
         * Kept as a raw JsonObject, so callers must pick out members by key and check for absent
         * or null values themselves.
         */
        public JsonObject result;
    }

    //**********parent class implementation*****

    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return UserAppServerUrl.MODIFYDATA;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        // No entries are added before build(), so nothing from queryParams, which may be null,
        // reaches the returned map.
        return QueryParamBuilder.create().build();
    }

}
