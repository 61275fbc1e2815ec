/*
 * Defines one paged app-server request: BodyJO extends PageJO and adds three String filters, the
 * task returns a constant URL, asks for a checksum and builds an empty query map. ResJO exposes a
 * list of WatchPlanInfo. Its body fields and URL constant match WatchPlanAllTask.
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

public class WatchPlanPersonTask extends AppServerTask<WatchPlanPersonTask.QueryParams, WatchPlanPersonTask.ResJO> {

    //**********Body**********

    public static class BodyJO extends PageJO {
        /**
         * No values are checked here; an unset option stays null.
         */
        public String option;
        public String schId;
        public String uid;

    }

    //**********QueryParams*****

    public static final class QueryParams {
    }

    //**********ResponseJO*****

    public static final class ResJO extends AppServerResJO {
        /**
         * Null when the response has no result, so check before iterating.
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
        return WatchPlanAppServerUrl.WatchPlan;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        // queryParams is not read, so null is accepted and no entries are added.
        return QueryParamBuilder.create().build();
    }

}
