/*
 * Sets up an AppServerTask for DocumentAppServerUrl.RECEIVESAVE that needs a checksum and builds
 * an empty query map, with a response that adds no fields to AppServerResJO. BodyJO has nine
 * fields: uid, schId, id, opinion, operating, a ChooseReceiverInfo list, sw_id, an OfficeFileInfo
 * list and flag.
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
 * 传入公文签收
 */
public class ReceiveSaveTask extends AppServerTask<ReceiveSaveTask.QueryParams, ReceiveSaveTask.ResJO> {
    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return DocumentAppServerUrl.RECEIVESAVE;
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
        public String uid;
        public String schId;
        public String id;
        public String opinion;
        /**
         * operating and flag are plain strings, and no allowed values for them are defined in this
         * code.
         */
        public String operating;
        public List<ChooseReceiverInfo> reviewer_ids;
        public String sw_id;
        /**
         * Unlike the JSONArray accessory in ReceiveRegisterTask, this list is typed as
         * OfficeFileInfo.
         */
        public List<OfficeFileInfo> accessory;
        public String flag;
    }
}
