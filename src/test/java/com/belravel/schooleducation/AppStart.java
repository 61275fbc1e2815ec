package com.belravel.schooleducation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.net.Socket;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import appserver.AppServerStub;

/**
 * Starts the app in Robolectric as Android would (Application, then LaunchActivity), follows the screens it
 * opens and prints the one that is up with its texts. With -Dlogin=NAME -Dpassword=PWD it signs in on the
 * login screen. It uses the server at the system property schooleducation.server, or starts the stand-in.
 * Not a test: run it with `mvn -q test -Dtest=AppStart`.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		String url = System.getProperty("schooleducation.server", "http://127.0.0.1:18931");
		int port = Integer.parseInt(url.substring(url.lastIndexOf(':') + 1));
		try (Socket socket = new Socket("127.0.0.1", port)) {
			System.out.println("server: " + url);
		} catch (java.io.IOException e) {
			AppServerStub.start(port);
			System.out.println("server: stand-in started at " + url);
		}
		Activity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
		String login = System.getProperty("login");
		for (int step = 0; step < 40; step++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
			Thread.sleep(100);
			Intent next = shadowOf(activity).getNextStartedActivity();
			if (next != null) {
				activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
						.asSubclass(Activity.class), next).setup().get();
				step = 0;
			} else if (login != null && activity instanceof LoginActivity) {
				((EditText) activity.findViewById(R.id.user_name_input)).setText(login);
				((EditText) activity.findViewById(R.id.user_pwd_input)).setText(System.getProperty("password", ""));
				activity.findViewById(R.id.login_btn).performClick();
				login = null;
			}
		}
		System.out.println("screen: " + activity.getClass().getName());
		print(activity.getWindow().getDecorView());
	}

	private static void print(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
