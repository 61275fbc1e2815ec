/*
 * Sets up one app-server request: the URL comes from ContactAppServerUrl.APPLY_ADD_QUN, a checksum
 * is requested, no query parameters are sent, and the reply's result carries a message and a state
 * string.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.webapi.url.ContactAppServerUrl;

import java.util.Map;

public class ApplyAddQunTask extends AppServerTask<ApplyAddQunTask.QueryParams, ApplyAddQunTask.ResJO> {

    public static final class QueryParams {
    }

    //body
    public static class BodyJO {
        /**
         * id, uid and remark are public String fields, so each stays null until set.
         */
        public String id;
        public String uid;
        public String remark;
    }

    public static final class ResJO extends AppServerResJO {
        public Result result;

        public static final class Result {
            public String message;
            public String state;
        }
    }

    @Override
    public boolean needChecksum() {
        // Returning true opts this request into the checksum handling of AppServerTask.
        return true;
    }

    @Override
    public String getUrl() {
        return ContactAppServerUrl.APPLY_ADD_QUN;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams src) {
        // src is never read, so a null QueryParams does not throw here and the map is always
        // empty.
        return QueryParamBuilder.create()
                .build();
    }

}
