/*
 * Builds the paged school news list request at SchoolNewsAppServerUrl.SCHOOL_NEWS, with
 * needChecksum true and an empty query map. BodyJO extends PageJO with a free-form search map,
 * user and school ids and a name. The reply's result is a list of SchoolNewsInfo.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.bean.SchoolNewsInfo;
import com.belravel.schooleducation.webapi.bean.PageJO;
import com.belravel.schooleducation.webapi.url.SchoolNewsAppServerUrl;

import java.util.List;
import java.util.Map;

/**
 * 校园新闻列表
 */
public class SchoolNewsTask extends AppServerTask<SchoolNewsTask.QueryParams,
        SchoolNewsTask.ResJO> {
    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return SchoolNewsAppServerUrl.SCHOOL_NEWS;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        // No entries are added and queryParams is never read.
        final QueryParamBuilder builder = QueryParamBuilder.create();
        return builder.build();
    }

    public static final class QueryParams {

    }

    public static final class ResJO extends AppServerResJO {

        public List<SchoolNewsInfo> result;
    }

    public static class BodyJO extends PageJO{
        /**
         * Values are typed Object, so any JSON-serialisable value can be placed under each search
         * key.
         */
        public Map<String, Object> search;
        public String uid;
        public String schId;
        public String name;
    }
}
