/*
 * Describes a checksummed request to ScoreAppServerUrl.QUERY_GRADE_LIST for score sheets when
 * there is no class. It has no query parameters. The reply's result is read as a list of
 * ScoreFileInfo.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.bean.ScoreFileInfo;
import com.belravel.schooleducation.webapi.url.ScoreAppServerUrl;

import java.util.List;
import java.util.Map;

/**
 * 无班级获取成绩表
 *
 */

public class QueryScoreGradeListTask extends AppServerTask<QueryScoreGradeListTask.QueryParams, QueryScoreGradeListTask.ResJO> {

    @Override
    public boolean needChecksum() {
        return true;
    }

    public static final class QueryParams {

    }


    @Override
    public String getUrl() {
        return ScoreAppServerUrl.QUERY_GRADE_LIST;
    }

    /**
     * Ignores params and returns the empty map from QueryParamBuilder.
     */
    @Override
    public Map<String, String> processQueryParams(final QueryParams params) {
        return QueryParamBuilder.create()
                .build();
    }

    public static final class ResJO extends AppServerResJO {

        /**
         * A ScoreFileInfo list, the same shape as the class-level task's reply.
         */
        public List<ScoreFileInfo> result;
    }


    /**
     * Scoped by schId and uid rather than a grade id. Unset fields are null.
     */
    public static class BodyJO {


        public String uid;

        public String schId;
    }
}
