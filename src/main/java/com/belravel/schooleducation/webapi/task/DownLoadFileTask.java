/*
 * Configures one app-server call: AppServerTask is typed with this class's QueryParams and ResJO,
 * the endpoint is CloudPlateAppServerUrl.DOWN_LOAD_FILE, needChecksum() returns true, and the
 * reply's result field is read as one CloudPlate. BodyJO declares id and uid, while
 * processQueryParams adds no query entries.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.bean.CloudPlate;
import com.belravel.schooleducation.webapi.url.CloudPlateAppServerUrl;

import java.util.Map;

/**
 * 描述:获取同步云盘文件下载地址
 *
 */
public class DownLoadFileTask extends AppServerTask<DownLoadFileTask.QueryParams, DownLoadFileTask.ResJO> {
    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return CloudPlateAppServerUrl.DOWN_LOAD_FILE;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        // Ignores queryParams and adds nothing to the builder before build, so the empty
        // QueryParams type is all a caller needs to supply.
        return QueryParamBuilder.create().build();
    }

    public static class BodyJO {
        public String id;
        public String uid;
    }

    public static final class QueryParams {
    }

    public static final class ResJO extends AppServerResJO {
       public CloudPlate result;
    }
}
