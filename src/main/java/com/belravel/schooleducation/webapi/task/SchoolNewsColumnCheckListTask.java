/*
 * Builds the request that fetches the school news switch list from
 * SchoolNewsAppServerUrl.CHECK_SCHOOL_NEWS_LIST, with needChecksum true and no query parameters
 * added. The reply maps into ResJO as a list of SchoolNewsInfo. BodyJO carries user and school ids
 * alongside the paging fields inherited from PageJO.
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
 * 查校园新闻开关列表
 */
public class SchoolNewsColumnCheckListTask extends AppServerTask<SchoolNewsColumnCheckListTask.QueryParams,
        SchoolNewsColumnCheckListTask.ResJO> {
    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return SchoolNewsAppServerUrl.CHECK_SCHOOL_NEWS_LIST;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        // Nothing is put into the builder and queryParams is never read, so the map is always
        // empty.
        final QueryParamBuilder builder = QueryParamBuilder.create();
        return builder.build();
    }

    public static final class QueryParams {

    }

    public static final class ResJO extends AppServerResJO {

        public List<SchoolNewsInfo> result;
    }

    public static class BodyJO extends PageJO{
        public String uid;
        public String schId;
    }
}
