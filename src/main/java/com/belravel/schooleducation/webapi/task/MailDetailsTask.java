/*
 * Requests one MailInfo from MailAppServerUrl.MAIL_DETAILS, with needChecksum() returning true and
 * no query entries. BodyJO carries id, uid and flag, and ResJO exposes the mail as result.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.bean.MailInfo;
import com.belravel.schooleducation.webapi.url.MailAppServerUrl;

import java.util.Map;

/**
 * @ClassName: MailDetailsTask
 * @Description: 邮件详情
 *
 */
public class MailDetailsTask extends AppServerTask<MailDetailsTask.QueryParams, MailDetailsTask.ResJO> {
    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return MailAppServerUrl.MAIL_DETAILS;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        // queryParams is not consulted, and the builder adds no entries.
        return QueryParamBuilder.create().build();
    }

    public static class BodyJO {
        public String id;
        public String uid;
        public String flag;


    }

    public static final class QueryParams {
    }

    public static final class ResJO extends AppServerResJO {
        /**
         * result is a single MailInfo, whereas the mailbox list tasks return List<MailInfo>.
         */
        public MailInfo result;
    }

}
