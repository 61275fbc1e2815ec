/*
 * Sets up the listing call on InformAnnouncementAppServerUrl.INFORMANNOUNCEMENT, with
 * needChecksum() returning true and no query entries. The body is PageJO plus uid, schId and
 * option, and result is read as a list of InformAnnouncementInfo.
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

/**
 * @ClassName: MyInformListTask
 * @Description: 我发布通知与公告列表
 *
 */
public class MyInformListTask extends AppServerTask<MyInformListTask.QueryParams, MyInformListTask.ResJO> {
    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return InformAnnouncementAppServerUrl.INFORMANNOUNCEMENT;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        // queryParams is ignored, and nothing is added before build.
        return QueryParamBuilder.create().build();
    }

    /**
     * option is the only body field beyond uid and schId. It is a plain String, so this class
     * places no limit on its value.
     */
    public static class BodyJO extends PageJO {
        public String uid;
        public String schId;
        public String option;
    }

    public static final class QueryParams {
    }

    public static final class ResJO extends AppServerResJO {
       public List<InformAnnouncementInfo> result;
    }

}
