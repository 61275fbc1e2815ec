/*
 * Defines one app-server request that returns a constant URL, asks for a checksum, and builds a
 * query map with no entries. BodyJO carries four public String fields, two of them identifiers,
 * and ResJO adds a raw Gson JsonObject result to the base response. Nothing in this class reads
 * BodyJO.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.google.gson.JsonObject;
import com.belravel.schooleducation.webapi.url.UserAppServerUrl;

import java.util.Map;

/**
 * 修改设备号接口
 */
public class UserModifyDeviceTask extends AppServerTask<UserModifyDeviceTask.QueryParams, UserModifyDeviceTask.ResJO> {

    //**********Body**********

    public static class BodyJO {
        /**
         * The inline note names uid, but uid is a separate field below; setting one does not set
         * the other.
         */
        public String id;  //uid

        public String uid;
        public  String installationId;
        public String deviceType;
    }

    //**********QueryParams*****

    public static final class QueryParams {
    }

    //**********ResponseJO*****

    public static final class ResJO extends AppServerResJO {
        /**
         * Untyped result: callers read members by key and handle a missing or JsonNull value.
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
        return UserAppServerUrl.UPDATE_DEVICE_ID;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        // queryParams is never read, so null is accepted and the map gets no entries.
        return QueryParamBuilder.create().build();
    }

}
