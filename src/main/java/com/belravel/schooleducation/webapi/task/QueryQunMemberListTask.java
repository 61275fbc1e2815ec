/*
 * Describes a checksummed request to ContactAppServerUrl.QUERY_QUN_GROUP_AND_MEMBER that fetches a
 * group's information together with its friends. It sends no query parameters. The reply's result
 * is read as a list of QunGroupInfo.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.bean.QunGroupInfo;
import com.belravel.schooleducation.webapi.url.ContactAppServerUrl;

import java.util.List;
import java.util.Map;

/**
 * 获取群信息以及好友
 *
 */

public class QueryQunMemberListTask extends AppServerTask<QueryQunMemberListTask.QueryParams, QueryQunMemberListTask.ResJO> {

    @Override
    public boolean needChecksum() {
        return true;
    }

    public static final class QueryParams {

    }


    @Override
    public String getUrl() {
        return ContactAppServerUrl.QUERY_QUN_GROUP_AND_MEMBER;
    }

    /**
     * Nothing from params is put into the builder, so the map is empty.
     */
    @Override
    public Map<String, String> processQueryParams(final QueryParams params) {
        return QueryParamBuilder.create()

                .build();
    }

    public static final class ResJO extends AppServerResJO {

        /**
         * Shares the QunGroupInfo list type with QueryQunGroupListTask, even though the two tasks
         * call different endpoints.
         */
        public List<QunGroupInfo> result;
    }


    /**
     * groupId picks the group; uid identifies the caller. Both stay null unless assigned.
     */
    public static class BodyJO {

        public String uid;

        public String groupId;

    }
}
