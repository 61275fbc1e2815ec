/*
 * Sets up an AppServerTask for DocumentAppServerUrl.RECEIVE_REGISTER_QUERY that needs a checksum
 * and no query parameters. The response nests a Result object holding three separate
 * DictionaryInfo lists. BodyJO needs only a schId.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.bean.DictionaryInfo;
import com.belravel.schooleducation.webapi.url.DocumentAppServerUrl;

import java.util.List;
import java.util.Map;

/**
 * 传入公文登记查询
 */
public class ReceiveRegisterQueryTask extends AppServerTask<ReceiveRegisterQueryTask.QueryParams, ReceiveRegisterQueryTask.ResJO> {
    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return DocumentAppServerUrl.RECEIVE_REGISTER_QUERY;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        // No query parameters are added, since QueryParams is empty and its argument is unread.
        return QueryParamBuilder.create().build();
    }

    public static final class QueryParams {
    }

    public static final class ResJO extends AppServerResJO {
        public Result result;

        /**
         * The three lists sit side by side as separate fields, and nothing here links their
         * entries or sizes, so each is read and null-checked on its own.
         */
        public static final class Result {
            public List<DictionaryInfo> listUnit;
            public List<DictionaryInfo> listCon;
            public List<DictionaryInfo> listType;
        }
    }

    public static class BodyJO {
        public String schId;
    }
}
