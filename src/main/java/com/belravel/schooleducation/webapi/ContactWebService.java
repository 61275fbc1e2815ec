/*
 * Wraps the contact and group server calls behind one process-wide instance. Each public method
 * creates an empty QueryParams and a BodyJO for one task class. It fills the body from its
 * arguments and, in most methods, from the current user id (and sometimes the school id) read
 * through the inherited app helper. It then passes the task class, both objects, the sync flag and
 * the caller's callback to the inherited task manager's executePostTask and returns the handle it
 * gets back. init must run before getInstance; after that the methods share only the instance and
 * the inherited helpers, so they can be called in any order.
 */
package com.belravel.schooleducation.webapi;

import android.content.Context;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTaskCallback;
import cn.obnotra.iov.app.httpclient.task.HttpTaskHandle;

import com.belravel.schooleducation.bean.ChooseReceiverInfo;
import com.belravel.schooleducation.bean.ContactMemberInfo;
import com.belravel.schooleducation.bean.QunMemberInfo;
import com.belravel.schooleducation.webapi.task.AddFriendTask;
import com.belravel.schooleducation.webapi.task.ApplyAddQunTask;
import com.belravel.schooleducation.webapi.task.CancelManagerTask;
import com.belravel.schooleducation.webapi.task.ColleagueListTask;
import com.belravel.schooleducation.webapi.task.ConteastsSeekTask;
import com.belravel.schooleducation.webapi.task.CreateApplyListTask;
import com.belravel.schooleducation.webapi.task.CreateMultipleSendMessageTask;
import com.belravel.schooleducation.webapi.task.CreateQunTask;
import com.belravel.schooleducation.webapi.task.DeleteMemberTask;
import com.belravel.schooleducation.webapi.task.DisposeApplyTask;
import com.belravel.schooleducation.webapi.task.LeaveQunTask;
import com.belravel.schooleducation.webapi.task.QueryAllMemberListByConditionTask;
import com.belravel.schooleducation.webapi.task.QueryAllMemberListTask;
import com.belravel.schooleducation.webapi.task.QueryAllUserListTask;
import com.belravel.schooleducation.webapi.task.QueryFriendDataTask;
import com.belravel.schooleducation.webapi.task.QueryGroupChatMemberListTask;
import com.belravel.schooleducation.webapi.task.QueryMyQunListTask;
import com.belravel.schooleducation.webapi.task.QueryQunGroupListTask;
import com.belravel.schooleducation.webapi.task.QueryQunListTask;
import com.belravel.schooleducation.webapi.task.QueryQunMemberListTask;
import com.belravel.schooleducation.webapi.task.QueryQunMemberPyListTask;
import com.belravel.schooleducation.webapi.task.QunAddGroupTask;
import com.belravel.schooleducation.webapi.task.QunAddPersonTask;
import com.belravel.schooleducation.webapi.task.QunDataIsLookedTask;
import com.belravel.schooleducation.webapi.task.QunDataTask;
import com.belravel.schooleducation.webapi.task.QunDeleteGroupTask;
import com.belravel.schooleducation.webapi.task.QunUpdateGroupTask;
import com.belravel.schooleducation.webapi.task.SetAdminTask;

import java.util.List;

/**
 * Process-wide holder of the request builders; the private constructor means an instance only
 * comes from init, and every request goes through the WebService base class's helper and task
 * manager.
 */
public class ContactWebService extends WebService {

    /**
     * Stays null until init runs, and getInstance turns that null into an exception rather than
     * handing it out.
     */
    private static ContactWebService sInstance = null;

    /**
     * Only init calls this, so the Context that reaches the WebService constructor is always the
     * application context taken in init.
     */
    private ContactWebService(Context context) {
        super(context);
    }

