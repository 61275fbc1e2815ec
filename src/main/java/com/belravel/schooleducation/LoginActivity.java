/*
 * Drives the login screen. doLogin reads the typed name and password, shows a loading dialog and
 * first asks the server whether the user belongs to a school platform. A returned URL routes to
 * schoolLogin against that school's server; otherwise normalLogin runs against the normal server.
 * Both login paths save the user info and credentials, set up the chat client and then open
 * HomeActivity. The static hosts in BaseAppServerUrl are rewritten along the way, and the one
 * loading dialog is passed down so that each callback outcome closes it.
 */
package com.belravel.schooleducation;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.callback.AVIMClientCallback;
import com.avoscloud.leanchatlib.controller.ChatManager;
import com.avoscloud.leanchatlib.utils.LogUtils;
import com.google.gson.JsonObject;
import com.belravel.schooleducation.util.DialogUtil;
import com.belravel.schooleducation.util.MyTextUtils;
import com.belravel.schooleducation.util.SharedpreferencesUtil;
import com.belravel.schooleducation.webapi.BaseAppServerUrl;
import com.belravel.schooleducation.webapi.UserWebService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.SchoolAppserverUrlTask;
import com.belravel.schooleducation.webapi.task.UserLoginTask;
import com.umeng.update.UmengUpdateAgent;

public class LoginActivity extends BaseActivity {

