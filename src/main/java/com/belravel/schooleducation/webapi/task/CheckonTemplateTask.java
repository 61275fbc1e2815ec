/*
 * Sets up one paged request to CheckonAppServerUrl.CheckonTemplate that asks for a checksum and
 * sends no query parameters. Its body adds only uid and schId to PageJO, and the reply's result is
 * a list of CheckonInfo.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.bean.CheckonInfo;
import com.belravel.schooleducation.webapi.bean.PageJO;
import com.belravel.schooleducation.webapi.url.CheckonAppServerUrl;

import java.util.List;
import java.util.Map;

/**
 * @Description： 签到模板
 */

public class CheckonTemplateTask extends AppServerTask<CheckonTemplateTask.QueryParams, CheckonTemplateTask.ResJO> {

    public static final class QueryParams {
    }

    /**
     * This body has paging through PageJO but no time window or search map.
     */
    public static class BodyJO extends PageJO {

        public String uid;
        /**
         * schId is a String, so an unset value is null.
         */
        public String schId;



    }


    public static final class ResJO extends AppServerResJO {
        public List<CheckonInfo> result;
    }

    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return CheckonAppServerUrl.CheckonTemplate;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams src) {
        // src is not read, so the map is empty.
        return QueryParamBuilder.create()
                .build();
    }

}
