/*
 * Describes a checksummed app-server request for one principal book-recommendation detail at
 * PrincipalRDAppServerUrl.PrincipalRecommendationDetails. It has no query parameters. The reply's
 * result is read as a single PrincipalRecomendInfo.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.bean.PrincipalRecomendInfo;
import com.belravel.schooleducation.webapi.url.PrincipalRDAppServerUrl;

import java.util.Map;

/**
 * 校长荐书详情
 *
 */

public class PrincipalRecommendationDetailsTask extends AppServerTask<PrincipalRecommendationDetailsTask.QueryParams, PrincipalRecommendationDetailsTask.ResJO> {

    @Override
    public boolean needChecksum() {
        return true;
    }

    public static final class QueryParams {

    }


    @Override
    public String getUrl() {
        return PrincipalRDAppServerUrl.PrincipalRecommendationDetails;
    }

    /**
     * Ignores params and builds from an empty QueryParamBuilder, so no key/value pairs are
     * produced.
     */
    @Override
    public Map<String, String> processQueryParams(final QueryParams params) {
        return QueryParamBuilder.create()
                .build();
    }

    public static final class ResJO extends AppServerResJO {

        /**
         * A single object rather than a list, unlike the list endpoint, which reads the same type
         * as a List.
         */
        public PrincipalRecomendInfo result;
    }


    /**
     * Carries the caller's uid and the id of the recommendation to look up. Both stay null unless
     * set.
     */
    public static class BodyJO {
        public String uid;
        public String id;
    }

}
