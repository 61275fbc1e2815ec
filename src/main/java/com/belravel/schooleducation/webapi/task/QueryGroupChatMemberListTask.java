/*
 * Describes a checksummed request to ContactAppServerUrl.QUERY_GROUP_CHAT_MEMBER that fetches
 * member info in a batch. It has no query parameters. BodyJO passes a list of ids, and the reply's
 * result is a list of ContactMemberInfo.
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
 * 定级着批量获取成员信息
 *
 */

public class QueryGroupChatMemberListTask extends AppServerTask<QueryGroupChatMemberListTask.QueryParams, QueryGroupChatMemberListTask.ResJO> {

    @Override
    public boolean needChecksum() {
        return true;
    }

    public static final class QueryParams {

    }


    @Override
    public String getUrl() {
        return ContactAppServerUrl.QUERY_GROUP_CHAT_MEMBER;
    }

    /**
     * Ignores params and builds an empty map from QueryParamBuilder.
     */
    @Override
    public Map<String, String> processQueryParams(final QueryParams params) {
        return QueryParamBuilder.create()
                .build();
    }

    public static final class ResJO extends AppServerResJO {

        /**
         * Read as a list. The shown code does not tie its order or length to the ids that were
         * sent.
         */
        public List<ContactMemberInfo> result;
    }


    public static class BodyJO {

        public String uid;

        /**
         * A list of id strings, so several members can be asked for in one request. It is null
         * until assigned.
         */
        public List<String> ids;

    }
}