	@Bind(R.id.user_name_input)
	EditText userNameInput;
	@Bind(R.id.user_pwd_input)
	EditText userPwdInput;
	@Bind(R.id.login_btn)
	Button loginBtn;
	@Bind(R.id.btnLeft)
	Button btnLeft;
	@Bind(R.id.btnRight)
	Button btnRight;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		// Binding must follow setContentView, because the views are looked up in the layout it
		// inflates.
		ButterKnife.bind(this);
		// 检查更新，不限于WIFI网络
		UmengUpdateAgent.update(this);
		UmengUpdateAgent.setUpdateOnlyWifi(false);
	}

	@OnClick(R.id.login_btn)
	void doLogin() {
		// The text is read once, at click time, and passed on unchecked; empty input still goes to
		// the server.
		final String loginName = userNameInput.getText().toString();
		final String loginPwd = userPwdInput.getText().toString();
		final Dialog loadDialog = DialogUtil.getLoadDialog(mActivity,"登陆中...");
		loadDialog.show();

		UserWebService.getInstance().getSchoolAppserverUrl(true, loginName, loginPwd, new MyAppServerTaskCallback<SchoolAppserverUrlTask.QueryParams, SchoolAppserverUrlTask.BodyJO, SchoolAppserverUrlTask.ResJO>() {

			@Override
			public void onSuccess(SchoolAppserverUrlTask.QueryParams queryParams, SchoolAppserverUrlTask.BodyJO bodyJO, SchoolAppserverUrlTask.ResJO resJO) {
				// A blank url in the reply selects the normal-user path.
				if(MyTextUtils.isNotBlank(resJO.result.url)){
					//说明是学校云平台用户，存下学校的学生管理地址
					BaseAppServerUrl.setHostAppServer(resJO.result.url);
					Log.d("heng",resJO.result.url);
					// The school login endpoint is the returned URL with "/user/login" appended.
					String url = resJO.result.url+ "/user/login";
					// Drops the last five characters of the returned URL; a 30-character URL gives
					// a 25-character host.
					String hostAppServer = resJO.result.url.substring(0,resJO.result.url.length()-5);
					Log.d("heng","hostAppServer"+hostAppServer);
					// Assigned directly after the setter call, so hostAppServer ends up holding
					// the trimmed value.
					BaseAppServerUrl.hostAppServer = hostAppServer;
					schoolLogin(loginName,loginPwd,url,loadDialog);
				}else {
					//说明是普通用户
					BaseAppServerUrl.hostAppServer = BaseAppServerUrl.getNormalAppServer();
					normalLogin(loginName, loginPwd,loadDialog);
				}
			}

			@Override
			public void onFailure(SchoolAppserverUrlTask.QueryParams queryParams, SchoolAppserverUrlTask.BodyJO bodyJO, SchoolAppserverUrlTask.ResJO resJO) {
				// On failure or error the host falls back to the normal server, so later requests
				// do not use a stale school host.
				BaseAppServerUrl.hostAppServer = BaseAppServerUrl.getNormalAppServer();
				loadDialog.dismiss();
				DialogUtil.show(mActivity,"提醒","登录名或者密码错误");


			}
			@Override
			public void onError(Throwable throwable) {
				BaseAppServerUrl.hostAppServer = BaseAppServerUrl.getNormalAppServer();
				loadDialog.dismiss();
				DialogUtil.show(mActivity, "提醒", "服务器连接异常！");
			}
		});


	}

	/**
	 * Logs in against the school server at the given url; the dialog is closed in every one of the
	 * three callbacks.
	 */
	void schoolLogin(final String loginName, final String loginPwd,String url,final Dialog loadDialog){//学校云平台的用户登陆
		UserWebService.getInstance().doSchoolLogin(true, loginName, loginPwd,url, new MyAppServerTaskCallback<UserLoginTask.QueryParams, UserLoginTask.BodyJO, UserLoginTask.ResJO>() {
			@Override
			public void onSuccess(UserLoginTask.QueryParams queryParams, UserLoginTask.BodyJO bodyJO, UserLoginTask.ResJO resJO) {
				// The activity is finished before the chat client opens; the callback below still
				// starts HomeActivity through mActivity.
				loadDialog.cancel();
				showView(resJO.result);
				getAppHelper().setUserLoginInfo(loginName, loginPwd);
				finish();
				ChatManager manager = ChatManager.getInstance();
				manager.setupManagerWithUserId(getAppHelper().getUserId());
				manager.openClient(new AVIMClientCallback() {
					@Override
					public void done(AVIMClient avimClient, AVIMException e) {
						// A failure to open the chat client is only logged, and the home screen is
						// shown either way.
						if (null != e) {
							LogUtils.logException(e);
						}
						Intent in = new Intent(mActivity, HomeActivity.class);
						startActivity(in);
						finish();
					}
				});
			}

			@Override
			public void onFailure(UserLoginTask.QueryParams queryParams, UserLoginTask.BodyJO bodyJO, UserLoginTask.ResJO resJO) {
				loadDialog.cancel();
				// The error dialog appears only when the reply carries a result; otherwise the
				// loading dialog simply closes.
				if (resJO.result != null) {
					DialogUtil.show(mActivity, "提示", "登录名或者密码错误");
				}
			}

			@Override
			public void onError(Throwable throwable) {
				loadDialog.cancel();
				DialogUtil.show(mActivity, "提示", "服务器连接异常！");
			}
		});
	}

	/**
	 * Follows the same steps as schoolLogin, but calls doLogin on the default server with no url.
	 */
	void normalLogin(final String loginName, final String loginPwd,final Dialog loadDialog){//普通用户登录
		UserWebService.getInstance().doLogin(true, loginName, loginPwd, new MyAppServerTaskCallback<UserLoginTask.QueryParams, UserLoginTask.BodyJO, UserLoginTask.ResJO>() {
			@Override
			public void onSuccess(UserLoginTask.QueryParams queryParams, UserLoginTask.BodyJO bodyJO, UserLoginTask.ResJO resJO) {
				loadDialog.cancel();
				showView(resJO.result);
				getAppHelper().setUserLoginInfo(loginName, loginPwd);
				finish();
				ChatManager manager = ChatManager.getInstance();
				manager.setupManagerWithUserId(getAppHelper().getUserId());
				manager.openClient(new AVIMClientCallback() {
					@Override
					public void done(AVIMClient avimClient, AVIMException e) {
						if (null != e) {
							LogUtils.logException(e);
						}
						Intent in = new Intent(mActivity, HomeActivity.class);
						startActivity(in);
						finish();
					}
				});
			}

			@Override
			public void onFailure(UserLoginTask.QueryParams queryParams, UserLoginTask.BodyJO bodyJO, UserLoginTask.ResJO resJO) {
				loadDialog.cancel();
				if (resJO.result != null) {
					DialogUtil.show(mActivity, "提示", "登录名或者密码错误");
				}
			}

			@Override
			public void onError(Throwable throwable) {
				loadDialog.cancel();
				DialogUtil.show(mActivity, "提示", "服务器连接异常！");
			}
		});
	}


	/**
	 * Saves the login result JSON as a string in shared preferences. It then points hostFileServer
	 * at the avatar value taken from the app helper's user info.
	 */
	void showView(JsonObject result) {
		SharedpreferencesUtil.getInstance(mActivity).setUserInfo(result.toString());
		BaseAppServerUrl.hostFileServer = getAppHelper().getUserInfo().getAvatar();
	}
}
