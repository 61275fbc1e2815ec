/*
 * Configures the cloud-drive share call to CloudPlateAppServerUrl.SHARE with a checksum on every
 * call and no query parameters; the response type adds no fields to AppServerResJO.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.webapi.bean.PageJO;
import com.belravel.schooleducation.webapi.url.CloudPlateAppServerUrl;

import java.util.Map;

/**
 * 网盘共享文件/文件夹
 */
public class CloudShareTask extends AppServerTask<CloudShareTask.QueryParams, CloudShareTask.ResJO> {

    public final static class ResJO extends AppServerResJO{

    }

    /**
     * Extends PageJO, so alongside uid and id the body also carries whatever PageJO declares.
     */
    public static class BodyJO extends PageJO {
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
        return CloudPlateAppServerUrl.SHARE;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        // Nothing is added and the argument is ignored, so null works the same as an instance.
        QueryParamBuilder builder = QueryParamBuilder.create();

        return builder.build();
    }
}
