/*
 * Sets up an AppServerTask for DocumentAppServerUrl.RECEIVEDETAIL that needs a checksum and sends
 * no query parameters. Its ResJO extends AppServerResJO with a single DocumentInfo, and BodyJO
 * holds uid, id and checkId.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.bean.DocumentInfo;
import com.belravel.schooleducation.webapi.url.DocumentAppServerUrl;

import java.util.Map;

/**
 * 传入公文详情
 */
public class ReceiveDetailContentTask extends AppServerTask<ReceiveDetailContentTask.QueryParams, ReceiveDetailContentTask.ResJO> {
    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return DocumentAppServerUrl.RECEIVEDETAIL;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        return QueryParamBuilder.create().build();
    }

    public static final class QueryParams {
    }

    public static final class ResJO extends AppServerResJO {
        /**
         * One DocumentInfo rather than a list, as a Java field it stays null until something
         * assigns it.
         */
        public DocumentInfo result;
    }

    public static class BodyJO {
        public String uid;
        public String id;
        public String checkId;
    }
}
