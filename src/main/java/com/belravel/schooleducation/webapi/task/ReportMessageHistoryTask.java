/*
 * Sets up the app-server task for ReportMessageAppServerUrl.ReportMessageHistory. BodyJO extends
 * PageJO and adds a status string and a uid string. ResJO returns a list of ReportRecordInfo. The
 * query map carries no entries and needChecksum answers true.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.bean.ReportRecordInfo;
import com.belravel.schooleducation.webapi.bean.PageJO;
import com.belravel.schooleducation.webapi.url.ReportMessageAppServerUrl;

import java.util.List;
import java.util.Map;

//上报信息--上报管理--统计记录---已上报
public class ReportMessageHistoryTask extends AppServerTask<ReportMessageHistoryTask.QueryParams, ReportMessageHistoryTask.ResJO> {

    public static final class QueryParams {

    }

    public static final class ResJO extends AppServerResJO {
        /**
         * A list of records, null until assigned.
         */
        public List<ReportRecordInfo> result;
    }

    @Override
    public boolean needChecksum() {
        return true;
    }

    public static class BodyJO extends PageJO{
        /**
         * status is a free String; this class places no limit on its values.
         */
        public  String status;
        public  String uid;

    }

    @Override
    public String getUrl() {
        return ReportMessageAppServerUrl.ReportMessageHistory;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        return QueryParamBuilder.create()
                .build();
    }
}
