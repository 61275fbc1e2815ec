/*
 * Defines one app-server request with a two-field String body, a constant URL, a checksum flag and
 * an empty query map. ResJO nests a Result class that splits LookPersonInfo entries into two
 * separate lists, so a caller reads both lists from the one result object instead of filtering a
 * single list.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.bean.LookPersonInfo;
import com.belravel.schooleducation.webapi.url.WatchPlanAppServerUrl;

import java.util.List;
import java.util.Map;

public class WatchPlanLookPersonListTask extends AppServerTask<WatchPlanLookPersonListTask.QueryParams, WatchPlanLookPersonListTask.ResJO> {

    //**********Body**********

    public static class BodyJO {
        /**
         * 值班id
         */
        public String id;

        /**
         * A separate field from id; both are plain strings with no checks here.
         */
        public String uid;

    }

    //**********QueryParams*****

    public static final class QueryParams {
    }

    //**********ResponseJO*****

    public static final class ResJO extends AppServerResJO {
        /**
         * Null if the response lacks a result, so check it before reaching either list.
         */
        public Result result;

        /**
         * The two lists are independent fields, and either one may be null or empty on its own.
         */
        public static class Result {

            public List<LookPersonInfo> unlooked;
            public List<LookPersonInfo> looked;
        }
    }

    //**********parent class implementation*****

    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return WatchPlanAppServerUrl.QUERY_PERSON_DETAIL;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        // Nothing is added to the builder, so queryParams, null included, has no effect.
        return QueryParamBuilder.create().build();
    }

}
