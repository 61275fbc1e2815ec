/*
 * Describes the handling action on a received work plan. WorkPlanWebService.ReceiveSave fills
 * BodyJO and posts it with a checksum to WORK_PLAN_DETAILS_DISPOSE, with no query-string entries.
 * The response adds no fields to AppServerResJO.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.bean.ChooseReceiverInfo;
import com.belravel.schooleducation.bean.OfficeFileInfo;
import com.belravel.schooleducation.webapi.url.WorkPlanAppServerUrl;

import java.util.List;
import java.util.Map;

/**
 * 工作计划-我接收的 -处理页面
 */

public class AcceptedWorkPlanDetailsDisposeTask extends AppServerTask<AcceptedWorkPlanDetailsDisposeTask.QueryParams, AcceptedWorkPlanDetailsDisposeTask.ResJO> {
    public static class BodyJO {
        public String job_id;
        public String uid;
        public String schId;
        /**
         * Filled from the caller's checkId, while job_id carries the plan's id.
         */
        public String id;
        public String operating;
        public String opinion;
        /**
         * ReceiveSave assigns the caller's lists here directly, so a null list stays null in the
         * body.
         */
        public List<ChooseReceiverInfo> reviewer_ids;
        public List<OfficeFileInfo> accessory;
    }
    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return WorkPlanAppServerUrl.WORK_PLAN_DETAILS_DISPOSE;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams){
        return QueryParamBuilder.create().build();
    }

    public static final class QueryParams {
    }


    /**
     * Declares nothing of its own; only what AppServerResJO carries comes back.
     */
    public static final class ResJO extends AppServerResJO {
    }

}
