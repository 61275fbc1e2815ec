/*
 * Builds and sends the document-workflow requests: lists of sent and received documents, their
 * details, recall, saving send and receive steps, registering received items, and the flow and
 * quick-reply lists. init creates the single instance, and getInstance hands it out, so init must
 * be called before getInstance. Each request method makes a fresh QueryParams and BodyJO for its
 * task class. It fills the body from its arguments plus the current user id and/or school id read
 * from the app helper. It then passes both, with the caller's async flag and callback, to the task
 * manager's executePostTask and returns the HttpTaskHandle it gives back.
 */
package com.belravel.schooleducation.webapi;

import android.content.Context;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTaskCallback;
import cn.obnotra.iov.app.httpclient.task.HttpTaskHandle;

import com.belravel.schooleducation.bean.ChooseReceiverInfo;
import com.belravel.schooleducation.bean.OfficeFileInfo;
import com.belravel.schooleducation.bean.ReceivedInfo;
import com.belravel.schooleducation.webapi.task.DisposeFlowListTask;
import com.belravel.schooleducation.webapi.task.DocumentRecoverTask;
import com.belravel.schooleducation.webapi.task.QuickDisposeListTask;
import com.belravel.schooleducation.webapi.task.ReceiveDetailContentTask;
import com.belravel.schooleducation.webapi.task.ReceiveDocumentListTask;
import com.belravel.schooleducation.webapi.task.ReceiveRegisterQueryTask;
import com.belravel.schooleducation.webapi.task.ReceiveRegisterTask;
import com.belravel.schooleducation.webapi.task.ReceiveSaveTask;
import com.belravel.schooleducation.webapi.task.SendDetailContentTask;
import com.belravel.schooleducation.webapi.task.SendDocumentListTask;
import com.belravel.schooleducation.webapi.task.SendSaveTask;

import java.util.List;

public class DocumentWebService extends WebService {
    /**
     * Holds the instance created by init; it is null until init runs, and every later init call
     * replaces it with a new object.
     */
    private static DocumentWebService sInstance;

    /**
     * Throws a RuntimeException instead of returning null when init has not been called yet, so a
     * wrong start-up order fails at the first use.
     */
    public static DocumentWebService getInstance() {
        if (sInstance == null) {
            throw new RuntimeException("必须先调用init方法");
        }

        return sInstance;
    }

    /**
     * Keeps the application context instead of the one passed in, so the static instance never
     * holds an Activity or other short-lived context; a null context throws before anything is
     * stored.
     */
    public static void init(Context context) {
        sInstance = new DocumentWebService(context.getApplicationContext());
    }

    /**
     * Private, so instances are made only through init.
     */
    private DocumentWebService(Context context) {
        super(context);
    }
    //公文发送列表
    public HttpTaskHandle querySendDocument(boolean async, int pageNo,
                                            AppServerTaskCallback<SendDocumentListTask.QueryParams,
                                                    SendDocumentListTask.BodyJO,
                                                    SendDocumentListTask.ResJO> callback) {


        // The query parameters stay empty; everything the server receives for this list travels in
        // the body.
        SendDocumentListTask.QueryParams queryParams = new SendDocumentListTask.QueryParams();
        SendDocumentListTask.BodyJO bodyJO = new SendDocumentListTask.BodyJO();
        bodyJO.uid=getAppHelper().getUserId();
        bodyJO.setPageNo(pageNo);
        // Page size is fixed at 20 here and in queryReceiveDocument, so callers choose only the
        // page number, which is passed through unchanged.
        bodyJO.setPageSize(20);

        return getAppServerTaskManager().executePostTask(async, SendDocumentListTask.class,
                queryParams, bodyJO, callback);
    }
    //公文接收列表
    public HttpTaskHandle queryReceiveDocument(boolean async, int pageNo,
                                              AppServerTaskCallback<ReceiveDocumentListTask.QueryParams,
                                                      ReceiveDocumentListTask.BodyJO,
                                                      ReceiveDocumentListTask.ResJO> callback) {


        ReceiveDocumentListTask.QueryParams queryParams = new ReceiveDocumentListTask.QueryParams();
        ReceiveDocumentListTask.BodyJO bodyJO = new ReceiveDocumentListTask.BodyJO();
        bodyJO.uid=getAppHelper().getUserId();
        // The search field is set to null on purpose, so this method never sends a search term for
        // the received list.
        bodyJO.search = null;
        bodyJO.setPageNo(pageNo);
        bodyJO.setPageSize(20);

        return getAppServerTaskManager().executePostTask(async, ReceiveDocumentListTask.class,
                queryParams, bodyJO, callback);
    }
    //公文接收详情
    public HttpTaskHandle queryReceiveDetailContent(boolean async, String id,String cid,
                                              AppServerTaskCallback<ReceiveDetailContentTask.QueryParams,
                                                      ReceiveDetailContentTask.BodyJO,
                                                      ReceiveDetailContentTask.ResJO> callback) {


        ReceiveDetailContentTask.QueryParams queryParams = new ReceiveDetailContentTask.QueryParams();
        ReceiveDetailContentTask.BodyJO bodyJO = new ReceiveDetailContentTask.BodyJO();
        // Both detail queries send the same three fields: the current user id, the given id, and
        // cid under the key checkId.
        bodyJO.uid=getAppHelper().getUserId();
        bodyJO.id = id;
        bodyJO.checkId = cid;

        return getAppServerTaskManager().executePostTask(async, ReceiveDetailContentTask.class,
                queryParams, bodyJO, callback);
    }

