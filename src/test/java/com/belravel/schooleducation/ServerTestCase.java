package com.belravel.schooleducation;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.joda.time.LocalDate;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.belravel.schooleducation.bean.ChooseReceiverInfo;
import com.belravel.schooleducation.bean.HomeListInfo;
import com.belravel.schooleducation.sys.AppHelper;
import com.belravel.schooleducation.util.SharedpreferencesUtil;
import com.fourmob.datetimepicker.date.DatePickerDialog;

import appserver.AppServerStub;

/**
 * Base of the tests that talk to the app server stand-in on 127.0.0.1 (the port comes from the
 * system property schooleducation.server, which the build sets and BaseAppServerUrl reads).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestCase {

	protected static AppServerStub server;

	@Before
	public void startServer() {
		String url = System.getProperty("schooleducation.server", "http://127.0.0.1:18931");
		server = AppServerStub.start(Integer.parseInt(url.substring(url.lastIndexOf(':') + 1)));
		server.reset();
		// the app's singletons outlive Robolectric's Application between tests: point them at this one
		resetSingleton(AppHelper.class);
		resetSingleton(SharedpreferencesUtil.class);
		AppHelper.init(RuntimeEnvironment.getApplication());
	}

	/** ButterKnife lets clicks through again in a posted step: run it, so the next test's clicks count. */
	@After
	public void runPostedSteps() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void resetSingleton(Class<?> type) {
		try {
			Field field = type.getDeclaredField("sInstance");
			field.setAccessible(true);
			field.set(null, null);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Runs the main looper until the condition holds (the HTTP client answers on it), or fails after 10 s. */
	public static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				fail("timed out");
			}
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Signs in on the login screen as the user would (password 123456) and returns the HomeActivity it opens. */
	protected static HomeActivity signIn(String login) {
		LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) activity.findViewById(R.id.user_name_input)).setText(login);
		((EditText) activity.findViewById(R.id.user_pwd_input)).setText("123456");
		activity.findViewById(R.id.login_btn).performClick();
		HomeActivity home = next(activity);
		settle();
		return home;
	}

	/** Waits for the activity that {@code from} starts and creates it as Android would. */
	@SuppressWarnings("unchecked")
	protected static <T extends Activity> T next(Activity from) {
		Intent[] intent = new Intent[1];
		waitFor(() -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null);
		try {
			Class<? extends Activity> type = Class.forName(intent[0].getComponent().getClassName())
					.asSubclass(Activity.class);
			T activity = (T) Robolectric.buildActivity(type, intent[0]).setup().get();
			settle();
			return activity;
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Lets the requests on the way answer: runs the main looper for half a second. */
	protected static void settle() {
		long end = System.currentTimeMillis() + 500;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Waits for the home grid's tile with that name (the server lists the tiles), taps it and returns the screen it opens. */
	protected static <T extends Activity> T openTile(HomeActivity home, String name) {
		GridView grid = home.findViewById(R.id.home_grid_view);
		int[] tile = {-1};
		waitFor(() -> {
			for (tile[0] = grid.getAdapter().getCount() - 1; tile[0] >= 0; tile[0]--) {
				if (name.equals(((HomeListInfo) grid.getAdapter().getItem(tile[0])).name)) {
					return true;
				}
			}
			return false;
		});
		grid.performItemClick(null, tile[0], tile[0]);
		return next(home);
	}

	protected static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Taps the view and runs what the tap posts (ButterKnife lets the next tap through only then). */
	protected static void click(View view) {
		view.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The picker the screen has just started for a result, taken off the queue of started screens. */
	protected static Intent picked(Activity screen) {
		Intent started = shadowOf(screen).getNextStartedActivityForResult().intent;
		assertEquals(started, shadowOf(screen).getNextStartedActivity());
		return started;
	}

	/** Hands the persons back from the colleague picker the screen has just started, in its "choosePersons" result. */
	protected static void pickPersons(Activity screen, String... idAndName) {
		Intent started = picked(screen);
		ArrayList<ChooseReceiverInfo> persons = new ArrayList<>();
		for (int i = 0; i < idAndName.length; i += 2) {
			ChooseReceiverInfo person = new ChooseReceiverInfo();
			person.id = idAndName[i];
			person.name = idAndName[i + 1];
			persons.add(person);
		}
		shadowOf(screen).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("choosePersons", persons));
	}

	/** Hands a real file back from the file chooser the screen has just started. */
	protected static void pickFile(Activity screen, String name, String content) {
		Intent started = picked(screen);
		try {
			File file = new File(screen.getCacheDir(), name);
			try (FileWriter out = new FileWriter(file)) {
				out.write(content);
			}
			shadowOf(screen).receiveResult(started, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/** Opens the date picker behind that button, picks the day and taps its done button. */
	protected static void pickDate(Activity activity, int buttonId, LocalDate date) {
		click(activity.findViewById(buttonId));
		settle();
		DatePickerDialog dialog = (DatePickerDialog) ((FragmentActivity) activity)
				.getSupportFragmentManager().findFragmentByTag("datepicker");
		dialog.onDayOfMonthSelected(date.getYear(), date.getMonthOfYear() - 1, date.getDayOfMonth());
		dialog.getDialog().findViewById(com.fourmob.datetimepicker.R.id.done).performClick();
		settle();
	}

	/** What the server answers at that URL, as the web view would load it. */
	protected static String fetch(String url) throws IOException {
		try (InputStream in = new URL(url).openStream()) {
			return new String(in.readAllBytes(), UTF_8);
		}
	}
}
