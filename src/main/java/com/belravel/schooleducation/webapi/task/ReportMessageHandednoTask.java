/*
 * Configures the app-server task for ReportMessageAppServerUrl.RepoetMessageHandedno. BodyJO
 * extends PageJO with one uid. ResJO holds a flat list of ReportRecordInfo rather than the two
 * split lists of the Handedhave task. The query map is built with no entries and needChecksum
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

//上报信息--待上报--查询填报待填报上报记录
public class ReportMessageHandednoTask extends AppServerTask<ReportMessageHandednoTask.QueryParams, ReportMessageHandednoTask.ResJO> {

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
     * Paging fields come from PageJO; only uid is added here.
     */
    public static class BodyJO extends PageJO {
        public String  uid;
    }

    @Override
    public String getUrl() {
        return ReportMessageAppServerUrl.RepoetMessageHandedno;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        return QueryParamBuilder.create()
                .build();
    }
}
