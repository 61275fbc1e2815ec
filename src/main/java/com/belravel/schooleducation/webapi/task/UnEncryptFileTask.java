/*
 * Builds a request to the cloud drive endpoint CloudPlateAppServerUrl.ADD_PWD, with needChecksum
 * true and an empty query map, naming one item by id for a user. ResJO adds no fields to
 * AppServerResJO, so only the base reply is read.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.webapi.url.CloudPlateAppServerUrl;

import java.util.Map;

public class UnEncryptFileTask extends AppServerTask<UnEncryptFileTask.QueryParams,
        UnEncryptFileTask.ResJO> {
    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return CloudPlateAppServerUrl.ADD_PWD;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        final QueryParamBuilder builder = QueryParamBuilder.create();
        // queryParams is ignored and the builder gets no entries.
        return builder.build();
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
