/*
 * Builds the school-news requests as POST tasks on the shared task manager: paged article lists,
 * column lists, article details, a paged list from SchoolNewsColumnCheckListTask and a single
 * SchoolNewsColumnCheckTask call. It uses the same init-then-getInstance singleton pattern as the
 * other services. Each method creates an empty query object and fills only the body. Most bodies
 * carry the user id and school id, read from the app helper at call time, plus the caller's
 * arguments. The two paged calls fix the page size at 10 and pass the caller's page number through
 * unchanged, so the caller must track which page comes next.
 */
package com.belravel.schooleducation.webapi;

import android.content.Context;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTaskCallback;
import cn.obnotra.iov.app.httpclient.task.HttpTaskHandle;

import com.belravel.schooleducation.webapi.task.DepartmentNewsColumnTask;
import com.belravel.schooleducation.webapi.task.SchoolNewsColumnCheckListTask;
import com.belravel.schooleducation.webapi.task.SchoolNewsColumnCheckTask;
import com.belravel.schooleducation.webapi.task.SchoolNewsColumnTask;
import com.belravel.schooleducation.webapi.task.SchoolNewsColumnTwoTask;
import com.belravel.schooleducation.webapi.task.SchoolNewsDetailsTask;
import com.belravel.schooleducation.webapi.task.SchoolNewsTask;

import java.util.HashMap;
import java.util.Map;

/**
 * 校园新闻相关接口
 */

public class SchoolNewsService extends WebService {

    /**
     * Null until init has run; getInstance throws rather than handing it out as null.
     */
    private static SchoolNewsService sInstance;

    private SchoolNewsService(Context context) {
        super(context);
    }

    public static SchoolNewsService getInstance() {
        if (sInstance == null) {
            throw new RuntimeException("必须先调用init方法");
        }
        return sInstance;
    }

    public static void init(Context context) {
        // Keeping only the application context stops the instance from holding the caller's
        // Context beyond its life.
        sInstance = new SchoolNewsService(context.getApplicationContext());
    }

    public HttpTaskHandle schoolNews(boolean isAsync, String columnId,int pageNo,
            AppServerTaskCallback<SchoolNewsTask.QueryParams, SchoolNewsTask.BodyJO, SchoolNewsTask.ResJO> callback) {
        final SchoolNewsTask.QueryParams queryParams = new SchoolNewsTask.QueryParams();

        final SchoolNewsTask.BodyJO bodyParams = new SchoolNewsTask.BodyJO();
        bodyParams.uid = getAppHelper().getUserId();
        bodyParams.schId = getAppHelper().getSchId();
        // The column filter is not a body field of its own. It goes inside a generic search map
        // under the key "columnId". HashMap accepts null values, so the key is present even when
        // columnId is null.
        Map<String, Object> searchMap = new HashMap<String, Object>();
        searchMap.put("columnId", columnId);
        bodyParams.search = searchMap;
        // The page number is passed through unchanged and the page size is fixed at 10. A caller
        // that wants 30 items therefore makes three calls with successive page numbers.
        bodyParams.setPageNo(pageNo);
        bodyParams.setPageSize(10);
        return getAppServerTaskManager()
                .executePostTask(isAsync, SchoolNewsTask.class,
                        queryParams, bodyParams, callback);

    }
    /**
     * Asks for the column list using only the user id and school id; no column or page arguments
     * exist here.
     */
    public HttpTaskHandle schoolNewsColumn(boolean isAsync,
            AppServerTaskCallback<SchoolNewsColumnTask.QueryParams, SchoolNewsColumnTask.BodyJO, SchoolNewsColumnTask.ResJO> callback) {
        final SchoolNewsColumnTask.QueryParams queryParams = new SchoolNewsColumnTask.QueryParams();

        final SchoolNewsColumnTask.BodyJO bodyParams = new SchoolNewsColumnTask.BodyJO();
        bodyParams.uid = getAppHelper().getUserId();
        bodyParams.schId = getAppHelper().getSchId();
        return getAppServerTaskManager()
                .executePostTask(isAsync, SchoolNewsColumnTask.class,
                        queryParams, bodyParams, callback);
    }

