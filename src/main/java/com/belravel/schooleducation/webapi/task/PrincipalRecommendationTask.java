/*
 * Describes a checksummed request to PrincipalRDAppServerUrl.PrincipalRecommendation that lists
 * principal book recommendations. It sends no query parameters. The reply's result is a list of
 * PrincipalRecomendInfo, and BodyJO adds school id and a search string on top of PageJO paging
 * fields.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.bean.PrincipalRecomendInfo;
import com.belravel.schooleducation.webapi.bean.PageJO;
import com.belravel.schooleducation.webapi.url.PrincipalRDAppServerUrl;

import java.util.List;
import java.util.Map;

/**
 * 校长荐书列表
 *
 */

public class PrincipalRecommendationTask extends AppServerTask<PrincipalRecommendationTask.QueryParams, PrincipalRecommendationTask.ResJO> {

    @Override
    public boolean needChecksum() {
        return true;
    }

    public static final class QueryParams {

    }


    @Override
    public String getUrl() {
        return PrincipalRDAppServerUrl.PrincipalRecommendation;
    }

    /**
     * params is unused; QueryParamBuilder is created and built immediately, giving an empty map.
     */
    @Override
    public Map<String, String> processQueryParams(final QueryParams params) {
        return QueryParamBuilder.create()
                .build();
    }

    public static final class ResJO extends AppServerResJO {

        /**
         * A list of the same PrincipalRecomendInfo type that the details task reads as a single
         * object.
         */
        public List<PrincipalRecomendInfo> result;
    }


    /**
     * Inherits PageJO's fields, so paging travels alongside uid, schId and search.
     */
    public static class BodyJO extends PageJO {
        public String uid;
        public String schId;
        public String search;
    }

}
