/*
 * Sets up one paged list request to CheckonAppServerUrl.CheckonLateGradeTwo, with a checksum and
 * no query parameters, returning a list of CheckonInfo. Its body fields match
 * CheckonLateGradeTask.BodyJO exactly.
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
 * @Description： 迟到列表-年级
 */
public class CheckonLateGradeTwoTask extends AppServerTask<CheckonLateGradeTwoTask.QueryParams, CheckonLateGradeTwoTask.ResJO> {

    public static final class QueryParams {
    }

    public static class BodyJO extends PageJO {
        public String beginTime;
        public String endTime;
        public String uid;
        /**
         * schId is a String, left null until set.
         */
        public String schId;
        /**
         * search accepts any Object values under String keys.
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
        // This URL constant is the only thing that sets this task apart from CheckonLateGradeTask.
        return CheckonAppServerUrl.CheckonLateGradeTwo;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams src) {
        // The map is empty, and src goes unused.
        return QueryParamBuilder.create()
                .build();
    }

}
