/*
 * Sends four requests for principal recommendations: a paged search, a publish with receivers and
 * attachments, and two lookups by recommendation id, one for details and one for its people. Each
 * method fills a task body and attaches the current user id from the app helper. It then passes
 * the task class, an empty query object and the callback to the inherited task manager and returns
 * its HttpTaskHandle. The search and publish calls also add the school id. init must be called
 * before getInstance.
 */
package com.belravel.schooleducation.webapi;

import android.content.Context;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTaskCallback;
import cn.obnotra.iov.app.httpclient.task.HttpTaskHandle;

import com.belravel.schooleducation.bean.ChooseReceiverInfo;
import com.belravel.schooleducation.bean.OfficeFileInfo;
import com.belravel.schooleducation.webapi.task.PrincipalRecommendationDetailsTask;
import com.belravel.schooleducation.webapi.task.PrincipalRecommendationPersonTask;
import com.belravel.schooleducation.webapi.task.PrincipalRecommendationPublishTask;
import com.belravel.schooleducation.webapi.task.PrincipalRecommendationTask;

import java.util.List;

public class PrincipalRecommendationService extends WebService {

    /**
     * Assigned by init; getInstance refuses to return it while it is still null.
     */
    private static PrincipalRecommendationService sInstance;

    private PrincipalRecommendationService(Context context) {
        super(context);
    }

    public static PrincipalRecommendationService getInstance() {
        if (sInstance == null) {
            throw new RuntimeException("必须先调用init方法");
        }
        return sInstance;
    }

    /**
     * Stores the application context, and a repeated call replaces the current instance.
     */
    public static void init(Context context) {
        sInstance = new PrincipalRecommendationService(context.getApplicationContext());
    }

    // ********************************************************************************************************************
    // 校长推荐查询
    public HttpTaskHandle doPrincipalRecommendation(boolean async, int pageNo, String search,
            AppServerTaskCallback<PrincipalRecommendationTask.QueryParams, PrincipalRecommendationTask.BodyJO,
                    PrincipalRecommendationTask.ResJO> callback) {

        PrincipalRecommendationTask.QueryParams query = new PrincipalRecommendationTask.QueryParams();

        PrincipalRecommendationTask.BodyJO bodyJO = new PrincipalRecommendationTask.BodyJO();
        // The user id and school id are both read from the app helper at the moment of the call.
        bodyJO.uid = getAppHelper().getUserId();
        bodyJO.schId = getAppHelper().getSchId();
        // search is copied as given, with no trimming or null check here.
        bodyJO.search = search;
        bodyJO.setPageNo(pageNo);
        // Page size is fixed at ten, so the caller controls only which page is requested.
        bodyJO.setPageSize(10);

        return getAppServerTaskManager().executePostTask(async, PrincipalRecommendationTask.class, query, bodyJO,
                callback);

    }

    // ********************************************************************************************************************
    // 校长推荐发布
    public HttpTaskHandle doPrincipalRecommendationPunlish(boolean async, String title, String content,
            List<ChooseReceiverInfo> personIds, List<OfficeFileInfo> files,
            AppServerTaskCallback<PrincipalRecommendationPublishTask.QueryParams, PrincipalRecommendationPublishTask.BodyJO,
                    PrincipalRecommendationPublishTask.ResJO> callback) {

        PrincipalRecommendationPublishTask.QueryParams query = new PrincipalRecommendationPublishTask.QueryParams();

        PrincipalRecommendationPublishTask.BodyJO bodyJO = new PrincipalRecommendationPublishTask.BodyJO();
        bodyJO.uid = getAppHelper().getUserId();
        bodyJO.schId = getAppHelper().getSchId();
        bodyJO.title = title;
        bodyJO.content = content;
        // personIds and files are stored as the caller's own list objects, not copies.
        bodyJO.personIds = personIds;
        // The attachment list is sent under the body's accessory field.
        bodyJO.accessory = files;

        return getAppServerTaskManager().executePostTask(async, PrincipalRecommendationPublishTask.class, query, bodyJO,
                callback);

    }

    // ********************************************************************************************************************
    // 校长推荐详情查询
    public HttpTaskHandle doPrincipalRecommendationDetails(boolean async, String principalRecommendationId,
            AppServerTaskCallback<PrincipalRecommendationDetailsTask.QueryParams, PrincipalRecommendationDetailsTask.BodyJO,
                    PrincipalRecommendationDetailsTask.ResJO> callback) {

        PrincipalRecommendationDetailsTask.QueryParams queryParams = new PrincipalRecommendationDetailsTask.QueryParams();
        PrincipalRecommendationDetailsTask.BodyJO bodyJO = new PrincipalRecommendationDetailsTask.BodyJO();

        bodyJO.uid = getAppHelper().getUserId();
        // The id is passed through unchanged; the details and person calls build the same
        // two-field body and differ only in the task class.
        bodyJO.id = principalRecommendationId;

        return getAppServerTaskManager().executePostTask(async, PrincipalRecommendationDetailsTask.class, queryParams,
                bodyJO, callback);
    }

    // ********************************************************************************************************************
    // 校长推荐人员信息查询
    public HttpTaskHandle doPrincipalRecommendationPerson(boolean async, String principalRecommendationId,
            AppServerTaskCallback<PrincipalRecommendationPersonTask.QueryParams, PrincipalRecommendationPersonTask.BodyJO,
                    PrincipalRecommendationPersonTask.ResJO> callback) {

        PrincipalRecommendationPersonTask.QueryParams queryParams = new PrincipalRecommendationPersonTask.QueryParams();
        PrincipalRecommendationPersonTask.BodyJO bodyJO = new PrincipalRecommendationPersonTask.BodyJO();

        bodyJO.uid = getAppHelper().getUserId();
        bodyJO.id = principalRecommendationId;

        // As with the other calls, the handle comes straight from the task manager and the async
        // flag is forwarded unchanged.
        return getAppServerTaskManager().executePostTask(async, PrincipalRecommendationPersonTask.class, queryParams, bodyJO,
                callback);
    }

}
