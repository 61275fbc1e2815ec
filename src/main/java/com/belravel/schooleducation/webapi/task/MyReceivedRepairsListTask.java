/*
 * Configures the request on RepairsAppServerUrl.MY_RECEIVED_REPAIRS_LIST, with needChecksum()
 * returning true and no query entries. The body extends PageJO with uid, schId and option, and
 * result comes back as a list of RepairsInfo.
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
 * 描述:我负责的报修列表
 *
 */
public class MyReceivedRepairsListTask extends AppServerTask<MyReceivedRepairsListTask.QueryParams, MyReceivedRepairsListTask.ResJO> {
    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return RepairsAppServerUrl.MY_RECEIVED_REPAIRS_LIST;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        // queryParams is ignored, and the builder gets no entries.
        return QueryParamBuilder.create().build();
    }

    /**
     * This body and the response have the same shape as in MyRepairsListTask. The two tasks differ
     * only in the URL that getUrl returns.
     */
    public static class BodyJO extends PageJO{
        public String uid;
        public String schId;
        public String option;
    }

    public static final class QueryParams {
    }

    public static final class ResJO extends AppServerResJO {
        public List<RepairsInfo> result;
    }
}
