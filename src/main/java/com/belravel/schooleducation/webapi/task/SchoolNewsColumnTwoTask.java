/*
 * Builds the request for a category's submenu at SchoolNewsAppServerUrl.SCHOOL_NEWS_COLUMN_TWO,
 * with needChecksum true and an empty query map. BodyJO uses the same four fields as the top-level
 * category request. Each reply entry is read into the nested Result, which holds only an id and a
 * name.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.webapi.url.SchoolNewsAppServerUrl;

import java.util.List;
import java.util.Map;

/**
 * 分类子菜单
 */
public class SchoolNewsColumnTwoTask extends AppServerTask<SchoolNewsColumnTwoTask.QueryParams,
        SchoolNewsColumnTwoTask.ResJO> {
    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return SchoolNewsAppServerUrl.SCHOOL_NEWS_COLUMN_TWO;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        // queryParams is ignored and the builder stays empty.
        final QueryParamBuilder builder = QueryParamBuilder.create();
        return builder.build();
    }

    public static final class QueryParams {
    }

    public static final class ResJO extends AppServerResJO {

        public List<Result> result;

        /**
         * Declared without static, so by Java's inner-class rules each Result instance is bound to
         * an enclosing ResJO instance.
         */
        public class Result {
            public String id;
            public String name;
        }
    }

    public static class BodyJO {
        public String uid;
        public String schId;
        public String id;
        public String name;
    }
}
