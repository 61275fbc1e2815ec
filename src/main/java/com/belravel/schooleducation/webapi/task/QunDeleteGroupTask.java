/*
 * Sets up an AppServerTask for the ContactAppServerUrl.QUN_DELETE_GROUP address that asks for a
 * checksum and adds no query parameters. Its ResJO adds no fields to AppServerResJO, so only the
 * base response fields are available. BodyJO holds two public strings, uid and id, for a caller to
 * fill.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.webapi.url.ContactAppServerUrl;

import java.util.Map;

/**
 * 删除群分组
 */
public class QunDeleteGroupTask extends AppServerTask<QunDeleteGroupTask.QueryParams, QunDeleteGroupTask.ResJO> {
    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return ContactAppServerUrl.QUN_DELETE_GROUP;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        // QueryParams has no fields, so the argument goes unread and an empty map is built on
        // every call.
        return QueryParamBuilder.create().build();
    }

    public static final class QueryParams {
    }

    public static final class ResJO extends AppServerResJO {
    }

    public static class BodyJO {
        public String uid;
        public String id;
    }
}
