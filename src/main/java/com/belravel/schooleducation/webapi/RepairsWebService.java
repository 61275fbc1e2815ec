/*
 * Builds and sends repair-ticket requests: each public method fills a task-specific request body,
 * mostly from the signed-in user id and school id supplied by the inherited app helper plus the
 * caller's arguments. It then hands the body to the inherited task manager as a POST task and
 * returns the resulting handle. The single instance is created by init and read by getInstance, so
 * init must run before any request method is reached. The complaint, transfer and add methods copy
 * fields out of the caller's bean and then set those bean fields to null.
 */
package com.belravel.schooleducation.webapi;

import android.content.Context;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTaskCallback;
import cn.obnotra.iov.app.httpclient.task.HttpTaskHandle;

import com.belravel.schooleducation.bean.ChooseReceiverInfo;
import com.belravel.schooleducation.bean.ReceivedInfo;
import com.belravel.schooleducation.bean.RepairsDisposeInfo;
import com.belravel.schooleducation.webapi.task.AllRepairsListTask;
import com.belravel.schooleducation.webapi.task.MyReceivedRepairsListTask;
import com.belravel.schooleducation.webapi.task.MyRepairsListTask;
import com.belravel.schooleducation.webapi.task.RepairsAddInfoQueryTask;
import com.belravel.schooleducation.webapi.task.RepairsAddTask;
import com.belravel.schooleducation.webapi.task.RepairsAppraiseStatisticsTask;
import com.belravel.schooleducation.webapi.task.RepairsAppraiseTask;
import com.belravel.schooleducation.webapi.task.RepairsComplaintTask;
import com.belravel.schooleducation.webapi.task.RepairsDetailsTask;
import com.belravel.schooleducation.webapi.task.RepairsDisposeFlowListTask;
import com.belravel.schooleducation.webapi.task.RepairsPeopleStatisticsTask;
import com.belravel.schooleducation.webapi.task.RepairsTransferredTask;

import java.util.List;

public class RepairsWebService extends WebService {

    /**
     * Holds the only instance; it stays null until init runs, and each later init call replaces
     * it.
     */
    private static RepairsWebService sInstance;

    private RepairsWebService(Context context) {
        super(context);
    }

    /**
     * Fails fast with a RuntimeException rather than returning null when init has not been called
     * yet.
     */
    public static RepairsWebService getInstance() {
        if (sInstance == null) {
            throw new RuntimeException("必须先调用init方法");
        } else {
            return sInstance;
        }
    }

    /**
     * Stores the application context instead of the given one, so a long-lived static instance
     * does not hold on to a short-lived context such as an activity.
     */
    public static void init(Context context) {
        sInstance = new RepairsWebService(context.getApplicationContext());
    }

    /**
     * The three list queries below build the same body shape: user id, school id, the caller's
     * option filter, the requested page and a fixed page size.
     */
    public HttpTaskHandle queryAllRepairsList(boolean isUiCallback, int pageNo, String option, AppServerTaskCallback<AllRepairsListTask.QueryParams, AllRepairsListTask.BodyJO, AllRepairsListTask.ResJO> callback) {
        AllRepairsListTask.QueryParams queryParams = new AllRepairsListTask.QueryParams();
        AllRepairsListTask.BodyJO bodyJO = new AllRepairsListTask.BodyJO();
        bodyJO.uid = getAppHelper().getUserId();
        bodyJO.schId = getAppHelper().getSchId();
        bodyJO.option = option;
        bodyJO.setPageNo(pageNo);
        // Page size is fixed at 10, so pageNo 3 asks for the 21st to 30th entries if paging starts
        // at 1.
        bodyJO.setPageSize(10);
        return getAppServerTaskManager().executePostTask(isUiCallback, AllRepairsListTask.class,
                queryParams, bodyJO, callback);
    }

    public HttpTaskHandle queryMyRepairsList(boolean isUiCallback, int pageNo, String option, AppServerTaskCallback<MyRepairsListTask.QueryParams, MyRepairsListTask.BodyJO, MyRepairsListTask.ResJO> callback) {
        MyRepairsListTask.QueryParams queryParams = new MyRepairsListTask.QueryParams();
        MyRepairsListTask.BodyJO bodyJO = new MyRepairsListTask.BodyJO();
        bodyJO.uid = getAppHelper().getUserId();
        bodyJO.schId = getAppHelper().getSchId();
        bodyJO.option = option;
        bodyJO.setPageNo(pageNo);
        bodyJO.setPageSize(10);
        return getAppServerTaskManager().executePostTask(isUiCallback, MyRepairsListTask.class,
                queryParams, bodyJO, callback);
    }