    /**
     * Returns the instance from the latest init; if init has not run, it throws a RuntimeException
     * whose message says init must be called first, so callers never get null.
     */
    public static ContactWebService getInstance() {
        if (sInstance == null) {
            throw new RuntimeException("必须先调用init方法");
        }
        return sInstance;
    }

    /**
     * Each call builds a new instance and replaces the old one, so getInstance then returns the
     * new object. Only the application context is stored in the static field, not the Context
     * passed in, so a short-lived Activity handed here is not held by the singleton; a null
     * context fails here with a NullPointerException.
     */
    public static void init(Context context) {
        sInstance = new ContactWebService(context.getApplicationContext());
    }

    /**
     * The user id and school id are read from the helper at call time rather than cached at init,
     * so each request carries whatever the helper reports at that moment.
     */
    public HttpTaskHandle queryColleagueList(boolean sync, AppServerTaskCallback<ColleagueListTask.QueryParams, ColleagueListTask.BodyJO, ColleagueListTask.ResJO> callback) {
        ColleagueListTask.QueryParams params = new ColleagueListTask.QueryParams();
        ColleagueListTask.BodyJO bodyJO = new ColleagueListTask.BodyJO();
        bodyJO.uid = getAppHelper().getUserId();
        bodyJO.schId = getAppHelper().getSchId();
        // The handle comes straight from the task manager and this class keeps no reference to it,
        // so cancelling or tracking the request is up to the caller.
        return getAppServerTaskManager()
                .executePostTask(sync, ColleagueListTask.class, params, bodyJO, callback);
    }

    /**
     * Sends only the current user id; the body has no school id or search term, unlike
     * queryAllMemberListByCondition below.
     */
    public HttpTaskHandle queryAllMemberList(boolean sync, AppServerTaskCallback<QueryAllMemberListTask.QueryParams, QueryAllMemberListTask.BodyJO, QueryAllMemberListTask.ResJO> callback) {
        QueryAllMemberListTask.QueryParams params = new QueryAllMemberListTask.QueryParams();
        QueryAllMemberListTask.BodyJO bodyJO = new QueryAllMemberListTask.BodyJO();
        bodyJO.uid = getAppHelper().getUserId();
        return getAppServerTaskManager()
                .executePostTask(sync, QueryAllMemberListTask.class, params, bodyJO, callback);
    }

    /**
     * id and keyWord go into the body's id and search fields unchanged; nothing here checks for
     * null or empty strings, so they are passed through as given.
     */
    public HttpTaskHandle queryAllMemberListByCondition(boolean sync, String id, String keyWord, AppServerTaskCallback<QueryAllMemberListByConditionTask.QueryParams, QueryAllMemberListByConditionTask.BodyJO, QueryAllMemberListByConditionTask.ResJO> callback) {
        QueryAllMemberListByConditionTask.QueryParams params = new QueryAllMemberListByConditionTask.QueryParams();
        QueryAllMemberListByConditionTask.BodyJO bodyJO = new QueryAllMemberListByConditionTask.BodyJO();
        bodyJO.uid = getAppHelper().getUserId();
        bodyJO.schId = getAppHelper().getSchId();
        bodyJO.id = id;
        bodyJO.search = keyWord;
        return getAppServerTaskManager()
                .executePostTask(sync, QueryAllMemberListByConditionTask.class, params, bodyJO, callback);
    }

    /**
     * The tab argument is sent in the body's groupNumber field, next to the current user id.
     */
    public HttpTaskHandle queryQunList(boolean sync, String tab, AppServerTaskCallback<QueryQunListTask.QueryParams, QueryQunListTask.BodyJO, QueryQunListTask.ResJO> callback) {
        QueryQunListTask.QueryParams params = new QueryQunListTask.QueryParams();
        QueryQunListTask.BodyJO bodyJO = new QueryQunListTask.BodyJO();
        bodyJO.uid = getAppHelper().getUserId();
        bodyJO.groupNumber = tab;
        return getAppServerTaskManager()
                .executePostTask(sync, QueryQunListTask.class, params, bodyJO, callback);
    }

