/*
 * Builds attendance requests to the app server and sends them as POST tasks through one shared
 * instance. Each request method creates a new QueryParams and BodyJO for its task class. It fills
 * the body with the current user id from getAppHelper() and with the caller's time range, paging
 * and filters, then hands everything to getAppServerTaskManager().executePostTask and returns the
 * resulting HttpTaskHandle. Most methods also collect school id, user id and filter values in a
 * HashMap assigned to body.search. init must run with a Context before getInstance, or getInstance
 * throws.
 */
package com.belravel.schooleducation.webapi;

import android.content.Context;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTaskCallback;
import cn.obnotra.iov.app.httpclient.task.HttpTaskHandle;

import com.belravel.schooleducation.webapi.task.CheckonLateClassTask;
import com.belravel.schooleducation.webapi.task.CheckonLateGradeTask;
import com.belravel.schooleducation.webapi.task.CheckonLateGradeTwoTask;
import com.belravel.schooleducation.webapi.task.CheckonLatePersonTask;
import com.belravel.schooleducation.webapi.task.CheckonQueryClassTask;
import com.belravel.schooleducation.webapi.task.CheckonQueryGradeTask;
import com.belravel.schooleducation.webapi.task.CheckonQueryGradeTwoTask;
import com.belravel.schooleducation.webapi.task.CheckonQueryPersonTask;
import com.belravel.schooleducation.webapi.task.CheckonQueryTask;
import com.belravel.schooleducation.webapi.task.CheckonStatisticsClassTask;
import com.belravel.schooleducation.webapi.task.CheckonStatisticsGradeTask;
import com.belravel.schooleducation.webapi.task.CheckonStatisticsGradeTwoTask;
import com.belravel.schooleducation.webapi.task.CheckonStatisticsPersonTask;
import com.belravel.schooleducation.webapi.task.CheckonTask;
import com.belravel.schooleducation.webapi.task.CheckonTemplateTask;

import java.util.HashMap;

/**
 * Singleton service whose methods differ only in task class, which body fields they fill, which
 * keys they add to the search map, and the page size they force.
 */
public class CheckonService extends WebService {

    /**
     * Private so that the only way to obtain an instance is through init followed by getInstance.
     */
    private CheckonService(Context context) {
        super(context);
    }

    /**
     * Null until init runs. Each further call to init replaces it with a new instance, so callers
     * that keep an older reference keep using the older object.
     */
    private static CheckonService sInstance;

    /**
     * Fails fast with a RuntimeException when init has not run yet. Its message tells the caller
     * to call init first, so a missing startup step shows up at the first request rather than as a
     * null reference later.
     */
    public static CheckonService getInstance() {
        if (sInstance == null) {
            throw new RuntimeException("必须先调用init方法");
        }
        return sInstance;
    }

    /**
     * Stores the application context rather than the given context, so passing an Activity here
     * does not keep that Activity alive for the lifetime of the singleton.
     */
    public static void init(Context context) {
        sInstance = new CheckonService(context
                .getApplicationContext());
    }

    /**
     * Sends the basic attendance request for a time range. The user id is written both to body.uid
     * and under "uid" in the search map. Paging is left at whatever BodyJO sets by default.
     */
    public HttpTaskHandle doCheckon(boolean isAsync, String beginTime,
                                    String endTime, AppServerTaskCallback<CheckonTask.QueryParams,
            CheckonTask.BodyJO, CheckonTask.ResJO> callback) {
        // Nothing is set on the query params. The object exists because executePostTask takes one
        // alongside the body.
        CheckonTask.QueryParams queryParams = new CheckonTask.QueryParams();
        CheckonTask.BodyJO body = new CheckonTask.BodyJO();
        body.uid = getAppHelper().getUserId();
        body.beginTime = beginTime;
        body.endTime = endTime;

        // The search map carries "schId" and "uid". HashMap accepts null values, so a missing
        // school or user id is stored as a null entry and is not rejected here.
        HashMap<String, Object> search = new HashMap<>();
        search.put("schId", getAppHelper().getSchId());
        search.put("uid", getAppHelper().getUserId());
        body.search = search;

        // isAsync and the callback are passed through unchanged. The returned handle is whatever
        // the task manager gives back for this post.
        return getAppServerTaskManager().executePostTask(
                isAsync, CheckonTask.class, queryParams, body, callback);
    }
    /**
     * 查询考勤
     */
    public HttpTaskHandle CheckonQuery(boolean isAsync,
                                       AppServerTaskCallback<CheckonQueryTask.QueryParams, CheckonQueryTask.BodyJO, CheckonQueryTask.ResJO> callback) {
        // Only the user id is sent. There is no time range, no paging and no search map.
        CheckonQueryTask.QueryParams queryParams = new CheckonQueryTask.QueryParams();
        CheckonQueryTask.BodyJO boby = new CheckonQueryTask.BodyJO();
        boby.uid = getAppHelper().getUserId();
        return getAppServerTaskManager().executePostTask(
                isAsync, CheckonQueryTask.class, queryParams, boby, callback);
    }

