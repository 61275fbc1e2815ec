/*
 * Describes a checksummed request to ContactAppServerUrl.QUERY_ALL_MEMBER_CONDITION that searches
 * all users by condition. It sends an empty query map. The reply's result is read as a list of
 * ContactMemberInfo.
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
 * 检索条件搜索所有用户
 *
 */

public class QueryAllMemberListByConditionTask extends AppServerTask<QueryAllMemberListByConditionTask.QueryParams, QueryAllMemberListByConditionTask.ResJO> {

    @Override
    public boolean needChecksum() {
        return true;
    }

    public static final class QueryParams {

    }


    @Override
    public String getUrl() {
        return ContactAppServerUrl.QUERY_ALL_MEMBER_CONDITION;
    }

    /**
     * Nothing from params reaches the map. The blank line inside the chain adds no entries, so the
     * built map is empty.
     */
    @Override
    public Map<String, String> processQueryParams(final QueryParams params) {
        return QueryParamBuilder.create()

                .build();
    }

    public static final class ResJO extends AppServerResJO {

        /**
         * Reads a flat list, unlike QueryAllMemberListTask, whose members sit inside a Result
         * wrapper.
         */
        public List<ContactMemberInfo> result;
    }


    /**
     * Combines a search string with uid, id and schId. Any field left unset stays null.
     */
    public static class BodyJO {

        public String uid;

        public String search;

        public String id;
        public String schId;//学校id
    }
}