    /**
     * The id argument is sent as groupId, while deleteQunGroup below sends its id argument in the
     * body's id field.
     */
    public HttpTaskHandle queryQunGroupList(boolean sync, String id, AppServerTaskCallback<QueryQunGroupListTask.QueryParams, QueryQunGroupListTask.BodyJO, QueryQunGroupListTask.ResJO> callback) {
        QueryQunGroupListTask.QueryParams params = new QueryQunGroupListTask.QueryParams();
        QueryQunGroupListTask.BodyJO bodyJO = new QueryQunGroupListTask.BodyJO();
        bodyJO.uid = getAppHelper().getUserId();
        bodyJO.groupId = id;
        return getAppServerTaskManager()
                .executePostTask(sync, QueryQunGroupListTask.class, params, bodyJO, callback);
    }

    /**
     * Identifies the item to delete only by id; the current user id is added so the request
     * carries who asked.
     */
    public HttpTaskHandle deleteQunGroup(boolean sync, String id, AppServerTaskCallback<QunDeleteGroupTask.QueryParams, QunDeleteGroupTask.BodyJO, QunDeleteGroupTask.ResJO> callback) {
        QunDeleteGroupTask.QueryParams params = new QunDeleteGroupTask.QueryParams();
        QunDeleteGroupTask.BodyJO bodyJO = new QunDeleteGroupTask.BodyJO();
        bodyJO.uid = getAppHelper().getUserId();
        bodyJO.id = id;
        return getAppServerTaskManager()
                .executePostTask(sync, QunDeleteGroupTask.class, params, bodyJO, callback);
    }

    /**
     * Both groupId and id are sent as separate fields, so callers must not swap them; the persons
     * list is stored in the body as the same reference, not copied here.
     */
    public HttpTaskHandle updateQunGroup(boolean sync, String groupId, String id, String name, List<ChooseReceiverInfo> persons, AppServerTaskCallback<QunUpdateGroupTask.QueryParams, QunUpdateGroupTask.BodyJO, QunUpdateGroupTask.ResJO> callback) {
        QunUpdateGroupTask.QueryParams params = new QunUpdateGroupTask.QueryParams();
        QunUpdateGroupTask.BodyJO bodyJO = new QunUpdateGroupTask.BodyJO();
        bodyJO.uid = getAppHelper().getUserId();
        bodyJO.id = id;
        bodyJO.groupId = groupId;
        bodyJO.name = name;
        bodyJO.persons = persons;
        return getAppServerTaskManager()
                .executePostTask(sync, QunUpdateGroupTask.class, params, bodyJO, callback);
    }

    /**
     * Needs no argument besides the callback; the current user id is the whole body.
     */
    public HttpTaskHandle queryMyQunList(boolean sync, AppServerTaskCallback<QueryMyQunListTask.QueryParams, QueryMyQunListTask.BodyJO, QueryMyQunListTask.ResJO> callback) {
        QueryMyQunListTask.QueryParams params = new QueryMyQunListTask.QueryParams();
        QueryMyQunListTask.BodyJO bodyJO = new QueryMyQunListTask.BodyJO();
        bodyJO.uid = getAppHelper().getUserId();
        return getAppServerTaskManager()
                .executePostTask(sync, QueryMyQunListTask.class, params, bodyJO, callback);
    }

    /**
     * The id argument becomes groupId; the body shape matches queryQunMemberPyList, and the two
     * differ only in the task class that is run.
     */
    public HttpTaskHandle queryQunMemberList(boolean sync, String id, AppServerTaskCallback<QueryQunMemberListTask.QueryParams, QueryQunMemberListTask.BodyJO, QueryQunMemberListTask.ResJO> callback) {
        QueryQunMemberListTask.QueryParams params = new QueryQunMemberListTask.QueryParams();
        QueryQunMemberListTask.BodyJO bodyJO = new QueryQunMemberListTask.BodyJO();
        bodyJO.uid = getAppHelper().getUserId();
        bodyJO.groupId = id;
        return getAppServerTaskManager()
                .executePostTask(sync, QueryQunMemberListTask.class, params, bodyJO, callback);
    }