    /**
     * 获取考勤模板
     */
    public HttpTaskHandle CheckonTemplate(boolean isAsync, int pageNo, AppServerTaskCallback<CheckonTemplateTask.QueryParams,
            CheckonTemplateTask.BodyJO, CheckonTemplateTask.ResJO> callback) {
        // Unlike the other requests, school id and user id go directly into body fields instead of
        // a search map. Only the page number is set, so the page size is the BodyJO default.
        CheckonTemplateTask.QueryParams queryParams = new CheckonTemplateTask.QueryParams();
        CheckonTemplateTask.BodyJO boby = new CheckonTemplateTask.BodyJO();
        boby.uid = getAppHelper().getUserId();
        boby.schId = getAppHelper().getSchId();
        boby.setPageNo(pageNo);
        return getAppServerTaskManager().executePostTask(
                isAsync, CheckonTemplateTask.class, queryParams, boby, callback);
    }

    /**
     * Per-grade attendance query with a fixed page size of 10. The template id tid is sent twice,
     * as body.tempId and under "tempId" in the search map. For example, pageNo 3 asks the server
     * for the third block of 10 rows.
     */
    public HttpTaskHandle doCheckonGrade(boolean isAsync, int pageNo,
                                         String beingTime, String endTime, String tid,
                                         AppServerTaskCallback<CheckonQueryGradeTask.QueryParams, CheckonQueryGradeTask.BodyJO,
                                                 CheckonQueryGradeTask.ResJO> callback) {
        CheckonQueryGradeTask.QueryParams queryParams = new CheckonQueryGradeTask.QueryParams();
        CheckonQueryGradeTask.BodyJO body = new CheckonQueryGradeTask.BodyJO();
        body.uid = getAppHelper().getUserId();
        body.beginTime = beingTime;
        body.endTime = endTime;
        body.tempId = tid;
        body.setPageNo(pageNo);
        // Page size is forced to 10 whatever the caller wants, so a screen that needs more rows
        // must page through them.
        body.setPageSize(10);

        // The search keys are "schId", "uid" and "tempId". The same tid value appears here and in
        // body.tempId.
        HashMap<String, Object> search = new HashMap<>();
        search.put("schId", getAppHelper().getSchId());
        search.put("uid", getAppHelper().getUserId());
        search.put("tempId", tid);
        body.search = search;

        return getAppServerTaskManager().executePostTask(
                isAsync, CheckonQueryGradeTask.class, queryParams, body, callback);

    }

    /**
     * Second-level grade query that narrows by checkUid and checkType and uses a page size of 100.
     * As in doCheckonGrade, tid is set both on the body and in the search map.
     */
    public HttpTaskHandle doCheckonGradeTwo(boolean isAsync, int pageNo,
                                            String beingTime, String endTime, String tid, String checkUid, String
                                                    checkType,
                                            AppServerTaskCallback<CheckonQueryGradeTwoTask.QueryParams, CheckonQueryGradeTwoTask.BodyJO,
                                                    CheckonQueryGradeTwoTask.ResJO> callback) {
        CheckonQueryGradeTwoTask.QueryParams queryParams = new CheckonQueryGradeTwoTask.QueryParams();
        CheckonQueryGradeTwoTask.BodyJO body = new CheckonQueryGradeTwoTask.BodyJO();
        body.uid = getAppHelper().getUserId();
        body.beginTime = beingTime;
        body.endTime = endTime;
        body.tempId = tid;
        body.setPageNo(pageNo);
        // 100 rows per page. For example, pageNo 2 covers rows 101 to 200 if the server counts
        // pages from 1.
        body.setPageSize(100);

        // Adds "checkUid" and "checkType" to the school, user and template keys. A null value is
        // stored as a null entry rather than being left out.
        HashMap<String, Object> search = new HashMap<>();
        search.put("schId", getAppHelper().getSchId());
        search.put("uid", getAppHelper().getUserId());
        search.put("checkUid", checkUid);
        search.put("checkType", checkType);
        search.put("tempId", tid);
        body.search = search;

        return getAppServerTaskManager().executePostTask(
                isAsync, CheckonQueryGradeTwoTask.class, queryParams, body, callback);

    }