    /**
     * Sends only the school id, unlike schoolNewsColumn, which also sends the user id.
     */
    public HttpTaskHandle departmentNewsColumn(boolean isAsync,
            AppServerTaskCallback<DepartmentNewsColumnTask.QueryParams, DepartmentNewsColumnTask.BodyJO, DepartmentNewsColumnTask.ResJO> callback) {
        final DepartmentNewsColumnTask.QueryParams queryParams = new DepartmentNewsColumnTask.QueryParams();

        final DepartmentNewsColumnTask.BodyJO bodyParams = new DepartmentNewsColumnTask.BodyJO();
        bodyParams.schId=getAppHelper().getSchId();
        return getAppServerTaskManager()
                .executePostTask(isAsync, DepartmentNewsColumnTask.class,
                        queryParams, bodyParams, callback);
    }

    /**
     * Copies the caller's name and id into the body alongside the user id and school id taken from
     * the helper.
     */
    public HttpTaskHandle schoolNewsColumnTwo(boolean isAsync,String name,String id,
            AppServerTaskCallback<SchoolNewsColumnTwoTask.QueryParams, SchoolNewsColumnTwoTask.BodyJO, SchoolNewsColumnTwoTask.ResJO> callback) {
        final SchoolNewsColumnTwoTask.QueryParams queryParams = new SchoolNewsColumnTwoTask.QueryParams();

        final SchoolNewsColumnTwoTask.BodyJO bodyParams = new SchoolNewsColumnTwoTask.BodyJO();
        bodyParams.uid = getAppHelper().getUserId();
        bodyParams.name = name;
        bodyParams.id = id;
        bodyParams.schId = getAppHelper().getSchId();
        return getAppServerTaskManager()
                .executePostTask(isAsync, SchoolNewsColumnTwoTask.class,
                        queryParams, bodyParams, callback);
    }

    /**
     * Sends the user id and the news id but no school id, so the news id alone must identify the
     * article within the request.
     */
    public HttpTaskHandle schoolNewsDetails(boolean isAsync,String newsId,
            AppServerTaskCallback<SchoolNewsDetailsTask.QueryParams, SchoolNewsDetailsTask.BodyJO, SchoolNewsDetailsTask.ResJO> callback) {
        final SchoolNewsDetailsTask.QueryParams queryParams = new SchoolNewsDetailsTask.QueryParams();

        final SchoolNewsDetailsTask.BodyJO bodyParams = new SchoolNewsDetailsTask.BodyJO();
        bodyParams.uid = getAppHelper().getUserId();
        bodyParams.id = newsId;
        return getAppServerTaskManager()
                .executePostTask(isAsync, SchoolNewsDetailsTask.class,
                        queryParams, bodyParams, callback);
    }

    /**
     * Paged like schoolNews, with the same fixed size of 10, but with no column filter in the
     * body.
     */
    public HttpTaskHandle schoolNewsCheckonList(boolean isAsync,int pageNo,
            AppServerTaskCallback<SchoolNewsColumnCheckListTask.QueryParams, SchoolNewsColumnCheckListTask.BodyJO, SchoolNewsColumnCheckListTask.ResJO> callback) {
        final SchoolNewsColumnCheckListTask.QueryParams queryParams = new SchoolNewsColumnCheckListTask.QueryParams();

        final SchoolNewsColumnCheckListTask.BodyJO bodyParams = new SchoolNewsColumnCheckListTask.BodyJO();
        bodyParams.uid = getAppHelper().getUserId();
        bodyParams.schId = getAppHelper().getSchId();
        bodyParams.setPageNo(pageNo);
        bodyParams.setPageSize(10);
        return getAppServerTaskManager()
                .executePostTask(isAsync, SchoolNewsColumnCheckListTask.class,
                        queryParams, bodyParams, callback);
    }

    /**
     * Sends only the given id, with no user or school id attached.
     */
    public HttpTaskHandle schoolNewsCheckon(boolean isAsync,String id,
            AppServerTaskCallback<SchoolNewsColumnCheckTask.QueryParams, SchoolNewsColumnCheckTask.BodyJO, SchoolNewsColumnCheckTask.ResJO> callback) {
        final SchoolNewsColumnCheckTask.QueryParams queryParams = new SchoolNewsColumnCheckTask.QueryParams();

        final SchoolNewsColumnCheckTask.BodyJO bodyParams = new SchoolNewsColumnCheckTask.BodyJO();
        bodyParams.id=id;
        return getAppServerTaskManager()
                .executePostTask(isAsync, SchoolNewsColumnCheckTask.class,
                        queryParams, bodyParams, callback);
    }
}
