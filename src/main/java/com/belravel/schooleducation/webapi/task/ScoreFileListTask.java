/*
 * Builds the request that lists score files for a class and exam, sent to
 * ScoreAppServerUrl.CLASS_LIST with needChecksum true. Unlike the other requests here, its query
 * map carries three entries taken from QueryParams. The reply's result is a list of ScoreFileInfo.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.bean.ScoreFileInfo;
import com.belravel.schooleducation.webapi.bean.PageJO;
import com.belravel.schooleducation.webapi.url.ScoreAppServerUrl;

import java.util.List;
import java.util.Map;

/**
 * 查成绩的文件列表
 */
public class ScoreFileListTask extends AppServerTask<ScoreFileListTask.QueryParams,
        ScoreFileListTask.ResJO> {
    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return ScoreAppServerUrl.CLASS_LIST;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        final QueryParamBuilder builder = QueryParamBuilder.create();
        // Yields three entries: a fixed action of getfilesbyclassid, clazzid taken from classid,
        // and examid taken from examid. queryParams must be non-null, or these field reads throw
        // NullPointerException.
        builder.put("action","getfilesbyclassid")
                .put("clazzid",queryParams.classid)
                .put("examid",queryParams.examid);
        return builder.build();
    }

    public static final class QueryParams {
        public String username;
        public String password;
        public String classid;
        public String examid;
    }

    public static final class ResJO extends AppServerResJO {

        public List<ScoreFileInfo> result;
    }

    public static class BodyJO extends PageJO {
    }
}
