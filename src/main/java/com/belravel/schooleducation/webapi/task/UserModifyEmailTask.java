/*
 * Defines one app-server request that returns a constant URL, asks the base task for a checksum,
 * and adds nothing to the query map. BodyJO has two public String fields that are left null until
 * set. ResJO extends the base response with a raw Gson JsonObject result.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.google.gson.JsonObject;
import com.belravel.schooleducation.webapi.url.UserAppServerUrl;

import java.util.Map;

/**
 * 修改邮件地址
 */
public class UserModifyEmailTask extends AppServerTask<UserModifyEmailTask.QueryParams, UserModifyEmailTask.ResJO> {

    //**********Body**********

    public static class BodyJO {
        public String id;
        /**
         * The new address.
         */
        public String email;
    }

    //**********QueryParams*****

    public static final class QueryParams {
    }

    //**********ResponseJO*****

    public static final class ResJO extends AppServerResJO {
        /**
         * Left untyped, so reading it means looking up keys and checking for absent values.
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
        return UserAppServerUrl.MODIFYEMAIL;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        // No entries are added, so the QueryParams argument, even null, has no effect on the map.
        return QueryParamBuilder.create().build();
    }

}
