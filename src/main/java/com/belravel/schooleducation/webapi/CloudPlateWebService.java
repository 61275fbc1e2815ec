/*
 * Sends the cloud-drive requests for this app: listing own, shared and friends' shared items;
 * creating folders; uploading; locking, unlocking and checking a password; download; share;
 * rename; delete; move. Each public method builds two objects for its task class: an empty
 * QueryParams and a BodyJO filled from its arguments and, in most methods, from the app helper. It
 * then passes both, with the caller's callback, to executePostTask on the task manager that
 * WebService provides, and returns the resulting HttpTaskHandle. The only shared state is the
 * static instance, so init must run before any getInstance call.
 */
package com.belravel.schooleducation.webapi;

import android.content.Context;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTaskCallback;
import cn.obnotra.iov.app.httpclient.task.HttpTaskHandle;

import com.belravel.schooleducation.bean.CloudPlate;
import com.belravel.schooleducation.webapi.task.CheckEncryptFileTask;
import com.belravel.schooleducation.webapi.task.CloudCreateFolderTask;
import com.belravel.schooleducation.webapi.task.CloudDeleteTask;
import com.belravel.schooleducation.webapi.task.CloudMoveFolderListTask;
import com.belravel.schooleducation.webapi.task.CloudMoveTask;
import com.belravel.schooleducation.webapi.task.CloudPlateFriendShareFileListTask;
import com.belravel.schooleducation.webapi.task.CloudPlateListTask;
import com.belravel.schooleducation.webapi.task.CloudPlateShareFileListTask;
import com.belravel.schooleducation.webapi.task.CloudRenameTask;
import com.belravel.schooleducation.webapi.task.CloudShareTask;
import com.belravel.schooleducation.webapi.task.CloudUploadFileTask;
import com.belravel.schooleducation.webapi.task.DownLoadFileTask;
import com.belravel.schooleducation.webapi.task.EncryptFileTask;
import com.belravel.schooleducation.webapi.task.UnEncryptFileTask;

import java.util.List;

/**
 * Process-wide singleton whose request methods hold no per-call state; everything a request needs
 * lives in the objects each method creates, so concurrent calls do not share request data.
 */
public class CloudPlateWebService extends WebService {

    /**
     * Stays null until init runs. Each later init call replaces it, so earlier references keep the
     * old object.
     */
    private static CloudPlateWebService sInstance;

    private CloudPlateWebService(Context context) {
        super(context);
    }

    /**
     * Fails fast with a RuntimeException if init has not run, rather than returning null to the
     * caller.
     */
    public static CloudPlateWebService getInstance() {
        if (sInstance == null) {
            throw new RuntimeException("必须先调用init方法");
        }

        return sInstance;
    }

    /**
     * Keeps the application context, not the caller's context, so the long-lived singleton is tied
     * to the application rather than to whatever context init was given.
     */
    public static void init(Context context) {
        sInstance = new CloudPlateWebService(context.getApplicationContext());
    }

    /**
     * Lists the current user's items under parentId. The uid comes from the app helper, not from
     * the caller. For example, pageNo 3 sends pageNo=3 with pageSize=10 in the body.
     */
    public HttpTaskHandle queryList(boolean isForeground, int pageNo, String parentId,
                                    AppServerTaskCallback<CloudPlateListTask.QueryParams, CloudPlateListTask.BodyJO,
                                            CloudPlateListTask.ResJO> callback) {
        CloudPlateListTask.QueryParams queryParams = new CloudPlateListTask.QueryParams();
        CloudPlateListTask.BodyJO bodyJO = new CloudPlateListTask.BodyJO();

        bodyJO.uid = getAppHelper().getUserId();
        bodyJO.setPageNo(pageNo);
        // Page size is fixed here and in the two shared-list queries, so callers can set only the
        // page number.
        bodyJO.setPageSize(10);
        bodyJO.parentId = parentId;
        return getAppServerTaskManager().executePostTask(isForeground, CloudPlateListTask.class, queryParams,
                bodyJO, callback);
    }