    //公文发送详情
    public HttpTaskHandle querySendDetailContent(boolean async, String id,String cid,
                                              AppServerTaskCallback<SendDetailContentTask.QueryParams,
                                                      SendDetailContentTask.BodyJO,
                                                      SendDetailContentTask.ResJO> callback) {


        SendDetailContentTask.QueryParams queryParams = new SendDetailContentTask.QueryParams();
        SendDetailContentTask.BodyJO bodyJO = new SendDetailContentTask.BodyJO();
        bodyJO.uid=getAppHelper().getUserId();
        bodyJO.id = id;
        bodyJO.checkId = cid;


        return getAppServerTaskManager().executePostTask(async, SendDetailContentTask.class,
                queryParams, bodyJO, callback);
    }
    //公文撤回
    public HttpTaskHandle recoverDocument(boolean async, String id,
                                           AppServerTaskCallback<DocumentRecoverTask.QueryParams,
                                                   DocumentRecoverTask.BodyJO,
                                                   DocumentRecoverTask.ResJO> callback) {


        DocumentRecoverTask.QueryParams queryParams = new DocumentRecoverTask.QueryParams();
        DocumentRecoverTask.BodyJO bodyJO = new DocumentRecoverTask.BodyJO();
        bodyJO.uid=getAppHelper().getUserId();
        // The id argument is sent as checkId, not as an id field, so callers must pass the value
        // the server expects under that key.
        bodyJO.checkId=id;
        return getAppServerTaskManager().executePostTask(async, DocumentRecoverTask.class,
                queryParams, bodyJO, callback);
    }
    //公文发送保存
    public HttpTaskHandle SendSave(boolean async, String gwId, String checkid,String operating,String opinion,List<ChooseReceiverInfo> reviewer_ids,List<OfficeFileInfo> accessory,
                                          AppServerTaskCallback<SendSaveTask.QueryParams,
                                                  SendSaveTask.BodyJO,
                                                  SendSaveTask.ResJO> callback) {


        SendSaveTask.QueryParams queryParams = new SendSaveTask.QueryParams();
        SendSaveTask.BodyJO bodyJO = new SendSaveTask.BodyJO();
        // gwId fills gw_id while the checkid argument fills the body's id field; swapping the two
        // arguments would send each value under the other key.
        bodyJO.gw_id=gwId;
        bodyJO.uid=getAppHelper().getUserId();
        // Save requests carry the school id as well as the user id, unlike the list and detail
        // queries above.
        bodyJO.schId=getAppHelper().getSchId();
        bodyJO.id=checkid;
        bodyJO.operating=operating;
        bodyJO.opinion=opinion;
        // The receiver and attachment lists go into the body as the same objects the caller
        // passed, not as copies.
        bodyJO.reviewer_ids=reviewer_ids;
        bodyJO.accessory=accessory;


        return getAppServerTaskManager().executePostTask(async, SendSaveTask.class,
                queryParams, bodyJO, callback);
    }

    //公文发送接口
    public HttpTaskHandle ReceiveSave(boolean async, String swId, String id,String operating,String opinion,List<ChooseReceiverInfo> reviewer_ids,List<OfficeFileInfo> accessory, String flag,
                                      AppServerTaskCallback<ReceiveSaveTask.QueryParams,
                                              ReceiveSaveTask.BodyJO,
                                              ReceiveSaveTask.ResJO> callback) {


        ReceiveSaveTask.QueryParams queryParams = new ReceiveSaveTask.QueryParams();
        ReceiveSaveTask.BodyJO bodyJO = new ReceiveSaveTask.BodyJO();
        // This overload differs from the one below only in also setting flag; every other field is
        // filled the same way in both.
        bodyJO.sw_id=swId;
        bodyJO.uid=getAppHelper().getUserId();
        bodyJO.id=id;
        bodyJO.schId=getAppHelper().getSchId();
        bodyJO.operating=operating;
        bodyJO.opinion=opinion;
        bodyJO.reviewer_ids=reviewer_ids;
        bodyJO.accessory=accessory;
        bodyJO.flag=flag;

        return getAppServerTaskManager().executePostTask(async, ReceiveSaveTask.class,
                queryParams, bodyJO, callback);


    }

