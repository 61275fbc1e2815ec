/*
 * Defines one paged app-server request: BodyJO extends PageJO and adds three String fields, the
 * task returns a constant URL, asks for a checksum and adds nothing to the query map. ResJO
 * returns a list of WatchPlanInfo, the same element type as the other list queries here.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.bean.WatchPlanInfo;
import com.belravel.schooleducation.webapi.bean.PageJO;
import com.belravel.schooleducation.webapi.url.WatchPlanAppServerUrl;

import java.util.List;
import java.util.Map;

public class WatchPlanSeeDetailsTask extends AppServerTask<WatchPlanSeeDetailsTask.QueryParams, WatchPlanSeeDetailsTask.ResJO> {

    //**********Body**********

    public static class BodyJO extends PageJO {

        /**
         * id : 行政职务id
         * schId : 学校id
         * uid : 用户id
         */

        public String id;
        /**
         * Plain strings with no checks; unset values stay null.
         */
        public String schId;
        public String uid;

    }

    //**********QueryParams*****

    public static final class QueryParams {
    }

    //**********ResponseJO*****

    public static final class ResJO extends AppServerResJO {
        /**
         * Null when the response carries no result; check before iterating.
         */
        public List<WatchPlanInfo> result;
    }

    //**********parent class implementation*****

    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return WatchPlanAppServerUrl.WatchPlanSeeDetails;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        // No entries are added, so queryParams, even null, is never read.
        return QueryParamBuilder.create().build();
    }

}
