/*
 * Configures the call to SchoolNewsAppServerUrl.DEPARTMENT_NEWS with a checksum and no query
 * parameters. The body carries uid, schId, an id and a name; the response's result is a list of
 * ColumnInfo entries placed directly in result, with no wrapper object.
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
 * 机构动态专栏
 */
public class DepartmentNewsColumnTask extends AppServerTask<DepartmentNewsColumnTask.QueryParams, DepartmentNewsColumnTask.ResJO> {

    public final static class ResJO extends AppServerResJO{
        /**
         * A bare list, so there is no count or parent field to read beside it.
         */
        public List<ColumnInfo> result;
    }

    /**
     * Does not extend PageJO, so this call carries no paging fields.
     */
    public static class BodyJO {
        public String uid;
        public String schId;
        public String id;
        public String name;
    }
    public static final class QueryParams{

    }

    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return SchoolNewsAppServerUrl.DEPARTMENT_NEWS;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        // queryParams is ignored and no entries are added.
        QueryParamBuilder builder = QueryParamBuilder.create();

        return builder.build();
    }
}
