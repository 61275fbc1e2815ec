/*
 * Sets up one paged list request to CheckonAppServerUrl.CheckonLateClass. The body adds a time
 * window, uid and a search map to whatever PageJO declares. A checksum is requested, no query
 * parameters are sent, and the reply's result is a list of CheckonInfo.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.bean.CheckonInfo;
import com.belravel.schooleducation.webapi.bean.PageJO;
import com.belravel.schooleducation.webapi.url.CheckonAppServerUrl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description： 迟到列表-班级
 */
public class CheckonLateClassTask extends AppServerTask<CheckonLateClassTask.QueryParams, CheckonLateClassTask.ResJO> {

    public static final class QueryParams {
    }

    public static class BodyJO extends PageJO {
        /**
         * beginTime and endTime are Strings, so their format is set by whoever fills them and is
         * not checked here.
         */
        public String beginTime;
        public String endTime;
        public String uid;
        /**
         * search maps String keys to values of any type. Unlike the grade and person bodies, this
         * body has no schId.
         */
        public HashMap<String,Object> search;
    }

    public static final class ResJO extends AppServerResJO {
        public List<CheckonInfo> result;
    }

    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return CheckonAppServerUrl.CheckonLateClass;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams src) {
        // src is not read, so the map is empty.
        return QueryParamBuilder.create()
                .build();
    }

}
