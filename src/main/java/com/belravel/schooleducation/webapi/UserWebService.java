/*
 * Builds request bodies for user account calls and submits each as a POST through the shared task
 * manager: fetching a school server address, logging in, checking a login, editing email, profile,
 * password and device registration, and reading unread counts and permissions. The class is a
 * process-wide singleton, so init must run before getInstance, which otherwise throws. Calls that
 * act on the current user read its id, and sometimes its school id, from the app helper when the
 * body is built rather than taking them as arguments. Each method passes the asyn flag and
 * callback straight through and returns the handle the task manager produces.
 */
package com.belravel.schooleducation.webapi;

import android.content.Context;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTaskCallback;
import cn.obnotra.iov.app.httpclient.task.HttpTaskHandle;

import com.belravel.schooleducation.bean.UserInfo;
import com.belravel.schooleducation.webapi.task.GetUserPermissionTask;
import com.belravel.schooleducation.webapi.task.QueryUnreadCountTask;
import com.belravel.schooleducation.webapi.task.QueryUserLoginTask;
import com.belravel.schooleducation.webapi.task.SchoolAppserverUrlTask;
import com.belravel.schooleducation.webapi.task.UserLoginTask;
import com.belravel.schooleducation.webapi.task.UserModifyDataTask;
import com.belravel.schooleducation.webapi.task.UserModifyDeviceTask;
import com.belravel.schooleducation.webapi.task.UserModifyEmailTask;
import com.belravel.schooleducation.webapi.task.UserModifyPasswordTask;

public class UserWebService extends WebService {

    /**
     * Set only by init; a later init call replaces it, and getInstance then returns the new
     * object.
     */
    private static UserWebService sInstance;

    /**
     * Private, so the only way to obtain an instance is init followed by getInstance.
     */
    private UserWebService(Context context) {
        super(context);
    }

    /**
     * Throws RuntimeException, with a message saying init must be called first, when init has not
     * yet run.
     */
    public static UserWebService getInstance() {
        if (sInstance == null) {
            throw new RuntimeException("必须先调用init方法");
        }
        return sInstance;
    }

    public static void init(Context context) {
        // Keeps the application context rather than the one passed in, so the singleton holds no
        // reference to a short-lived component such as an activity.
        sInstance = new UserWebService(context.getApplicationContext());
    }

    /**
     * Sends phone and pwd as the body's login and password through executePostTask, with no base
     * URL; the query params object is sent empty.
     */
    public HttpTaskHandle getSchoolAppserverUrl(boolean asyn, String phone, String pwd, AppServerTaskCallback<SchoolAppserverUrlTask.QueryParams, SchoolAppserverUrlTask.BodyJO, SchoolAppserverUrlTask.ResJO> taskCallback) {
        SchoolAppserverUrlTask.QueryParams queryParams = new SchoolAppserverUrlTask.QueryParams();
        SchoolAppserverUrlTask.BodyJO body = new SchoolAppserverUrlTask.BodyJO();
        body.login = phone;
        body.password = pwd;
        return getAppServerTaskManager().executePostTask(asyn, SchoolAppserverUrlTask.class, queryParams, body, taskCallback);
    }

    /**
     * Uses the same task class and body fields as doLogin, but goes through executeSchoolPostTask
     * with the caller's baseurl, so the request is sent to that server instead of the default one.
     */
    public HttpTaskHandle doSchoolLogin(boolean asyn, String phone, String pwd, String baseurl, AppServerTaskCallback<UserLoginTask.QueryParams, UserLoginTask.BodyJO, UserLoginTask.ResJO> taskCallback) {
        UserLoginTask.QueryParams queryParams = new UserLoginTask.QueryParams();
        UserLoginTask.BodyJO body = new UserLoginTask.BodyJO();
        body.login = phone;
        body.password = pwd;
        return getAppServerTaskManager().executeSchoolPostTask(asyn, UserLoginTask.class,baseurl,queryParams, body, taskCallback);
    }
    /**
     * Uses the same task class and body as doSchoolLogin, but through executePostTask without a
     * base URL.
     */
    public HttpTaskHandle doLogin(boolean asyn, String phone, String pwd, AppServerTaskCallback<UserLoginTask.QueryParams, UserLoginTask.BodyJO, UserLoginTask.ResJO> taskCallback) {
        UserLoginTask.QueryParams queryParams = new UserLoginTask.QueryParams();
        UserLoginTask.BodyJO body = new UserLoginTask.BodyJO();
        body.login = phone;
        body.password = pwd;
        return getAppServerTaskManager().executePostTask(asyn, UserLoginTask.class, queryParams, body, taskCallback);
    }

    /**
     * The id comes from the caller rather than from the app helper, so any id the caller holds can
     * be checked, not only the stored current user.
     */
    public HttpTaskHandle queryLogin(boolean asyn, String uid, AppServerTaskCallback<QueryUserLoginTask.QueryParams, QueryUserLoginTask.BodyJO, QueryUserLoginTask.ResJO> taskCallback) {
        QueryUserLoginTask.QueryParams queryParams = new QueryUserLoginTask.QueryParams();
        QueryUserLoginTask.BodyJO body = new QueryUserLoginTask.BodyJO();
        body.id = uid;
        return getAppServerTaskManager().executePostTask(asyn, QueryUserLoginTask.class, queryParams, body, taskCallback);
    }

