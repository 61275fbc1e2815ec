/*
 * Defines one app-server request with a three-field String body, a constant URL, a checksum flag
 * and an empty query map. ResJO holds a single WorkPlanDetailsInfo object. Unlike several list
 * queries here, BodyJO does not extend PageJO, so it carries no inherited paging fields.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.bean.WorkPlanDetailsInfo;
import com.belravel.schooleducation.webapi.url.WorkPlanAppServerUrl;

import java.util.Map;

public class WorkPlanDetailsTask extends AppServerTask<WorkPlanDetailsTask.QueryParams, WorkPlanDetailsTask.ResJO> {

    //**********Body**********

    public static class BodyJO {

        /**
         * Left null until set; nothing in this class validates it.
         */
        public String id;

//        备课组Id
        public String checkId;
        //	用户ID
        public String uid;
    }

    //**********QueryParams*****

    public static final class QueryParams {
    }

    //**********ResponseJO*****

    public static final class ResJO extends AppServerResJO {
        /**
         * A single object that stays null when the response has no result.
         */
        public WorkPlanDetailsInfo result;
    }

    //**********parent class implementation*****

    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return WorkPlanAppServerUrl.WORK_PLAN_DETAILS;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        // Nothing is added to the builder, so queryParams, null included, has no effect.
        return QueryParamBuilder.create().build();
    }

}
