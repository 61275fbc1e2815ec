/*
 * Describes the app-server task for ReportMessageAppServerUrl.ReportMessageAmended, returning a
 * list of ReportRecordInfo in ResJO. Unlike several neighbouring tasks, BodyJO here extends
 * nothing and holds only a uid. The query map is built empty and needChecksum answers true.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.bean.ReportRecordInfo;
import com.belravel.schooleducation.webapi.url.ReportMessageAppServerUrl;

import java.util.List;
import java.util.Map;

//上报信息--修改上报任务
public class ReportMessageAmendTask extends AppServerTask<ReportMessageAmendTask.QueryParams, ReportMessageAmendTask.ResJO> {

    public static final class QueryParams {

    }

    public static final class ResJO extends AppServerResJO {
        public List<ReportRecordInfo> result;
    }

    @Override
    public boolean needChecksum() {
        return true;
    }

    /**
     * With no PageJO parent this body has no paging fields; uid is its only member.
     */
    public static class BodyJO {
        public String  uid;
    }

    @Override
    public String getUrl() {
        return ReportMessageAppServerUrl.ReportMessageAmended;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        return QueryParamBuilder.create()
                .build();
    }
}
