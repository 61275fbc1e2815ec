/*
 * Defines one paged app-server request: BodyJO extends PageJO, so it carries whatever paging
 * fields that class declares plus three String filters. The task returns a constant URL, asks for
 * a checksum and builds an empty query map. ResJO exposes the result as a list of WatchPlanInfo.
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

public class WatchPlanAllTask extends AppServerTask<WatchPlanAllTask.QueryParams, WatchPlanAllTask.ResJO> {

    //**********Body**********

    public static class BodyJO extends PageJO {
        /**
         * option : all(全部)
         * schId : 学校id
         * uid : 用户id
         */

        public String option;
        /**
         * Plain strings with no checks here; an unset filter stays null.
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
         * May be null if the response has no result; check before iterating.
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
        // WatchPlanPersonTask returns this same URL constant and declares the same three body
        // fields.
        return WatchPlanAppServerUrl.WatchPlan;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        // No entries are added, so queryParams, even null, is never read.
        return QueryParamBuilder.create().build();
    }

}