    /**
     * Unlike queryList, this sets no uid on the body. It sends only the search text, the paging
     * values and parentId. search and parentId are passed on as given, including null.
     */
    public HttpTaskHandle queryShareFileList(boolean isForeground, int pageNo, String parentId, String search,
                                             AppServerTaskCallback<CloudPlateShareFileListTask.QueryParams,
                                                     CloudPlateShareFileListTask.BodyJO,
                                                     CloudPlateShareFileListTask.ResJO> callback) {
        CloudPlateShareFileListTask.QueryParams queryParams = new CloudPlateShareFileListTask.QueryParams();
        CloudPlateShareFileListTask.BodyJO bodyJO = new CloudPlateShareFileListTask.BodyJO();

        bodyJO.search = search;
        bodyJO.setPageNo(pageNo);
        bodyJO.setPageSize(10);
        bodyJO.parentId = parentId;
        return getAppServerTaskManager().executePostTask(isForeground, CloudPlateShareFileListTask.class, queryParams,
                bodyJO, callback);
    }

    /**
     * Lists shared items for the uid the caller supplies rather than the logged-in user. The
     * paging rule is the same: a fixed size of 10 and the caller's pageNo.
     */
    public HttpTaskHandle queryFriendShareFileList(boolean isForeground, int pageNo, String uid, String parentId, String search,
                                                   AppServerTaskCallback<CloudPlateFriendShareFileListTask.QueryParams,
                                                           CloudPlateFriendShareFileListTask.BodyJO,
                                                           CloudPlateFriendShareFileListTask.ResJO> callback) {
        CloudPlateFriendShareFileListTask.QueryParams queryParams = new CloudPlateFriendShareFileListTask.QueryParams();
        CloudPlateFriendShareFileListTask.BodyJO bodyJO = new CloudPlateFriendShareFileListTask.BodyJO();

        // The caller's uid is copied here, so this request is not tied to
        // getAppHelper().getUserId().
        bodyJO.uid = uid;
        bodyJO.search = search;
        bodyJO.setPageNo(pageNo);
        bodyJO.setPageSize(10);
        bodyJO.parentId = parentId;
        return getAppServerTaskManager().executePostTask(isForeground, CloudPlateFriendShareFileListTask.class, queryParams,
                bodyJO, callback);
    }

    /**
     * Sends the new folder name and its parent, stamped with the current user id; name and
     * parentId go out unchanged.
     */
    public HttpTaskHandle createFolder(boolean isForeground, String name, String parentId,
                                       AppServerTaskCallback<CloudCreateFolderTask.QueryParams, CloudCreateFolderTask.BodyJO,
                                               CloudCreateFolderTask.ResJO> callback) {
        CloudCreateFolderTask.QueryParams queryParams = new CloudCreateFolderTask.QueryParams();
        CloudCreateFolderTask.BodyJO bodyJO = new CloudCreateFolderTask.BodyJO();
        bodyJO.uid = getAppHelper().getUserId();
        bodyJO.name = name;
        bodyJO.parentId = parentId;
        return getAppServerTaskManager().executePostTask(isForeground, CloudCreateFolderTask.class, queryParams,
                bodyJO, callback);
    }

    /**
     * The upload body carries both the current user id and the school id from the app helper. The
     * caller supplies the accessory list, parentId and size.
     */
    public HttpTaskHandle uploadFile(boolean isForeground, List<CloudUploadFileTask.File> accessory, String parentId,
                                     long size, AppServerTaskCallback<CloudUploadFileTask.QueryParams, CloudUploadFileTask.BodyJO,
            CloudUploadFileTask.ResJO> callback) {
        CloudUploadFileTask.QueryParams queryParams = new CloudUploadFileTask.QueryParams();
        CloudUploadFileTask.BodyJO bodyJO = new CloudUploadFileTask.BodyJO();

        bodyJO.uid = getAppHelper().getUserId();
        bodyJO.schId = getAppHelper().getSchId();
        // Plain field assignment: the body holds the same list object the caller passed, not a
        // copy.
        bodyJO.accessory = accessory;
        bodyJO.parentId = parentId;
        bodyJO.size = size;
        return getAppServerTaskManager().executePostTask(isForeground, CloudUploadFileTask.class, queryParams,
                bodyJO, callback);
    }

