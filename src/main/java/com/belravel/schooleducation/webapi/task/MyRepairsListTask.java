/*
 * Points an AppServerTask at RepairsAppServerUrl.MY_REPAIRS_LIST, with needChecksum() returning
 * true and no query entries. It sends PageJO's fields plus uid, schId and option, and reads result
 * as a list of RepairsInfo.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.bean.RepairsInfo;
import com.belravel.schooleducation.webapi.bean.PageJO;
import com.belravel.schooleducation.webapi.url.RepairsAppServerUrl;

import java.util.List;
import java.util.Map;

/**
 * 描述:我的报修列表
 *
 */
public class MyRepairsListTask extends AppServerTask<MyRepairsListTask.QueryParams, MyRepairsListTask.ResJO> {
    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return RepairsAppServerUrl.MY_REPAIRS_LIST;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        // Builds without reading queryParams, so the empty QueryParams class is enough.
        return QueryParamBuilder.create().build();
    }

    public static class BodyJO extends PageJO{
        public String uid;
        public String schId;
        public String option;
    }

    public static final class QueryParams {
    }

    public static final class ResJO extends AppServerResJO {
       /**
        * result has no initializer and stays null until assigned.
        */
       public List<RepairsInfo> result;
    }

}
