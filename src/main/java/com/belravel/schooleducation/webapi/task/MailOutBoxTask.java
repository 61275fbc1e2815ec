/*
 * Requests the list from MailAppServerUrl.MailOutBox, with needChecksum() returning true, no query
 * entries, and a PageJO-based body that adds uid. result is read back as a List of MailInfo.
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
 * @ClassName: MailOutBoxTask
 * @Description: 发件箱
 *
 */
public class MailOutBoxTask extends AppServerTask<MailOutBoxTask.QueryParams, MailOutBoxTask.ResJO> {
    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return MailAppServerUrl.MailOutBox;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        // The builder is built straight away with no entries, and the argument is not read.
        return QueryParamBuilder.create().build();
    }

    public static class BodyJO extends PageJO {
        /**
         * Inherits every PageJO field, so any values set there travel alongside uid.
         */
        public String uid;
    }

    public static final class QueryParams {
    }

    public static final class ResJO extends AppServerResJO {
        public List<MailInfo> result;
    }

}