    /**
     * Per-class query inside one grade. Here the template id goes only into the search map, not
     * into body.tempId, and no page size is set.
     */
    public HttpTaskHandle doCheckonClass(boolean isAsync, int pageNo,
                                         String beingTime, String endTime, String tid, String gradeId,
                                         AppServerTaskCallback<CheckonQueryClassTask.QueryParams, CheckonQueryClassTask.BodyJO,
                                                 CheckonQueryClassTask.ResJO> callback) {

        CheckonQueryClassTask.QueryParams queryParams = new CheckonQueryClassTask.QueryParams();
        CheckonQueryClassTask.BodyJO body = new CheckonQueryClassTask.BodyJO();
        body.uid = getAppHelper().getUserId();
        body.beginTime = beingTime;
        body.endTime = endTime;
        body.setPageNo(pageNo);


        // The keys are "schId", "uid", "tempId" and "gradeId". The order in which they are put
        // makes no difference to a HashMap.
        HashMap<String, Object> search = new HashMap<>();
        search.put("schId", getAppHelper().getSchId());
        search.put("uid", getAppHelper().getUserId());
        search.put("tempId", tid);
        search.put("gradeId", gradeId);
        body.search = search;

        return getAppServerTaskManager().executePostTask(
                isAsync, CheckonQueryClassTask.class, queryParams, body, callback);
    }

    /**
     * Per-person query narrowed by template, grade and class. The class value is sent under the
     * key "calzz" exactly as spelled. No page size is set.
     */
    public HttpTaskHandle doCheckonPerson(boolean isAsync, int pageNo,
                                          String beingTime, String endTime, String tid, String gradeId, String calzz,
                                          AppServerTaskCallback<CheckonQueryPersonTask.QueryParams, CheckonQueryPersonTask.BodyJO,
                                                  CheckonQueryPersonTask.ResJO> callback) {


        CheckonQueryPersonTask.QueryParams queryParams = new CheckonQueryPersonTask.QueryParams();
        CheckonQueryPersonTask.BodyJO body = new CheckonQueryPersonTask.BodyJO();
        body.uid = getAppHelper().getUserId();
        body.beginTime = beingTime;
        body.endTime = endTime;
        body.setPageNo(pageNo);

        // Adds "calzz" to the class-level keys, so the server receives five search entries.
        HashMap<String, Object> search = new HashMap<>();
        search.put("schId", getAppHelper().getSchId());
        search.put("uid", getAppHelper().getUserId());
        search.put("tempId", tid);
        search.put("gradeId", gradeId);
        search.put("calzz", calzz);
        body.search = search;

        return getAppServerTaskManager().executePostTask(
                isAsync, CheckonQueryPersonTask.class, queryParams, body, callback);
    }


    /**
     * Query for late arrivals per grade. It pages 10 rows at a time, like doCheckonGrade, but
     * sends the template id only in the search map and never in a body field.
     */
    public HttpTaskHandle doCheckonLateGrade(boolean isAsync, int pageNo,
                                             String beingTime, String endTime, String tempId,
                                             AppServerTaskCallback<CheckonLateGradeTask.QueryParams, CheckonLateGradeTask.BodyJO,
                                                     CheckonLateGradeTask.ResJO> callback) {

        CheckonLateGradeTask.QueryParams queryParams = new CheckonLateGradeTask.QueryParams();
        CheckonLateGradeTask.BodyJO body = new CheckonLateGradeTask.BodyJO();
        body.uid = getAppHelper().getUserId();
        body.beginTime = beingTime;
        body.endTime = endTime;
        body.setPageNo(pageNo);
        // Fixed page size of 10, matching doCheckonGrade.
        body.setPageSize(10);

        HashMap<String, Object> search = new HashMap<>();

        search.put("tempId", tempId);
        search.put("uid", getAppHelper().getUserId());
        search.put("schId", getAppHelper().getSchId());

        body.search = search;

        return getAppServerTaskManager().executePostTask(
                isAsync, CheckonLateGradeTask.class, queryParams, body, callback);
    }


