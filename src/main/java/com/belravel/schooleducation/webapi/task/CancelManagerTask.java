/*
 * Sets up one request to ContactAppServerUrl.CANCEL_MANAGER with a checksum and no query
 * parameters; ResJO adds no fields, so the reply exposes only what AppServerResJO carries.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.bean.QunMemberInfo;
import com.belravel.schooleducation.webapi.url.ContactAppServerUrl;

import java.util.List;
import java.util.Map;

/**取消群成员管理员*/
public class CancelManagerTask extends AppServerTask<CancelManagerTask.QueryParams, CancelManagerTask.ResJO> {

    public static final class QueryParams {
    }

    //body
    public static class BodyJO {
        public String id;
        public String uid;
        public String schId;
        /**
         * personIds holds whole QunMemberInfo objects, not bare id strings.
         */
        public List<QunMemberInfo> personIds;
    }

    public static final class ResJO extends AppServerResJO {
    }

    @Override
    public boolean needChecksum() {
        // True asks the base task to apply its checksum handling to this request.
        return true;
    }

    @Override
    public String getUrl() {
        return ContactAppServerUrl.CANCEL_MANAGER;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams src) {
        // src is not read; the builder gets no entries, so the map is empty.
        return QueryParamBuilder.create()
                .build();
    }

}