    /**
     * Same body as queryQunMemberList (uid plus groupId); only the task class, and so the request
     * sent, differs.
     */
    public HttpTaskHandle queryQunMemberPyList(boolean sync, String id, AppServerTaskCallback<QueryQunMemberPyListTask.QueryParams, QueryQunMemberPyListTask.BodyJO, QueryQunMemberPyListTask.ResJO> callback) {
        QueryQunMemberPyListTask.QueryParams params = new QueryQunMemberPyListTask.QueryParams();
        QueryQunMemberPyListTask.BodyJO bodyJO = new QueryQunMemberPyListTask.BodyJO();
        bodyJO.uid = getAppHelper().getUserId();
        bodyJO.groupId = id;
        return getAppServerTaskManager()
                .executePostTask(sync, QueryQunMemberPyListTask.class, params, bodyJO, callback);
    }

    /**
     * The id argument is sent in the body's id field, together with the current user id.
     */
    public HttpTaskHandle applyAddQun(boolean sync, String id, AppServerTaskCallback<ApplyAddQunTask.QueryParams, ApplyAddQunTask.BodyJO, ApplyAddQunTask.ResJO> callback) {
        ApplyAddQunTask.QueryParams params = new ApplyAddQunTask.QueryParams();
        ApplyAddQunTask.BodyJO bodyJO = new ApplyAddQunTask.BodyJO();
        bodyJO.uid = getAppHelper().getUserId();
        bodyJO.id = id;
        return getAppServerTaskManager()
                .executePostTask(sync, ApplyAddQunTask.class, params, bodyJO, callback);
    }

    /**
     * name is sent as name, but the groupId argument is written into the body's remark field. The
     * current user id and school id complete the body.
     */
    public HttpTaskHandle createQun(boolean sync, String name, String groupId, AppServerTaskCallback<CreateQunTask.QueryParams, CreateQunTask.BodyJO, CreateQunTask.ResJO> callback) {
        CreateQunTask.QueryParams params = new CreateQunTask.QueryParams();
        CreateQunTask.BodyJO bodyJO = new CreateQunTask.BodyJO();
        bodyJO.uid = getAppHelper().getUserId();
        bodyJO.remark = groupId;
        bodyJO.schId = getAppHelper().getSchId();
        bodyJO.name = name;
        return getAppServerTaskManager()
                .executePostTask(sync, CreateQunTask.class, params, bodyJO, callback);
    }

    /**
     * Unlike most methods here, no user id or school id is added; the body holds only the id
     * argument.
     */
    public HttpTaskHandle qunData(boolean sync, String id, AppServerTaskCallback<QunDataTask.QueryParams, QunDataTask.BodyJO, QunDataTask.ResJO> callback) {
        QunDataTask.QueryParams params = new QunDataTask.QueryParams();
        QunDataTask.BodyJO bodyJO = new QunDataTask.BodyJO();
        bodyJO.id = id;
        return getAppServerTaskManager()
                .executePostTask(sync, QunDataTask.class, params, bodyJO, callback);
    }

    /**
     * The uid argument fills the body's uid field in place of the current user's id, so the
     * request concerns whichever user the caller names.
     */
    public HttpTaskHandle queryFriendData(boolean sync, String uid, AppServerTaskCallback<QueryFriendDataTask.QueryParams, QueryFriendDataTask.BodyJO, QueryFriendDataTask.ResJO> callback) {
        QueryFriendDataTask.QueryParams params = new QueryFriendDataTask.QueryParams();
        QueryFriendDataTask.BodyJO bodyJO = new QueryFriendDataTask.BodyJO();
        bodyJO.uid = uid;
        return getAppServerTaskManager()
                .executePostTask(sync, QueryFriendDataTask.class, params, bodyJO, callback);
    }

