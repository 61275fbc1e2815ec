/*
 * Describes a checksummed request to ContactAppServerUrl.QUERY_QUN_GROUP_LIST that fetches the
 * sub-groups of a group by its id. It sends an empty query map. The reply's result is read as a
 * list of QunGroupInfo.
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
 * 根据群Id获取分组信息
 *
 */

public class QueryQunGroupListTask extends AppServerTask<QueryQunGroupListTask.QueryParams, QueryQunGroupListTask.ResJO> {

    @Override
    public boolean needChecksum() {
        return true;
    }

    public static final class QueryParams {

    }


    @Override
    public String getUrl() {
        return ContactAppServerUrl.QUERY_QUN_GROUP_LIST;
    }

    /**
     * The argument is not read; an empty builder is built, giving no query pairs.
     */
    @Override
    public Map<String, String> processQueryParams(final QueryParams params) {
        return QueryParamBuilder.create()
                .build();
    }

    public static final class ResJO extends AppServerResJO {

        /**
         * The same QunGroupInfo list type that QueryQunMemberListTask reads from a different URL.
         */
        public List<QunGroupInfo> result;
    }


    /**
     * groupId names the group whose sub-groups are wanted, alongside the caller's uid.
     */
    public static class BodyJO {
        public String uid;
        public String groupId;
    }


}
