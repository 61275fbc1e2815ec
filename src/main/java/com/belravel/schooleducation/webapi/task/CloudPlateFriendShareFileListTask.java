/*
 * Configures the friend-share listing call to QUERY_FRIEND_SHARE_LIST with a checksum and no query
 * parameters. The body extends PageJO and adds uid, parentId and a search string. The response
 * nests its data in ResJO.result, which carries a parentId next to a list of CloudPlate entries.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.bean.CloudPlate;
import com.belravel.schooleducation.webapi.bean.PageJO;
import com.belravel.schooleducation.webapi.url.CloudPlateAppServerUrl;

import java.util.List;
import java.util.Map;

/**
 * 我的网盘-好友分享-文件列表
 */
public class CloudPlateFriendShareFileListTask extends AppServerTask<CloudPlateFriendShareFileListTask.QueryParams, CloudPlateFriendShareFileListTask.ResJO> {

    public final static class ResJO extends AppServerResJO{
        public Result result;

        /**
         * The entries sit in a field named list, whereas CloudPlateListTask's Result names the
         * same kind of list diskList, so the two result types cannot be swapped.
         */
        public static class Result{
            public String parentId;//文件夹的id
            public List<CloudPlate> list;
        }
    }

    public static class BodyJO extends PageJO {
        public String uid;
        public String parentId;//文件夹的id
        /**
         * A plain string with no default; left unset it stays null.
         */
        public String search;
    }

    public static final class QueryParams{

    }

    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return CloudPlateAppServerUrl.QUERY_FRIEND_SHARE_LIST;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        // No entries are added and queryParams is not read.
        QueryParamBuilder builder = QueryParamBuilder.create();

        return builder.build();
    }
}