    public HttpTaskHandle queryMyReceivedRepairsList(boolean isUiCallback, int pageNo, String option, AppServerTaskCallback<MyReceivedRepairsListTask.QueryParams, MyReceivedRepairsListTask.BodyJO, MyReceivedRepairsListTask.ResJO> callback) {
        MyReceivedRepairsListTask.QueryParams queryParams = new MyReceivedRepairsListTask.QueryParams();
        MyReceivedRepairsListTask.BodyJO bodyJO = new MyReceivedRepairsListTask.BodyJO();
        bodyJO.uid = getAppHelper().getUserId();
        bodyJO.schId = getAppHelper().getSchId();
        bodyJO.option = option;
        bodyJO.setPageNo(pageNo);
        bodyJO.setPageSize(10);
        return getAppServerTaskManager().executePostTask(isUiCallback, MyReceivedRepairsListTask.class,
                queryParams, bodyJO, callback);
    }

    public HttpTaskHandle queryRepairsAddInfo(boolean isUiCallback, AppServerTaskCallback<RepairsAddInfoQueryTask.QueryParams, RepairsAddInfoQueryTask.BodyJO, RepairsAddInfoQueryTask.ResJO> callback) {
        RepairsAddInfoQueryTask.QueryParams queryParams = new RepairsAddInfoQueryTask.QueryParams();
        RepairsAddInfoQueryTask.BodyJO bodyJO = new RepairsAddInfoQueryTask.BodyJO();
        bodyJO.uid = getAppHelper().getUserId();
        bodyJO.schId = getAppHelper().getSchId();
        return getAppServerTaskManager().executePostTask(isUiCallback, RepairsAddInfoQueryTask.class,
                queryParams, bodyJO, callback);
    }

    /**
     * Sends only the ticket id; unlike the list queries, no user or school id is added.
     */
    public HttpTaskHandle queryRepairsDetails(boolean isUiCallback, String id, AppServerTaskCallback<RepairsDetailsTask.QueryParams, RepairsDetailsTask.BodyJO, RepairsDetailsTask.ResJO> callback) {
        RepairsDetailsTask.QueryParams queryParams = new RepairsDetailsTask.QueryParams();
        RepairsDetailsTask.BodyJO bodyJO = new RepairsDetailsTask.BodyJO();
        bodyJO.id = id;
        return getAppServerTaskManager().executePostTask(isUiCallback, RepairsDetailsTask.class,
                queryParams, bodyJO, callback);
    }

    /**
     * Sends a complaint built from the dispose bean plus the chosen receivers; the receiver list
     * object itself is stored in the body, not a copy.
     */
    public HttpTaskHandle repairsComplaint(boolean isUiCallback, RepairsDisposeInfo repairsDisposeInfo, List<ChooseReceiverInfo> receiverIds, AppServerTaskCallback<RepairsComplaintTask.QueryParams, RepairsComplaintTask.BodyJO, RepairsComplaintTask.ResJO> callback) {
        RepairsComplaintTask.QueryParams queryParams = new RepairsComplaintTask.QueryParams();
        RepairsComplaintTask.BodyJO bodyJO = new RepairsComplaintTask.BodyJO();
        bodyJO.dutyId = repairsDisposeInfo.id;
        bodyJO.content = repairsDisposeInfo.content;
        bodyJO.repairsDutyId = repairsDisposeInfo.repairsDutyId;
        // The creator id in the request is taken from the bean's manager field, not from its
        // creatorId field.
        bodyJO.creatorId = repairsDisposeInfo.manager;
        bodyJO.acceptIds = receiverIds;

        // Clearing runs only after every needed value is copied into the body; moving it earlier
        // would send nulls. After the call the caller's bean has id, content, repairsDutyId and
        // creatorId set to null, while manager keeps its value.
        repairsDisposeInfo.id = null;
        repairsDisposeInfo.content = null;
        repairsDisposeInfo.repairsDutyId = null;
        repairsDisposeInfo.creatorId = null;

        return getAppServerTaskManager().executePostTask(isUiCallback, RepairsComplaintTask.class,
                queryParams, bodyJO, callback);
    }

    /**
     * Same copy-then-clear pattern as the complaint, but without a creator or receiver list; the
     * bean's id is sent as dutyId.
     */
    public HttpTaskHandle repairsTransferred(boolean isUiCallback, RepairsDisposeInfo repairsDisposeInfo, AppServerTaskCallback<RepairsTransferredTask.QueryParams, RepairsTransferredTask.BodyJO, RepairsTransferredTask.ResJO> callback) {
        RepairsTransferredTask.QueryParams queryParams = new RepairsTransferredTask.QueryParams();
        RepairsTransferredTask.BodyJO bodyJO = new RepairsTransferredTask.BodyJO();
        bodyJO.dutyId = repairsDisposeInfo.id;
        bodyJO.content = repairsDisposeInfo.content;
        bodyJO.repairsDutyId = repairsDisposeInfo.repairsDutyId;

        // Clears the three copied fields on the caller's bean, so reading them after this call
        // yields null.
        repairsDisposeInfo.id = null;
        repairsDisposeInfo.content = null;
        repairsDisposeInfo.repairsDutyId = null;

        return getAppServerTaskManager().executePostTask(isUiCallback, RepairsTransferredTask.class,
                queryParams, bodyJO, callback);
    }

