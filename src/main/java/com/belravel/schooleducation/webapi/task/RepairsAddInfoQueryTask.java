/*
 * Sets up an AppServerTask for RepairsAppServerUrl.REPAIRS_ADD_INFO with the checksum on and no
 * query parameters. The response nests a Result holding two DictionaryInfo lists, classList and
 * repairs. BodyJO sends uid and schId.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.bean.DictionaryInfo;
import com.belravel.schooleducation.webapi.url.RepairsAppServerUrl;

import java.util.List;
import java.util.Map;

/**
 * 增加报修添加信息
 */
public class RepairsAddInfoQueryTask extends AppServerTask<RepairsAddInfoQueryTask.QueryParams, RepairsAddInfoQueryTask.ResJO> {
    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return RepairsAppServerUrl.REPAIRS_ADD_INFO;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        // QueryParams has no fields, so an empty map is returned whatever is passed.
        return QueryParamBuilder.create().build();
    }

    public static final class QueryParams {
    }

    public static final class ResJO extends AppServerResJO {
        public Result result;

        /**
         * This has the same nested result shape as ReceiveRegisterQueryTask.ResJO.Result, but with
         * two lists instead of three.
         */
        public static final class Result {
            public List<DictionaryInfo> classList;
            public List<DictionaryInfo> repairs;
        }
    }

    public static class BodyJO {
        public String uid;
        public String schId;
    }
}
