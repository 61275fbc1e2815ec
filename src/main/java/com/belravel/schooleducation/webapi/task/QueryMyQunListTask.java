/*
 * Describes a checksummed request to ContactAppServerUrl.QUERY_MY_QUN that fetches the caller's
 * groups. It sends no query parameters. The reply's result is read as a list of QunInfo.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.bean.QunInfo;
import com.belravel.schooleducation.webapi.url.ContactAppServerUrl;

import java.util.List;
import java.util.Map;

/**
 * 获取我的群
 *
 */

public class QueryMyQunListTask extends AppServerTask<QueryMyQunListTask.QueryParams, QueryMyQunListTask.ResJO> {

    @Override
    public boolean needChecksum() {
        return true;
    }

    public static final class QueryParams {

    }


    @Override
    public String getUrl() {
        return ContactAppServerUrl.QUERY_MY_QUN;
    }

    /**
     * params is unused, and the blank line in the chain adds nothing, so the map is empty.
     */
    @Override
    public Map<String, String> processQueryParams(final QueryParams params) {
        return QueryParamBuilder.create()

                .build();
    }

    public static final class ResJO extends AppServerResJO {

        /**
         * The same QunInfo list type that QueryQunListTask reads from its search endpoint.
         */
        public List<QunInfo> result;
    }


    /**
     * Carries only uid.
     */
    public static class BodyJO {
        public String uid;
    }


}