    /**
     * Second-level late query with a page size of 100. The parameter is named CheckUid with a
     * capital C, but its value goes under the lowercase "checkUid" key that the other two-level
     * queries also use.
     */
    public HttpTaskHandle doCheckonLateGradeTwo(boolean isAsync, int pageNo,
                                                String beingTime, String endTime,
                                                String tempId, String CheckUid, String checkType,
                                                AppServerTaskCallback<CheckonLateGradeTwoTask.QueryParams, CheckonLateGradeTwoTask.BodyJO, CheckonLateGradeTwoTask.ResJO> callback) {

        CheckonLateGradeTwoTask.QueryParams queryParams = new CheckonLateGradeTwoTask.QueryParams();
        CheckonLateGradeTwoTask.BodyJO body = new CheckonLateGradeTwoTask.BodyJO();
        body.uid = getAppHelper().getUserId();
        body.beginTime = beingTime;
        body.endTime = endTime;
        body.setPageNo(pageNo);
        body.setPageSize(100);

        // The keys are "tempId", "uid", "checkUid", "checkType" and "schId". No template id is set
        // on the body.
        HashMap<String, Object> search = new HashMap<>();

        search.put("tempId", tempId);
        search.put("uid", getAppHelper().getUserId());
        search.put("checkUid", CheckUid);
        search.put("checkType", checkType);
        search.put("schId", getAppHelper().getSchId());

        body.search = search;

        return getAppServerTaskManager().executePostTask(
                isAsync, CheckonLateGradeTwoTask.class, queryParams, body, callback);
    }

    /**
     * Query for late arrivals per class inside a grade. It sets no page size, so it relies on the
     * BodyJO default, like doCheckonClass.
     */
    public HttpTaskHandle doCheckonLateClass(boolean isAsync, int pageNo,
                                             String beingTime, String endTime,
                                             String tempId, String gradeId,
                                             AppServerTaskCallback<CheckonLateClassTask.QueryParams, CheckonLateClassTask.BodyJO, CheckonLateClassTask.ResJO> callback) {

        CheckonLateClassTask.QueryParams queryParams = new CheckonLateClassTask.QueryParams();
        CheckonLateClassTask.BodyJO body = new CheckonLateClassTask.BodyJO();
        body.uid = getAppHelper().getUserId();
        body.beginTime = beingTime;
        body.endTime = endTime;
        body.setPageNo(pageNo);

        // The search keys are "schId", "uid", "tempId" and "gradeId", the same as doCheckonClass.
        HashMap<String, Object> search = new HashMap<>();

        search.put("schId", getAppHelper().getSchId());
        search.put("uid", getAppHelper().getUserId());
        search.put("tempId", tempId);
        search.put("gradeId", gradeId);

        body.search = search;

        return getAppServerTaskManager().executePostTask(
                isAsync, CheckonLateClassTask.class, queryParams, body, callback);
    }

    /**
     * Query for late arrivals per person. Unlike doCheckonPerson, it forces a page size of 100.
     */
    public HttpTaskHandle doCheckonLatePerson(boolean isAsync, int pageNo,
                                              String beingTime, String endTime,
                                              String tempId, String gradeId, String calzz,
                                              AppServerTaskCallback<CheckonLatePersonTask.QueryParams, CheckonLatePersonTask.BodyJO, CheckonLatePersonTask.ResJO> callback) {

        CheckonLatePersonTask.QueryParams queryParams = new CheckonLatePersonTask.QueryParams();
        CheckonLatePersonTask.BodyJO body = new CheckonLatePersonTask.BodyJO();
        body.uid = getAppHelper().getUserId();
        body.beginTime = beingTime;
        body.endTime = endTime;
        body.setPageNo(pageNo);
        body.setPageSize(100);

        // Class values go under "calzz" as spelled. Renaming that key here would have to match
        // what the server expects.
        HashMap<String, Object> search = new HashMap<>();

        search.put("schId", getAppHelper().getSchId());
        search.put("uid", getAppHelper().getUserId());
        search.put("tempId", tempId);
        search.put("gradeId", gradeId);
        search.put("calzz", calzz);
        body.search = search;

        return getAppServerTaskManager().executePostTask(
                isAsync, CheckonLatePersonTask.class, queryParams, body, callback);
    }


    /**
     * Per-person statistics request. Setting the page number before the time range does not affect
     * the body, because each setter writes a separate field. No page size is set.
     */
    public HttpTaskHandle CheckonStatisticsPersonTask(boolean isAsync, int pageNo,
                                                      String beingTime, String endTime,
                                                      String tempId, String gradeId, String calzz,
                                                      AppServerTaskCallback<CheckonStatisticsPersonTask.QueryParams, CheckonStatisticsPersonTask.BodyJO, CheckonStatisticsPersonTask.ResJO> callback) {

        CheckonStatisticsPersonTask.QueryParams queryParams = new CheckonStatisticsPersonTask.QueryParams();
        CheckonStatisticsPersonTask.BodyJO body = new CheckonStatisticsPersonTask.BodyJO();
        body.uid = getAppHelper().getUserId();
        body.setPageNo(pageNo);
        body.beginTime = beingTime;
        body.endTime = endTime;

        // Same five keys as doCheckonPerson: "schId", "uid", "tempId", "gradeId" and "calzz".
        HashMap<String, Object> search = new HashMap<>();

        search.put("schId", getAppHelper().getSchId());
        search.put("uid", getAppHelper().getUserId());
        search.put("tempId", tempId);
        search.put("gradeId", gradeId);
        search.put("calzz", calzz);
        body.search = search;

        return getAppServerTaskManager().executePostTask(
                isAsync, CheckonStatisticsPersonTask.class, queryParams, body, callback);
    }

