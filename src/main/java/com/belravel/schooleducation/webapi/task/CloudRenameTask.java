/*
 * Configures the cloud-drive rename call to CloudPlateAppServerUrl.RENAME with a checksum and no
 * query parameters; the response adds no fields to AppServerResJO.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.webapi.url.CloudPlateAppServerUrl;

import java.util.Map;

/**
 * 网盘重命名
 */
public class CloudRenameTask extends AppServerTask<CloudRenameTask.QueryParams, CloudRenameTask.ResJO> {

    public final static class ResJO extends AppServerResJO{

    }

    /**
     * The target is named fileId here, where the delete and share bodies use id; the new name goes
     * in name.
     */
    public static class BodyJO{
        public String uid;
        public String fileId;
        public String name;
    }

    public static final class QueryParams{

    }

    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return CloudPlateAppServerUrl.RENAME;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        // queryParams is not read and the builder stays empty.
        QueryParamBuilder builder = QueryParamBuilder.create();

        return builder.build();
    }
}
