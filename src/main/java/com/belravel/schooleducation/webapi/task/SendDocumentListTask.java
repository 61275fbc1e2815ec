/*
 * Builds the paged request for the sent list of document exchange at DocumentAppServerUrl.SEND,
 * with needChecksum true and an empty query map. BodyJO adds only the user id to the paging fields
 * of PageJO. The reply's result is a list of DocumentInfo.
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
 * 公文交换列表 发送列表
 */
public class SendDocumentListTask extends AppServerTask<SendDocumentListTask.QueryParams,
        SendDocumentListTask.ResJO> {
    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return DocumentAppServerUrl.SEND;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        // The builder gets no entries and queryParams is ignored.
        final QueryParamBuilder builder = QueryParamBuilder.create();
        return builder.build();
    }

    public static final class QueryParams {
    }

    public static final class ResJO extends AppServerResJO {

        /**
         * Read as a JSON array of DocumentInfo objects.
         */
        public List<DocumentInfo> result;
    }

    public static class BodyJO extends PageJO {
        public String uid;
    }
}
