/*
 * Sets up a request to ScoreAppServerUrl.EXAM_LIST whose query carries a fixed action and the
 * gradeid from QueryParams. The reply's result is a map from string keys to lists of ExamInfo.
 * needChecksum() returns true, and BodyJO declares no fields.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.bean.ExamInfo;
import com.belravel.schooleducation.webapi.url.ScoreAppServerUrl;

import java.util.List;
import java.util.Map;

/**
 * @ClassName: ExamListTask
 * @Description:考试列表
 *
 */
public class ExamListTask extends AppServerTask<ExamListTask.QueryParams, ExamListTask.ResJO> {
    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return ScoreAppServerUrl.EXAM_LIST;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        // Puts action=getexam on every call, then copies gradeid. A null queryParams throws
        // NullPointerException when gradeid is read.
        return QueryParamBuilder.create().put("action", "getexam").put("gradeid", queryParams.gradeid).build();
    }

    public static class BodyJO {
    }

    public static final class QueryParams {
        public String username;
        public String password;
        public String gradeid;
    }

    public static final class ResJO extends AppServerResJO {
        public Map<String, List<ExamInfo>> result;
    }
}