    /**
     * No current user id is added: the id argument goes to groupId, and the argument named uid is
     * written into the isLook field.
     */
    public HttpTaskHandle qunDataIsLooked(boolean sync, String id, String uid, AppServerTaskCallback<QunDataIsLookedTask.QueryParams, QunDataIsLookedTask.BodyJO, QunDataIsLookedTask.ResJO> callback) {
        QunDataIsLookedTask.QueryParams params = new QunDataIsLookedTask.QueryParams();
        QunDataIsLookedTask.BodyJO bodyJO = new QunDataIsLookedTask.BodyJO();
        bodyJO.groupId = id;
        bodyJO.isLook = uid;
        return getAppServerTaskManager()
                .executePostTask(sync, QunDataIsLookedTask.class, params, bodyJO, callback);
    }

    /**
     * The id argument is sent as groupId along with the current user id.
     */
    public HttpTaskHandle leaveQun(boolean sync, String id, AppServerTaskCallback<LeaveQunTask.QueryParams, LeaveQunTask.BodyJO, LeaveQunTask.ResJO> callback) {
        LeaveQunTask.QueryParams params = new LeaveQunTask.QueryParams();
        LeaveQunTask.BodyJO bodyJO = new LeaveQunTask.BodyJO();
        bodyJO.uid = getAppHelper().getUserId();
        bodyJO.groupId = id;
        return getAppServerTaskManager()
                .executePostTask(sync, LeaveQunTask.class, params, bodyJO, callback);
    }

    /**
     * The page number is applied through setPageNo rather than a public field, so any range
     * handling belongs to that BodyJO; this method passes pageNum unchanged.
     */
    public HttpTaskHandle queryApplyList(boolean sync, int pageNum, AppServerTaskCallback<CreateApplyListTask.QueryParams, CreateApplyListTask.BodyJO, CreateApplyListTask.ResJO> callback) {
        CreateApplyListTask.QueryParams params = new CreateApplyListTask.QueryParams();
        CreateApplyListTask.BodyJO bodyJO = new CreateApplyListTask.BodyJO();
        bodyJO.uid = getAppHelper().getUserId();
        bodyJO.setPageNo(pageNum);
        return getAppServerTaskManager()
                .executePostTask(sync, CreateApplyListTask.class, params, bodyJO, callback);
    }

    /**
     * id and state are passed through as given strings; this method does not check which state
     * values are allowed.
     */
    public HttpTaskHandle disposeApplyTask(boolean sync, String id, String state, AppServerTaskCallback<DisposeApplyTask.QueryParams, DisposeApplyTask.BodyJO, DisposeApplyTask.ResJO> callback) {
        DisposeApplyTask.QueryParams params = new DisposeApplyTask.QueryParams();
        DisposeApplyTask.BodyJO bodyJO = new DisposeApplyTask.BodyJO();
        bodyJO.uid = getAppHelper().getUserId();
        bodyJO.id = id;
        bodyJO.state = state;
        return getAppServerTaskManager()
                .executePostTask(sync, DisposeApplyTask.class, params, bodyJO, callback);
    }

    /**
     * Adds a single person by personId, unlike qunAddGroup, which takes a list of
     * ChooseReceiverInfo.
     */
    public HttpTaskHandle qunAddPerson(boolean sync, String groupId, String personId, AppServerTaskCallback<QunAddPersonTask.QueryParams, QunAddPersonTask.BodyJO, QunAddPersonTask.ResJO> callback) {
        QunAddPersonTask.QueryParams params = new QunAddPersonTask.QueryParams();
        QunAddPersonTask.BodyJO bodyJO = new QunAddPersonTask.BodyJO();
        bodyJO.uid = getAppHelper().getUserId();
        bodyJO.groupId = groupId;
        bodyJO.personId = personId;
        return getAppServerTaskManager()
                .executePostTask(sync, QunAddPersonTask.class, params, bodyJO, callback);
    }