    /**
     * Sends the current user's id and the new address.
     */
    public HttpTaskHandle doModifyEmail(boolean asyn, String email, AppServerTaskCallback<UserModifyEmailTask.QueryParams, UserModifyEmailTask.BodyJO, UserModifyEmailTask.ResJO> taskCallback) {
        UserModifyEmailTask.QueryParams queryParams = new UserModifyEmailTask.QueryParams();
        UserModifyEmailTask.BodyJO body = new UserModifyEmailTask.BodyJO();
        // The id is read when the body is built, so the current user must already be set in the
        // app helper when this is called.
        body.id = getAppHelper().getUserId();
        body.email = email;
        return getAppServerTaskManager().executePostTask(asyn, UserModifyEmailTask.class, queryParams, body, taskCallback);
    }

    /**
     * Copies only the user name, address and avatar from userInfo. The id comes from the app
     * helper, not from userInfo, so the update always targets the current user. A null userInfo
     * throws NullPointerException before any request is made.
     */
    public HttpTaskHandle doModifyData(boolean asyn, UserInfo userInfo, AppServerTaskCallback<UserModifyDataTask.QueryParams, UserModifyDataTask.BodyJO, UserModifyDataTask.ResJO> taskCallback) {
        UserModifyDataTask.QueryParams queryParams = new UserModifyDataTask.QueryParams();
        UserModifyDataTask.BodyJO body = new UserModifyDataTask.BodyJO();
        body.id = getAppHelper().getUserId();
        body.username = userInfo.getUserName();
        body.addr = userInfo.getUserAddress();
        body.avatar = userInfo.getAvatar();
        return getAppServerTaskManager().executePostTask(asyn, UserModifyDataTask.class, queryParams, body, taskCallback);
    }
    /**
     * Both strings are forwarded unchanged and are not compared here, so any match or mismatch
     * between them is left to the server.
     */
    public HttpTaskHandle doModifyPassword(boolean asyn, String password,String confirmation, AppServerTaskCallback<UserModifyPasswordTask.QueryParams, UserModifyPasswordTask.BodyJO, UserModifyPasswordTask.ResJO> taskCallback) {
        UserModifyPasswordTask.QueryParams queryParams = new UserModifyPasswordTask.QueryParams();
        UserModifyPasswordTask.BodyJO body = new UserModifyPasswordTask.BodyJO();
        body.id = getAppHelper().getUserId();
        body.password = password;
        body.confirmation = confirmation;
        return getAppServerTaskManager().executePostTask(asyn, UserModifyPasswordTask.class, queryParams, body, taskCallback);
    }

    /**
     * Sends deviceid as installationId, together with deviceType, under the current user's id.
     */
    public HttpTaskHandle doInstallation(boolean asyn, String deviceid, String deviceType, AppServerTaskCallback<UserModifyDeviceTask.QueryParams, UserModifyDeviceTask.BodyJO, UserModifyDeviceTask.ResJO> taskCallback) {
        UserModifyDeviceTask.QueryParams queryParams = new UserModifyDeviceTask.QueryParams();
        UserModifyDeviceTask.BodyJO body = new UserModifyDeviceTask.BodyJO();
        body.id = getAppHelper().getUserId();
        body.installationId = deviceid;
        body.deviceType = deviceType;
        return getAppServerTaskManager().executePostTask(asyn, UserModifyDeviceTask.class, queryParams, body, taskCallback);
    }

    /**
     * Takes no input beyond the callback. The body carries only the user id and school id from the
     * app helper.
     */
    public HttpTaskHandle getUnreadCount(boolean asyn, AppServerTaskCallback<QueryUnreadCountTask.QueryParams, QueryUnreadCountTask.BodyJO, QueryUnreadCountTask.ResJO> taskCallback) {
        QueryUnreadCountTask.QueryParams queryParams = new QueryUnreadCountTask.QueryParams();
        QueryUnreadCountTask.BodyJO body = new QueryUnreadCountTask.BodyJO();
        body.uid = getAppHelper().getUserId();
        body.schId = getAppHelper().getSchId();
        return getAppServerTaskManager().executePostTask(asyn, QueryUnreadCountTask.class, queryParams, body, taskCallback);
    }
    /**
     * Builds the same uid and schId body as getUnreadCount, but sends it through
     * GetUserPermissionTask.
     */
    public HttpTaskHandle getUserPermission(boolean asyn, AppServerTaskCallback<GetUserPermissionTask.QueryParams, GetUserPermissionTask.BodyJO, GetUserPermissionTask.ResJO> taskCallback) {
        GetUserPermissionTask.QueryParams queryParams = new GetUserPermissionTask.QueryParams();
        GetUserPermissionTask.BodyJO body = new GetUserPermissionTask.BodyJO();
        body.uid = getAppHelper().getUserId();
        body.schId = getAppHelper().getSchId();
        return getAppServerTaskManager().executePostTask(asyn, GetUserPermissionTask.class, queryParams, body, taskCallback);
    }
}