    /**
     * The repairsDutyId argument is sent in the body's id field, alongside the current user id,
     * the comment text and the caller's state value.
     */
    public HttpTaskHandle repairsAppraise(boolean isUiCallback, String repairsDutyId, String content, String state, AppServerTaskCallback<RepairsAppraiseTask.QueryParams, RepairsAppraiseTask.BodyJO, RepairsAppraiseTask.ResJO> callback) {
        RepairsAppraiseTask.QueryParams queryParams = new RepairsAppraiseTask.QueryParams();
        RepairsAppraiseTask.BodyJO bodyJO = new RepairsAppraiseTask.BodyJO();
        bodyJO.uid = getAppHelper().getUserId();
        bodyJO.id = repairsDutyId;
        bodyJO.content = content;
        bodyJO.state = state;
        return getAppServerTaskManager().executePostTask(isUiCallback, RepairsAppraiseTask.class,
                queryParams, bodyJO, callback);
    }

    /**
     * Creates a new repair record from the received-info bean: address goes to addr and
     * receivedType goes to type.
     */
    public HttpTaskHandle doRepairsAdd(boolean isUiCallback, ReceivedInfo info, AppServerTaskCallback<RepairsAddTask.QueryParams, RepairsAddTask.BodyJO, RepairsAddTask.ResJO> callback) {
        RepairsAddTask.QueryParams queryParams = new RepairsAddTask.QueryParams();
        RepairsAddTask.BodyJO bodyJO = new RepairsAddTask.BodyJO();
        bodyJO.uid = getAppHelper().getUserId();
        bodyJO.schId = getAppHelper().getSchId();
        bodyJO.classId = info.classId;
        bodyJO.addr = info.address;
        bodyJO.type = info.receivedType;
        bodyJO.remark = info.remark;

        // These four bean fields are cleared only after being copied into the body, so the caller
        // cannot reuse them after the call.
        info.classId = null;
        info.address = null;
        info.receivedType = null;
        info.remark = null;
        return getAppServerTaskManager().executePostTask(isUiCallback, RepairsAddTask.class,
                queryParams, bodyJO, callback);
    }

    /**
     * Queries the processing flow of one ticket by its id together with the current user id.
     */
    public HttpTaskHandle queryRepairsDisposeFlowList(boolean isUiCallback, String id, AppServerTaskCallback<RepairsDisposeFlowListTask.QueryParams, RepairsDisposeFlowListTask.BodyJO, RepairsDisposeFlowListTask.ResJO> callback) {
        RepairsDisposeFlowListTask.QueryParams queryParams = new RepairsDisposeFlowListTask.QueryParams();
        RepairsDisposeFlowListTask.BodyJO bodyJO = new RepairsDisposeFlowListTask.BodyJO();
        bodyJO.uid = getAppHelper().getUserId();
        bodyJO.id = id;
        return getAppServerTaskManager().executePostTask(isUiCallback, RepairsDisposeFlowListTask.class,
                queryParams, bodyJO, callback);
    }

    /**
     * The two statistics queries send the school id and the caller's start and end time strings
     * exactly as given, with no parsing or validation here.
     */
    public HttpTaskHandle queryRepairsPeopleStatistics(boolean isUiCallback, String startTime, String endTime, AppServerTaskCallback<RepairsPeopleStatisticsTask.QueryParams, RepairsPeopleStatisticsTask.BodyJO, RepairsPeopleStatisticsTask.ResJO> callback) {
        RepairsPeopleStatisticsTask.QueryParams queryParams = new RepairsPeopleStatisticsTask.QueryParams();
        RepairsPeopleStatisticsTask.BodyJO bodyJO = new RepairsPeopleStatisticsTask.BodyJO();
        bodyJO.schId = getAppHelper().getSchId();
        bodyJO.startTime = startTime;
        bodyJO.endTime = endTime;
        return getAppServerTaskManager().executePostTask(isUiCallback, RepairsPeopleStatisticsTask.class,
                queryParams, bodyJO, callback);
    }

    public HttpTaskHandle queryRepairsAppraiseStatistics(boolean isUiCallback, String startTime, String endTime, AppServerTaskCallback<RepairsAppraiseStatisticsTask.QueryParams, RepairsAppraiseStatisticsTask.BodyJO, RepairsAppraiseStatisticsTask.ResJO> callback) {
        RepairsAppraiseStatisticsTask.QueryParams queryParams = new RepairsAppraiseStatisticsTask.QueryParams();
        RepairsAppraiseStatisticsTask.BodyJO bodyJO = new RepairsAppraiseStatisticsTask.BodyJO();
        bodyJO.schId = getAppHelper().getSchId();
        bodyJO.startTime = startTime;
        bodyJO.endTime = endTime;
        return getAppServerTaskManager().executePostTask(isUiCallback, RepairsAppraiseStatisticsTask.class,
                queryParams, bodyJO, callback);
    }

}
