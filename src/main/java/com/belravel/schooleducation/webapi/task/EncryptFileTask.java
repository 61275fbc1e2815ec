/*
 * Declares the call bound to CloudPlateAppServerUrl.ADD_PWD, with needChecksum() returning true,
 * id, pwd and uid declared in BodyJO, and a ResJO that adds no field to AppServerResJO, so only
 * the base response data is read back.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.webapi.url.CloudPlateAppServerUrl;

import java.util.Map;

/**
 * 描述:云盘文件加密
 *
 */
public class EncryptFileTask extends AppServerTask<EncryptFileTask.QueryParams, EncryptFileTask.ResJO> {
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
        // queryParams is not read; the builder gets no entries.
        return QueryParamBuilder.create().build();
    }

    public static class BodyJO {
        public String id;
        public String pwd;
        public String uid;
    }

    public static final class QueryParams {
    }

    public static final class ResJO extends AppServerResJO {

    }
}
