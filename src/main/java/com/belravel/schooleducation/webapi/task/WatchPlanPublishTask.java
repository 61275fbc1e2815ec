/*
 * Defines one app-server request whose body carries plain String fields, an OfficeFileInfo
 * accessory object and a list of WatchInfo entries. The task returns a constant URL, asks for a
 * checksum and builds an empty query map. ResJO declares no fields of its own, so only the base
 * response class reports the outcome.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.bean.OfficeFileInfo;
import com.belravel.schooleducation.bean.WatchInfo;
import com.belravel.schooleducation.webapi.url.WatchPlanAppServerUrl;

import java.util.List;
import java.util.Map;

public class WatchPlanPublishTask extends AppServerTask<WatchPlanPublishTask.QueryParams, WatchPlanPublishTask.ResJO> {

    //**********Body**********

    public static class BodyJO {
        /**
         * uid : 用户id
         * schId : 学校id
         * title : string（标题）
         * content : string（内容）
         * startTime : 开始时间
         * endTime : 结束时间
         * accessory : 附件
         * dutyList : 值班信息数组
         */

        public String uid;
        public String schId;
        public String title;
        public String content;
        /**
         * Start and end times are plain strings; no format or ordering between them is checked
         * here.
         */
        public String startTime;
        public String endTime;
        /**
         * An object rather than a string; left null if unset.
         */
        public OfficeFileInfo accessory;
        /**
         * May be null or empty, since nothing in this class requires entries.
         */
        public List<WatchInfo> dutyList;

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
        return WatchPlanAppServerUrl.WatchPlanPublish;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        // Nothing is added to the builder, so queryParams, null included, has no effect.
        return QueryParamBuilder.create().build();
    }

}
