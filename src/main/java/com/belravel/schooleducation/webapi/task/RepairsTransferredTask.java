/*
 * Models the app-server task behind RepairsAppServerUrl.REPAIRS_TRANSFERRED. Its ResJO adds no
 * field to AppServerResJO, so a reply exposes only what that base type defines. BodyJO holds two
 * duty ids and a content string, the query map stays empty, and needChecksum answers true.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.webapi.url.RepairsAppServerUrl;

import java.util.Map;

//仓库设备维修转交
public class RepairsTransferredTask extends AppServerTask<RepairsTransferredTask.QueryParams, RepairsTransferredTask.ResJO> {

    public static final class QueryParams {

    }

    public static final class ResJO extends AppServerResJO {

    }

    @Override
    public boolean needChecksum() {
        return true;
    }

    public static class BodyJO {
        /**
         * The two duty ids are held side by side; nothing in this class ties one to the other.
         */
        public String  dutyId;
        public String  repairsDutyId;
        public String  content;

    }

    @Override
    public String getUrl() {
        return RepairsAppServerUrl.REPAIRS_TRANSFERRED;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        return QueryParamBuilder.create()
                .build();
    }
}
