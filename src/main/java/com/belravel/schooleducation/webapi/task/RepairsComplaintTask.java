/*
 * Sets up an AppServerTask for RepairsAppServerUrl.REPAIRS_COMPLAINT that needs a checksum and
 * sends no query parameters, with a response that adds nothing to AppServerResJO. BodyJO carries
 * dutyId, repairsDutyId, content, creatorId and a list of ChooseReceiverInfo as acceptIds.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.bean.ChooseReceiverInfo;
import com.belravel.schooleducation.webapi.url.RepairsAppServerUrl;

import java.util.List;
import java.util.Map;

/**
 * 报修申诉
 */
public class RepairsComplaintTask extends AppServerTask<RepairsComplaintTask.QueryParams, RepairsComplaintTask.ResJO> {
    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return RepairsAppServerUrl.REPAIRS_COMPLAINT;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        // The empty QueryParams means the argument is ignored and the map is always empty.
        return QueryParamBuilder.create().build();
    }

    public static final class QueryParams {
    }

    public static final class ResJO extends AppServerResJO {
    }

    public static class BodyJO {
        public String dutyId;
        public String repairsDutyId;
        public String content;
        public String creatorId;
        /**
         * This list is typed, unlike the string id fields above it.
         */
        public List<ChooseReceiverInfo> acceptIds;
    }
}