    /**
     * name is sent as packetName and persons as personIds; the list reference is stored in the
     * body without copying.
     */
    public HttpTaskHandle qunAddGroup(boolean sync, String groupId, String name, List<ChooseReceiverInfo> persons, AppServerTaskCallback<QunAddGroupTask.QueryParams, QunAddGroupTask.BodyJO, QunAddGroupTask.ResJO> callback) {
        QunAddGroupTask.QueryParams params = new QunAddGroupTask.QueryParams();
        QunAddGroupTask.BodyJO bodyJO = new QunAddGroupTask.BodyJO();
        bodyJO.uid = getAppHelper().getUserId();
        bodyJO.groupId = groupId;
        bodyJO.packetName = name;
        bodyJO.personIds = persons;
        return getAppServerTaskManager()
                .executePostTask(sync, QunAddGroupTask.class, params, bodyJO, callback);
    }

    /**
     * setManager, cancelManager and deleteMember build the same body shape (current uid, id,
     * personIds list) and differ only in the task class that is executed.
     */
    public HttpTaskHandle setManager(boolean sync, String id, List<QunMemberInfo> personIds, AppServerTaskCallback<SetAdminTask.QueryParams, SetAdminTask.BodyJO, SetAdminTask.ResJO> callback) {
        SetAdminTask.QueryParams params = new SetAdminTask.QueryParams();
        SetAdminTask.BodyJO bodyJO = new SetAdminTask.BodyJO();
        bodyJO.uid = getAppHelper().getUserId();
        bodyJO.id = id;
        bodyJO.personIds = personIds;
        return getAppServerTaskManager()
                .executePostTask(sync, SetAdminTask.class, params, bodyJO, callback);
    }

    /**
     * Same body as setManager; only the task class differs, so the server operation depends on
     * which of the two is called.
     */
    public HttpTaskHandle cancelManager(boolean sync, String id, List<QunMemberInfo> personIds, AppServerTaskCallback<CancelManagerTask.QueryParams, CancelManagerTask.BodyJO, CancelManagerTask.ResJO> callback) {
        CancelManagerTask.QueryParams params = new CancelManagerTask.QueryParams();
        CancelManagerTask.BodyJO bodyJO = new CancelManagerTask.BodyJO();
        bodyJO.uid = getAppHelper().getUserId();
        bodyJO.id = id;
        bodyJO.personIds = personIds;
        return getAppServerTaskManager()
                .executePostTask(sync, CancelManagerTask.class, params, bodyJO, callback);
    }

    /**
     * Same uid, id and personIds body as the two methods above, sent with the DeleteMemberTask
     * class.
     */
    public HttpTaskHandle deleteMember(boolean sync, String id, List<QunMemberInfo> personIds, AppServerTaskCallback<DeleteMemberTask.QueryParams, DeleteMemberTask.BodyJO, DeleteMemberTask.ResJO> callback) {
        DeleteMemberTask.QueryParams params = new DeleteMemberTask.QueryParams();
        DeleteMemberTask.BodyJO bodyJO = new DeleteMemberTask.BodyJO();
        bodyJO.uid = getAppHelper().getUserId();
        bodyJO.id = id;
        bodyJO.personIds = personIds;
        return getAppServerTaskManager()
                .executePostTask(sync, DeleteMemberTask.class, params, bodyJO, callback);
    }

