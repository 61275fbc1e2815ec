/*
 * Runs the duty-plan screens from the home tile. The tests cover browsing one's own plans and all
 * plans, creating a plan day by day with an attachment, editing a plan, the per-person statistics
 * and the checks on required fields. Each test signs in, opens the tile and moves on with next,
 * which builds the activity the previous screen started. Most pickers are never built. Their
 * results are made here by chosen and handed back with answer, which calls receiveResult and runs
 * the looper so the screen shows what it received. Only ChooseWatchActivity is built once, from
 * the intent the day screen started, and used on screen.
 */
package com.belravel.schooleducation.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;


import com.belravel.schooleducation.HomeActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.ServerTestCase;
import com.belravel.schooleducation.activity.AddDutyActivity;
import com.belravel.schooleducation.activity.AddDutyModifyActivity;
import com.belravel.schooleducation.activity.ChooseWatchActivity;
import com.belravel.schooleducation.activity.DutyDetailsActivity;
import com.belravel.schooleducation.activity.FilePreviewActivity;
import com.belravel.schooleducation.activity.WatchPlanCreateActivity;
import com.belravel.schooleducation.activity.WatchPlanActivity;
import com.belravel.schooleducation.activity.WatchPlanDetailsActivity;
import com.belravel.schooleducation.activity.WatchPlanModifyActivity;
import com.belravel.schooleducation.activity.WatchPlanStatisticsActivity;
import com.belravel.schooleducation.activity.WatchPlanStatisticsDetailsActivity;
import com.belravel.schooleducation.bean.ChooseReceiverInfo;

/** Duty plans (值班安排), run from the home tile against the server stand-in. */
public class WatchPlanJobsTest extends ServerTestCase {