    //公文接收接口
    public HttpTaskHandle ReceiveSave(boolean async, String sw_id, String id,String operating,String opinion,List<ChooseReceiverInfo> reviewer_ids,List<OfficeFileInfo> accessory,
                                      AppServerTaskCallback<ReceiveSaveTask.QueryParams,
                                              ReceiveSaveTask.BodyJO,
                                              ReceiveSaveTask.ResJO> callback) {


        ReceiveSaveTask.QueryParams queryParams = new ReceiveSaveTask.QueryParams();
        // flag is never assigned in this overload, so it keeps whatever value a new
        // ReceiveSaveTask.BodyJO starts with.
        ReceiveSaveTask.BodyJO bodyJO = new ReceiveSaveTask.BodyJO();
        bodyJO.sw_id=sw_id;
        bodyJO.uid=getAppHelper().getUserId();
        bodyJO.id=id;
        bodyJO.schId=getAppHelper().getSchId();
        bodyJO.operating=operating;
        bodyJO.opinion=opinion;
        bodyJO.reviewer_ids=reviewer_ids;
        bodyJO.accessory=accessory;

        return getAppServerTaskManager().executePostTask(async, ReceiveSaveTask.class,
                queryParams, bodyJO, callback);


    }
    /**
     * Registers a received item; unlike most requests here, the body carries no user id, only the
     * school id and the item's data.
     */
    public HttpTaskHandle doReceiveRegister(boolean async, ReceivedInfo receivedInfo,
                                      AppServerTaskCallback<ReceiveRegisterTask.QueryParams,
                                              ReceiveRegisterTask.BodyJO,
                                              ReceiveRegisterTask.ResJO> callback) {


        ReceiveRegisterTask.QueryParams queryParams = new ReceiveRegisterTask.QueryParams();
        ReceiveRegisterTask.BodyJO bodyJO = new ReceiveRegisterTask.BodyJO();
        bodyJO.received = receivedInfo;
        bodyJO.schId=getAppHelper().getSchId();
        // The three lists are copied from receivedInfo into top-level body fields before they are
        // cleared below; doing the clearing first would send nulls.
        bodyJO.contributions = receivedInfo.contributions;
        bodyJO.accessory = receivedInfo.accessory;
        bodyJO.choice_ids = receivedInfo.choice_ids;

        // receivedInfo is also the body's received field, so clearing these keeps each list from
        // being sent twice, nested and at top level. The caller's object is changed by this call,
        // and its contributions, accessory and choice_ids are null afterwards. A null receivedInfo
        // throws a NullPointerException before any request is made.
        receivedInfo.contributions=null;
        receivedInfo.accessory=null;
        receivedInfo.choice_ids=null;

        return getAppServerTaskManager().executePostTask(async, ReceiveRegisterTask.class,
                queryParams, bodyJO, callback);


    }
    /**
     * The body carries only the school id; no user id is sent for this query.
     */
    public HttpTaskHandle queryReceiveRegister(boolean async,
                                                AppServerTaskCallback<ReceiveRegisterQueryTask.QueryParams,
                                                        ReceiveRegisterQueryTask.BodyJO,
                                                        ReceiveRegisterQueryTask.ResJO> callback) {


        ReceiveRegisterQueryTask.QueryParams queryParams = new ReceiveRegisterQueryTask.QueryParams();
        ReceiveRegisterQueryTask.BodyJO bodyJO = new ReceiveRegisterQueryTask.BodyJO();
        bodyJO.schId=getAppHelper().getSchId();

        return getAppServerTaskManager().executePostTask(async, ReceiveRegisterQueryTask.class,
                queryParams, bodyJO, callback);
    }

    /**
     * Sends the current user id together with the given id and nothing else.
     */
    public HttpTaskHandle queryDisposeFlowList(boolean async, String id,
                                       AppServerTaskCallback<DisposeFlowListTask.QueryParams,
                                               DisposeFlowListTask.BodyJO,
                                               DisposeFlowListTask.ResJO> callback) {


        DisposeFlowListTask.QueryParams queryParams = new DisposeFlowListTask.QueryParams();
        DisposeFlowListTask.BodyJO bodyJO = new DisposeFlowListTask.BodyJO();
        bodyJO.uid=getAppHelper().getUserId();
        bodyJO.id = id;
        return getAppServerTaskManager().executePostTask(async, DisposeFlowListTask.class,
                queryParams, bodyJO, callback);
    }

    /**
     * Takes no input beyond async and callback; the body carries only the current user id.
     */
    public HttpTaskHandle queryQuickDisposeList(boolean async,
                                               AppServerTaskCallback<QuickDisposeListTask.QueryParams,
                                                       QuickDisposeListTask.BodyJO,
                                                       QuickDisposeListTask.ResJO> callback) {


        QuickDisposeListTask.QueryParams queryParams = new QuickDisposeListTask.QueryParams();
        QuickDisposeListTask.BodyJO bodyJO = new QuickDisposeListTask.BodyJO();
        bodyJO.uid=getAppHelper().getUserId();

        return getAppServerTaskManager().executePostTask(async, QuickDisposeListTask.class,
                queryParams, bodyJO, callback);
    }

}
