/*
 * Configures the call to DocumentAppServerUrl.DOCUMENT_RECOVER with a checksum and no query
 * parameters. The body sends uid and a checkId, and the response carries a single RecoverInfo
 * object in result rather than a list.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.bean.RecoverInfo;
import com.belravel.schooleducation.webapi.url.DocumentAppServerUrl;

import java.util.Map;

/**
 * 公文撤回信息
 */
public class DocumentRecoverTask extends AppServerTask<DocumentRecoverTask.QueryParams, DocumentRecoverTask.ResJO> {



    public final static class ResJO extends AppServerResJO{
        /**
         * One RecoverInfo object, not a list.
         */
        public RecoverInfo result;
    }

    public static class BodyJO{
        public String uid;
        /**
         * Named checkId here, where the other bodies mostly use id.
         */
        public String checkId;
    }

    public final static class QueryParams{
    }

    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return DocumentAppServerUrl.DOCUMENT_RECOVER;
    }

    @Override
    public Map<String, String> processQueryParams(DocumentRecoverTask.QueryParams queryParams) {
        // No entries are added and the argument is never read, so a null argument is accepted the
        // same as an instance.
        QueryParamBuilder builder = QueryParamBuilder.create();

        return builder.build();
    }
}
