/*
 * Declares the request on ContactAppServerUrl.LEAVE_QUN, with needChecksum() returning true, uid
 * and groupId in BodyJO, and no query entries. ResJO adds no field, so only what AppServerResJO
 * itself declares comes back.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.webapi.url.ContactAppServerUrl;

import java.util.Map;

/**
 * 描述:退群
 *
 */
public class LeaveQunTask extends AppServerTask<LeaveQunTask.QueryParams, LeaveQunTask.ResJO> {
    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return ContactAppServerUrl.LEAVE_QUN;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        // The argument is ignored, and no entries are added before build.
        return QueryParamBuilder.create().build();
    }

    public static class BodyJO {
        public String uid;
        public String groupId;
    }

    public static final class QueryParams {
    }

    public static final class ResJO extends AppServerResJO {
    }
}
