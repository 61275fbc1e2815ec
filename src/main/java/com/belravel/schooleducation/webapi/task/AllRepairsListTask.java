/*
 * Describes the paged request for the repair list. The PageJO body adds a user id, a school id and
 * an option string. It is sent with a checksum to RepairsAppServerUrl.ALL_REPAIRS_LIST with no
 * query-string entries. The response's result is a list of RepairsInfo.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.bean.RepairsInfo;
import com.belravel.schooleducation.webapi.bean.PageJO;
import com.belravel.schooleducation.webapi.url.RepairsAppServerUrl;

import java.util.List;
import java.util.Map;

/**
 * 所有报修列表
 */

public class AllRepairsListTask extends AppServerTask<AllRepairsListTask.QueryParams, AllRepairsListTask.ResJO> {

    /**
     * Page number and page size are inherited from PageJO.
     */
    public static class BodyJO extends PageJO {
        public String uid;
        public String schId;
        /**
         * A plain string; its allowed values are not checked here.
         */
        public String option;
    }

    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return RepairsAppServerUrl.ALL_REPAIRS_LIST;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        // QueryParams is empty, so no entries are added.
        return QueryParamBuilder.create().build();
    }

    public static final class QueryParams {
    }

    public static final class ResJO extends AppServerResJO {
        public List<RepairsInfo> result;
    }

}
