/*
 * Sets up an AppServerTask for RepairsAppServerUrl.REPAIRS_ADD with the checksum on and an empty
 * query map, and its ResJO adds nothing to AppServerResJO. BodyJO holds six strings: uid, schId,
 * classId, addr, type and remark.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.webapi.url.RepairsAppServerUrl;

import java.util.Map;

/**
 * 添加报修
 */
public class RepairsAddTask extends AppServerTask<RepairsAddTask.QueryParams, RepairsAddTask.ResJO> {
    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return RepairsAppServerUrl.REPAIRS_ADD;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        // No query parameters are sent, since QueryParams is empty and the argument goes unread.
        return QueryParamBuilder.create().build();
    }

    public static final class QueryParams {
    }

    public static final class ResJO extends AppServerResJO {
    }

    public static class BodyJO {
        public String uid;
        public String schId;
        public String classId;
        public String addr;
        public String type;
        public String remark;
    }
}
