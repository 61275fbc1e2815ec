/*
 * Describes a checksummed request to ContactAppServerUrl.SEARCH_ALL_USER that searches platform
 * users. It sends no query parameters. The reply's result is read as a list of ContactMemberInfo.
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
 * 检索平台用户
 *
 */

public class QueryAllUserListTask extends AppServerTask<QueryAllUserListTask.QueryParams, QueryAllUserListTask.ResJO> {

    @Override
    public boolean needChecksum() {
        return true;
    }

    public static final class QueryParams {

    }


    @Override
    public String getUrl() {
        return ContactAppServerUrl.SEARCH_ALL_USER;
    }

    /**
     * The argument is not consulted; an empty builder is built, so no query pairs are produced.
     */
    @Override
    public Map<String, String> processQueryParams(final QueryParams params) {
        return QueryParamBuilder.create()
                .build();
    }

    public static final class ResJO extends AppServerResJO {
        /**
         * The same ContactMemberInfo list shape as QueryAllMemberListByConditionTask.
         */
        public List<ContactMemberInfo> result;
    }


    /**
     * Scopes the search by schId and search text for the given uid. Unset fields stay null.
     */
    public static class BodyJO {

        public String uid;
        public String schId;
        public String search;
    }
}
