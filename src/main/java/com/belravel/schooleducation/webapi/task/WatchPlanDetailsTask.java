/*
 * Defines one app-server request whose BodyJO extends PageJO, adding two String fields to the
 * inherited paging ones. The task returns a constant URL, asks for a checksum and adds nothing to
 * the query map. ResJO holds a single WatchPlanDetailsInfo object rather than a list.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.bean.WatchPlanDetailsInfo;
import com.belravel.schooleducation.webapi.bean.PageJO;
import com.belravel.schooleducation.webapi.url.WatchPlanAppServerUrl;

import java.util.Map;

public class WatchPlanDetailsTask extends AppServerTask<WatchPlanDetailsTask.QueryParams, WatchPlanDetailsTask.ResJO> {

    //**********Body**********

    public static class BodyJO extends PageJO {

        /**
         * Left null until set; nothing in this class validates it.
         */
        public String id;
        /*
         *   用户ID
         * */
        public String uid;

    }

    //**********QueryParams*****

    public static final class QueryParams {
    }

    //**********ResponseJO*****

    public static final class ResJO extends AppServerResJO {
        /**
         * One object, not a list; it stays null when the response carries no result.
         */
        public WatchPlanDetailsInfo result;
    }

    //**********parent class implementation*****

    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return WatchPlanAppServerUrl.WatchPlanDetails;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        // queryParams is not read, so null is accepted and the map gets no entries.
        return QueryParamBuilder.create().build();
    }

}
