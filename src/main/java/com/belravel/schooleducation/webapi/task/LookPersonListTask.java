/*
 * Sets up the call on InformAnnouncementAppServerUrl.QUERY_PERSON_DETAIL, sending id and uid in
 * BodyJO and nothing in the query. It reads back a Result whose two LookPersonInfo lists split
 * entries into looked and unlooked.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.bean.LookPersonInfo;
import com.belravel.schooleducation.webapi.url.InformAnnouncementAppServerUrl;

import java.util.List;
import java.util.Map;

/**
 * 描述:获取查阅人列表
 *
 */
public class LookPersonListTask extends AppServerTask<LookPersonListTask.QueryParams, LookPersonListTask.ResJO> {
    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return InformAnnouncementAppServerUrl.QUERY_PERSON_DETAIL;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        return QueryParamBuilder.create().build();
    }

    public static class BodyJO {
        public String id;
        public String uid;
    }

    public static final class QueryParams {
    }

    public static final class ResJO extends AppServerResJO {
        public Result result;
        /**
         * Result is a static nested class, so it can be created without an enclosing ResJO, unlike
         * the inner Result classes in GetUserPermissionTask and HomeListTask.
         */
        public static class Result{
            public List<LookPersonInfo> unlooked;
            public List<LookPersonInfo> looked;
        }
    }
}
