/*
 * Describes a request to ContactAppServerUrl.QUN_ADD_PERSON that asks for a checksum and sends no
 * query parameters. ResJO adds nothing to AppServerResJO. BodyJO holds uid, groupId and one
 * personId, and is not a type parameter of the task.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.webapi.url.ContactAppServerUrl;

import java.util.Map;

/**
 * 邀请人进群
 */
public class QunAddPersonTask extends AppServerTask<QunAddPersonTask.QueryParams, QunAddPersonTask.ResJO> {
    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return ContactAppServerUrl.QUN_ADD_PERSON;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        // Ignores queryParams and returns an empty map.
        return QueryParamBuilder.create().build();
    }

    public static final class QueryParams {
    }

    /**
     * Declares no fields, so only what AppServerResJO itself maps is read from the response.
     */
    public static final class ResJO extends AppServerResJO {
    }

    public static class BodyJO {
        public String uid;
        public String groupId;
        public String personId;
    }
}
