/*
 * Drives the sign-in, home and app-centre screens end to end in Robolectric against the server
 * that ServerTestCase starts and resets before every test. The local helpers read or drive one
 * screen. The inherited signIn, next, openTile, settle and waitFor move between activities: they
 * take the intent the current screen started, build that activity, and run the main looper until
 * the HTTP answers arrive. The base class clears the server and the app singletons for each test.
 * A stored login or a switched app therefore lasts only within one test, so several tests sign in
 * first and then launch another screen to see the effect.
 */
package com.belravel.schooleducation.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.belravel.schooleducation.HomeActivity;
import com.belravel.schooleducation.LaunchActivity;
import com.belravel.schooleducation.LoginActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.ServerTestCase;
import com.belravel.schooleducation.activity.HomeListActivity;
import com.belravel.schooleducation.activity.HomeListDetailsActivity;
import com.belravel.schooleducation.activity.WorkPlanActivity;
import com.belravel.schooleducation.bean.HomeListInfo;
import com.belravel.schooleducation.sys.AppHelper;
import com.readystatesoftware.viewbadger.BadgeView;

/** Sign-in, the home screen and the app centre, run from the start against the server stand-in. */
public class SignInJobsTest extends ServerTestCase {

	/**
	 * Unlike signIn, this does not wait for a next screen, so a refused login can be checked on
	 * the same activity. The click only sends the request, and callers must run the looper,
	 * through waitFor, before the answer appears.
	 */
	private static LoginActivity typeLogin(String login, String password) {
		LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) activity.findViewById(R.id.user_name_input)).setText(login);
		((EditText) activity.findViewById(R.id.user_pwd_input)).setText(password);
		activity.findViewById(R.id.login_btn).performClick();
		return activity;
	}

	/**
	 * Returns an empty string while the latest dialog is not showing. This keeps waitFor polling
	 * until the error dialog is up, and a dialog dismissed in an earlier pass can't match.
	 */
	private static String dialogText() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		return dialog.isShowing() ? ((TextView) dialog.findViewById(R.id.content_text)).getText().toString() : "";
	}

	/**
	 * Tile names in adapter order. The list is whatever the adapter holds at the call, so the
	 * grid's server answer must already be in; signIn and next settle before returning.
	 */
	private static List<String> tiles(Activity home) {
		GridView grid = home.findViewById(R.id.home_grid_view);
		List<String> names = new ArrayList<>();
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			names.add(((HomeListInfo) grid.getAdapter().getItem(i)).name);
		}
		return names;
	}

	@Test
	public void autoSignInWithStoredLoginOpensHome() {
		// The first sign-in stores the login. With that home finished, a fresh LaunchActivity
		// signs in from the stored values, opens HomeActivity and finishes itself.
		signIn("zhangwei").finish();
		LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
		HomeActivity home = next(launch);
		assertTrue(launch.isFinishing());
		assertEquals("u1", AppHelper.getInstance().getUserId());
		assertTrue(tiles(home).contains("公文管理"));
	}

	@Test
	public void autoSignInRefusedToastsAndOpensLogin() {
		signIn("zhangwei").finish();
		// Replaces the stored password, so the automatic sign-in is refused.
		AppHelper.getInstance().setUserLoginInfo("zhangwei", "changed");
		LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
		// The toast comes before any screen starts. The login screen starts only after a delay,
		// which the 800 ms of looper time below covers.
		waitFor(() -> "登陆失败".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(shadowOf(launch).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
		assertEquals(LoginActivity.class.getName(), shadowOf(launch).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void logInAsSchoolPlatformAndNormalAccountsAndWrongPasswordShowsDialog() {
		// The first login gets its own user id and the full grid before both logins are retried
		// with a wrong password.
		HomeActivity home = signIn("chenjing");
		assertEquals("u4", AppHelper.getInstance().getUserId());
		assertTrue(tiles(home).contains("公文管理"));

		// Each wrong password must bring up the error dialog and start no screen. Dismissing the
		// dialog makes the next pass's dialogText wait for a new one.
		for (String login : new String[] {"chenjing", "zhangwei"}) {
			LoginActivity refused = typeLogin(login, "654321");
			waitFor(() -> "登录名或者密码错误".equals(dialogText()));
			assertNull(shadowOf(refused).getNextStartedActivity());
			ShadowDialog.getLatestDialog().dismiss();
		}
		HomeActivity normal = signIn("zhangwei");
		assertEquals("u1", AppHelper.getInstance().getUserId());
		assertTrue(tiles(normal).contains("公文管理"));
	}

	@Test
	public void homeShowsBadgesAndLoadsPermissionsThatGateAddButtons() {
		// The badge counts come from the server's data for this account, so the home screen must
		// have settled, as signIn ensures.
		HomeActivity home = signIn("wangqiang");
		BadgeView homeBadge = home.findViewById(R.id.home_badge);
		assertTrue(homeBadge.isShown());
		// a repair to handle, an unread notice and an unread recommendation
		assertEquals("3", homeBadge.getText().toString());
		assertFalse(home.findViewById(R.id.contact_badge).isShown());
		assertFalse(home.findViewById(R.id.msg_badge).isShown());
		// Permissions arrive as one comma-joined string. This account's string has only repairs
		// entries, and the plan screen hides its add button, while the second account below sees
		// it.
		assertEquals("repairs:manager:add,repairs:statistics:view", AppHelper.getInstance().getPermissionList());
		WorkPlanActivity plans = openTile(home, "工作安排");
		assertFalse(plans.findViewById(R.id.header_right_btn).isShown());

		HomeActivity owner = signIn("zhangwei");
		// wangqiang's request to join zhangwei's group waits for him
		assertEquals("1", ((BadgeView) owner.findViewById(R.id.contact_badge)).getText().toString());
		WorkPlanActivity manager = openTile(owner, "工作安排");
		assertTrue(manager.findViewById(R.id.header_right_btn).isShown());
	}

	@Test
	public void homeGridListsEnabledModulesAndEachTileOpensItsScreen() {
		HomeActivity home = signIn("lina");
		GridView grid = home.findViewById(R.id.home_grid_view);
		// The grid lists the enabled modules in the server's order, with the app-centre tile last.
		assertEquals(List.of("公文管理", "工作安排", "部门资讯", "值班安排", "后勤报修", "云盘", "校内邮件", "学校资讯", "通知公告",
				"校历", "校长推荐", "个人日程", "信息报送", "考勤", "应用中心"), tiles(home));
		List<String> screens = new ArrayList<>();
		// Each click starts the tile's screen with the tile name in the "title" extra. The intent
		// is only taken off the queue and not built, so the loop stays on the home screen.
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			grid.performItemClick(null, i, i);
			Intent started = shadowOf(home).getNextStartedActivity();
			assertEquals(tiles(home).get(i), started.getStringExtra("title"));
			// Keeps the simple class name: the regex drops everything up to the last dot, whether
			// the short name starts with a dot or is fully qualified.
			screens.add(started.getComponent().getShortClassName().replaceFirst(".*\\.", ""));
		}
		assertEquals(List.of("DocumentActivity", "WorkPlanActivity", "DepartmentNewsActivity", "WatchPlanActivity",
				"RepairsActivity", "CloudPlateFileListActivity", "EmailActivity", "SchoolNewsActivity",
				"InformAnnouncementActivity", "SchoolCalendarActivity", "PrincipalRecommendationActivity",
				"PersonSchedubleActivity", "ReportMessageActivity", "CheckonListActivity", "HomeListActivity"), screens);
	}

	/** Opens the app in the app centre list and taps its switch; returns the button's new word. */
	private static String switchApp(HomeListActivity centre, String name) {
		ListView list = centre.findViewById(R.id.data_list_view);
		waitFor(() -> list.getAdapter().getCount() > 0);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (name.equals(((HomeListInfo) list.getAdapter().getItem(i)).name)) {
				// getView builds a real row for the click, and the position doubles as the id.
				list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
				HomeListDetailsActivity details = next(centre);
				assertEquals(name, ((TextView) details.findViewById(R.id.name_text)).getText().toString());
				TextView button = details.findViewById(R.id.btnBottom);
				String before = button.getText().toString();
				button.performClick();
				settle();
				details.finish();
				// For example "停用>启用": the word before the tap, then the word after the server
				// answered and settle ran.
				return before + ">" + button.getText();
			}
		}
		throw new AssertionError("no app " + name);
	}

	@Test
	public void appCentreSwitchesAppsOffAndOnAndHomeGridFollows() {
		signIn("lina").finish();
		// A controller, not a plain activity, so the test can pause and resume this home after the
		// switches and check the grid again.
		ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
		settle();
		HomeListActivity centre = openTile(home.get(), "应用中心");
		ListView list = centre.findViewById(R.id.data_list_view);
		// Sixteen rows in all. Rows 0 and 14 carry the section headings in py_text, one above the
		// installed apps and one above the rest.
		waitFor(() -> list.getAdapter().getCount() == 16);
		assertEquals("已安装应用", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.py_text)).getText().toString());
		assertEquals("未安装应用", ((TextView) list.getAdapter().getView(14, null, list).findViewById(R.id.py_text)).getText().toString());

		// One listed app is switched one way and another the other way; each call leaves the
		// details screen finished and the centre on top.
		assertEquals("停用>启用", switchApp(centre, "云盘"));
		assertEquals("启用>停用", switchApp(centre, "成绩"));
		home.pause().resume();
		settle();
		List<String> names = tiles(home.get());
		assertFalse(names.contains("云盘"));
		assertTrue(names.contains("成绩"));
		// An app that was never switched stays off the grid.
		assertFalse(names.contains("积分商城"));
	}
}
