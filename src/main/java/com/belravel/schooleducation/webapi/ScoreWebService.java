/*
 * Groups the exam-score lookups as POST tasks on the shared task manager, behind the same
 * init-then-getInstance singleton. The lookups cover exams, score files, grades, classes and
 * students. Where parameters travel differs by call: queryExamList and queryScoreFileList put
 * their keys in the query params and send an empty body, while the other calls fill the body. Only
 * queryScoreGradeList needs no argument; each other call is narrowed by a grade, exam or class id
 * supplied by the caller.
 */
package com.belravel.schooleducation.webapi;

import android.content.Context;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTaskCallback;
import cn.obnotra.iov.app.httpclient.task.HttpTaskHandle;

import com.belravel.schooleducation.webapi.task.ExamListTask;
import com.belravel.schooleducation.webapi.task.QueryScoreClassListTask;
import com.belravel.schooleducation.webapi.task.QueryScoreGradeListTask;
import com.belravel.schooleducation.webapi.task.QueryScoreStudentListTask;
import com.belravel.schooleducation.webapi.task.ScoreFileListTask;

/**
 * @ClassName: ScoreWebService
 * @Description: 考试成绩
 */
public class ScoreWebService extends WebService {
    /**
     * Null until init assigns it; each later init replaces it.
     */
    private static ScoreWebService sInstance;

    private ScoreWebService(Context context) {
        super(context);
    }

    /**
     * Throws instead of returning null when init has not been called.
     */
    public static ScoreWebService getInstance() {
        if (sInstance == null) {
            throw new RuntimeException("必须先调用init方法");
        }
        return sInstance;
    }

    public static void init(Context context) {
        // Uses the application context so the instance does not hold the passed Context.
        sInstance = new ScoreWebService(context.getApplicationContext());
    }

    /**
     * 根据年级获取考试列表
     */
    public HttpTaskHandle queryExamList(boolean isAsync, String gradeid,
                                        AppServerTaskCallback<ExamListTask.QueryParams, ExamListTask.BodyJO, ExamListTask.ResJO> callback) {

        // The grade id goes into the query params under the lowercase field gradeid, and the body
        // stays empty.
        final ExamListTask.QueryParams queryParams = new ExamListTask.QueryParams();
        queryParams.gradeid = gradeid;

        final ExamListTask.BodyJO bodyParams = new ExamListTask.BodyJO();
        return getAppServerTaskManager()
                .executePostTask(isAsync, ExamListTask.class,
                        queryParams, bodyParams, callback);

    }

    /**
     * 查询成绩文件列表
     */
    public HttpTaskHandle queryScoreFileList(boolean isAsync, String examId, String clazzId,
                                             AppServerTaskCallback<ScoreFileListTask.QueryParams, ScoreFileListTask.BodyJO, ScoreFileListTask.ResJO> callback) {

        // The exam and class ids go in the query string; the body is sent empty.
        final ScoreFileListTask.QueryParams queryParams = new ScoreFileListTask.QueryParams();
        // Both ids are assigned without checks, so null values reach the query object as they are.
        queryParams.examid = examId;
        queryParams.classid = clazzId;

        final ScoreFileListTask.BodyJO bodyParams = new ScoreFileListTask.BodyJO();

        return getAppServerTaskManager()
                .executePostTask(isAsync, ScoreFileListTask.class,
                        queryParams, bodyParams, callback);

    }

    /**
     * 成绩查询年级列表
     */
    public HttpTaskHandle queryScoreGradeList(boolean isAsync,
                                              AppServerTaskCallback<QueryScoreGradeListTask.QueryParams, QueryScoreGradeListTask.BodyJO, QueryScoreGradeListTask.ResJO> callback) {

        // The query object is left empty; the school id and user id travel in the body.
        final QueryScoreGradeListTask.QueryParams queryParams = new QueryScoreGradeListTask.QueryParams();


        final QueryScoreGradeListTask.BodyJO bodyParams = new QueryScoreGradeListTask.BodyJO();

        bodyParams.schId = getAppHelper().getSchId();
        bodyParams.uid = getAppHelper().getUserId();
        return getAppServerTaskManager()
                .executePostTask(isAsync, QueryScoreGradeListTask.class,
                        queryParams, bodyParams, callback);

    }

    /**
     * 根据年级获取班级列表
     */
    public HttpTaskHandle queryScoreClassList(boolean isAsync, String gradeId,
                                              AppServerTaskCallback<QueryScoreClassListTask.QueryParams, QueryScoreClassListTask.BodyJO, QueryScoreClassListTask.ResJO> callback) {

        final QueryScoreClassListTask.QueryParams queryParams = new QueryScoreClassListTask.QueryParams();
        final QueryScoreClassListTask.BodyJO bodyParams = new QueryScoreClassListTask.BodyJO();
        // The grade is set here in the body as gradeId, whereas queryExamList sets it in the query
        // as gradeid. Moving a value between the two objects changes where the request carries it.
        bodyParams.gradeId = gradeId;
        bodyParams.uid = getAppHelper().getUserId();


        return getAppServerTaskManager()
                .executePostTask(isAsync, QueryScoreClassListTask.class,
                        queryParams, bodyParams, callback);

    }

    /**
     * 根据班级获取学生列表
     */
    public HttpTaskHandle queryScoreStudentList(boolean isAsync, String clazzId,
                                                AppServerTaskCallback<QueryScoreStudentListTask.QueryParams, QueryScoreStudentListTask.BodyJO, QueryScoreStudentListTask.ResJO> callback) {

        final QueryScoreStudentListTask.QueryParams queryParams = new QueryScoreStudentListTask.QueryParams();
        final QueryScoreStudentListTask.BodyJO bodyParams = new QueryScoreStudentListTask.BodyJO();
        // Only the class id is sent, with no user or school id, unlike the grade and class lists.
        bodyParams.clazzId = clazzId;


        return getAppServerTaskManager()
                .executePostTask(isAsync, QueryScoreStudentListTask.class,
                        queryParams, bodyParams, callback);

    }


}
