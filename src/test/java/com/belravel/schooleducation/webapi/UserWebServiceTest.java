package com.belravel.schooleducation.webapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.belravel.schooleducation.ServerTestCase;
import com.belravel.schooleducation.sys.AppHelper;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.UserLoginTask;

import org.junit.Test;

/**
 * The login request through UserWebService and AppServerTaskManager to the server stand-in and
 * back into the app's callback. SchoolEducationApplication sets the services up, as on a device.
 */
public class UserWebServiceTest extends ServerTestCase {

	private UserLoginTask.ResJO success;
	private UserLoginTask.ResJO failure;
	private Throwable error;

	private void login(String login, String password) {
		UserWebService.getInstance().doLogin(true, login, password,
				new MyAppServerTaskCallback<UserLoginTask.QueryParams, UserLoginTask.BodyJO, UserLoginTask.ResJO>() {
					@Override
					public void onSuccess(UserLoginTask.QueryParams queryParams, UserLoginTask.BodyJO bodyJO, UserLoginTask.ResJO resJO) {
						success = resJO;
					}

					@Override
					public void onFailure(UserLoginTask.QueryParams queryParams, UserLoginTask.BodyJO bodyJO, UserLoginTask.ResJO resJO) {
						failure = resJO;
					}

					@Override
					public void onError(Throwable throwable) {
						error = throwable;
					}
				});
		waitFor(() -> success != null || failure != null || error != null);
	}

	@Test
	public void loginReturnsTheUserTheAppThenReads() {
		login("zhangwei", "123456");

		assertNull(error);
		assertNull(failure);
		// Stored as LoginActivity stores it, then read back through UserInfo.
		AppHelper.getInstance().setUserInfo(success.result.toString());
		assertEquals("u1", AppHelper.getInstance().getUserId());
		assertEquals("s1", AppHelper.getInstance().getSchId());
		assertEquals("张伟", AppHelper.getInstance().getUserName());
		assertEquals("行政楼201", AppHelper.getInstance().getUserAddress());
	}

	@Test
	public void wrongPasswordReachesOnFailure() {
		login("zhangwei", "wrong");

		assertNull(error);
		assertNull(success);
		assertFalse(failure.isSuccess());
		assertEquals("登录名或者密码错误", failure.getMsg());
	}
}
