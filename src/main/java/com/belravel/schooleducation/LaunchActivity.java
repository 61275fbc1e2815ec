/*
 * Decides at startup whether to send the user to the home screen or to the login screen. onCreate
 * calls loginVerify, which always has checkSchool resolve the school's app server from the stored
 * login name and password. With a stored user id, it first parks a re-login in pendingLogin, which
 * checkSchool's callbacks run once after the host is set. A successful re-login saves the returned
 * user JSON and calls toHome, which opens the chat client before starting HomeActivity and
 * registers the push installation with the server; a failed login, or no stored user id, leads to
 * toLogin.
 */
package com.belravel.schooleducation;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVInstallation;
import com.avos.avoscloud.SaveCallback;
import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.callback.AVIMClientCallback;
import com.avoscloud.leanchatlib.controller.ChatManager;
import com.avoscloud.leanchatlib.utils.LogUtils;
import com.google.gson.JsonObject;
import com.belravel.schooleducation.bean.UserLoginInfo;
import com.belravel.schooleducation.util.MyTextUtils;
import com.belravel.schooleducation.util.SharedpreferencesUtil;
import com.belravel.schooleducation.util.ToastUtils;
import com.belravel.schooleducation.webapi.BaseAppServerUrl;
import com.belravel.schooleducation.webapi.UserWebService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.SchoolAppserverUrlTask;
import com.belravel.schooleducation.webapi.task.UserLoginTask;
import com.belravel.schooleducation.webapi.task.UserModifyDeviceTask;

/**
 * Launch Activity
 */
public class LaunchActivity extends BaseActivity {

