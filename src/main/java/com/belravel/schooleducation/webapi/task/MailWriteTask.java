/*
 * Declares the request on MailAppServerUrl.MailWrite, with needChecksum() returning true and no
 * query entries. BodyJO declares text fields plus attachment and receiver lists. ResJO adds no
 * field, so only AppServerResJO's own data comes back.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.bean.ChooseReceiverInfo;
import com.belravel.schooleducation.bean.OfficeFileInfo;
import com.belravel.schooleducation.webapi.url.MailAppServerUrl;

import java.util.List;
import java.util.Map;

/**
 * @ClassName: MailWriteTask
 * @Description: 发送邮件
 *
 */
public class MailWriteTask extends AppServerTask<MailWriteTask.QueryParams, MailWriteTask.ResJO> {
    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return MailAppServerUrl.MailWrite;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        return QueryParamBuilder.create().build();
    }

    public static class BodyJO {
        public String content;
        public String schId;
        public String uid;
        /**
         * type is a String here, unlike the int type in HomeFragmentTask's QueryParams.
         */
        public String type;
        public String title;
        /**
         * accessory holds OfficeFileInfo entries, and recEmpId holds ChooseReceiverInfo objects
         * rather than plain id strings.
         */
        public List<OfficeFileInfo> accessory;
        public List<ChooseReceiverInfo> recEmpId;
    }

    public static final class QueryParams {
    }

    public static final class ResJO extends AppServerResJO {
    }

}
