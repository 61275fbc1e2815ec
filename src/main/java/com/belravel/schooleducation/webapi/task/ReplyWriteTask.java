/*
 * Describes the app-server task for MailAppServerUrl.ReplyWrite. BodyJO gathers the title,
 * content, id, type and status strings along with two lists: accessory of OfficeFileInfo and
 * recEmpId of ChooseReceiverInfo. ResJO declares nothing beyond AppServerResJO, the query map is
 * built empty, and needChecksum answers true.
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

//回函管理或回复超级管理员--写回函
public class ReplyWriteTask extends AppServerTask<ReplyWriteTask.QueryParams, ReplyWriteTask.ResJO> {

    public static final class QueryParams {

    }

    public static final class ResJO extends AppServerResJO {

    }

    @Override
    public boolean needChecksum() {
        return true;
    }

    public static class BodyJO {
        public String  title;
        public String  content;
        public String  uid;
        public String  schId;
        public String  type;
        public String  status;
        public List<OfficeFileInfo> accessory;

        /**
         * Holds a list of ChooseReceiverInfo, so one body can name several receivers; it is null
         * until assigned.
         */
        public List<ChooseReceiverInfo> recEmpId;
    }

    @Override
    public String getUrl() {
        return MailAppServerUrl.ReplyWrite;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        return QueryParamBuilder.create()
                .build();
    }
}
