/*
 * Builds the request for the details of a submission step in document approval, sent to
 * DocumentAppServerUrl.SENDDETAIL with needChecksum true and no query parameters. BodyJO
 * identifies the record by user, id and checkId. The reply's result is one DocumentInfo.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.bean.DocumentInfo;
import com.belravel.schooleducation.webapi.url.DocumentAppServerUrl;

import java.util.Map;

/**
 * 呈批环节 详情接口
 */
public class SendDetailContentTask extends AppServerTask<SendDetailContentTask.QueryParams,
        SendDetailContentTask.ResJO> {
    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return DocumentAppServerUrl.SENDDETAIL;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        // queryParams is not read and nothing is added, so the map is empty.
        final QueryParamBuilder builder = QueryParamBuilder.create();
        return builder.build();
    }

    public static final class QueryParams {
    }

    public static final class ResJO extends AppServerResJO {

        public DocumentInfo result;
    }

    public static class BodyJO{
        public String uid;
        public String id;
        public String checkId; //   提交接口数据
    }
}
