/*
 * Sets up an AppServerTask for DocumentAppServerUrl.RECEIVE with the checksum on and an empty
 * query map. The response's result is a list of DocumentInfo. BodyJO extends PageJO, so it carries
 * whatever paging fields PageJO declares plus uid and a search string.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.bean.DocumentInfo;
import com.belravel.schooleducation.webapi.bean.PageJO;
import com.belravel.schooleducation.webapi.url.DocumentAppServerUrl;

import java.util.List;
import java.util.Map;

/**
 * 公文交换列表 接收列表
 */
public class ReceiveDocumentListTask extends AppServerTask<ReceiveDocumentListTask.QueryParams, ReceiveDocumentListTask.ResJO> {
    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return DocumentAppServerUrl.RECEIVE;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        return QueryParamBuilder.create().build();
    }

    public static final class QueryParams {
    }

    public static final class ResJO extends AppServerResJO {
        public List<DocumentInfo> result;
    }

    /**
     * Only uid and search are declared here; every other body field is inherited from PageJO.
     */
    public static class BodyJO extends PageJO {
        public String uid;
        public String search;
    }
}