    /**
     * Sends the item id and the caller's password with the current user id. The password is
     * forwarded as given, with no checks here.
     */
    public HttpTaskHandle doEncrypt(boolean isForeground,String id,String pwd,
                                     AppServerTaskCallback<EncryptFileTask.QueryParams, EncryptFileTask.BodyJO,
                                             EncryptFileTask.ResJO> callback) {
        EncryptFileTask.QueryParams queryParams = new EncryptFileTask.QueryParams();
        EncryptFileTask.BodyJO bodyJO = new EncryptFileTask.BodyJO();

        bodyJO.uid = getAppHelper().getUserId();
        bodyJO.id = id;
        bodyJO.pwd = pwd;
        return getAppServerTaskManager().executePostTask(isForeground, EncryptFileTask.class, queryParams,
                bodyJO, callback);
    }

    /**
     * Needs only the item id and the current user id; unlike doEncrypt, no password is sent.
     */
    public HttpTaskHandle doUnEncrypt(boolean isForeground,String id,
                                    AppServerTaskCallback<UnEncryptFileTask.QueryParams, UnEncryptFileTask.BodyJO,
                                            UnEncryptFileTask.ResJO> callback) {
        UnEncryptFileTask.QueryParams queryParams = new UnEncryptFileTask.QueryParams();
        UnEncryptFileTask.BodyJO bodyJO = new UnEncryptFileTask.BodyJO();

        bodyJO.uid = getAppHelper().getUserId();
        bodyJO.id = id;
        return getAppServerTaskManager().executePostTask(isForeground, UnEncryptFileTask.class, queryParams,
                bodyJO, callback);
    }

    /**
     * This body carries only id and pwd. No uid is set, unlike doEncrypt and doUnEncrypt.
     */
    public HttpTaskHandle doCheckEncrypt(boolean isForeground,String id,String pwd,
                                      AppServerTaskCallback<CheckEncryptFileTask.QueryParams, CheckEncryptFileTask.BodyJO,
                                              CheckEncryptFileTask.ResJO> callback) {
        CheckEncryptFileTask.QueryParams queryParams = new CheckEncryptFileTask.QueryParams();
        CheckEncryptFileTask.BodyJO bodyJO = new CheckEncryptFileTask.BodyJO();

        bodyJO.id = id;
        bodyJO.pwd = pwd;
        return getAppServerTaskManager().executePostTask(isForeground, CheckEncryptFileTask.class, queryParams,
                bodyJO, callback);
    }

    /**
     * Requests a download for one item id on behalf of the current user.
     */
    public HttpTaskHandle doDownLoad(boolean isForeground,String id,
                                         AppServerTaskCallback<DownLoadFileTask.QueryParams, DownLoadFileTask.BodyJO,
                                                 DownLoadFileTask.ResJO> callback) {
        DownLoadFileTask.QueryParams queryParams = new DownLoadFileTask.QueryParams();
        DownLoadFileTask.BodyJO bodyJO = new DownLoadFileTask.BodyJO();

        bodyJO.uid = getAppHelper().getUserId();
        bodyJO.id = id;
        return getAppServerTaskManager().executePostTask(isForeground, DownLoadFileTask.class, queryParams,
                bodyJO, callback);
    }

