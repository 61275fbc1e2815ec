/*
 * Builds the request that sets administrators, posted to ContactAppServerUrl.SET_MANAGER with
 * needChecksum true and an empty query map. BodyJO pairs an id with the user and school, and lists
 * the chosen people as QunMemberInfo entries. ResJO adds no fields to AppServerResJO.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.bean.QunMemberInfo;
import com.belravel.schooleducation.webapi.url.ContactAppServerUrl;

import java.util.List;
import java.util.Map;

/**
 * 设置管理员
 */
public class SetAdminTask extends AppServerTask<SetAdminTask.QueryParams, SetAdminTask.ResJO> {
    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return ContactAppServerUrl.SET_MANAGER;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        // The builder gets no entries and queryParams is not read.
        final QueryParamBuilder builder = QueryParamBuilder.create();
        return builder.build();
    }

    public static final class QueryParams {
    }

    public static final class ResJO extends AppServerResJO {

    }

    public static class BodyJO {
        public String id;
        public String uid;
        public String schId;
        /**
         * A list, so several members can be named in one request.
         */
        public List<QunMemberInfo> personIds;
    }
}
