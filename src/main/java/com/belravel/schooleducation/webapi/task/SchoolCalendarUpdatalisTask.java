/*
 * Describes the app-server task for SchoolCalendarAppServerUrl.SCHOOL_CALENDAR_UPDATE. BodyJO has
 * the same eight fields as the body of SchoolCalendarAddTask: seven strings and a master list of
 * ChooseReceiverInfo. The two tasks therefore differ only in the endpoint constant. ResJO adds
 * nothing to AppServerResJO, the query map is empty, and needChecksum answers true.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.bean.ChooseReceiverInfo;
import com.belravel.schooleducation.webapi.url.SchoolCalendarAppServerUrl;

import java.util.List;
import java.util.Map;

//学校日历修改-修改
public class SchoolCalendarUpdatalisTask extends AppServerTask<SchoolCalendarUpdatalisTask.QueryParams, SchoolCalendarUpdatalisTask.ResJO> {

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
        public String date;
        public String title;
        public String schId;
        public String id;
        public String timePoint;
        /**
         * A list, so several ChooseReceiverInfo entries can be set at once; it is null until
         * assigned.
         */
        public List<ChooseReceiverInfo> master;

    }

    @Override
    public String getUrl() {
        return SchoolCalendarAppServerUrl.SCHOOL_CALENDAR_UPDATE;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        return QueryParamBuilder.create()
                .build();
    }
}