    /**
     * Shares one item id as the current user; the body holds nothing else.
     */
    public HttpTaskHandle doShare(boolean isForeground,String id,
                                     AppServerTaskCallback<CloudShareTask.QueryParams, CloudShareTask.BodyJO,
                                             CloudShareTask.ResJO> callback) {
        CloudShareTask.QueryParams queryParams = new CloudShareTask.QueryParams();
        CloudShareTask.BodyJO bodyJO = new CloudShareTask.BodyJO();

        bodyJO.uid = getAppHelper().getUserId();
        bodyJO.id = id;
        return getAppServerTaskManager().executePostTask(isForeground, CloudShareTask.class, queryParams,
                bodyJO, callback);
    }

    /**
     * The body names its target field fileId, unlike the other single-item requests, which use id.
     */
    public HttpTaskHandle rename(boolean isForeground,String fileId,String name,
                                 AppServerTaskCallback<CloudRenameTask.QueryParams, CloudRenameTask.BodyJO,
                                         CloudRenameTask.ResJO> callback) {
        CloudRenameTask.QueryParams queryParams = new CloudRenameTask.QueryParams();
        CloudRenameTask.BodyJO bodyJO = new CloudRenameTask.BodyJO();

        bodyJO.uid = getAppHelper().getUserId();
        bodyJO.fileId = fileId;
        bodyJO.name = name;
        return getAppServerTaskManager().executePostTask(isForeground, CloudRenameTask.class, queryParams,
                bodyJO, callback);
    }

    /**
     * Deletes one item by id as the current user. The outcome reaches the caller only through the
     * callback or the returned handle.
     */
    public HttpTaskHandle delete(boolean isForeground,String id,
                                 AppServerTaskCallback<CloudDeleteTask.QueryParams, CloudDeleteTask.BodyJO,
                                         CloudDeleteTask.ResJO> callback) {
        CloudDeleteTask.QueryParams queryParams = new CloudDeleteTask.QueryParams();
        CloudDeleteTask.BodyJO bodyJO = new CloudDeleteTask.BodyJO();

        bodyJO.uid = getAppHelper().getUserId();
        bodyJO.id = id;
        return getAppServerTaskManager().executePostTask(isForeground, CloudDeleteTask.class, queryParams,
                bodyJO, callback);
    }

    /**
     * Despite its name, listIds holds whole CloudPlate objects. They are placed in the body
     * together with parentId and the current user id.
     */
    public HttpTaskHandle queryMoveFolderList(boolean isForeground,List<CloudPlate> listIds,String parentId,
                                          AppServerTaskCallback<CloudMoveFolderListTask.QueryParams, CloudMoveFolderListTask.BodyJO,
                                                  CloudMoveFolderListTask.ResJO> callback) {
        CloudMoveFolderListTask.QueryParams queryParams = new CloudMoveFolderListTask.QueryParams();
        CloudMoveFolderListTask.BodyJO bodyJO = new CloudMoveFolderListTask.BodyJO();

        bodyJO.listIds = listIds;
        bodyJO.parentId = parentId;
        bodyJO.uid = getAppHelper().getUserId();
        return getAppServerTaskManager().executePostTask(isForeground, CloudMoveFolderListTask.class, queryParams,
                bodyJO, callback);
    }

    /**
     * Takes the same kind of list and parentId as queryMoveFolderList. This body gets no uid, and
     * the list is assigned as the same object the caller passed.
     */
    public HttpTaskHandle moveToFolder(boolean isForeground,List<CloudPlate> listIds,String parentId,
                                               AppServerTaskCallback<CloudMoveTask.QueryParams, CloudMoveTask.BodyJO,
                                                       CloudMoveTask.ResJO> callback) {
        CloudMoveTask.QueryParams queryParams = new CloudMoveTask.QueryParams();
        CloudMoveTask.BodyJO bodyJO = new CloudMoveTask.BodyJO();

        bodyJO.listIds = listIds;
        bodyJO.parentId = parentId;
        return getAppServerTaskManager().executePostTask(isForeground, CloudMoveTask.class, queryParams,
                bodyJO, callback);
    }
}