  /**
   * Delay in milliseconds before toLogin opens the login screen.
   */
  private static final int NAV_DELAY = 800;
  /**
   * Sent with the installation id in toHome; it is assigned in onCreate after loginVerify has
   * already started.
   */
  private String deviceType;
  /**
   * Login step waiting for the server host to be resolved; it is null when there is nothing to
   * run, and runPendingLogin clears it before running it.
   */
  private Runnable pendingLogin;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.launch_act);
    loginVerify();
    deviceType = "android";
  }


  /**
   * Every outcome (success, failure or error) leaves hostAppServer set, either from the response
   * or to the default, and then runs the pending login so that it always goes to a chosen host.
   */
  public void checkSchool(String name, String password) {
    UserWebService.getInstance().getSchoolAppserverUrl(true, name, password, new MyAppServerTaskCallback<SchoolAppserverUrlTask.QueryParams, SchoolAppserverUrlTask.BodyJO, SchoolAppserverUrlTask.ResJO>() {
      @Override public void onSuccess(SchoolAppserverUrlTask.QueryParams queryParams, SchoolAppserverUrlTask.BodyJO bodyJO, SchoolAppserverUrlTask.ResJO resJO) {
        if(MyTextUtils.isNotBlank(resJO.result.url)) {
          BaseAppServerUrl.setHostAppServer(resJO.result.url);
          Log.d("LaunchActivity",resJO.result.url);
          // Drops the last five characters of the returned url; for a 30-character url this keeps
          // characters 0 to 24.
          String hostAppServer = resJO.result.url.substring(0, resJO.result.url.length() - 5);
          Log.d("LaunchActivity", "hostAppServer" + hostAppServer);
          BaseAppServerUrl.hostAppServer = hostAppServer;
          Log.d("LaunchActivity", "BaseAppServerUrl.hostAppServer" + BaseAppServerUrl.hostAppServer);
        }else{
          // A blank url in a successful reply falls back to the default server, just as a failure
          // does.
          BaseAppServerUrl.hostAppServer=BaseAppServerUrl.getNormalAppServer();
        }
        runPendingLogin();
      }

      @Override public void onFailure(SchoolAppserverUrlTask.QueryParams queryParams, SchoolAppserverUrlTask.BodyJO bodyJO, SchoolAppserverUrlTask.ResJO resJO) {
        BaseAppServerUrl.hostAppServer=BaseAppServerUrl.getNormalAppServer();
        runPendingLogin();
      }

      @Override public void onError(Throwable e) {
        BaseAppServerUrl.hostAppServer=BaseAppServerUrl.getNormalAppServer();
        runPendingLogin();
      }
    });
  }


  private void runPendingLogin() {
    if (pendingLogin != null) {
      // Taking and clearing the field before running it means a second call does nothing, so the
      // login runs at most once.
      Runnable login = pendingLogin;
      pendingLogin = null;
      login.run();
    }
  }


  void loginVerify() {
    String userId=getAppHelper().getUserId();
    final UserLoginInfo userInfo=getAppHelper().getUserLoginInfo();
    if(MyTextUtils.isNotBlank(userId)){
      // Deferred so the login request is sent only after checkSchool has picked the host.
      pendingLogin = new Runnable() {
        @Override public void run() {
      UserWebService.getInstance().doLogin(true, userInfo.getUserLoginName(), userInfo.getUserLoginPwd(),
          new MyAppServerTaskCallback<UserLoginTask.QueryParams, UserLoginTask.BodyJO, UserLoginTask.ResJO>() {
            @Override public void onSuccess(
                UserLoginTask.QueryParams queryParams,
                UserLoginTask.BodyJO bodyJO,
                UserLoginTask.ResJO resJO) {
              // Stores the returned user JSON before moving on to the home screen.
              saveUserInfo(resJO.result);
              toHome();
            }

            @Override public void onFailure(
                UserLoginTask.QueryParams queryParams,
                UserLoginTask.BodyJO bodyJO,
                UserLoginTask.ResJO resJO) {
              ToastUtils.show(mActivity, "登陆失败");
              toLogin();
            }

            @Override public void onError(Throwable e) {
              ToastUtils.show(mActivity, "登陆错误");
              toLogin();
            }
          });
        }
      };
      checkSchool(userInfo.getUserLoginName(),userInfo.getUserLoginPwd());
    }else{
      // The host is still resolved here, but pendingLogin stays null, so the callbacks only set
      // the host.
      checkSchool(userInfo.getUserLoginName(),userInfo.getUserLoginPwd());
      // Navigation to login does not wait for checkSchool; it is only delayed by NAV_DELAY.
      toLogin();
    }
  }

  void saveUserInfo(JsonObject jo) {
    SharedpreferencesUtil.getInstance(mActivity).setUserInfo(jo.toString());
    // Reads back the app helper's user info right after storing the new JSON and uses its avatar
    // value as the file server host.
    BaseAppServerUrl.hostFileServer = getAppHelper().getUserInfo().getAvatar();
  }
  void toHome(){
    final ChatManager chatManager = ChatManager.getInstance();
    // The manager is given the current user id before the client is opened.
    chatManager.setupManagerWithUserId(getAppHelper().getUserId());
    chatManager.openClient(new AVIMClientCallback() {
      @Override
      public void done(AVIMClient avimClient, AVIMException e) {
        // A failure to open the client is only logged; HomeActivity is started either way.
        if (e != null) {
          LogUtils.logException(e);
        }
        Intent homeIntent=new Intent(mActivity,HomeActivity.class);
        startActivity(homeIntent);
        finish();
      }
    });
    // Runs alongside openClient; the installation id is reported to the server only if the save
    // succeeds, and the server's reply is ignored.
    AVInstallation.getCurrentInstallation().saveInBackground(new SaveCallback() {
      @Override
      public void done(AVException e) {
        if (e == null) {
          String installationId = AVInstallation.getCurrentInstallation().getInstallationId();
          System.out.println("=============" + installationId);
          UserWebService.getInstance().doInstallation(true, installationId, deviceType, new MyAppServerTaskCallback<UserModifyDeviceTask.QueryParams, UserModifyDeviceTask.BodyJO, UserModifyDeviceTask.ResJO>() {
            @Override public void onSuccess(UserModifyDeviceTask.QueryParams queryParams, UserModifyDeviceTask.BodyJO bodyJO, UserModifyDeviceTask.ResJO resJO) {

            }

            @Override public void onFailure(UserModifyDeviceTask.QueryParams queryParams, UserModifyDeviceTask.BodyJO bodyJO, UserModifyDeviceTask.ResJO resJO) {

            }

            @Override public void onError(Throwable e) {

            }
          });
        }
      }
    });
  }
  void toLogin(){
    // A Handler created without a looper argument posts to the calling thread's looper.
    Handler mUiHandler=new Handler();
    mUiHandler.postDelayed(new Runnable() {
      @Override public void run() {
        Intent loginIntent=new Intent(mActivity,LoginActivity.class);
        startActivity(loginIntent);
        // Finishing removes the launch screen, so pressing back does not return to it.
        finish();
      }
    }, NAV_DELAY);
  }
}
