/*
 * Wraps seven mail requests: three paged box listings, a detail lookup and three send-style calls.
 * Each one is built as a body object and passed, with its task class and callback, to the
 * inherited task manager, which returns the HttpTaskHandle. init must run before getInstance, and
 * it stores the application context. Every body gets the current user id from the app helper at
 * call time. The send-style calls also add the school id and copy the title, content, receiver id
 * and attachment from the given EmailPublishInfo.
 */
package com.belravel.schooleducation.webapi;

import android.content.Context;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTaskCallback;
import cn.obnotra.iov.app.httpclient.task.HttpTaskHandle;

import com.belravel.schooleducation.bean.EmailPublishInfo;
import com.belravel.schooleducation.webapi.task.MailDetailsTask;
import com.belravel.schooleducation.webapi.task.MailDraftTask;
import com.belravel.schooleducation.webapi.task.MailInBoxTask;
import com.belravel.schooleducation.webapi.task.MailOutBoxTask;
import com.belravel.schooleducation.webapi.task.MailWriteTask;
import com.belravel.schooleducation.webapi.task.ReplyWriteTask;
import com.belravel.schooleducation.webapi.task.TranspondWriteTask;

public class MailService extends WebService {
    /**
     * Null until init runs; getInstance throws rather than return it unset.
     */
    private static MailService sInstance;

    private MailService(Context context) {
        super(context);

    }

    public static MailService getInstance() {
        // A RuntimeException here means init was never called for this service.
        if (sInstance == null) {
            throw new RuntimeException("必须先调用init方法");
        }

        return sInstance;
    }

    public static void init(Context context) {
        // Calling init again builds a new instance and drops the old one; the application context
        // is kept so that a passed Activity is not retained.
        sInstance = new MailService(context.getApplicationContext());
    }

    /**
     * 教师发件箱查询
     *
     * @param async
     * @param callback
     * @return
     */
    public HttpTaskHandle MailOutBox(
            boolean async,
            int pageNo,
            AppServerTaskCallback<MailOutBoxTask.QueryParams,
                    MailOutBoxTask.BodyJO, MailOutBoxTask.ResJO> callback) {
        // QueryParams is left empty; the request data is carried entirely in the body.
        MailOutBoxTask.QueryParams query = new MailOutBoxTask.QueryParams();
        MailOutBoxTask.BodyJO bodyJO = new MailOutBoxTask.BodyJO();
        bodyJO.uid = getAppHelper().getUserId();
        bodyJO.setPageNo(pageNo);
        // The three box listings share this shape: user id, the caller's page number and a fixed
        // page size of ten.
        bodyJO.setPageSize(10);
        return getAppServerTaskManager().executePostTask(async, MailOutBoxTask.class, query, bodyJO, callback);
    }

    /**
     * 教师收件箱查询
     *
     * @param async
     * @param callback
     * @return
     */
    public HttpTaskHandle MailInBox(
            boolean async,
            int pageNo,
            AppServerTaskCallback<MailInBoxTask.QueryParams, MailInBoxTask.BodyJO, MailInBoxTask.ResJO> callback) {
        MailInBoxTask.QueryParams query = new MailInBoxTask.QueryParams();
        MailInBoxTask.BodyJO bodyJO = new MailInBoxTask.BodyJO();
        bodyJO.uid = getAppHelper().getUserId();
        bodyJO.setPageNo(pageNo);
        bodyJO.setPageSize(10);
        return getAppServerTaskManager().executePostTask(async, MailInBoxTask.class, query, bodyJO, callback);
    }

    /**
     * 教师草稿箱查询
     *
     * @param async
     * @param callback
     * @return
     */
    public HttpTaskHandle MailDraft(
            boolean async,
            int pageNo,
            AppServerTaskCallback<MailDraftTask.QueryParams, MailDraftTask.BodyJO, MailDraftTask.ResJO> callback) {
        MailDraftTask.QueryParams query = new MailDraftTask.QueryParams();
        MailDraftTask.BodyJO bodyJO = new MailDraftTask.BodyJO();
        bodyJO.uid=getAppHelper().getUserId();
        bodyJO.setPageNo(pageNo);
        bodyJO.setPageSize(10);
        return getAppServerTaskManager().executePostTask(async, MailDraftTask.class, query, bodyJO, callback);
    }

