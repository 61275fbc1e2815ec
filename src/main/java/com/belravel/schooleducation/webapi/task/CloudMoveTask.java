/*
 * Configures the cloud-drive move call to CloudPlateAppServerUrl.MOVE with a checksum on every
 * call and no query parameters; the response type adds no fields to AppServerResJO.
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
 * 网盘移动文件/文件夹
 */
public class CloudMoveTask extends AppServerTask<CloudMoveTask.QueryParams, CloudMoveTask.ResJO> {

    public final static class ResJO extends AppServerResJO{

    }

    /**
     * Unlike most cloud-drive bodies here, this one has no uid field: only the target parentId and
     * a list of CloudPlate objects, not plain ids.
     */
    public static class BodyJO{
        public String parentId;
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
        return CloudPlateAppServerUrl.MOVE;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        // Nothing is added and the argument is ignored, so null is accepted the same as an
        // instance.
        QueryParamBuilder builder = QueryParamBuilder.create();

        return builder.build();
    }
}