    /**
     * The body carries only the current user id; there is no keyword field, unlike queryUserList.
     */
    public HttpTaskHandle conteactsSeek(boolean sync, AppServerTaskCallback<ConteastsSeekTask.QueryParams, ConteastsSeekTask.BodyJO, ConteastsSeekTask.ResJO> callback) {
        ConteastsSeekTask.QueryParams params = new ConteastsSeekTask.QueryParams();
        ConteastsSeekTask.BodyJO bodyJO = new ConteastsSeekTask.BodyJO();
        bodyJO.uid = getAppHelper().getUserId();
        return getAppServerTaskManager()
                .executePostTask(sync, ConteastsSeekTask.class, params, bodyJO, callback);
    }

    /**
     * Like queryAllMemberListByCondition but without an id: sends the current uid, school id and
     * keyWord as search.
     */
    public HttpTaskHandle queryUserList(boolean sync, String keyWord, AppServerTaskCallback<QueryAllUserListTask.QueryParams, QueryAllUserListTask.BodyJO, QueryAllUserListTask.ResJO> callback) {
        QueryAllUserListTask.QueryParams params = new QueryAllUserListTask.QueryParams();
        QueryAllUserListTask.BodyJO bodyJO = new QueryAllUserListTask.BodyJO();
        bodyJO.uid = getAppHelper().getUserId();
        bodyJO.schId = getAppHelper().getSchId();
        bodyJO.search = keyWord;
        return getAppServerTaskManager()
                .executePostTask(sync, QueryAllUserListTask.class, params, bodyJO, callback);
    }

    /**
     * The list of ContactMemberInfo goes into the body's person field as the same reference,
     * together with the current user id.
     */
    public HttpTaskHandle addFriend(boolean sync, List<ContactMemberInfo> list,
                                    AppServerTaskCallback<AddFriendTask.QueryParams, AddFriendTask.BodyJO, AddFriendTask.ResJO> callback) {
        AddFriendTask.QueryParams params = new AddFriendTask.QueryParams();
        AddFriendTask.BodyJO bodyJO = new AddFriendTask.BodyJO();
        bodyJO.uid = getAppHelper().getUserId();
        bodyJO.person = list;
        return getAppServerTaskManager()
                .executePostTask(sync, AddFriendTask.class, params, bodyJO, callback);
    }

    /**
     * The list of ids is sent as the body's ids field; no filtering or de-duplication happens
     * here, so duplicates reach the request as passed.
     */
    public HttpTaskHandle queryGroupChatMemberList(boolean sync, List<String> list,
                                                   AppServerTaskCallback<QueryGroupChatMemberListTask.QueryParams, QueryGroupChatMemberListTask.BodyJO, QueryGroupChatMemberListTask.ResJO> callback) {
        QueryGroupChatMemberListTask.QueryParams params = new QueryGroupChatMemberListTask.QueryParams();
        QueryGroupChatMemberListTask.BodyJO bodyJO = new QueryGroupChatMemberListTask.BodyJO();
        bodyJO.uid = getAppHelper().getUserId();
        bodyJO.ids = list;
        return getAppServerTaskManager()
                .executePostTask(sync, QueryGroupChatMemberListTask.class, params, bodyJO, callback);
    }

    /**
     * The recipients list goes to memberIds and the text to message; an empty list or empty
     * message is not rejected here and is sent as given.
     */
    public HttpTaskHandle multipleSendMessage(boolean sync, List<String> list, String message,
                                              AppServerTaskCallback<CreateMultipleSendMessageTask.QueryParams, CreateMultipleSendMessageTask.BodyJO, CreateMultipleSendMessageTask.ResJO> callback) {
        CreateMultipleSendMessageTask.QueryParams params = new CreateMultipleSendMessageTask.QueryParams();
        CreateMultipleSendMessageTask.BodyJO bodyJO = new CreateMultipleSendMessageTask.BodyJO();
        bodyJO.uid = getAppHelper().getUserId();
        bodyJO.memberIds = list;
        bodyJO.message = message;
        return getAppServerTaskManager()
                .executePostTask(sync, CreateMultipleSendMessageTask.class, params, bodyJO, callback);
    }
}
