/*
 * Configures the call to ContactAppServerUrl.CREATE_MULTIPLE_ROOM with a checksum and no query
 * parameters. The body pairs uid with a list of member id strings and a message; the response adds
 * no fields to AppServerResJO.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.webapi.url.ContactAppServerUrl;

import java.util.List;
import java.util.Map;

/**
 * 发起多人会话
 */
public class CreateMultipleSendMessageTask extends AppServerTask<CreateMultipleSendMessageTask.QueryParams, CreateMultipleSendMessageTask.ResJO> {

    public final static class ResJO extends AppServerResJO {

    }

    public static class BodyJO{
        public String uid;
        /**
         * Plain id strings, unlike DeleteMemberTask, whose member list holds QunMemberInfo
         * objects.
         */
        public List<String> memberIds;
        public String message;
    }

    public static final class QueryParams{

    }

    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return ContactAppServerUrl.CREATE_MULTIPLE_ROOM;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        // queryParams is ignored and the builder stays empty.
        QueryParamBuilder builder = QueryParamBuilder.create();

        return builder.build();
    }
}
