/*
 * Sets up an AppServerTask for ContactAppServerUrl.QUN_UPDATE_GROUP with the checksum turned on
 * and an empty query map. The response type adds nothing to AppServerResJO. BodyJO bundles uid,
 * id, groupId, a name and a list of ChooseReceiverInfo persons.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.bean.ChooseReceiverInfo;
import com.belravel.schooleducation.webapi.url.ContactAppServerUrl;

import java.util.List;
import java.util.Map;

/**
 * 更新群分组
 */
public class QunUpdateGroupTask extends AppServerTask<QunUpdateGroupTask.QueryParams, QunUpdateGroupTask.ResJO> {
    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return ContactAppServerUrl.QUN_UPDATE_GROUP;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        // The empty QueryParams gives nothing to add, so the returned map is always empty.
        return QueryParamBuilder.create().build();
    }

    public static final class QueryParams {
    }

    public static final class ResJO extends AppServerResJO {
    }

    public static class BodyJO {
        public String uid;
        public String id;
        /**
         * Both id and groupId are carried, and nothing in this code ties one to the other.
         */
        public String groupId;
        public String name;
        public List<ChooseReceiverInfo> persons;
    }
}
