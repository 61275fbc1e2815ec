/*
 * Builds the request that creates a work plan, posted to WorkPlanAppServerUrl.SET with
 * needChecksum true and no query parameters. BodyJO wraps the job as a WorkJobInfo, the chosen
 * receivers as a list and a single attachment. ResJO adds no fields to AppServerResJO.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.bean.ChooseReceiverInfo;
import com.belravel.schooleducation.bean.OfficeFileInfo;
import com.belravel.schooleducation.bean.WorkJobInfo;
import com.belravel.schooleducation.webapi.url.WorkPlanAppServerUrl;

import java.util.List;
import java.util.Map;

public class SetWorkPlanTask extends AppServerTask<SetWorkPlanTask.QueryParams,
        SetWorkPlanTask.ResJO> {

    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return WorkPlanAppServerUrl.SET;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        final QueryParamBuilder builder = QueryParamBuilder.create();
        // Nothing is added and queryParams is ignored, so the map is empty.
        return builder.build();
    }

    public static final class QueryParams {
    }

    public static final class ResJO extends AppServerResJO {

    }

    public static class BodyJO {
        public String uid;
        public WorkJobInfo job;
        public List<ChooseReceiverInfo> choice_ids;
        /**
         * Unlike the other attachment-carrying bodies in these tasks, this one holds a single
         * OfficeFileInfo, not a list.
         */
        public OfficeFileInfo accessory; // 附件
        public String schId;
    }
}
