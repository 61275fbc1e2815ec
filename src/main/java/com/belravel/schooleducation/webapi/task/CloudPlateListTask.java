/*
 * Configures the listing call for one folder of the user's cloud drive against QUERY_LIST, with a
 * checksum and no query parameters. The body extends PageJO and adds uid and parentId; the
 * response wraps a parentId and a diskList of CloudPlate entries inside result.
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
 * 我的网盘-文件列表
 */
public class CloudPlateListTask extends AppServerTask<CloudPlateListTask.QueryParams, CloudPlateListTask.ResJO> {

    public final static class ResJO extends AppServerResJO{
        public Result result;

        public static class Result{
            public String parentId;//文件夹的id
            /**
             * Named diskList here, while the share listings use list, so code reading these
             * responses must pick the field by task type.
             */
            public List<CloudPlate> diskList;
        }
    }

    /**
     * Has no search field, unlike the share listing bodies.
     */
    public static class BodyJO extends PageJO {
        public String uid;
        public String parentId;//文件夹的id
    }

    public static final class QueryParams{

    }

    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return CloudPlateAppServerUrl.QUERY_LIST;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        // queryParams is ignored and the builder gets no entries.
        QueryParamBuilder builder = QueryParamBuilder.create();

        return builder.build();
    }
}