    /**
     * 邮件查看详情
     *
     * @param async
     * @param callback
     * @return
     */
    public HttpTaskHandle mailDetail(boolean async,
                                     String mailId,
                                     String flag,
                                     AppServerTaskCallback<MailDetailsTask.QueryParams, MailDetailsTask.BodyJO, MailDetailsTask.ResJO> callback){
        MailDetailsTask.QueryParams queryParams=new MailDetailsTask.QueryParams();
        MailDetailsTask.BodyJO bodyJO=new MailDetailsTask.BodyJO();
        // mailId and flag are passed through unchanged, so null values reach the body as given.
        bodyJO.id=mailId;
        bodyJO.uid=getAppHelper().getUserId();
        bodyJO.flag=flag;
        // All three fields are set before the task is handed over, and the body is not touched
        // after executePostTask is called.
        return getAppServerTaskManager().executePostTask(async,MailDetailsTask.class,queryParams,bodyJO,callback);
    }
    

    /**
     * 教师写邮件
     *
     * @param callback
     * @return
     */
    public HttpTaskHandle MailWrite(
            boolean async, EmailPublishInfo mailWriteInfo, String type,
            AppServerTaskCallback<MailWriteTask.QueryParams, MailWriteTask.BodyJO, MailWriteTask.ResJO> callback) {
        MailWriteTask.QueryParams query = new MailWriteTask.QueryParams();
        MailWriteTask.BodyJO bodyJO = new MailWriteTask.BodyJO();
        // mailWriteInfo must not be null, because its fields are read directly here and a null
        // would throw a NullPointerException.
        bodyJO.title=mailWriteInfo.title;
        bodyJO.content=mailWriteInfo.content;
        bodyJO.uid=getAppHelper().getUserId();
        // The school id comes from the app helper, not from mailWriteInfo.
        bodyJO.schId = getAppHelper().getSchId();
        bodyJO.recEmpId=mailWriteInfo.recEmpId;
        // type is copied as given; this method sets no status, unlike ReplyMail and TranspondMail.
        bodyJO.type = type;
        bodyJO.accessory=mailWriteInfo.accessory;
        return getAppServerTaskManager().executePostTask(async, MailWriteTask.class, query, bodyJO, callback);
    }

    /**
     * 回复
     *
     * @param callback
     * @return
     */
    public HttpTaskHandle ReplyMail(
            boolean async, EmailPublishInfo emailPublishInfo, String status, String type,
            AppServerTaskCallback<ReplyWriteTask.QueryParams, ReplyWriteTask.BodyJO, ReplyWriteTask.ResJO> callback) {
        ReplyWriteTask.QueryParams query = new ReplyWriteTask.QueryParams();
        ReplyWriteTask.BodyJO bodyJO = new ReplyWriteTask.BodyJO();
        // Reply bodies carry the same fields as MailWrite plus the caller's status.
        bodyJO.status = status;
        bodyJO.type = type;
        bodyJO.schId = getAppHelper().getSchId();
        // emailPublishInfo is dereferenced without a check, so passing null throws before any
        // request is made.
        bodyJO.title = emailPublishInfo.title;
        bodyJO.content = emailPublishInfo.content;
        bodyJO.uid = getAppHelper().getUserId();
        bodyJO.recEmpId = emailPublishInfo.recEmpId;
        bodyJO.accessory = emailPublishInfo.accessory;


        return getAppServerTaskManager().executePostTask(async, ReplyWriteTask.class, query, bodyJO, callback);
    }

    /**
     * 转发
     *
     * @param callback
     * @return
     */
    public HttpTaskHandle TranspondMail(
            boolean async, EmailPublishInfo mailWriteInfo, String status, String type,
            AppServerTaskCallback<TranspondWriteTask.QueryParams, TranspondWriteTask.BodyJO, TranspondWriteTask.ResJO> callback) {
        // Forwarding builds the same fields as ReplyMail, in a different order, and sends them
        // with TranspondWriteTask.
        TranspondWriteTask.QueryParams query = new TranspondWriteTask.QueryParams();
        TranspondWriteTask.BodyJO bodyJO = new TranspondWriteTask.BodyJO();
        bodyJO.title=mailWriteInfo.title;
        bodyJO.content=mailWriteInfo.content;
        bodyJO.uid=getAppHelper().getUserId();
        bodyJO.recEmpId=mailWriteInfo.recEmpId;
        // accessory is assigned by reference, so the body holds the same object as mailWriteInfo
        // rather than a copy.
        bodyJO.accessory=mailWriteInfo.accessory;
        bodyJO.schId = getAppHelper().getSchId();
        bodyJO.type = type;
        bodyJO.status = status;
        return getAppServerTaskManager().executePostTask(async, TranspondWriteTask.class, query, bodyJO, callback);
    }
}
