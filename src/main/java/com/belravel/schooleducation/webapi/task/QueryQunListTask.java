/*
 * Describes a checksummed request to ContactAppServerUrl.QUERY_QUN that searches groups. It has no
 * query parameters. BodyJO passes a group number, and the reply's result is a list of QunInfo.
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
 * 群组搜索
 *
 */

public class QueryQunListTask extends AppServerTask<QueryQunListTask.QueryParams, QueryQunListTask.ResJO> {

    @Override
    public boolean needChecksum() {
        return true;
    }

    public static final class QueryParams {

    }


    @Override
    public String getUrl() {
        return ContactAppServerUrl.QUERY_QUN;
    }

    /**
     * params is ignored; the builder produces an empty map.
     */
    @Override
    public Map<String, String> processQueryParams(final QueryParams params) {
        return QueryParamBuilder.create()
                .build();
    }

    public static final class ResJO extends AppServerResJO {

        /**
         * Read as a list, so a single groupNumber search can return several QunInfo entries.
         */
        public List<QunInfo> result;
    }


    public static class BodyJO {
        public String uid;
        /**
         * groupNumber is the search key. It is a String, so it is null until set.
         */
        public String groupNumber;
    }


}
