/*
 * Describes the request that publishes a notice. The body holds the user and school ids, a title,
 * content, an SMS flag, an option, the chosen recipients and any attachments. It is sent with a
 * checksum to InformAnnouncementAppServerUrl.ANNOUNCEMENTPUBLISH with no query-string entries. The
 * response adds nothing to AppServerResJO.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.bean.ChooseReceiverInfo;
import com.belravel.schooleducation.bean.OfficeFileInfo;
import com.belravel.schooleducation.webapi.url.InformAnnouncementAppServerUrl;

import java.util.List;
import java.util.Map;

/**
 * 发布通知
 */

public class AnnouncementPublishTask extends AppServerTask<AnnouncementPublishTask.QueryParams, AnnouncementPublishTask.ResJO> {

    public static class BodyJO {
        public String uid;
        public String schId;
        public String title;
        /**
         * Declared as a String rather than a boolean, so callers must supply the string form the
         * server expects.
         */
        public String sendSms;
        public String content;
        public String option;
        /**
         * Recipients are ChooseReceiverInfo entries, the same type that the work-plan requests use
         * for reviewers.
         */
        public List<ChooseReceiverInfo> personIds;
        /**
         * Attachments travel as a list of OfficeFileInfo in the same body as the text fields.
         */
        public List<OfficeFileInfo> accessory;
    }

    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return InformAnnouncementAppServerUrl.ANNOUNCEMENTPUBLISH;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        return QueryParamBuilder.create().build();
    }

    public static final class QueryParams {
    }

    /**
     * Declares nothing of its own; only what AppServerResJO carries comes back.
     */
    public static final class ResJO extends AppServerResJO {
    }

}
