/*
 * Defines one paged app-server request whose BodyJO extends PageJO and adds a time range, a name
 * and two identifiers, all as Strings. The task returns a constant URL, asks for a checksum and
 * builds an empty query map. ResJO returns the matches as a list of WatchPlanInfo.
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

public class WatchPlanSeeTask extends AppServerTask<WatchPlanSeeTask.QueryParams, WatchPlanSeeTask.ResJO> {

    //**********Body**********

    public static class BodyJO extends PageJO {

        /**
         * endTime : 结束时间
         * name : string(值班人名称)
         * schId : 学校id
         * startTime : 开始时间
         * uid : 用户id
         */

        public String endTime;
        /**
         * A plain string with no check; an unset name stays null.
         */
        public String name;
        public String schId;
        /**
         * Kept as a string like endTime; nothing here parses it or checks that it comes before
         * endTime.
         */
        public String startTime;
        public String uid;

    }

    //**********QueryParams*****

    public static final class QueryParams {
    }

    //**********ResponseJO*****

    public static final class ResJO extends AppServerResJO {
        /**
         * Null if the response has no result, so check before iterating.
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
        return WatchPlanAppServerUrl.WatchPlanSee;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        // queryParams is not read, so null is accepted and the map gets no entries.
        return QueryParamBuilder.create().build();
    }

}
