/*
 * Describes a checksummed request to ScoreAppServerUrl.QUERY_CLASS_LIST for score sheets of a
 * grade that has classes. It sends an empty query map. The reply's result is read as a list of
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
 * 有班级获取回学校-成绩表
 *
 */

public class QueryScoreClassListTask extends AppServerTask<QueryScoreClassListTask.QueryParams, QueryScoreClassListTask.ResJO> {

    @Override
    public boolean needChecksum() {
        return true;
    }

    public static final class QueryParams {

    }


    @Override
    public String getUrl() {
        return ScoreAppServerUrl.QUERY_CLASS_LIST;
    }

    /**
     * params is not used; the builder is built without entries.
     */
    @Override
    public Map<String, String> processQueryParams(final QueryParams params) {
        return QueryParamBuilder.create()

                .build();
    }

    public static final class ResJO extends AppServerResJO {

        /**
         * The same ScoreFileInfo list type that the grade and student score tasks read.
         */
        public List<ScoreFileInfo> result;
    }


    /**
     * Keyed by gradeId plus uid, whereas the grade-level task uses schId.
     */
    public static class BodyJO {

        public String gradeId;
        public String uid;

    }
}
