/*
 * Describes a checksummed app-server request for a personal schedule list at
 * SchedubleAppServerUrl.PERSON_SCHEDUBLE. It sends no query parameters and reads the reply into
 * ResJO. BodyJO groups the uid, remark and id strings for the request.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.webapi.url.SchedubleAppServerUrl;

import java.util.Map;

/**
 * 获取个人日程列表
 *
 */

public class PersonSchedubleTask extends AppServerTask<PersonSchedubleTask.QueryParams, PersonSchedubleTask.ResJO> {

    @Override
    public boolean needChecksum() {
        return true;
    }

    public static final class QueryParams {

    }


    @Override
    public String getUrl() {
        return SchedubleAppServerUrl.PERSON_SCHEDUBLE;
    }

    /**
     * The params argument is never read. The map comes from an empty QueryParamBuilder, so it has
     * no entries.
     */
    @Override
    public Map<String, String> processQueryParams(final QueryParams params) {
        return QueryParamBuilder.create()
                .build();
    }

    public static final class ResJO extends AppServerResJO {
        /**
         * Borrows the Result type nested in AddSchedubleTask.ResJO rather than declaring its own,
         * so any change to that class also changes the shape of this reply.
         */
        public AddSchedubleTask.ResJO.Result result;
    }


    public static class BodyJO {
        public String uid;

        public String remark;

        public String id;
    }

}
