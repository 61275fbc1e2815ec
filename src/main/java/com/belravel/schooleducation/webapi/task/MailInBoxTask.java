/*
 * Configures the request to MailAppServerUrl.MailInBox, with needChecksum() returning true and no
 * query entries. It sends PageJO's fields plus uid and returns result as a list of MailInfo.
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
 * @ClassName: MailInBoxTask
 * @Description: 收件箱
 *
 */
public class MailInBoxTask extends AppServerTask<MailInBoxTask.QueryParams, MailInBoxTask.ResJO> {
    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return MailAppServerUrl.MailInBox;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        // queryParams is not read, so callers may pass an empty QueryParams.
        return QueryParamBuilder.create().build();
    }

    public static class BodyJO extends PageJO {
        public String uid;

    }

    public static final class QueryParams {
    }

    public static final class ResJO extends AppServerResJO {
       /**
        * The field has no initializer, so it is left null when no value is assigned.
        */
       public List<MailInfo> result;
    }

}
