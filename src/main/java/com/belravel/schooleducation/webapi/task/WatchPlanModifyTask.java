/*
 * Defines one app-server request with the largest body here: time range, text fields, an
 * OfficeFileInfo attachment object and a list of WatchInfo entries. The task returns a constant
 * URL, asks for a checksum and builds an empty query map. ResJO declares no fields of its own, so
 * a caller learns the outcome only through the base response class.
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

public class WatchPlanModifyTask extends AppServerTask<WatchPlanModifyTask.QueryParams, WatchPlanModifyTask.ResJO> {

    //**********Body**********

    public static class BodyJO {
        /**
         * accessory : 附件
         * attachment : 附件,暂时不用
         * content : 内容
         * dutyList : 值班信息数组
         * endTime : 结束时间
         * schId : 学校id
         * startTime : 开始时间
         * title : 标题
         * uid : 用户id
         */

        public OfficeFileInfo accessory;
        /**
         * A String, unlike the OfficeFileInfo accessory above; the two are separate fields.
         */
        public String attachment;
        public String content;
        /**
         * Times are plain strings and no format or ordering against startTime is enforced here.
         */
        public String endTime;
        /**
         * Not listed in the doc comment above. WatchPlanPublishTask's body has no id or
         * attachment, which is where the two bodies differ.
         */
        public String id;
        public String schId;
        public String startTime;
        public String title;
        public String uid;
        /**
         * May be left null or empty; nothing in this class requires entries.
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
        return WatchPlanAppServerUrl.WatchPlanModify;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        // No entries are added, so queryParams, even null, never reaches the map.
        return QueryParamBuilder.create().build();
    }

}
