/*
 * Targets MailAppServerUrl.MailDraft with a body made of PageJO plus uid, no query entries, and
 * needChecksum() returning true. result is read as a list of MailInfo.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.bean.MailInfo;
import com.belravel.schooleducation.webapi.bean.PageJO;
import com.belravel.schooleducation.webapi.url.MailAppServerUrl;

import java.util.List;
import java.util.Map;

/**
 * @ClassName: MailDraftTask
 * @Description: 草稿箱
 *
 */
public class MailDraftTask extends AppServerTask<MailDraftTask.QueryParams, MailDraftTask.ResJO> {
    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return MailAppServerUrl.MailDraft;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        // queryParams is ignored, so an empty instance is enough.
        return QueryParamBuilder.create().build();
    }

    /**
     * This BodyJO has the same shape as the ones in MailInBoxTask and MailOutBoxTask. The three
     * tasks differ only in the URL that getUrl returns.
     */
    public static class BodyJO extends PageJO {
        public String uid;

    }

    public static final class QueryParams {
    }

    public static final class ResJO extends AppServerResJO {
       public List<MailInfo> result;
    }

}
