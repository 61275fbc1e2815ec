/*
 * Builds the request bodies for the work-plan endpoints and sends each one as a POST through the
 * inherited app-server task manager. Each method creates an empty QueryParams and a BodyJO. It
 * fills the BodyJO with the current user id from getAppHelper(), the school id where the endpoint
 * takes it, and the caller's arguments. It then returns the handle from executePostTask, passing
 * the async flag and callback through unchanged. The service is a single shared instance created
 * by init. Calling getInstance before init throws.
 */
package com.belravel.schooleducation.webapi;

import android.content.Context;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTaskCallback;
import cn.obnotra.iov.app.httpclient.task.HttpTaskHandle;

import com.belravel.schooleducation.bean.ChooseReceiverInfo;
import com.belravel.schooleducation.bean.OfficeFileInfo;
import com.belravel.schooleducation.bean.WorkJobInfo;
import com.belravel.schooleducation.webapi.task.AcceptedWorkListTask;
import com.belravel.schooleducation.webapi.task.AcceptedWorkPlanDetailsDisposeTask;
import com.belravel.schooleducation.webapi.task.DisposeFlowListTask;
import com.belravel.schooleducation.webapi.task.SentWorkListTask;
import com.belravel.schooleducation.webapi.task.SentWorkPlanDetailsDisposeTask;
import com.belravel.schooleducation.webapi.task.SetWorkPlanTask;
import com.belravel.schooleducation.webapi.task.WorkPlanDetailsTask;

import java.util.List;

/**
 * 工作计划相关服务
 */

public class WorkPlanWebService extends WebService{
    /**
     * Assigned only by init and read by getInstance; init is not synchronized, so it should run
     * once before any caller uses the service.
     */
    private static WorkPlanWebService sInstance;

    /**
     * Private, so the only way to get an instance is through init and getInstance.
     */
    private WorkPlanWebService(Context context){
        super(context);
    }

    /**
     * Returns the instance from the most recent init call, or throws a RuntimeException if init
     * has never run.
     */
    public static WorkPlanWebService getInstance(){
        if (sInstance == null){
            throw new RuntimeException("必须先调用init方法");
        }
        return sInstance;
    }

    /**
     * Wraps the application context rather than the context passed in, so the long-lived instance
     * does not keep a shorter-lived context alive; each call replaces the previous instance.
     */
    public static void init(Context context){
        sInstance = new WorkPlanWebService(context.getApplicationContext());
    }

    /**
     * Requests one page of the work plans the current user has received; ResJO.result carries the
     * plans for that page.
     */
    public HttpTaskHandle queryAcceptedWorkList(boolean async,
                                                int pageNo, AppServerTaskCallback<AcceptedWorkListTask.QueryParams,
                                                AcceptedWorkListTask.BodyJO, AcceptedWorkListTask.ResJO>
                                                        callback){
        AcceptedWorkListTask.QueryParams queryParams = new AcceptedWorkListTask.QueryParams();

        AcceptedWorkListTask.BodyJO bodyJO = new AcceptedWorkListTask.BodyJO();
        bodyJO.uid = getAppHelper().getUserId();
        bodyJO.setPageNo(pageNo);
        // The page size is fixed at 10, so callers advance pageNo one page of 10 items at a time.
        bodyJO.setPageSize(10);

        return getAppServerTaskManager().executePostTask(async, AcceptedWorkListTask.class, queryParams,
                bodyJO, callback);
    }

    /**
     * Same request shape as queryAcceptedWorkList, but it goes to SentWorkListTask for the plans
     * the current user has sent.
     */
    public HttpTaskHandle querySentWorkList(boolean async,
                                                int pageNo, AppServerTaskCallback<SentWorkListTask.QueryParams,
            SentWorkListTask.BodyJO, SentWorkListTask.ResJO>
                                                        callback){
        SentWorkListTask.QueryParams queryParams = new SentWorkListTask.QueryParams();
        SentWorkListTask.BodyJO bodyJO = new SentWorkListTask.BodyJO();
        bodyJO.uid = getAppHelper().getUserId();
        bodyJO.setPageNo(pageNo);
        bodyJO.setPageSize(10);
        return getAppServerTaskManager().executePostTask(async, SentWorkListTask.class, queryParams,
                bodyJO, callback);
    }

    /**
     * Submits a work plan; info is sent as job, and reviewerIds is sent as choice_ids.
     */
    public HttpTaskHandle setWorkPlan(boolean async, WorkJobInfo info, List<ChooseReceiverInfo> reviewerIds
            , AppServerTaskCallback<SetWorkPlanTask.QueryParams,
            SetWorkPlanTask.BodyJO, SetWorkPlanTask.ResJO>
                                              callback){

        SetWorkPlanTask.QueryParams queryParams = new SetWorkPlanTask.QueryParams();
        SetWorkPlanTask.BodyJO bodyJO = new SetWorkPlanTask.BodyJO();
        bodyJO.uid = getAppHelper().getUserId();
        bodyJO.schId = getAppHelper().getSchId();
        bodyJO.job = info;
        // Moves the attachment list out of the job and into its own body field, so it is sent once
        // under accessory rather than also nested inside job; as a side effect, the caller's info
        // has a null accessory after this call.
        bodyJO.accessory = info.accessory;
        info.accessory = null;
        bodyJO.choice_ids = reviewerIds;
        return getAppServerTaskManager().executePostTask(async, SetWorkPlanTask.class, queryParams,
                bodyJO, callback);
    }

