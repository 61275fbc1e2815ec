/*
 * Builds the request that loads news categories from SchoolNewsAppServerUrl.SCHOOL_NEWS_COLUMN,
 * with needChecksum true and no query parameters. BodyJO holds the user, school, category id and
 * name. The reply's result is read as a list of ColumnInfo.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.bean.ColumnInfo;
import com.belravel.schooleducation.webapi.url.SchoolNewsAppServerUrl;

import java.util.List;
import java.util.Map;

/**
 * 分类
 */
public class SchoolNewsColumnTask extends AppServerTask<SchoolNewsColumnTask.QueryParams,
        SchoolNewsColumnTask.ResJO> {
    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return SchoolNewsAppServerUrl.SCHOOL_NEWS_COLUMN;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        // No entries are added and queryParams is not read, so every call returns an empty map.
        final QueryParamBuilder builder = QueryParamBuilder.create();
        return builder.build();
    }

    public static final class QueryParams {
    }

    public static final class ResJO extends AppServerResJO {

        /**
         * A list field, so the JSON result is read as an array of ColumnInfo objects.
         */
        public List<ColumnInfo> result;
    }

    public static class BodyJO {
        public String uid;
        public String schId;
        public String id;
        public String name;
    }
}
