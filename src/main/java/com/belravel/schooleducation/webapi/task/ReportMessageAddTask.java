/*
 * Sets up the app-server task for ReportMessageAppServerUrl.ReportMessageAdd. Its BodyJO extends
 * PageJO and adds a uid, so it carries whatever paging fields PageJO defines plus that id. ResJO
 * returns a list of ReportRecordInfo. The query map is empty and needChecksum answers true.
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

//上报信息--填报上报任务
public class ReportMessageAddTask extends AppServerTask<ReportMessageAddTask.QueryParams, ReportMessageAddTask.ResJO> {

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

    public static class BodyJO extends PageJO {
        public String  uid;
    }

    @Override
    public String getUrl() {
        return ReportMessageAppServerUrl.ReportMessageAdd;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        return QueryParamBuilder.create()
                .build();
    }
}
