/*
 * Builds and sends calendar agenda requests, each as a POST task through the inherited task
 * manager, with init required before getInstance. Add and the day query attach the current user
 * id. Delete and update send only the event fields given, and identify the event by its id. The
 * day query and the details method build identical requests through the same task class.
 */
package com.belravel.schooleducation.webapi;

import android.content.Context;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTaskCallback;
import cn.obnotra.iov.app.httpclient.task.HttpTaskHandle;

import com.belravel.schooleducation.webapi.task.AgendaAddEventTask;
import com.belravel.schooleducation.webapi.task.AgendaDelectEventTask;
import com.belravel.schooleducation.webapi.task.AgendaQueryEventsOnDaytTask;
import com.belravel.schooleducation.webapi.task.AgendaiupDateEventTask;

public class SchedubleService extends WebService {

    /**
     * Null until init is called; getInstance throws a RuntimeException instead of creating it
     * lazily.
     */
    private static SchedubleService sInstance;

    private SchedubleService(Context context) {
        super(context);
    }

    public static SchedubleService getInstance() {
        if (sInstance == null) {
            throw new RuntimeException("必须先调用init方法");
        } else {
            return sInstance;
        }
    }

    public static void init(Context context) {
        // Stores the application context, not the caller's context, in this static instance.
        sInstance = new SchedubleService(context.getApplicationContext());
    }


    /**
     * The parameter order here (title, start, end, content) differs from the update method's
     * (start, end, title, id, content), so callers must match each signature separately.
     */
    public HttpTaskHandle toAgendaAddEvent(boolean isUiCallback, String title, String start, String end,
                                           String content, AppServerTaskCallback<AgendaAddEventTask.QueryParams, AgendaAddEventTask.BodyJO, AgendaAddEventTask.ResJO> callback) {
        AgendaAddEventTask.QueryParams queryParams = new AgendaAddEventTask.QueryParams();
        AgendaAddEventTask.BodyJO bodyJO = new AgendaAddEventTask.BodyJO();

        bodyJO.userId = getAppHelper().getUserId();
        bodyJO.title = title;
        bodyJO.start = start;
        bodyJO.content = content;
        bodyJO.end = end;

        return getAppServerTaskManager().executePostTask(isUiCallback, AgendaAddEventTask.class,
                queryParams, bodyJO, callback);
    }

    /**
     * Asks for the current user's events on the given day; the day string is passed through
     * unchanged.
     */
    public HttpTaskHandle toAgendaQueryEventsOnDayt(boolean isUiCallback, String day,
                                                    AppServerTaskCallback<AgendaQueryEventsOnDaytTask.QueryParams, AgendaQueryEventsOnDaytTask.BodyJO, AgendaQueryEventsOnDaytTask.ResJO> callback) {
        AgendaQueryEventsOnDaytTask.QueryParams queryParams = new AgendaQueryEventsOnDaytTask.QueryParams();
        AgendaQueryEventsOnDaytTask.BodyJO bodyJO = new AgendaQueryEventsOnDaytTask.BodyJO();

        bodyJO.userId = getAppHelper().getUserId();
        bodyJO.day = day;
        return getAppServerTaskManager().executePostTask(isUiCallback, AgendaQueryEventsOnDaytTask.class,
                queryParams, bodyJO, callback);
    }

    /**
     * Builds exactly the same request as the day query, using the same task class, user id and
     * day, so both return the same result type.
     */
    public HttpTaskHandle toAgendaDetalis(boolean isUiCallback,String day,
                                                    AppServerTaskCallback<AgendaQueryEventsOnDaytTask.QueryParams, AgendaQueryEventsOnDaytTask.BodyJO, AgendaQueryEventsOnDaytTask.ResJO> callback) {
        AgendaQueryEventsOnDaytTask.QueryParams queryParams = new AgendaQueryEventsOnDaytTask.QueryParams();
        AgendaQueryEventsOnDaytTask.BodyJO bodyJO = new AgendaQueryEventsOnDaytTask.BodyJO();

        bodyJO.userId = getAppHelper().getUserId();
        bodyJO.day = day;
        return getAppServerTaskManager().executePostTask(isUiCallback, AgendaQueryEventsOnDaytTask.class,
                queryParams, bodyJO, callback);
    }

    /**
     * Identifies the event only by its id; no user id is added to the body.
     */
    public HttpTaskHandle toDelectAgenda(boolean isUiCallback,String id,
                                              AppServerTaskCallback<AgendaDelectEventTask.QueryParams, AgendaDelectEventTask.BodyJO,AgendaDelectEventTask.ResJO> callback) {
        AgendaDelectEventTask.QueryParams queryParams = new AgendaDelectEventTask.QueryParams();
        AgendaDelectEventTask.BodyJO bodyJO = new AgendaDelectEventTask.BodyJO();


        bodyJO.id = id;

        return getAppServerTaskManager().executePostTask(isUiCallback, AgendaDelectEventTask.class,
                queryParams, bodyJO, callback);
    }


    /**
     * Replaces an event's start, end, title and content by id; unlike adding, no user id is sent.
     */
    public HttpTaskHandle toAgendaupDate(boolean isUiCallback,String start,String end,String title,String id,String content,
                                              AppServerTaskCallback<AgendaiupDateEventTask.QueryParams, AgendaiupDateEventTask.BodyJO,AgendaiupDateEventTask.ResJO> callback) {
        AgendaiupDateEventTask.QueryParams queryParams = new AgendaiupDateEventTask.QueryParams();
        AgendaiupDateEventTask.BodyJO bodyJO = new AgendaiupDateEventTask.BodyJO();
        bodyJO.start = start;
        bodyJO.end = end;
        bodyJO.content = content;
        bodyJO.title = title;
        bodyJO.id = id;
        return getAppServerTaskManager().executePostTask(isUiCallback, AgendaiupDateEventTask.class,
                queryParams, bodyJO, callback);
    }
}
