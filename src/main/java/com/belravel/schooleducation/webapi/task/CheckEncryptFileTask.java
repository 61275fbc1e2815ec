/*
 * Sets up one request to CloudPlateAppServerUrl.Check_ADD_PWD that asks for a checksum and passes
 * no query parameters; its body type holds id and pwd, and the reply's result holds message and
 * state strings.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.webapi.url.CloudPlateAppServerUrl;

import java.util.Map;

public class CheckEncryptFileTask extends AppServerTask<CheckEncryptFileTask.QueryParams, CheckEncryptFileTask.ResJO> {
    public static final class QueryParams {
    }

    //body
    public static class BodyJO {
        public String id;
        /**
         * pwd is a plain String field, and this class does no encoding of it.
         */
        public String pwd;
    }


    public static final class ResJO extends AppServerResJO {
        public Result result;

        public static class Result {
            public String message;
            public String state;
        }
    }

    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return CloudPlateAppServerUrl.Check_ADD_PWD;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams src) {
        // src is ignored, so the result is an empty map whatever is passed.
        return QueryParamBuilder.create()
                .build();
    }
}
