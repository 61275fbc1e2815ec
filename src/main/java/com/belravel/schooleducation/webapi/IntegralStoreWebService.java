/*
 * Builds request bodies for four points-related calls and passes each one, with its task class and
 * the caller's callback, to the task manager inherited from WebService, returning the resulting
 * HttpTaskHandle. The class is a singleton that is set lazily: init must run before getInstance is
 * used. Every method reads the current user id from the app helper at call time. The two list
 * queries are paged with a fixed page size of ten, while the details and exchange calls send only
 * the user id.
 */
package com.belravel.schooleducation.webapi;

import android.content.Context;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTaskCallback;
import cn.obnotra.iov.app.httpclient.task.HttpTaskHandle;

import com.belravel.schooleducation.webapi.task.IntegralExchangeTask;
import com.belravel.schooleducation.webapi.task.IntegralListDetailsTask;
import com.belravel.schooleducation.webapi.task.IntegralListTask;
import com.belravel.schooleducation.webapi.task.IntegralStoreTask;

public class IntegralStoreWebService extends WebService {

    /**
     * Set only by init; it stays null until then, and that is what getInstance checks.
     */
    private static IntegralStoreWebService sInstance;

    private IntegralStoreWebService(Context context) {
        super(context);
    }

    public static IntegralStoreWebService getInstance() {
        // Fails fast with a RuntimeException instead of returning null, so a missing init call
        // shows up at the first use rather than as a later NullPointerException.
        if (sInstance == null) {
            throw new RuntimeException("必须先调用init方法");
        }
        return sInstance;
    }

    public static void init(Context context) {
        // Keeps the application context rather than the one passed in, so an Activity given here
        // is not held for the life of the singleton; calling init again replaces the existing
        // instance.
        sInstance = new IntegralStoreWebService(context.getApplicationContext());
    }

    // ********************************************************************************************************************
    //积分商城查询
    public HttpTaskHandle queryIntegralStore(boolean async, int pageNo,
                                             AppServerTaskCallback<IntegralStoreTask.QueryParams,
                                                     IntegralStoreTask.BodyJO,
                                                     IntegralStoreTask.ResJO> callback) {

        // The query object is created empty; all parameters for this call travel in the body.
        IntegralStoreTask.QueryParams query = new IntegralStoreTask.QueryParams();

        IntegralStoreTask.BodyJO bodyJO = new IntegralStoreTask.BodyJO();
        // The user id is read on each call, so a request made after the user changes carries the
        // new id.
        bodyJO.uid = getAppHelper().getUserId();

        bodyJO.setPageNo(pageNo);
        // Page size is fixed at ten; callers choose only the page number, which is sent unchanged
        // together with pageSize 10.
        bodyJO.setPageSize(10);

        // async is forwarded unchanged, and the returned handle comes straight from the task
        // manager.
        return getAppServerTaskManager().executePostTask(
                async, IntegralStoreTask.class, query, bodyJO, callback);

    }

    // ********************************************************************************************************************
    //积分列表查询
    public HttpTaskHandle queryIntegralList(boolean async, int pageNo,
                                             AppServerTaskCallback<IntegralListTask.QueryParams,
                                                     IntegralListTask.BodyJO,
                                                     IntegralListTask.ResJO> callback) {

        IntegralListTask.QueryParams query = new IntegralListTask.QueryParams();

        IntegralListTask.BodyJO bodyJO = new IntegralListTask.BodyJO();
        bodyJO.uid=getAppHelper().getUserId();

        bodyJO.setPageNo(pageNo);
        bodyJO.setPageSize(10);

        return getAppServerTaskManager().executePostTask(
                async, IntegralListTask.class, query, bodyJO, callback);

    }

    // ********************************************************************************************************************
    //积分详情查询
    public HttpTaskHandle doIntegralListDetails(boolean async,
                                                 AppServerTaskCallback<IntegralListDetailsTask.QueryParams,
                                                         IntegralListDetailsTask.BodyJO,
                                                         IntegralListDetailsTask.ResJO> callback) {

        IntegralListDetailsTask.QueryParams queryParams = new IntegralListDetailsTask.QueryParams();
        IntegralListDetailsTask.BodyJO bodyJO = new IntegralListDetailsTask.BodyJO();

        // Only the user id is set on the body; this call takes no other input from the caller.
        bodyJO.uid = getAppHelper().getUserId();

        return getAppServerTaskManager().executePostTask(async, IntegralListDetailsTask.class, queryParams, bodyJO, callback);
    }

    // ********************************************************************************************************************
    //积分兑换
    public HttpTaskHandle doIntegralExchange(boolean async,
                                                AppServerTaskCallback<IntegralExchangeTask.QueryParams,
                                                        IntegralExchangeTask.BodyJO,
                                                        IntegralExchangeTask.ResJO> callback) {

        IntegralExchangeTask.QueryParams queryParams = new IntegralExchangeTask.QueryParams();
        IntegralExchangeTask.BodyJO bodyJO = new IntegralExchangeTask.BodyJO();

        // As with the details query, the body carries the user id alone.
        bodyJO.uid = getAppHelper().getUserId();

        return getAppServerTaskManager().executePostTask(async, IntegralExchangeTask.class, queryParams, bodyJO, callback);
    }

}
