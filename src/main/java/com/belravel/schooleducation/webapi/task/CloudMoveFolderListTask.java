/*
 * Configures the call to MOVE_FOLDER_LIST with a checksum and no query parameters. Its BodyJO
 * pairs uid and parentId with a list of CloudPlate objects, and its ResJO carries a single
 * CloudPlate as result rather than a list.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.bean.CloudPlate;
import com.belravel.schooleducation.webapi.url.CloudPlateAppServerUrl;

import java.util.List;
import java.util.Map;

/**
 * 移动文件夹时获取文件夹
 */
public class CloudMoveFolderListTask extends AppServerTask<CloudMoveFolderListTask.QueryParams, CloudMoveFolderListTask.ResJO> {

    public final static class ResJO extends AppServerResJO{
        /**
         * One CloudPlate object, not a list, unlike the listing tasks' results.
         */
        public CloudPlate result;
    }

    public static class BodyJO{
        public String uid;
        public String parentId;
        /**
         * Despite the name, the elements are whole CloudPlate objects, not id strings.
         */
        public List<CloudPlate> listIds;
    }

    public static final class QueryParams{

    }

    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return CloudPlateAppServerUrl.MOVE_FOLDER_LIST;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        // queryParams is not read and no entries are added before build().
        QueryParamBuilder builder = QueryParamBuilder.create();

        return builder.build();
    }
}
