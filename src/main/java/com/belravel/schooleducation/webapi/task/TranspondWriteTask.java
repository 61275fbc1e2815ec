/*
 * Builds the request that forwards an in-site message, posted to MailAppServerUrl.TranspondWrite
 * with needChecksum true and an empty query map. BodyJO carries the title, content, type and
 * publish status as strings, the receivers as a list of ChooseReceiverInfo and the attachments as
 * a list of OfficeFileInfo. ResJO adds no fields to AppServerResJO.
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

public class TranspondWriteTask extends AppServerTask<TranspondWriteTask.QueryParams,
        TranspondWriteTask.ResJO> {
    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return MailAppServerUrl.TranspondWrite;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        final QueryParamBuilder builder = QueryParamBuilder.create();
        // queryParams is not read and nothing is added.
        return builder.build();
    }

    public static final class QueryParams {
    }

    public static final class ResJO extends AppServerResJO {

    }

    public static class BodyJO {
        public String uid;
        public String title;
        public String type; // 站内信类型：0-通知，1-公告
        public String content;
        public List<ChooseReceiverInfo> recEmpId;
        /**
         * A string, so the server receives "0" or "1" rather than a number.
         */
        public String status; // 0-定时发布；1-立即发布
        public List<OfficeFileInfo> accessory; // 附件列表
        public String schId;
    }
}
