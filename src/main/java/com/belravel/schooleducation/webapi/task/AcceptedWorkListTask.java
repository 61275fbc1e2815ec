/*
 * Describes the request for the list of work plans the user has received. The body is paged and
 * carries the user id. It is sent with a checksum to WorkPlanAppServerUrl.ACCEPTED with no
 * query-string entries. The response's result is a list of WorkPlanInfo.
 * WorkPlanWebService.queryAcceptedWorkList fills the body.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.bean.WorkPlanInfo;
import com.belravel.schooleducation.webapi.bean.PageJO;
import com.belravel.schooleducation.webapi.url.WorkPlanAppServerUrl;

import java.util.List;
import java.util.Map;

/**
 * 工作计划列表（我接收的）
 */

public class AcceptedWorkListTask extends AppServerTask<AcceptedWorkListTask.QueryParams, AcceptedWorkListTask.ResJO> {

    /**
     * Page number and page size come from PageJO; uid identifies whose received plans are listed.
     */
    public static class BodyJO extends PageJO{
        public String uid;
    }
    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return WorkPlanAppServerUrl.ACCEPTED;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams){
        // QueryParams has no fields, so the builder is built without adding any entries.
        return QueryParamBuilder.create().build();
    }

    public static final class QueryParams {
    }


    public static final class ResJO extends AppServerResJO {
        public List<WorkPlanInfo> result;
    }

}
