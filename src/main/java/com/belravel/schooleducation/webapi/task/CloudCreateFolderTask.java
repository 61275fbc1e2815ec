/*
 * Describes one cloud-drive call to the CREATE_FOLDER endpoint of CloudPlateAppServerUrl as a
 * subclass of AppServerTask: it always asks for a checksum, adds no query parameters, and types
 * its response as a ResJO with no fields beyond AppServerResJO.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.webapi.url.CloudPlateAppServerUrl;

import java.util.Map;

/**
 * 网盘新建文件夹
 */
public class CloudCreateFolderTask extends AppServerTask<CloudCreateFolderTask.QueryParams, CloudCreateFolderTask.ResJO> {

    public final static class ResJO extends AppServerResJO{

    }

    /**
     * Holds uid, parentId and name as public fields with no defaults, so any field the caller
     * leaves unset stays null.
     */
    public static class BodyJO{
        public String uid;
        public String parentId;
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
        return CloudPlateAppServerUrl.CREATE_FOLDER;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        // queryParams is never read and nothing is added before build(), so a null argument gives
        // the same map as any other.
        QueryParamBuilder builder = QueryParamBuilder.create();

        return builder.build();
    }
}
