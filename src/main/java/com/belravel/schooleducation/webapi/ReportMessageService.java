/*
 * Builds and sends report-message requests, each as a POST task through the inherited task
 * manager, always including the current user id. The paged queries use a fixed page size of 10.
 * Some methods also pass a caller-supplied string as a status or table id. Like the other
 * services, the instance comes from init and getInstance, and init must run before any request is
 * made.
 */
package com.belravel.schooleducation.webapi;

import android.content.Context;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTaskCallback;
import cn.obnotra.iov.app.httpclient.task.HttpTaskHandle;

import com.belravel.schooleducation.webapi.task.ReportMessageAddTask;
import com.belravel.schooleducation.webapi.task.ReportMessageAmendTask;
import com.belravel.schooleducation.webapi.task.ReportMessageHandedhaveTask;
import com.belravel.schooleducation.webapi.task.ReportMessageHaveReceiveTask;
import com.belravel.schooleducation.webapi.task.ReportMessageHistoryTask;
import com.belravel.schooleducation.webapi.task.ReportMessageWeiTianXieTask;

public class ReportMessageService extends WebService {

    /**
     * Remains null until init runs; getInstance throws while it is null.
     */
    private static ReportMessageService sInstance;

    private ReportMessageService(Context context) {
        super(context);
    }

    public static ReportMessageService getInstance() {
        if (sInstance == null) {
            throw new RuntimeException("必须先调用init方法");
        } else {
            return sInstance;
        }
    }

    public static void init(Context context) {
        // Keeps the application context so the static instance does not hold on to a short-lived
        // context passed in by the caller.
        sInstance = new ReportMessageService(context.getApplicationContext());
    }


    /**
     * The testReadid argument is sent as the body's status field, so the caller's string selects
     * which history entries are returned; pagNo with page size 10 picks the slice.
     */
    public HttpTaskHandle doreopetmessagehistoryservice(boolean isUiCallback, int pagNo, String testReadid, AppServerTaskCallback<ReportMessageHistoryTask.QueryParams, ReportMessageHistoryTask.BodyJO, ReportMessageHistoryTask.ResJO> callback) {

        ReportMessageHistoryTask.QueryParams queryParams = new ReportMessageHistoryTask.QueryParams();
        ReportMessageHistoryTask.BodyJO bodyJO = new ReportMessageHistoryTask.BodyJO();

        bodyJO.uid = getAppHelper().getUserId();
        bodyJO.setPageNo(pagNo);
        bodyJO.status = testReadid;
        bodyJO.setPageSize(10);

        return getAppServerTaskManager().executePostTask(isUiCallback, ReportMessageHistoryTask.class,
                queryParams, bodyJO, callback);
    }

    /**
     * Same body as the history query (user id, page, status from testReadid, size 10), but sent
     * through a different task class.
     */
    public HttpTaskHandle doRepoetMessageWTX(boolean isUiCallback, int pagNo, String testReadid, AppServerTaskCallback<ReportMessageWeiTianXieTask.QueryParams, ReportMessageWeiTianXieTask.BodyJO, ReportMessageWeiTianXieTask.ResJO> callback) {

        ReportMessageWeiTianXieTask.QueryParams queryParams = new ReportMessageWeiTianXieTask.QueryParams();
        ReportMessageWeiTianXieTask.BodyJO bodyJO = new ReportMessageWeiTianXieTask.BodyJO();

        bodyJO.uid = getAppHelper().getUserId();
        bodyJO.setPageNo(pagNo);
        bodyJO.status = testReadid;
        bodyJO.setPageSize(10);

        return getAppServerTaskManager().executePostTask(isUiCallback, ReportMessageWeiTianXieTask.class,
                queryParams, bodyJO, callback);
    }

    /**
     * Sends only the user id and paging; no status filter is set for this query.
     */
    public HttpTaskHandle doRepoetMessageHaveReceive(boolean isUiCallback, int pagNo, AppServerTaskCallback<ReportMessageHaveReceiveTask.QueryParams, ReportMessageHaveReceiveTask.BodyJO, ReportMessageHaveReceiveTask.ResJO> callback) {

        ReportMessageHaveReceiveTask.QueryParams queryParams = new ReportMessageHaveReceiveTask.QueryParams();
        ReportMessageHaveReceiveTask.BodyJO bodyJO = new ReportMessageHaveReceiveTask.BodyJO();

        bodyJO.uid = getAppHelper().getUserId();
        bodyJO.setPageNo(pagNo);
        bodyJO.setPageSize(10);

        return getAppServerTaskManager().executePostTask(isUiCallback, ReportMessageHaveReceiveTask.class,
                queryParams, bodyJO, callback);
    }

    /**
     * Despite building a task for adding, the body carries only the user id and paging values, the
     * same shape as the received-list query.
     */
    public HttpTaskHandle doRepoetMessageAdd(boolean isUiCallback, int pagNo, AppServerTaskCallback<ReportMessageAddTask.QueryParams, ReportMessageAddTask.BodyJO, ReportMessageAddTask.ResJO> callback) {

        ReportMessageAddTask.QueryParams queryParams = new ReportMessageAddTask.QueryParams();
        ReportMessageAddTask.BodyJO bodyJO = new ReportMessageAddTask.BodyJO();

        bodyJO.uid = getAppHelper().getUserId();
        bodyJO.setPageNo(pagNo);
        bodyJO.setPageSize(10);

        return getAppServerTaskManager().executePostTask(isUiCallback, ReportMessageAddTask.class,
                queryParams, bodyJO, callback);
    }

    /**
     * Sends only the current user id with no paging or content fields.
     */
    public HttpTaskHandle doRepoetMessageAmend(boolean isUiCallback, AppServerTaskCallback<ReportMessageAmendTask.QueryParams, ReportMessageAmendTask.BodyJO, ReportMessageAmendTask.ResJO> callback) {

        ReportMessageAmendTask.QueryParams queryParams = new ReportMessageAmendTask.QueryParams();
        ReportMessageAmendTask.BodyJO bodyJO = new ReportMessageAmendTask.BodyJO();

        bodyJO.uid = getAppHelper().getUserId();


        return getAppServerTaskManager().executePostTask(isUiCallback, ReportMessageAmendTask.class,
                queryParams, bodyJO, callback);
    }


    /**
     * Here testReadid is sent as tableUid rather than as status, which is how this query differs
     * from the history and unfilled queries.
     */
    public HttpTaskHandle doRepoetMessageHandedhave(boolean isUiCallback, int pagNo, String testReadid, AppServerTaskCallback<ReportMessageHandedhaveTask.QueryParams, ReportMessageHandedhaveTask.BodyJO, ReportMessageHandedhaveTask.ResJO> callback) {

        ReportMessageHandedhaveTask.QueryParams queryParams = new ReportMessageHandedhaveTask.QueryParams();
        ReportMessageHandedhaveTask.BodyJO bodyJO = new ReportMessageHandedhaveTask.BodyJO();

        bodyJO.uid = getAppHelper().getUserId();
        bodyJO.tableUid = testReadid;
        bodyJO.setPageSize(10);
        bodyJO.setPageNo(pagNo);

        return getAppServerTaskManager().executePostTask(isUiCallback, ReportMessageHandedhaveTask.class,
                queryParams, bodyJO, callback);
    }
}
