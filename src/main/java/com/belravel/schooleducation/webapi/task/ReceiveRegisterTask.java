/*
 * Sets up an AppServerTask for DocumentAppServerUrl.RECEIVEREGISTER with the checksum on and no
 * query parameters, and its ResJO adds nothing to AppServerResJO. BodyJO mixes typed and untyped
 * parts: a ReceivedInfo, a schId, two fastjson JSONArray fields and a list of ChooseReceiverInfo.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.alibaba.fastjson.JSONArray;
import com.belravel.schooleducation.bean.ChooseReceiverInfo;
import com.belravel.schooleducation.bean.ReceivedInfo;
import com.belravel.schooleducation.webapi.url.DocumentAppServerUrl;

import java.util.List;
import java.util.Map;

/**
 * 传入公文登记
 */
public class ReceiveRegisterTask extends AppServerTask<ReceiveRegisterTask.QueryParams, ReceiveRegisterTask.ResJO> {
    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return DocumentAppServerUrl.RECEIVEREGISTER;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        return QueryParamBuilder.create().build();
    }

    public static final class QueryParams {
    }

    public static final class ResJO extends AppServerResJO {
    }

    public static class BodyJO {
        public ReceivedInfo received;
        public String schId;
        /**
         * Raw fastjson JSONArray values, so no type here fixes the shape of their elements, unlike
         * the typed choice_ids list below.
         */
        public JSONArray contributions;
        public JSONArray accessory;
        public List<ChooseReceiverInfo> choice_ids;
    }
}
