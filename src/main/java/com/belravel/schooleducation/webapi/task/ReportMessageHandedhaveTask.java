/*
 * Defines the app-server task for ReportMessageAppServerUrl.RepoetMessageHandedhave. The response
 * nests a Result object that splits ReportRecordInfo entries into two lists, fillYes and fillNo.
 * BodyJO extends PageJO with a tableUid and a uid. The query map stays empty and needChecksum
 * answers true.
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

//上报信息--已上报--查询填报已填报和未填报的上报记录
public class ReportMessageHandedhaveTask extends AppServerTask<ReportMessageHandedhaveTask.QueryParams, ReportMessageHandedhaveTask.ResJO> {

    public static final class QueryParams {

    }

    public static final class ResJO extends AppServerResJO {
        public Result result;
        /**
         * Reaching a record takes two steps, result and then fillYes or fillNo. result and each
         * list are null until assigned, so check each level before use.
         */
        public static class Result{
            public List<ReportRecordInfo>  fillYes;
            public List<ReportRecordInfo>  fillNo;
        }

    }

    @Override
    public boolean needChecksum() {
        return true;
    }

    public static class BodyJO extends PageJO{
        public String  tableUid;
        public String  uid;
    }

    @Override
    public String getUrl() {
        return ReportMessageAppServerUrl.RepoetMessageHandedhave;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        return QueryParamBuilder.create()
                .build();
    }
}
