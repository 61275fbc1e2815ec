/*
 * Assembles request bodies for listing, browsing, viewing, publishing and modifying watch plans
 * and their related people, and submits each as a POST through the shared task manager. Like
 * UserWebService, it is a singleton: init must run before getInstance, which otherwise throws.
 * Every body carries the current user id from the app helper, and all but queryWatchPlanDetails
 * and queryPersonDetail also carry the school id. The four paged calls take a page number from the
 * caller and fix the page size at 10.
 */
package com.belravel.schooleducation.webapi;

import android.content.Context;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTaskCallback;
import cn.obnotra.iov.app.httpclient.task.HttpTaskHandle;

import com.belravel.schooleducation.bean.WatchPlanPublishInfo;
import com.belravel.schooleducation.webapi.task.LookPersonListTask;
import com.belravel.schooleducation.webapi.task.WatchPlanAllTask;
import com.belravel.schooleducation.webapi.task.WatchPlanDetailsTask;
import com.belravel.schooleducation.webapi.task.WatchPlanModifyTask;
import com.belravel.schooleducation.webapi.task.WatchPlanPersonTask;
import com.belravel.schooleducation.webapi.task.WatchPlanPublishTask;
import com.belravel.schooleducation.webapi.task.WatchPlanSeeDetailsTask;
import com.belravel.schooleducation.webapi.task.WatchPlanSeeTask;

public class WatchPlanService extends WebService {
    /**
     * Set only by init; a later init call replaces the stored instance.
     */
    private static WatchPlanService sInstance;

    private WatchPlanService(Context context) {
        super(context);
    }

    /**
     * Throws RuntimeException, with a message saying init must be called first, when init has not
     * yet run.
     */
    public static WatchPlanService getInstance() {
        if (sInstance == null) {
            throw new RuntimeException("必须先调用init方法");
        }
        return sInstance;
    }

    public static void init(Context context) {
        // Keeps the application context so the singleton does not hold a short-lived component
        // such as an activity.
        sInstance = new WatchPlanService(context.getApplicationContext());
    }

    /**
     * The data argument is sent as the body's option field. Callers page through results by
     * changing pageNo, while the size stays at 10.
     */
    public HttpTaskHandle queryWatchPlanAll(boolean asyn, String data, int pageNo,
                                            AppServerTaskCallback<WatchPlanAllTask.QueryParams, WatchPlanAllTask.BodyJO, WatchPlanAllTask.ResJO> taskCallback) {
        WatchPlanAllTask.QueryParams queryParams = new WatchPlanAllTask.QueryParams();
        WatchPlanAllTask.BodyJO body = new WatchPlanAllTask.BodyJO();
        body.uid = getAppHelper().getUserId();
        body.schId = getAppHelper().getSchId();
        body.option = data;
        body.setPageNo(pageNo);
        // Each of the four paged methods hard-codes this size separately, so changing it here
        // leaves the other three unchanged.
        body.setPageSize(10);
        return getAppServerTaskManager().executePostTask(asyn, WatchPlanAllTask.class, queryParams, body, taskCallback);
    }

    /**
     * Filters by a time range and a name, with paging. The strings are passed through without
     * parsing or formatting, so callers must already supply whatever form the server accepts.
     */
    public HttpTaskHandle WatchPlanSee(boolean asyn, int pageNo,String beginTime, String endTime, String name,
                                       AppServerTaskCallback<WatchPlanSeeTask.QueryParams, WatchPlanSeeTask.BodyJO, WatchPlanSeeTask.ResJO> taskCallback) {
        WatchPlanSeeTask.QueryParams queryParams = new WatchPlanSeeTask.QueryParams();
        WatchPlanSeeTask.BodyJO body = new WatchPlanSeeTask.BodyJO();
        body.uid = getAppHelper().getUserId();
        body.schId = getAppHelper().getSchId();
        body.setPageNo(pageNo);
        body.setPageSize(10);
        // The beginTime parameter is stored in the body's startTime field.
        body.startTime = beginTime;
        body.endTime = endTime;
        body.name = name;
        return getAppServerTaskManager().executePostTask(asyn, WatchPlanSeeTask.class, queryParams, body, taskCallback);
    }

    /**
     * Pages through the entries under the plan given by id, 10 per page, and also sends the user
     * and school ids.
     */
    public HttpTaskHandle WatchPlanSeeDetails(boolean asyn, int pageNo,String id,
                                      AppServerTaskCallback<WatchPlanSeeDetailsTask.QueryParams, WatchPlanSeeDetailsTask.BodyJO, WatchPlanSeeDetailsTask.ResJO> taskCallback) {
        WatchPlanSeeDetailsTask.QueryParams queryParams = new WatchPlanSeeDetailsTask.QueryParams();
        WatchPlanSeeDetailsTask.BodyJO body = new WatchPlanSeeDetailsTask.BodyJO();
        body.uid = getAppHelper().getUserId();
        body.schId = getAppHelper().getSchId();
        body.id = id;
        body.setPageNo(pageNo);
        body.setPageSize(10);
        return getAppServerTaskManager().executePostTask(asyn, WatchPlanSeeDetailsTask.class, queryParams, body, taskCallback);
    }


