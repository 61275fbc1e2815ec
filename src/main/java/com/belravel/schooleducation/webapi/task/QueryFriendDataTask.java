/*
 * Describes a checksummed request to ContactAppServerUrl.QUERY_FRIEND_DATA for unread verification
 * data. It sends an empty query map. The reply's result is read as one ContactMemberInfo.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.bean.ContactMemberInfo;
import com.belravel.schooleducation.webapi.url.ContactAppServerUrl;

import java.util.Map;

/**
 * 获取未读的认证数据
 *
 */

public class QueryFriendDataTask extends AppServerTask<QueryFriendDataTask.QueryParams, QueryFriendDataTask.ResJO> {


    @Override
    public boolean needChecksum() {
        return true;
    }

    public static final class QueryParams {

    }


    @Override
    public String getUrl() {
        return ContactAppServerUrl.QUERY_FRIEND_DATA;
    }

    /**
     * params is ignored, and the builder is built with no entries.
     */
    @Override
    public Map<String, String> processQueryParams(final QueryParams params) {
        return QueryParamBuilder.create()

                .build();
    }

    public static final class ResJO extends AppServerResJO {

        /**
         * A single ContactMemberInfo, not a list, unlike the other contact lookups.
         */
        public ContactMemberInfo result;

    }


    /**
     * Carries only uid.
     */
    public static class BodyJO {

        public String uid;

    }
}