    /**
     * Per-class statistics request narrowed by template and grade. Paging falls back to the BodyJO
     * default page size.
     */
    public HttpTaskHandle CheckonStatisticsClassTask(boolean isAsync, int pageNo,
                                                     String beingTime, String endTime,
                                                     String tempId, String gradeId,
                                                     AppServerTaskCallback<CheckonStatisticsClassTask.QueryParams, CheckonStatisticsClassTask.BodyJO, CheckonStatisticsClassTask.ResJO> callback) {
        CheckonStatisticsClassTask.QueryParams queryParams = new CheckonStatisticsClassTask.QueryParams();
        CheckonStatisticsClassTask.BodyJO body = new CheckonStatisticsClassTask.BodyJO();
        body.uid = getAppHelper().getUserId();
        body.beginTime = beingTime;
        body.endTime = endTime;

        body.setPageNo(pageNo);

        // Template and grade appear only in the search map, not as body fields.
        HashMap<String, Object> search = new HashMap<>();

        search.put("schId", getAppHelper().getSchId());
        search.put("uid", getAppHelper().getUserId());
        search.put("tempId", tempId);
        search.put("gradeId", gradeId);
        body.search = search;

        return getAppServerTaskManager().executePostTask(
                isAsync, CheckonStatisticsClassTask.class, queryParams, body, callback);

    }


    /**
     * Top-level statistics request that takes no template or grade. The search map holds only
     * "schId" and "uid", and the page size is left at the BodyJO default.
     */
    public HttpTaskHandle CheckonStatisticsGradeTask(boolean isAsync, int pageNo,
                                                     String beingTime, String endTime,
                                                     AppServerTaskCallback<CheckonStatisticsGradeTask.QueryParams, CheckonStatisticsGradeTask.BodyJO, CheckonStatisticsGradeTask.ResJO> callback) {
        CheckonStatisticsGradeTask.QueryParams queryParams = new CheckonStatisticsGradeTask.QueryParams();
        CheckonStatisticsGradeTask.BodyJO body = new CheckonStatisticsGradeTask.BodyJO();
        body.uid = getAppHelper().getUserId();
        body.beginTime = beingTime;
        body.endTime = endTime;
        body.setPageNo(pageNo);

        HashMap<String, Object> search = new HashMap<>();
        search.put("schId", getAppHelper().getSchId());
        search.put("uid", getAppHelper().getUserId());
        body.search = search;

        return getAppServerTaskManager().executePostTask(
                isAsync, CheckonStatisticsGradeTask.class, queryParams, body, callback);
    }

    /**
     * Second-level statistics request narrowed by checkUid and checkType, with a page size of 100.
     * Unlike the other two-level queries, it sends no template id.
     */
    public HttpTaskHandle CheckonStatisticsGradeTwo(boolean isAsync, int pageNo,
                                                    String beingTime, String endTime,
                                                    String checkUid, String checkType,
                                                    AppServerTaskCallback<CheckonStatisticsGradeTwoTask.QueryParams, CheckonStatisticsGradeTwoTask.BodyJO, CheckonStatisticsGradeTwoTask.ResJO> callback) {
        CheckonStatisticsGradeTwoTask.QueryParams queryParams = new CheckonStatisticsGradeTwoTask.QueryParams();
        CheckonStatisticsGradeTwoTask.BodyJO body = new CheckonStatisticsGradeTwoTask.BodyJO();
        body.uid = getAppHelper().getUserId();
        body.beginTime = beingTime;
        body.endTime = endTime;
        body.setPageNo(pageNo);
        body.setPageSize(100);
        // The search map carries "schId", "uid", "checkUid" and "checkType". Null filter arguments
        // are stored as null entries.
        HashMap<String, Object> search = new HashMap<>();
        search.put("schId", getAppHelper().getSchId());
        search.put("uid", getAppHelper().getUserId());
        search.put("checkUid", checkUid);
        search.put("checkType", checkType);
        body.search = search;

        return getAppServerTaskManager().executePostTask(
                isAsync, CheckonStatisticsGradeTwoTask.class, queryParams, body, callback);
    }

}
