/*
 * Configures one cloud-drive delete call: the endpoint is CloudPlateAppServerUrl.DELETE, a
 * checksum is always requested, no query parameters are added, and the typed response adds nothing
 * to AppServerResJO.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.webapi.url.CloudPlateAppServerUrl;

import java.util.Map;

/**
 * 删除文件/文件夹
 */
public class CloudDeleteTask extends AppServerTask<CloudDeleteTask.QueryParams, CloudDeleteTask.ResJO> {

    public final static class ResJO extends AppServerResJO{

    }

    /**
     * Holds uid and the id of the target item as plain public strings.
     */
    public static class BodyJO{
        public String uid;
        public String id;
    }

    public static final class QueryParams{

    }

    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return CloudPlateAppServerUrl.DELETE;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        // The argument is not read and the builder stays empty, so every call builds the same way.
        QueryParamBuilder builder = QueryParamBuilder.create();

        return builder.build();
    }
}
