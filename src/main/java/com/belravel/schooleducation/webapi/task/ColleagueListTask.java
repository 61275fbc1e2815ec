/*
 * Configures the colleague-list call to ContactAppServerUrl.COLLEAGUE_LIST with a checksum and no
 * query parameters. The body sends uid and schId; the response wraps an int count and a list of
 * ColleagueGroupInfo groups inside result.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.bean.ColleagueGroupInfo;
import com.belravel.schooleducation.webapi.url.ContactAppServerUrl;

import java.util.List;
import java.util.Map;

/**
 * 同事列表
 */
public class ColleagueListTask extends AppServerTask<ColleagueListTask.QueryParams, ColleagueListTask.ResJO> {

    public final static class ResJO extends AppServerResJO {
        public Result result;

        public static class Result{
            /**
             * A separate int from data; nothing here ties it to data.size(), and as a primitive it
             * is 0 unless set.
             */
            public int count;
            /**
             * Holds groups of type ColleagueGroupInfo, not single colleagues.
             */
            public List<ColleagueGroupInfo> data;
        }

    }

    public static class BodyJO {
        public String uid;
        public String schId;
    }

    public static final class QueryParams {

    }

    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return ContactAppServerUrl.COLLEAGUE_LIST;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        // The argument is ignored and the builder gets no entries.
        QueryParamBuilder builder = QueryParamBuilder.create();
        return builder.build();
    }
}
