/*
 * Sends the home screen requests: a school-level home summary, the user's home list, starting and
 * stopping an item by id, and a paged repairs list. init creates the single instance from the
 * application context, and getInstance throws until init has run. Each method fills a fresh body
 * with the user id and/or school id from the app helper plus its own arguments. It then hands the
 * body to executePostTask with the caller's async flag and callback and returns the handle.
 */
package com.belravel.schooleducation.webapi;

import android.content.Context;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTaskCallback;
import cn.obnotra.iov.app.httpclient.task.HttpTaskHandle;

import com.belravel.schooleducation.webapi.task.AllRepairsListTask;
import com.belravel.schooleducation.webapi.task.HomeFragmentTask;
import com.belravel.schooleducation.webapi.task.HomeListTask;
import com.belravel.schooleducation.webapi.task.StartHomeApplyTask;
import com.belravel.schooleducation.webapi.task.StopHomeApplyTask;

public class HomeWebService extends WebService {
    /**
     * Null until init runs; each init call replaces it with a new object.
     */
    private static HomeWebService sInstance;

    /**
     * Throws a RuntimeException instead of returning null when init has not been called.
     */
    public static HomeWebService getInstance() {
        if (sInstance == null) {
            throw new RuntimeException("必须先调用init方法");
        }

        return sInstance;
    }

    public static void init(Context context) {
        // Stores the application context rather than the caller's, so the static instance does not
        // keep a shorter-lived context alive.
        sInstance = new HomeWebService(context.getApplicationContext());
    }

    private HomeWebService(Context context) {
        super(context);
    }

    public HttpTaskHandle homeFragment(boolean async,
                               AppServerTaskCallback<HomeFragmentTask.QueryParams,
                                       HomeFragmentTask.BodyJO,
                                       HomeFragmentTask.ResJO> callback) {


        HomeFragmentTask.QueryParams queryParams = new HomeFragmentTask.QueryParams();
        HomeFragmentTask.BodyJO bodyJO = new HomeFragmentTask.BodyJO();
        // Only the school id is sent; the query parameters stay empty, as in every method of this
        // class.
        bodyJO.schId=getAppHelper().getSchId();

        return getAppServerTaskManager().executePostTask(async, HomeFragmentTask.class,
                queryParams, bodyJO, callback);
    }
    public HttpTaskHandle queryHomeList(boolean async,
                                       AppServerTaskCallback<HomeListTask.QueryParams,
                                               HomeListTask.BodyJO,
                                               HomeListTask.ResJO> callback) {


        HomeListTask.QueryParams queryParams = new HomeListTask.QueryParams();
        HomeListTask.BodyJO bodyJO = new HomeListTask.BodyJO();
        // Both ids are read from the app helper on each call, not cached here, so each request
        // carries the ids current at the time of the call.
        bodyJO.uid=getAppHelper().getUserId();
        bodyJO.schId=getAppHelper().getSchId();

        return getAppServerTaskManager().executePostTask(async, HomeListTask.class,
                queryParams, bodyJO, callback);
    }

    public HttpTaskHandle startHomeApply(boolean async,String id,
                                        AppServerTaskCallback<StartHomeApplyTask.QueryParams,
                                                StartHomeApplyTask.BodyJO,
                                                StartHomeApplyTask.ResJO> callback) {


        StartHomeApplyTask.QueryParams queryParams = new StartHomeApplyTask.QueryParams();
        StartHomeApplyTask.BodyJO bodyJO = new StartHomeApplyTask.BodyJO();
        // The start request sends the user id and item id but no school id, while stopHomeApply
        // sends the school id as well.
        bodyJO.uid=getAppHelper().getUserId();
        bodyJO.id=id;

        return getAppServerTaskManager().executePostTask(async, StartHomeApplyTask.class,
                queryParams, bodyJO, callback);
    }
    public HttpTaskHandle stopHomeApply(boolean async,String id,
                                         AppServerTaskCallback<StopHomeApplyTask.QueryParams,
                                                 StopHomeApplyTask.BodyJO,
                                                 StopHomeApplyTask.ResJO> callback) {


        StopHomeApplyTask.QueryParams queryParams = new StopHomeApplyTask.QueryParams();
        StopHomeApplyTask.BodyJO bodyJO = new StopHomeApplyTask.BodyJO();
        bodyJO.uid=getAppHelper().getUserId();
        bodyJO.schId=getAppHelper().getSchId();
        bodyJO.id=id;
        return getAppServerTaskManager().executePostTask(async, StopHomeApplyTask.class,
                queryParams, bodyJO, callback);
    }
    public HttpTaskHandle doRepairs(boolean async,int pageNo,
                                      AppServerTaskCallback<AllRepairsListTask.QueryParams,
                                              AllRepairsListTask.BodyJO,
                                              AllRepairsListTask.ResJO> callback) {


        AllRepairsListTask.QueryParams queryParams = new AllRepairsListTask.QueryParams();
        AllRepairsListTask.BodyJO bodyJO = new AllRepairsListTask.BodyJO();
        bodyJO.uid=getAppHelper().getUserId();
        bodyJO.schId=getAppHelper().getSchId();
        bodyJO.setPageNo(pageNo);
        // Repairs come ten per page, half of the twenty used by the document lists; the caller
        // supplies only the page number.
        bodyJO.setPageSize(10);

        return getAppServerTaskManager().executePostTask(async, AllRepairsListTask.class,
                queryParams, bodyJO, callback);
    }
}
