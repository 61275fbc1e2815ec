/*
 * Describes the add-friend request. The body holds the user id and the ContactMemberInfo entries
 * to add. It is sent with a checksum to ContactAppServerUrl.ADD_FRIEND with no query-string
 * entries. The response's result is a single object holding a state and a message.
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
 * 添加好友
 */

public class AddFriendTask extends AppServerTask<AddFriendTask.QueryParams, AddFriendTask.ResJO> {

    public static class BodyJO {
        public String uid;
        /**
         * All members in the list go in one request.
         */
        public List<ContactMemberInfo> person;
    }

    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return ContactAppServerUrl.ADD_FRIEND;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        // QueryParams is empty, so no entries are added.
        return QueryParamBuilder.create().build();
    }

    public static final class QueryParams {
    }

    public static final class ResJO extends AppServerResJO {
        public Result result;

        /**
         * A single object, not a list; state and message stay strings exactly as returned.
         */
        public static final class Result {
            public String message;
            public String state;
        }
    }

}
