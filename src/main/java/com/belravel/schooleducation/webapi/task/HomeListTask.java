/*
 * Describes the request to HomeAppServerUrl.HAVE_STARTED_HOME_LIST, which sends type from
 * QueryParams as a query entry and uid and schId in BodyJO. It reads back a Result that splits
 * HomeListInfo entries into enable and disable lists, next to group and count strings.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.bean.HomeListInfo;
import com.belravel.schooleducation.webapi.url.HomeAppServerUrl;

import java.util.List;
import java.util.Map;

public class HomeListTask extends AppServerTask<HomeListTask.QueryParams, HomeListTask.ResJO> {
    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return HomeAppServerUrl.HAVE_STARTED_HOME_LIST;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        // Reads queryParams.type directly, so a null queryParams throws NullPointerException, and
        // an unset field is 0.
        return QueryParamBuilder.create().put("type", queryParams.type).build();
    }

    public static class BodyJO {
        public String uid;
        public String schId;
    }

    public static final class QueryParams {
        public int type;
    }

    public static final class ResJO extends AppServerResJO {
        public Result result;

        /**
         * count arrives as a String, not a number, and Result is an inner class that needs an
         * enclosing ResJO.
         */
        public class Result {
            public List<HomeListInfo> disable;
            public String group;
            public List<HomeListInfo> enable;
            public String count;
        }
    }
}