    /**
     * Sends only the user id and the plan id; unlike the list calls, there is no school id and no
     * paging.
     */
    public HttpTaskHandle queryWatchPlanDetails(boolean asyn, String data,
                                                AppServerTaskCallback<WatchPlanDetailsTask.QueryParams, WatchPlanDetailsTask.BodyJO, WatchPlanDetailsTask.ResJO> taskCallback) {
        WatchPlanDetailsTask.QueryParams queryParams = new WatchPlanDetailsTask.QueryParams();
        WatchPlanDetailsTask.BodyJO body = new WatchPlanDetailsTask.BodyJO();
        body.uid = getAppHelper().getUserId();
        body.id = data;
        return getAppServerTaskManager().executePostTask(asyn, WatchPlanDetailsTask.class, queryParams, body, taskCallback);
    }

    /**
     * Has the same body shape as queryWatchPlanAll, with option, user and school ids and 10-item
     * pages, but is sent through WatchPlanPersonTask.
     */
    public HttpTaskHandle queryWatchPlanPerson(boolean asyn, String data, int pageNo,
                                               AppServerTaskCallback<WatchPlanPersonTask.QueryParams, WatchPlanPersonTask.BodyJO, WatchPlanPersonTask.ResJO> taskCallback) {
        WatchPlanPersonTask.QueryParams queryParams = new WatchPlanPersonTask.QueryParams();
        WatchPlanPersonTask.BodyJO body = new WatchPlanPersonTask.BodyJO();
        body.uid = getAppHelper().getUserId();
        body.schId = getAppHelper().getSchId();
        body.option = data;
        body.setPageNo(pageNo);
        body.setPageSize(10);
        return getAppServerTaskManager().executePostTask(asyn, WatchPlanPersonTask.class, queryParams, body, taskCallback);
    }

    /**
     * Sends the user id and the caller's id through LookPersonListTask, with no school id and no
     * paging.
     */
    public HttpTaskHandle queryPersonDetail(boolean asyn, String data,
                                            AppServerTaskCallback<LookPersonListTask.QueryParams, LookPersonListTask.BodyJO, LookPersonListTask.ResJO> taskCallback) {
        LookPersonListTask.QueryParams queryParams = new LookPersonListTask.QueryParams();
        LookPersonListTask.BodyJO body = new LookPersonListTask.BodyJO();
        body.uid = getAppHelper().getUserId();
        body.id = data;
        return getAppServerTaskManager().executePostTask(asyn, LookPersonListTask.class, queryParams, body, taskCallback);
    }

    /**
     * Copies title, content, start and end times, accessory and dutyList from the info object. Its
     * id and attachment fields are not sent here, unlike in modifyWatchPlan. A null info object
     * throws NullPointerException before any request is made.
     */
    public HttpTaskHandle publishWatchPlan(boolean asyn, WatchPlanPublishInfo watchPlanPublish,
                                           AppServerTaskCallback<WatchPlanPublishTask.QueryParams, WatchPlanPublishTask.BodyJO, WatchPlanPublishTask.ResJO> taskCallback) {
        WatchPlanPublishTask.QueryParams queryParams = new WatchPlanPublishTask.QueryParams();
        WatchPlanPublishTask.BodyJO body = new WatchPlanPublishTask.BodyJO();
        body.uid = getAppHelper().getUserId();
        body.schId = getAppHelper().getSchId();
        body.title = watchPlanPublish.title;
        body.content = watchPlanPublish.content;
        body.startTime = watchPlanPublish.startTime;
        body.endTime = watchPlanPublish.endTime;
        body.accessory = watchPlanPublish.accessory;
        body.dutyList = watchPlanPublish.dutyList;
        return getAppServerTaskManager().executePostTask(asyn, WatchPlanPublishTask.class, queryParams, body, taskCallback);
    }

    /**
     * Sends the same fields as publishWatchPlan, plus the plan id and attachment, through
     * WatchPlanModifyTask.
     */
    public HttpTaskHandle modifyWatchPlan(boolean asyn, WatchPlanPublishInfo watchPlanPublish,
                                          AppServerTaskCallback<WatchPlanModifyTask.QueryParams, WatchPlanModifyTask.BodyJO, WatchPlanModifyTask.ResJO> taskCallback) {
        WatchPlanModifyTask.QueryParams queryParams = new WatchPlanModifyTask.QueryParams();
        WatchPlanModifyTask.BodyJO body = new WatchPlanModifyTask.BodyJO();
        body.uid = getAppHelper().getUserId();
        body.schId = getAppHelper().getSchId();
        // This id tells the server which existing plan the update applies to.
        body.id = watchPlanPublish.id;
        body.title = watchPlanPublish.title;
        body.content = watchPlanPublish.content;
        body.startTime = watchPlanPublish.startTime;
        body.endTime = watchPlanPublish.endTime;
        body.attachment = watchPlanPublish.attachment;
        body.accessory = watchPlanPublish.accessory;
        body.dutyList = watchPlanPublish.dutyList;
        return getAppServerTaskManager().executePostTask(asyn, WatchPlanModifyTask.class, queryParams, body, taskCallback);
    }
}
