/*
 * Defines one app-server request with a constant URL, a checksum flag set to true and a query map
 * built with no entries. BodyJO holds three public String fields. ResJO declares no fields of its
 * own, so a caller gets only what the base response class provides.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.webapi.url.UserAppServerUrl;

import java.util.Map;

/**
 * 修改密码
 */
public class UserModifyPasswordTask extends AppServerTask<UserModifyPasswordTask.QueryParams, UserModifyPasswordTask.ResJO> {

    //**********Body**********

    public static class BodyJO {
        public String id;

        public String password;
        /**
         * Kept separate from password; nothing in this class compares the two, so any match check
         * has to happen before the request is made.
         */
        public String confirmation;
    }

    //**********QueryParams*****

    public static final class QueryParams {
    }

    //**********ResponseJO*****

    public static final class ResJO extends AppServerResJO {
    }

    //**********parent class implementation*****

    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return UserAppServerUrl.MODIFYPWD;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        // queryParams is ignored, null included, because nothing is added to the builder.
        return QueryParamBuilder.create().build();
    }

}
