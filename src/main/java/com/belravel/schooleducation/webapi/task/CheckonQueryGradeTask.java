/*
 * Sets up one paged list request to CheckonAppServerUrl.CheckonGrade. The body adds beginTime,
 * endTime, uid, schId, tempId and a search map to PageJO. A checksum is requested, no query
 * parameters are sent, and the reply's result is a list of CheckonInfo.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.bean.CheckonInfo;
import com.belravel.schooleducation.webapi.bean.PageJO;
import com.belravel.schooleducation.webapi.url.CheckonAppServerUrl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description：签到列表-年级
 */
public class CheckonQueryGradeTask extends AppServerTask<CheckonQueryGradeTask.QueryParams, CheckonQueryGradeTask.ResJO> {

    public static final class QueryParams {
    }

    public static class BodyJO extends PageJO {
        public String beginTime;
        public String endTime;
        public String uid;
        public String schId;
        /**
         * tempId appears only in this body and the GradeTwo body; both it and schId are Strings
         * that default to null.
         */
        public String tempId;
        /**
         * search maps String keys to values of any type.
         */
        public HashMap<String,Object> search;
    }

    public static final class ResJO extends AppServerResJO {
        public List<CheckonInfo> result;
    }

    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return CheckonAppServerUrl.CheckonGrade;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams src) {
        // src is not read, so the map is empty.
        return QueryParamBuilder.create()
                .build();
    }

}
