/*
 * Wraps the school-calendar server calls in one process-wide instance that builds each request and
 * hands it to the shared app-server task manager as a POST task. init must run before getInstance,
 * which otherwise throws, and init keeps only the application context. Every method leaves its
 * query params empty and puts all data in the body, taking the school id from the app helper where
 * the request needs it. The caller's isAsync flag and callback go to the task manager unchanged,
 * and the task manager's handle is returned to the caller.
 */
package com.belravel.schooleducation.webapi;

import android.content.Context;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTaskCallback;
import cn.obnotra.iov.app.httpclient.task.HttpTaskHandle;

import com.belravel.schooleducation.bean.SchoolCalendarUpdateInfo;
import com.belravel.schooleducation.webapi.task.SchoolCalendarAddTask;
import com.belravel.schooleducation.webapi.task.SchoolCalendarAllTask;
import com.belravel.schooleducation.webapi.task.SchoolCalendarDetalisTask;
import com.belravel.schooleducation.webapi.task.SchoolCalendarTask;
import com.belravel.schooleducation.webapi.task.SchoolCalendarUpdatalisTask;

/**
 * 请求校历相关接口
 */

public class SchoolCalendarService extends WebService {

    /**
     * Stays null until init runs, and each later init replaces it with a fresh instance.
     */
    private static SchoolCalendarService sInstance;

    private SchoolCalendarService(Context context) {
        super(context);
    }

    /**
     * Throws a RuntimeException instead of returning null when init has not run, so a missing init
     * shows up at the first call rather than as a later NullPointerException.
     */
    public static SchoolCalendarService getInstance() {
        if (sInstance == null) {
            throw new RuntimeException("必须先调用init方法");
        }
        return sInstance;
    }

    public static void init(Context context) {
        // Storing the application context keeps the instance from holding on to the passed
        // Context, for example an Activity that is later destroyed.
        sInstance = new SchoolCalendarService(context.getApplicationContext());
    }

    public HttpTaskHandle toSchoolCalendar(boolean isAsync,
                                           AppServerTaskCallback<SchoolCalendarTask.QueryParams,
                                                   SchoolCalendarTask.BodyJO, SchoolCalendarTask.ResJO> callback) {
        final SchoolCalendarTask.QueryParams queryParams = new SchoolCalendarTask.QueryParams();
        final SchoolCalendarTask.BodyJO bodyParams = new SchoolCalendarTask.BodyJO();
        // The school id is read from the helper on every call rather than cached here, so each
        // request carries whatever the helper holds at that moment.
        bodyParams.schId = getAppHelper().getSchId();
        return getAppServerTaskManager()
                .executePostTask(isAsync, SchoolCalendarTask.class,
                        queryParams, bodyParams, callback);

    }

    /**
     * Built the same way as toSchoolCalendar, with only the school id in the body, but it sends
     * SchoolCalendarAllTask instead.
     */
    public HttpTaskHandle toSchoolCalendarAll(boolean isAsync,
                                              AppServerTaskCallback<SchoolCalendarAllTask.QueryParams,
                                                      SchoolCalendarAllTask.BodyJO, SchoolCalendarAllTask.ResJO> callback) {
        final SchoolCalendarAllTask.QueryParams queryParams = new SchoolCalendarAllTask.QueryParams();
        final SchoolCalendarAllTask.BodyJO bodyParams = new SchoolCalendarAllTask.BodyJO();
        bodyParams.schId = getAppHelper().getSchId();
        return getAppServerTaskManager()
                .executePostTask(isAsync, SchoolCalendarAllTask.class,
                        queryParams, bodyParams, callback);

    }

    /**
     * Sends only the given id with no school id, so that id alone must pick out the calendar
     * entry.
     */
    public HttpTaskHandle toSchoolCalendarDetalis(boolean isAsync, String id,
                                                  AppServerTaskCallback<SchoolCalendarDetalisTask.QueryParams,
                                                          SchoolCalendarDetalisTask.BodyJO, SchoolCalendarDetalisTask.ResJO> callback) {
        final SchoolCalendarDetalisTask.QueryParams queryParams = new SchoolCalendarDetalisTask.QueryParams();
        final SchoolCalendarDetalisTask.BodyJO bodyParams = new SchoolCalendarDetalisTask.BodyJO();
        bodyParams.id = id;
        return getAppServerTaskManager()
                .executePostTask(isAsync, SchoolCalendarDetalisTask.class,
                        queryParams, bodyParams, callback);

    }

    /**
     * Copies the entry id and its editable fields from the info object into the update body. The
     * info object must be non-null because its fields are read directly, and null fields are
     * copied as they are. No school id is set for this call.
     */
    public HttpTaskHandle toSchoolCalendarupdateDetalis(boolean isAsync, SchoolCalendarUpdateInfo schoolCalendarUpdateInfo,
                                                        AppServerTaskCallback<SchoolCalendarUpdatalisTask.QueryParams,
                                                                SchoolCalendarUpdatalisTask.BodyJO, SchoolCalendarUpdatalisTask.ResJO> callback) {
        final SchoolCalendarUpdatalisTask.QueryParams queryParams = new SchoolCalendarUpdatalisTask.QueryParams();
        final SchoolCalendarUpdatalisTask.BodyJO bodyParams = new SchoolCalendarUpdatalisTask.BodyJO();
        bodyParams.date = schoolCalendarUpdateInfo.date;

        // The id is the one field this body has that the body in toSchoolCalendarupdateDetalis1
        // lacks.
        bodyParams.id = schoolCalendarUpdateInfo.id;
        bodyParams.title = schoolCalendarUpdateInfo.title;
        bodyParams.content = schoolCalendarUpdateInfo.content;
        bodyParams.timePoint = schoolCalendarUpdateInfo.timePoint;
        bodyParams.addr = schoolCalendarUpdateInfo.addr;
        bodyParams.master = schoolCalendarUpdateInfo.master;
        return getAppServerTaskManager()
                .executePostTask(isAsync, SchoolCalendarUpdatalisTask.class,
                        queryParams, bodyParams, callback);

    }

    /**
     * Takes the same info type as the update call but sends SchoolCalendarAddTask. It sets the
     * school id from the helper and copies the same fields except id, so it builds a request with
     * no entry id.
     */
    public HttpTaskHandle toSchoolCalendarupdateDetalis1(boolean isAsync, SchoolCalendarUpdateInfo schoolCalendarUpdateInfo,
                                                         AppServerTaskCallback<SchoolCalendarAddTask.QueryParams,
                                                                 SchoolCalendarAddTask.BodyJO, SchoolCalendarAddTask.ResJO> callback) {
        final SchoolCalendarAddTask.QueryParams queryParams = new SchoolCalendarAddTask.QueryParams();
        final SchoolCalendarAddTask.BodyJO bodyParams = new SchoolCalendarAddTask.BodyJO();
        bodyParams.schId = getAppHelper().getSchId();
        bodyParams.title = schoolCalendarUpdateInfo.title;
        bodyParams.content = schoolCalendarUpdateInfo.content;
        bodyParams.addr = schoolCalendarUpdateInfo.addr;
        bodyParams.date = schoolCalendarUpdateInfo.date;
        bodyParams.timePoint = schoolCalendarUpdateInfo.timePoint;
        bodyParams.master = schoolCalendarUpdateInfo.master;
        return getAppServerTaskManager()
                .executePostTask(isAsync, SchoolCalendarAddTask.class,
                        queryParams, bodyParams, callback);

    }

}
