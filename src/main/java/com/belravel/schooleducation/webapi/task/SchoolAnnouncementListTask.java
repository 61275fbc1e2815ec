/*
 * Configures the app-server task for InformAnnouncementAppServerUrl.INFORMANNOUNCEMENT, whose
 * ResJO holds a list of InformAnnouncementInfo. BodyJO extends PageJO with a uid, a school id and
 * an option string. processQueryParams builds a map with no entries, and needChecksum answers
 * true.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.bean.InformAnnouncementInfo;
import com.belravel.schooleducation.webapi.bean.PageJO;
import com.belravel.schooleducation.webapi.url.InformAnnouncementAppServerUrl;

import java.util.List;
import java.util.Map;

//知通告--列表
public class SchoolAnnouncementListTask extends AppServerTask<SchoolAnnouncementListTask.QueryParams, SchoolAnnouncementListTask.ResJO> {

    public static final class QueryParams {
    }

    public static final class ResJO extends AppServerResJO {
        /**
         * A list of announcements, null until assigned.
         */
        public List<InformAnnouncementInfo> result;

    }
    @Override
    public boolean needChecksum() {
        return true;
    }

    public static class BodyJO extends PageJO{
        public String uid;
        public String  schId;
        /**
         * option is a plain String; this class fixes no allowed values for it.
         */
        public String option;

    }

    @Override
    public String getUrl() {
        return InformAnnouncementAppServerUrl.INFORMANNOUNCEMENT;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {

        return QueryParamBuilder.create()

                .build();
    }
}