    /**
     * Fetches one plan's details; both id and checkId are sent in the body along with the user id.
     */
    public HttpTaskHandle queryWorkPlanDetails(boolean async, String id, String checkId,
                                               AppServerTaskCallback<WorkPlanDetailsTask.QueryParams,
                                                       WorkPlanDetailsTask.BodyJO, WorkPlanDetailsTask.ResJO>
                                                       callback){
        WorkPlanDetailsTask.QueryParams queryParams = new WorkPlanDetailsTask.QueryParams();
        WorkPlanDetailsTask.BodyJO bodyJO = new WorkPlanDetailsTask.BodyJO();
        bodyJO.uid = getAppHelper().getUserId();
        bodyJO.id = id;
        bodyJO.checkId = checkId;

        return getAppServerTaskManager().executePostTask(async, WorkPlanDetailsTask.class, queryParams,
                bodyJO, callback);
    }

    /**
     * Posts a handling action (operating, opinion, next reviewers, attachments) on a plan the user
     * sent.
     */
    public HttpTaskHandle SendSave(boolean async, String job_id, String checkId, String operating
    , String opinion , List<ChooseReceiverInfo> reviewerIds
    , List<OfficeFileInfo> accessory, AppServerTaskCallback<SentWorkPlanDetailsDisposeTask.QueryParams
            ,SentWorkPlanDetailsDisposeTask.BodyJO,SentWorkPlanDetailsDisposeTask.ResJO>
                                           callback){
        SentWorkPlanDetailsDisposeTask.QueryParams queryParams = new SentWorkPlanDetailsDisposeTask.QueryParams();
        SentWorkPlanDetailsDisposeTask.BodyJO bodyJO = new SentWorkPlanDetailsDisposeTask.BodyJO();
        bodyJO.job_id = job_id;
        bodyJO.uid = getAppHelper().getUserId();
        bodyJO.schId = getAppHelper().getSchId();
        // The caller's checkId goes into the body field id, while job_id carries the plan id; keep
        // this mapping when changing either side.
        bodyJO.id = checkId;
        bodyJO.operating = operating;
        bodyJO.opinion = opinion;
        bodyJO.reviewer_ids = reviewerIds;
        bodyJO.accessory = accessory;
        return getAppServerTaskManager().executePostTask(async, SentWorkPlanDetailsDisposeTask.class,
                queryParams, bodyJO, callback);
    }

    /**
     * Same body as SendSave, including checkId in id, but for plans the user received; it goes to
     * AcceptedWorkPlanDetailsDisposeTask and its URL.
     */
    public HttpTaskHandle ReceiveSave(boolean async, String job_id, String checkId, String operating
            , String opinion , List<ChooseReceiverInfo> reviewerIds
            , List<OfficeFileInfo> accessory, AppServerTaskCallback<AcceptedWorkPlanDetailsDisposeTask.QueryParams
            ,AcceptedWorkPlanDetailsDisposeTask.BodyJO,AcceptedWorkPlanDetailsDisposeTask.ResJO>
                                              callback){

        AcceptedWorkPlanDetailsDisposeTask.QueryParams queryParams = new AcceptedWorkPlanDetailsDisposeTask.QueryParams();
        AcceptedWorkPlanDetailsDisposeTask.BodyJO bodyJO = new AcceptedWorkPlanDetailsDisposeTask.BodyJO();
        bodyJO.job_id = job_id;
        bodyJO.uid = getAppHelper().getUserId();
        bodyJO.schId = getAppHelper().getSchId();
        bodyJO.id = checkId;
        bodyJO.operating = operating;
        bodyJO.opinion = opinion;
        bodyJO.reviewer_ids = reviewerIds;
        bodyJO.accessory = accessory;
        return getAppServerTaskManager().executePostTask(async, AcceptedWorkPlanDetailsDisposeTask.class,
                queryParams, bodyJO, callback);

    }



    /**
     * Fetches the handling history of a plan; here the plan's job_id is sent in the body field id,
     * not in a job_id field.
     */
    public HttpTaskHandle queryDisposeFlowList(boolean async, String job_id,
                                               AppServerTaskCallback<DisposeFlowListTask.QueryParams,
                                                                     DisposeFlowListTask.BodyJO, DisposeFlowListTask.ResJO>
                                                       callback){
        DisposeFlowListTask.QueryParams queryParams = new DisposeFlowListTask.QueryParams();
        DisposeFlowListTask.BodyJO bodyJO = new DisposeFlowListTask.BodyJO();
        bodyJO.uid = getAppHelper().getUserId();
        bodyJO.id = job_id;
        return getAppServerTaskManager().executePostTask(async, DisposeFlowListTask.class, queryParams,
                bodyJO, callback);
    }
}
