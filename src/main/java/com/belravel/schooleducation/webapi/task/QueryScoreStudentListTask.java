/*
 * Describes a checksummed request to ScoreAppServerUrl.QUERY_STUDENT_LIST for student scores. It
 * sends no query parameters. The reply's result is read as a list of ScoreFileInfo.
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
 * 获取学生成绩
 *
 */

public class QueryScoreStudentListTask extends AppServerTask<QueryScoreStudentListTask.QueryParams, QueryScoreStudentListTask.ResJO> {

    @Override
    public boolean needChecksum() {
        return true;
    }

    public static final class QueryParams {

    }


    @Override
    public String getUrl() {
        return ScoreAppServerUrl.QUERY_STUDENT_LIST;
    }

    /**
     * params is unused; the map is built empty.
     */
    @Override
    public Map<String, String> processQueryParams(final QueryParams params) {
        return QueryParamBuilder.create()

                .build();
    }

    public static final class ResJO extends AppServerResJO {

        /**
         * Reads the same ScoreFileInfo list type as the other score tasks.
         */
        public List<ScoreFileInfo> result;
    }


    public static class BodyJO {


        /**
         * The only body field is clazzId; unlike the sibling score tasks, there is no uid here.
         */
        public String clazzId;
    }
}
