/*
 * Sets up the app-server task whose getUrl points at
 * SchoolCalendarAppServerUrl.SCHOOL_CALENDAR_UPDATE_DETAILS. BodyJO holds content, address, date,
 * title, school id, id and time point as strings, plus a master list of ChooseReceiverInfo; this
 * matches the body of the Updatalis task. ResJO adds no fields, the query map is empty, and
 * needChecksum answers true.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.bean.ChooseReceiverInfo;
import com.belravel.schooleducation.webapi.url.SchoolCalendarAppServerUrl;

import java.util.List;
import java.util.Map;

//学校日历修改-添加新的
public class SchoolCalendarAddTask extends AppServerTask<SchoolCalendarAddTask.QueryParams, SchoolCalendarAddTask.ResJO> {

    public static final class QueryParams {

    }

    public static final class ResJO extends AppServerResJO {

    }

    @Override
    public boolean needChecksum() {
        return true;
    }

    public static class BodyJO {
        public String  content;
        public String  addr;
        /**
         * date and timePoint are separate strings; this class checks neither their format nor any
         * link between them.
         */
        public String date;
        public String title;
        public String schId;
        public String id;
        public String timePoint;
        public List<ChooseReceiverInfo> master;

    }

    @Override
    public String getUrl() {
        return SchoolCalendarAppServerUrl.SCHOOL_CALENDAR_UPDATE_DETAILS;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        return QueryParamBuilder.create()
                .build();
    }
}
