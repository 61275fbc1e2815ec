/*
 * Configures the shared-file listing call to QUERY_SHARE_LIST with a checksum and no query
 * parameters. The body extends PageJO with parentId and search; the response wraps a parentId and
 * a list of CloudPlate entries inside result, the same shape as the friend-share listing.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.bean.CloudPlate;
import com.belravel.schooleducation.webapi.bean.PageJO;
import com.belravel.schooleducation.webapi.url.CloudPlateAppServerUrl;

import java.util.List;
import java.util.Map;

/**
 * 我的网盘-共享文件列表
 */
public class CloudPlateShareFileListTask extends AppServerTask<CloudPlateShareFileListTask.QueryParams, CloudPlateShareFileListTask.ResJO> {

    public final static class ResJO extends AppServerResJO{
        public Result result;

        public static class Result{
            public String parentId;//文件夹的id
            public List<CloudPlate> list;
        }
    }

    /**
     * Carries no uid, unlike the friend-share body, so only parentId, search and whatever PageJO
     * declares are sent.
     */
    public static class BodyJO extends PageJO {
        public String parentId;//文件夹的id
        public String search;

    }

    public static final class QueryParams{

    }

    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return CloudPlateAppServerUrl.QUERY_SHARE_LIST;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        // No entries are added; the argument is never read.
        QueryParamBuilder builder = QueryParamBuilder.create();

        return builder.build();
    }
}
