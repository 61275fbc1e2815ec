/*
 * Builds the request that passes a schedule item on to its next handlers, posted to
 * WorkPlanAppServerUrl.WORK_PLAN_DETAILS_DISPOSE with needChecksum true and an empty query map.
 * ResJO adds nothing to AppServerResJO. BodyJO names the record by id and job_id, and carries the
 * reviewers, an opinion, attachments and the operating flag.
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
 * 日程安排流转接口
 */
public class SentWorkPlanDetailsDisposeTask extends AppServerTask<SentWorkPlanDetailsDisposeTask.QueryParams,
        SentWorkPlanDetailsDisposeTask.ResJO> {
    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return WorkPlanAppServerUrl.WORK_PLAN_DETAILS_DISPOSE;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        final QueryParamBuilder builder = QueryParamBuilder.create();
        // queryParams is ignored and nothing is put into the builder.
        return builder.build();
    }

    public static final class QueryParams {
    }

    public static final class ResJO extends AppServerResJO {

    }

    public static class BodyJO {
        public String uid;
        public String id;
        public String job_id;
        public List<ChooseReceiverInfo> reviewer_ids; // 审阅人
        // 0 保存 1 提交
        public String operating;
        public String opinion;
        public List<OfficeFileInfo> accessory; // 附件
        public String schId;
    }
}
