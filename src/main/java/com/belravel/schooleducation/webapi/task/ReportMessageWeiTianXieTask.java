/*
 * Defines the app-server task for ReportMessageAppServerUrl.ReportMessageWeiTianXie. Its body and
 * response match the History task field for field: a PageJO body with status and uid, and a list
 * of ReportRecordInfo. Only getUrl tells the two tasks apart. The query map is empty and
 * needChecksum answers true.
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

//上报信息--上报管理--统计记录---未填写
public class ReportMessageWeiTianXieTask extends AppServerTask<ReportMessageWeiTianXieTask.QueryParams, ReportMessageWeiTianXieTask.ResJO> {

    public static final class QueryParams {

    }

    public static final class ResJO extends AppServerResJO {
        public List<ReportRecordInfo> result;
    }

    @Override
    public boolean needChecksum() {
        return true;
    }

    public static class BodyJO  extends PageJO{
        public String  status;
        public String  uid;
    }

    @Override
    public String getUrl() {
        // With ReportMessageHistory returned here instead, this task would behave the same as the
        // History task.
        return ReportMessageAppServerUrl.ReportMessageWeiTianXie;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        return QueryParamBuilder.create()
                .build();
    }
}
