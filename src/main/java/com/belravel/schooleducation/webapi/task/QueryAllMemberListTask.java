/*
 * Describes a checksummed request to ContactAppServerUrl.QUERY_ALL_MEMBER for the colleague member
 * list. It sends no query parameters. The reply wraps the member list and a count in ResJO.Result.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.bean.ContactMemberInfo;
import com.belravel.schooleducation.webapi.url.ContactAppServerUrl;

import java.util.List;
import java.util.Map;

/**
 * 获取同事列表成员信息
 *
 */

public class QueryAllMemberListTask extends AppServerTask<QueryAllMemberListTask.QueryParams, QueryAllMemberListTask.ResJO> {

    @Override
    public boolean needChecksum() {
        return true;
    }

    public static final class QueryParams {

    }

    @Override
    public String getUrl() {
        return ContactAppServerUrl.QUERY_ALL_MEMBER;
    }

    /**
     * params is ignored, and the empty builder yields a map with no entries.
     */
    @Override
    public Map<String, String> processQueryParams(final QueryParams params) {
        return QueryParamBuilder.create()
                .build();
    }

    public static final class ResJO extends AppServerResJO {

        public Result result;

        /**
         * Wraps the member list in data next to colleaguaCount. Because the count is an int, it
         * reads 0 rather than null when not filled in.
         */
        public static class Result{
            public List<ContactMemberInfo> data;
            public int colleaguaCount;
        }

    }


    /**
     * Only uid is carried; there is no school or search field here.
     */
    public static class BodyJO {
        public String uid;
    }

}
