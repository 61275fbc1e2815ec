/*
 * Builds the save-or-submit request for starting a document, posted to
 * DocumentAppServerUrl.SENDSAVE with needChecksum true and an empty query map. ResJO adds no
 * fields to AppServerResJO, so only the base reply fields are read. BodyJO mixes fields needed by
 * the approval step with those needed by the initial submission, as its comments mark.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.bean.ChooseReceiverInfo;
import com.belravel.schooleducation.bean.OfficeFileInfo;
import com.belravel.schooleducation.webapi.url.DocumentAppServerUrl;

import java.util.List;
import java.util.Map;

/**
 * 公文发起保存接口
 */
public class SendSaveTask extends AppServerTask<SendSaveTask.QueryParams, SendSaveTask.ResJO> {
    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return DocumentAppServerUrl.SENDSAVE;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        final QueryParamBuilder builder = QueryParamBuilder.create();
        // queryParams is not read and the builder stays empty.
        return builder.build();
    }

    public static final class QueryParams {
    }

    public static final class ResJO extends AppServerResJO {

    }

    public static class BodyJO {
        public String uid;
        public String schId;
        // 呈批呈批环节必需字段
        public String id;
        public String opinion; //审阅意见
        public String operating; // 0 保存 1 提交  呈批必需
        /**
         * A list, so one request can name several reviewers.
         */
        public List<ChooseReceiverInfo> reviewer_ids; // 审阅人
        // 呈批必需字段
        public String gw_id;
        public List<OfficeFileInfo> accessory; // 附件

    }
}
