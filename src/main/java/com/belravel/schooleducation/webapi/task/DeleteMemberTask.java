/*
 * Configures the call to ContactAppServerUrl.DELETE_MENMBER with a checksum and no query
 * parameters. The body names the group by id and lists the members as QunMemberInfo objects; the
 * response adds no fields to AppServerResJO.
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
 * 删除群成员
 */
public class DeleteMemberTask extends AppServerTask<DeleteMemberTask.QueryParams, DeleteMemberTask.ResJO> {

    public final static class ResJO extends AppServerResJO{

    }

    public static class BodyJO{
        public String uid;
        public String id;
        /**
         * Holds whole QunMemberInfo objects, not id strings, despite the name.
         */
        public List<QunMemberInfo> personIds;
    }

    public static final class QueryParams{

    }

    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return ContactAppServerUrl.DELETE_MENMBER;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        // The argument is never read and nothing is added, so null is accepted the same as an
        // instance.
        QueryParamBuilder builder = QueryParamBuilder.create();

        return builder.build();
    }
}
