/*
 * Configures the paged verification-message listing call to QUERY_APPLY_LIST with a checksum and
 * no query parameters. The body extends PageJO and adds only uid; the response's result is the
 * list of VerifyMessageInfo itself, not a wrapper object.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.bean.VerifyMessageInfo;
import com.belravel.schooleducation.webapi.bean.PageJO;
import com.belravel.schooleducation.webapi.url.ContactAppServerUrl;

import java.util.List;
import java.util.Map;

/**
 * 验证信息列表
 */
public class CreateApplyListTask extends AppServerTask<CreateApplyListTask.QueryParams, CreateApplyListTask.ResJO> {

    public final static class ResJO extends AppServerResJO {
        /**
         * The list sits directly in result with no parentId or count beside it.
         */
        public List<VerifyMessageInfo> result;
    }

    /**
     * Adds only uid to whatever PageJO declares.
     */
    public static class BodyJO extends PageJO {
        public String uid;
    }

    public static final class QueryParams{

    }

    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return ContactAppServerUrl.QUERY_APPLY_LIST;
    }

    @Override
    public Map<String, String> processQueryParams(CreateApplyListTask.QueryParams queryParams) {
        // No entries are added and the argument is never read.
        QueryParamBuilder builder = QueryParamBuilder.create();
        return builder.build();
    }
}
