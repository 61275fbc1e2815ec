/*
 * Describes the app-server task for ReportMessageAppServerUrl.ReportMessageHaveReceive. It has the
 * same shape as the Handedno task, a PageJO body with a uid and a ResJO listing ReportRecordInfo,
 * and differs only in the endpoint constant from getUrl. The query map is empty and needChecksum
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

//上报信息--上报管理--已收表
public class ReportMessageHaveReceiveTask extends AppServerTask<ReportMessageHaveReceiveTask.QueryParams, ReportMessageHaveReceiveTask.ResJO> {

    public static final class QueryParams {

    }

    public static final class ResJO extends AppServerResJO {
        public List<ReportRecordInfo> result;
    }

    @Override
    public boolean needChecksum() {
        return true;
    }

    public static class BodyJO extends PageJO {
        public String  uid;
    }

    /**
     * This constant is the only member that sets this task apart from the tasks with the same body
     * and response types.
     */
    @Override
    public String getUrl() {
        return ReportMessageAppServerUrl.ReportMessageHaveReceive;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        return QueryParamBuilder.create()
                .build();
    }
}
