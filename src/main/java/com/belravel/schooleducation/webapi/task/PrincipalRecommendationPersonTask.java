/*
 * Describes a checksummed request to PrincipalRDAppServerUrl.PrincipalRecommendationPerson that
 * lists who has and has not viewed a recommendation. It sends an empty query map. The reply splits
 * people into two lists inside ResJO.Result, and BodyJO adds paging fields through PageJO.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.bean.PrincipalRecommendationLookPersonInfo;
import com.belravel.schooleducation.webapi.bean.PageJO;
import com.belravel.schooleducation.webapi.url.PrincipalRDAppServerUrl;

import java.util.List;
import java.util.Map;

/**
 * 校长荐书查看人
 *
 */

public class PrincipalRecommendationPersonTask extends AppServerTask<PrincipalRecommendationPersonTask.QueryParams, PrincipalRecommendationPersonTask.ResJO> {

    @Override
    public boolean needChecksum() {
        return true;
    }

    public static final class QueryParams {

    }


    @Override
    public String getUrl() {
        return PrincipalRDAppServerUrl.PrincipalRecommendationPerson;
    }

    /**
     * params is not used; the builder is created and built with nothing put into it.
     */
    @Override
    public Map<String, String> processQueryParams(final QueryParams params) {
        return QueryParamBuilder.create()
                .build();
    }

    public static final class ResJO extends AppServerResJO {

        public Result result;

        /**
         * Holds two lists of the same PrincipalRecommendationLookPersonInfo type: looked for
         * viewers and unlook for people who have not viewed.
         */
        public static class Result{
            public List<PrincipalRecommendationLookPersonInfo> looked;
            public List<PrincipalRecommendationLookPersonInfo> unlook;
        }
    }


    /**
     * Extends PageJO, so it carries whatever paging fields PageJO declares in addition to uid and
     * the recommendation id.
     */
    public static class BodyJO extends PageJO{
        public String uid;
        public String id;
    }

}