	/**
	 * Looks inside a list or picker row. It overloads the inherited text(Activity, int), which
	 * looks up in the activity.
	 */
	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** Taps the list row at that position, as the user would. */
	private static void tap(ListView list, int position) {
		// getView is called with no recycled view, so the click gets a full row as on screen.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	/**
	 * Taps as the user would. ButterKnife takes the next tap only once the main looper has run
	 * after this one, in this test or (its flag being static) in the next.
	 */
	private static void click(Activity activity, int id) {
		// Runs the step the previous tap posted first, so this tap is not dropped.
		shadowOf(Looper.getMainLooper()).idle();
		activity.findViewById(id).performClick();
		// Then runs what this tap posted, which lets the following tap through.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Hands the result of the screen {@code from} started for a result back to it, and lets it arrive. */
	private static void answer(Activity from, Intent data) {
		// Takes the next started intent as the request being answered. Getting it removes it from
		// the queue, so this must follow the click that started the picker with no other start in
		// between.
		answer(from, shadowOf(from).getNextStartedActivity(), data);
	}

	private static void answer(Activity from, Intent started, Intent data) {
		// Robolectric matches the intent to its request code, and the idle that follows delivers
		// the result to the screen.
		shadowOf(from).receiveResult(started, Activity.RESULT_OK, data);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The picker's own result: extra "choosePersons", one colleague each. */
	private static Intent chosen(String id, String name) {
		ChooseReceiverInfo person = new ChooseReceiverInfo();
		person.id = id;
		person.name = name;
		// The person is typed as COLLEAGUE_CHILD and put alone in an ArrayList under
		// "choosePersons", the extra the day screens receive.
		person.type = ChooseReceiverInfo.COLLEAGUE_CHILD;
		ArrayList<ChooseReceiverInfo> persons = new ArrayList<>();
		persons.add(person);
		return new Intent().putExtra("choosePersons", persons);
	}

	/** Picks one colleague by name on the ChooseWatchActivity screen and confirms. */
	private static Intent pickOnScreen(ChooseWatchActivity picker, String name) {
		ExpandableListView groups = picker.findViewById(R.id.member_list_view);
		// Waits for the groups from the server. Every child row whose name matches gets its add
		// button tapped, so a name found in several groups is added each time.
		waitFor(() -> groups.getExpandableListAdapter().getGroupCount() > 0);
		for (int g = 0; g < groups.getExpandableListAdapter().getGroupCount(); g++)
			for (int c = 0; c < groups.getExpandableListAdapter().getChildrenCount(g); c++) {
				View row = groups.getExpandableListAdapter().getChildView(g, c, false, null, groups);
				if (name.equals(text(row, R.id.name_text)))
					row.findViewById(R.id.add_btn).performClick();
			}
		// The header button confirms. The picker must finish, and its result intent is what the
		// day screen gets back.
		click(picker, R.id.header_right_btn);
		assertTrue(picker.isFinishing());
		return shadowOf(picker).getResultIntent();
	}

	@Test
	public void browseMyPlanAndOneDay() {
		HomeActivity home = signIn("zhangwei");
		WatchPlanActivity plans = openTile(home, "值班安排");
		// Own plans sit in the person fragment, and the all-plans fragment shows once its tab is
		// tapped. Each list holds one plan from the server's data.
		ListView mine = plans.findViewById(R.id.watch_person_fragment).findViewById(R.id.data_list_view);
		waitFor(() -> mine.getAdapter().getCount() == 1);
		assertEquals("本周行政值班", text(mine.getAdapter().getView(0, null, mine), R.id.watch_title));
		click(plans, R.id.watch_all);
		assertTrue(plans.findViewById(R.id.watch_all_fragment).isShown());
		ListView all = plans.findViewById(R.id.watch_all_fragment).findViewById(R.id.data_list_view);
		waitFor(() -> all.getAdapter().getCount() == 1);
		// Back to the own tab, whose list is tapped next.
		click(plans, R.id.watch_person);

		tap(mine, 0);
		WatchPlanDetailsActivity details = next(plans);
		assertEquals("本周行政值班", text(details, R.id.title_text));
		ListView days = details.findViewById(R.id.data_list_view);
		waitFor(() -> days.getAdapter().getCount() == 2);
		// The first day's row shows one name in watch_text and another in duty_officer_text.
		View first = days.getAdapter().getView(0, null, days);
		assertEquals("张伟", text(first, R.id.watch_text));
		assertEquals("李娜", text(first, R.id.duty_officer_text));

		tap(days, 1);
		DutyDetailsActivity day = next(details);
		// The day screen shows each on-duty person with their duty as name:duty, for example
		// "王强:巡查".
		assertEquals("王强:巡查", text(day, R.id.content_text));
		assertEquals("陈静", text(day, R.id.duty_officer_text));
	}

	@Test
	public void createPlanWithTwoDaysAndAttachment() throws Exception {
		HomeActivity home = signIn("zhangwei");
		WatchPlanActivity plans = openTile(home, "值班安排");
		click(plans, R.id.header_right_btn);
		WatchPlanCreateActivity create = next(plans);
		((EditText) create.findViewById(R.id.title_edit)).setText("周末值班");
		// Today to tomorrow gives two day rows, one for each date with both ends counted.
		LocalDate today = LocalDate.now();
		pickDate(create, R.id.btn_start_time, today);
		pickDate(create, R.id.btn_end_time, today.plusDays(1));
		ListView days = create.findViewById(R.id.data_list_view);
		assertEquals(2, days.getAdapter().getCount());

		// the first day: zhangwei responsible, lina on duty with her duty
		tap(days, 0);
		AddDutyActivity day = next(create);
		// The colleague picker is answered with a built result.
		click(day, R.id.btn_choose_colleague);
		answer(day, chosen("u1", "张伟"));
		click(day, R.id.btn_choose_watch);
		// The watch picker is built from the intent the day screen started. peek leaves that
		// intent queued, so answer below can take the same intent.
		ChooseWatchActivity picker = Robolectric.buildActivity(ChooseWatchActivity.class,
				shadowOf(day).peekNextStartedActivity()).setup().get();
		answer(day, pickOnScreen(picker, "李娜"));
		assertEquals("张伟", text(day, R.id.choose_people_text));
		assertEquals("李娜", text(day, R.id.choose_watch_text));
		ListView watchers = day.findViewById(R.id.data_list_view);
		((EditText) watchers.getAdapter().getView(0, null, watchers).findViewById(R.id.duty_edit)).setText("门岗");
		click(day, R.id.header_right_btn);
		assertTrue(day.isFinishing());
		// The day screen was built from the intent create started, so day.getIntent() is the
		// request being answered, and the day's result carries the filled day back.
		answer(create, day.getIntent(), shadowOf(day).getResultIntent());

		// copy the first day onto the second
		days.getAdapter().getView(0, null, days).findViewById(R.id.copy_btn).performClick();
		assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
		days.getAdapter().getView(1, null, days).findViewById(R.id.paste_btn).performClick();
		assertEquals("粘贴成功", ShadowToast.getTextOfLatestToast());
		assertEquals("李娜", text(days.getAdapter().getView(1, null, days), R.id.watch_text));

		// The file chooser's answer is a file Uri, so a real file is written to the cache dir
		// first.
		File file = new File(create.getCacheDir(), "值班表.txt");
		Files.write(file.toPath(), "值班表".getBytes("UTF-8"));
		click(create, R.id.btn_choose_accessory);
		answer(create, new Intent().setData(Uri.fromFile(file)));
		assertEquals("值班表.txt", text(create, R.id.accessory_text));
		((EditText) create.findViewById(R.id.content_edit)).setText("请准时到岗");
		click(create, R.id.header_right_btn);
		// Saving goes to the server, so the test waits for the screen to finish itself.
		waitFor(create::isFinishing);
		assertEquals("创建成功", ShadowToast.getTextOfLatestToast());

		// lina is on it: it lists as hers, with both days and the attachment
		HomeActivity lina = signIn("lina");
		WatchPlanActivity hers = openTile(lina, "值班安排");
		ListView mine = hers.findViewById(R.id.watch_person_fragment).findViewById(R.id.data_list_view);
		// Two plans now, with the new one listed first.
		waitFor(() -> mine.getAdapter().getCount() == 2);
		assertEquals("周末值班", text(mine.getAdapter().getView(0, null, mine), R.id.watch_title));
		tap(mine, 0);
		WatchPlanDetailsActivity details = next(hers);
		ListView planned = details.findViewById(R.id.data_list_view);
		waitFor(() -> planned.getAdapter().getCount() == 2);
		// The second day was pasted from the first, so it has the same responsible person.
		assertEquals("张伟", text(planned.getAdapter().getView(1, null, planned), R.id.duty_officer_text));
		assertEquals("值班表.txt", text(details, R.id.file_name_text));
		click(details, R.id.file_name_text);
		FilePreviewActivity preview = next(details);
		// Tapping the attachment opens a preview whose loadUrl keeps the file's extension.
		assertTrue(preview.getIntent().getStringExtra("loadUrl").endsWith(".txt"));
	}

	@Test
	public void modifyPlanTitleAndOneDuty() {
		HomeActivity home = signIn("zhangwei");
		WatchPlanActivity plans = openTile(home, "值班安排");
		ListView mine = plans.findViewById(R.id.watch_person_fragment).findViewById(R.id.data_list_view);
		waitFor(() -> mine.getAdapter().getCount() == 1);
		tap(mine, 0);
		WatchPlanDetailsActivity details = next(plans);
		click(details, R.id.header_right_btn);
		WatchPlanModifyActivity modify = next(details);
		EditText title = modify.findViewById(R.id.title_edit);
		// The modify screen loads the plan from the server, so the title is waited for before it
		// is edited.
		waitFor(() -> "本周行政值班".equals(title.getText().toString()));
		assertEquals("值班人员请提前十分钟到岗。", ((EditText) modify.findViewById(R.id.content_edit)).getText().toString());
		title.setText("本周行政值班（调整）");

		ListView days = modify.findViewById(R.id.data_list_view);
		// The days come with the plan. The second day's row already names its on-duty person.
		assertEquals("王强", text(days.getAdapter().getView(1, null, days), R.id.watch_text));
		tap(days, 1);
		AddDutyModifyActivity day = next(modify);
		assertEquals("陈静", text(day, R.id.choose_people_text));
		ListView watchers = day.findViewById(R.id.data_list_view);
		EditText duty = watchers.getAdapter().getView(0, null, watchers).findViewById(R.id.duty_edit);
		assertEquals("巡查", duty.getText().toString());
		duty.setText("夜间巡查");
		click(day, R.id.header_right_btn);
		assertTrue(day.isFinishing());
		// As in creation, the day's result goes back on the intent the day screen was started
		// with.
		answer(modify, day.getIntent(), shadowOf(day).getResultIntent());
		click(modify, R.id.header_right_btn);
		waitFor(modify::isFinishing);
		assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

		// Opening the tile again from the same home builds a new plan screen, which loads the list
		// again and so shows the edited title and duty.
		WatchPlanActivity again = openTile(home, "值班安排");
		ListView list = again.findViewById(R.id.watch_person_fragment).findViewById(R.id.data_list_view);
		waitFor(() -> list.getAdapter().getCount() == 1);
		assertEquals("本周行政值班（调整）", text(list.getAdapter().getView(0, null, list), R.id.watch_title));
		tap(list, 0);
		WatchPlanDetailsActivity changed = next(again);
		ListView planned = changed.findViewById(R.id.data_list_view);
		waitFor(() -> planned.getAdapter().getCount() == 2);
		tap(planned, 1);
		// The second day now joins the same person with the changed duty.
		assertEquals("王强:夜间巡查", text(next(changed), R.id.content_text));
	}

	@Test
	public void statisticsOfDaysPerPersonAndTheirDates() {
		HomeActivity home = signIn("zhangwei");
		WatchPlanActivity plans = openTile(home, "值班安排");
		click(plans, R.id.btn_watch_plan_tongji);
		WatchPlanStatisticsActivity statistics = next(plans);
		ListView people = statistics.findViewById(R.id.data_list_view);
		// today only: the leader and the responsible person of the first day
		waitFor(() -> people.getAdapter().getCount() == 2);

		LocalDate tomorrow = LocalDate.now().plusDays(1);
		// With the end date moved to tomorrow both days are in range, and the rows double from two
		// to four.
		pickDate(statistics, R.id.btn_end_time, tomorrow);
		waitFor(() -> people.getAdapter().getCount() == 4);
		((EditText) statistics.findViewById(R.id.name_et)).setText("王强");
		// The name filter leaves one person, who is on duty one day.
		click(statistics, R.id.search_btn);
		waitFor(() -> people.getAdapter().getCount() == 1);
		View row = people.getAdapter().getView(0, null, people);
		assertEquals("王强", text(row, R.id.tv_watch_plan_name));
		assertEquals("1天", text(row, R.id.tv_watch_plan_date));

		tap(people, 0);
		WatchPlanStatisticsDetailsActivity dates = next(statistics);
		ListView days = dates.findViewById(R.id.data_list_view);
		waitFor(() -> days.getAdapter().getCount() == 1);
		View day = days.getAdapter().getView(0, null, days);
		assertEquals("本周行政值班", text(day, R.id.title));
		// That person's one day is tomorrow, shown as yyyy-MM-dd.
		assertEquals(tomorrow.toString("yyyy-MM-dd"), text(day, R.id.date_text));
	}

	private static void expectToast(Activity activity, int button, String toast) {
		// Clearing the toasts first means a tap that shows no toast fails the check, and an
		// earlier toast can't match.
		ShadowToast.reset();
		click(activity, button);
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void createPlanAndDayRequireTheirFields() {
		WatchPlanActivity plans = openTile(signIn("zhangwei"), "值班安排");
		click(plans, R.id.header_right_btn);
		WatchPlanCreateActivity create = next(plans);
		// The plan is checked field by field: an empty title is refused first, then a plan with no
		// people in its days.
		expectToast(create, R.id.header_right_btn, "请输入标题");
		((EditText) create.findViewById(R.id.title_edit)).setText("周末值班");
		expectToast(create, R.id.header_right_btn, "请添加负责人和值班人");
		LocalDate today = LocalDate.now();
		// An end date picked before any start date is refused with its own toast.
		pickDate(create, R.id.btn_end_time, today);
		assertEquals("请选择开始时间", ShadowToast.getTextOfLatestToast());
		pickDate(create, R.id.btn_start_time, today);
		// With both dates set the list holds one day, but that day has no people, so saving still
		// asks for them.
		pickDate(create, R.id.btn_end_time, today);
		expectToast(create, R.id.header_right_btn, "请添加负责人和值班人");
		ListView days = create.findViewById(R.id.data_list_view);
		// Cleared here because this copy tap goes through performClick and not expectToast.
		ShadowToast.reset();
		days.getAdapter().getView(0, null, days).findViewById(R.id.copy_btn).performClick();
		assertEquals("请添加责任人和值班人", ShadowToast.getTextOfLatestToast());

		// the day: responsible persons first, then a duty for each on-duty person
		tap(days, 0);
		AddDutyActivity day = next(create);
		// The day screen checks in order: responsible person, then on-duty person, then a duty for
		// each on-duty person.
		expectToast(day, R.id.header_right_btn, "请选择责任人");
		click(day, R.id.btn_choose_colleague);
		answer(day, chosen("u1", "张伟"));
		expectToast(day, R.id.header_right_btn, "请选择值班人");
		click(day, R.id.btn_choose_watch);
		answer(day, chosen("u2", "李娜"));
		expectToast(day, R.id.header_right_btn, "请填写职责");
		// The last refusal keeps the day screen open.
		assertFalse(day.isFinishing());
	}
}
