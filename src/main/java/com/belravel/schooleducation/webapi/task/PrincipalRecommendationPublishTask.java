/*
 * Describes a checksummed request to PrincipalRDAppServerUrl.PrincipalRecommendationPublish that
 * publishes a recommendation. It has no query parameters. BodyJO bundles the school id, title,
 * content, attachments and chosen receivers, while ResJO adds nothing beyond AppServerResJO.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.bean.ChooseReceiverInfo;
import com.belravel.schooleducation.bean.OfficeFileInfo;
import com.belravel.schooleducation.webapi.url.PrincipalRDAppServerUrl;

import java.util.List;
import java.util.Map;

/**
 * 校长荐书发布
 *
 */

public class PrincipalRecommendationPublishTask extends AppServerTask<PrincipalRecommendationPublishTask.QueryParams, PrincipalRecommendationPublishTask.ResJO> {

    @Override
    public boolean needChecksum() {
        return true;
    }

    public static final class QueryParams {

    }


    @Override
    public String getUrl() {
        return PrincipalRDAppServerUrl.PrincipalRecommendationPublish;
    }

    /**
     * The argument is ignored and an empty map is returned from the builder.
     */
    @Override
    public Map<String, String> processQueryParams(final QueryParams params) {
        return QueryParamBuilder.create()
                .build();
    }

    /**
     * Declares no fields, so only members inherited from AppServerResJO are available after the
     * call.
     */
    public static final class ResJO extends AppServerResJO {

    }


    public static class BodyJO {
        public String uid;
        public String schId;
        public String title;
        public String content;
        public List<OfficeFileInfo> accessory;
        /**
         * Holds ChooseReceiverInfo objects, not plain id strings, despite the field name
         * personIds.
         */
        public List<ChooseReceiverInfo> personIds;
    }

}
