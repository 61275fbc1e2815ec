/*
 * Configures the call to ContactAppServerUrl.CREATE_QUN with a checksum and no query parameters.
 * The body carries uid, schId, a name and a remark; the response adds no fields to AppServerResJO.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.webapi.url.ContactAppServerUrl;

import java.util.Map;

/**
 * 创建群
 */
public class CreateQunTask extends AppServerTask<CreateQunTask.QueryParams, CreateQunTask.ResJO> {

    public final static class ResJO extends AppServerResJO {

    }

    /**
     * All four fields are plain strings with no defaults, so any left unset stays null.
     */
    public static class BodyJO{
        public String uid;
        public String schId;
        public String name;
        public String remark;
    }

    public static final class QueryParams{

    }

    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return ContactAppServerUrl.CREATE_QUN;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        // No entries are added and queryParams is not read.
        QueryParamBuilder builder = QueryParamBuilder.create();

        return builder.build();
    }
}
