/*
 * Describes a checksummed request to ContactAppServerUrl.QUERY_QUN_MEMBER that fetches member
 * pinyin by group id. It has no query parameters. The reply's result is read as a list of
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
 * 根据群Id获取人员拼音
 *
 */

public class QueryQunMemberPyListTask extends AppServerTask<QueryQunMemberPyListTask.QueryParams, QueryQunMemberPyListTask.ResJO> {

    @Override
    public boolean needChecksum() {
        return true;
    }

    public static final class QueryParams {

    }


    @Override
    public String getUrl() {
        return ContactAppServerUrl.QUERY_QUN_MEMBER;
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

        /**
         * Members come back as ContactMemberInfo, the same type the colleague and search tasks
         * read.
         */
        public List<ContactMemberInfo> result;
    }


    /**
     * Adds packetName next to groupId and uid. Unlike the other group lookups, the request carries
     * three fields.
     */
    public static class BodyJO {

        public String uid;
        public String groupId;
        public String packetName;
    }
}
