/*
 * Drives the attendance screens end to end against the test server, always signed in as the same
 * account. It covers the day's overview, a template query drilled from grades to classes to
 * students, and the details, late-ranking and statistics screens, each drilled the same way. The
 * private helpers find a row by the exact text of its name view, rebuilding rows through the
 * adapter rather than reading what is on screen. They then read a cell, tap the row, or tap it and
 * take the screen it starts. Lists are read only after list() has waited for a first row, because
 * the data arrives from the server after the screen opens.
 */
package com.belravel.schooleducation.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.robolectric.Robolectric;

import com.belravel.schooleducation.HomeActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.ServerTestCase;
import com.belravel.schooleducation.activity.CheckonListActivity;
import com.belravel.schooleducation.activity.CheckonQueryActivity;
import com.belravel.schooleducation.activity.ChoiceTemplateActivity;
import com.belravel.schooleducation.activity.LateGradeTwoActivity;
import com.belravel.schooleducation.activity.QueryClassActivity;
import com.belravel.schooleducation.activity.QueryGradeActivity;
import com.belravel.schooleducation.activity.QueryGradeTwoActivity;
import com.belravel.schooleducation.activity.QueryPersonActivity;
import com.belravel.schooleducation.activity.StatisicsGradeActivity;
import com.belravel.schooleducation.activity.StatisicsGradeTwoActivity;
import com.belravel.schooleducation.activity.StatisticsClassActivity;

public class CheckonJobsTest extends ServerTestCase {

	/**
	 * Waits until the adapter is set and holds a row, so callers must expect a non-empty list; a
	 * list that loads empty never meets the condition. The same ListView is returned, so later
	 * reads see whatever its adapter holds at that time.
	 */
	private static ListView list(Activity screen) {
		ListView list = screen.findViewById(R.id.data_list_view);
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
		return list;
	}

	/** The text of that view in the row whose name view reads {@code name}. */
	private static String cell(ListView list, int nameId, String name, int textId) {
		// Finds the row, then builds it a second time to read the cell. Neither build passes a
		// recycled view, so each read reflects the adapter's data at the moment of the call.
		View row = list.getAdapter().getView(position(list, nameId, name), null, list);
		return ((TextView) row.findViewById(textId)).getText().toString();
	}

	/**
	 * Scans from the top and returns the first row whose name matches exactly, so with duplicate
	 * names only the first can be reached; no match fails the test with the name sought.
	 */
	private static int position(ListView list, int nameId, String name) {
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View item = list.getAdapter().getView(i, null, list);
			if (name.equals(((TextView) item.findViewById(nameId)).getText().toString())) {
				return i;
			}
		}
		throw new AssertionError("no row " + name);
	}

	/** Taps the row named {@code name}. */
	private static void tap(ListView list, int nameId, String name) {
		int i = position(list, nameId, name);
		// The row view passed is null and the id is set to the position, so this reaches a click
		// listener only through the position it is given.
		list.performItemClick(null, i, i);
	}

	/** Taps the row named {@code name} and returns the screen it opens. */
	private static <T extends Activity> T open(Activity screen, ListView list, int nameId, String name) {
		// The screen type is taken from the variable the result is assigned to.
		tap(list, nameId, name);
		return next(screen);
	}

	@Test
	public void todaysOverview() {
		HomeActivity home = signIn("zhangwei");
		CheckonListActivity screen = openTile(home, "考勤");
		// The numbers come from the server after the screen opens; once this field has text the
		// overview is read as filled.
		waitFor(() -> !text(screen, R.id.tv_am_daoxiao_two1).isEmpty());
		assertEquals("考勤", text(screen, R.id.header_title));
		assertEquals("5", text(screen, R.id.tv_am_daoxiao_one1));
		assertEquals("6", text(screen, R.id.tv_am_daoxiao_two1));
		assertEquals("4", text(screen, R.id.tv_am_lixiao_one2));
		assertEquals("0", text(screen, R.id.tv_pm_daoxiao_one3));
	}

	@Test
	public void queryByTemplateDownToStudents() {
		CheckonListActivity checkon = openTile(signIn("zhangwei"), "考勤");
		checkon.findViewById(R.id.header_right_btn).performClick();
		CheckonQueryActivity query = next(checkon);
		query.findViewById(R.id.tv_choicetemplate).performClick();
		// Peeked rather than taken, so the start stays queued for next() to open; the intent is
		// kept to pair with the result below.
		Intent started = shadowOf(query).peekNextStartedActivityForResult().intent;
		ChoiceTemplateActivity choice = next(query);
		ListView templates = list(choice);
		tap(templates, R.id.choice_template_name, "住校生作息");
		// Robolectric does not hand a finished screen's result back by itself. This passes the
		// chooser's result code and intent to the query screen's onActivityResult, and the
		// template name and times asserted next are checked after that.
		shadowOf(query).receiveResult(started, shadowOf(choice).getResultCode(), shadowOf(choice).getResultIntent());
		assertEquals("住校生作息", text(query, R.id.tv_template_name));
		assertEquals("21:30", text(query, R.id.tv_begin6));

		query.findViewById(R.id.btn_trmplate_query).performClick();
		QueryGradeActivity grades = next(query);
		ListView gradeList = list(grades);
		assertEquals("4", cell(gradeList, R.id.statistics_name, "高一", R.id.statistics_amdaoxiao));
		assertEquals("1", cell(gradeList, R.id.statistics_name, "高二", R.id.statistics_amdaoxiao));
		QueryClassActivity classes = open(grades, gradeList, R.id.statistics_name, "高一");
		ListView classList = list(classes);
		// 高一 has two classes in the server data and 高一1班 has two students; these counts also show
		// that each level is limited to the row tapped.
		assertEquals(2, classList.getAdapter().getCount());
		assertEquals("2", cell(classList, R.id.statistics_name, "高一2班", R.id.statistics_amdaoxiao));
		QueryPersonActivity students = open(classes, classList, R.id.statistics_name, "高一1班");
		ListView studentList = list(students);
		assertEquals(2, studentList.getAdapter().getCount());
		assertEquals("07:45:00", cell(studentList, R.id.statistics_name, "钱二", R.id.statistics_amdaoxiao));
		assertEquals("11:51:00", cell(studentList, R.id.statistics_name, "赵一", R.id.statistics_amlixiao));
	}

	@Test
	public void detailsLateRankingAndStatisticsDrillDown() {
		CheckonListActivity checkon = openTile(signIn("zhangwei"), "考勤");

		checkon.findViewById(R.id.btn_see_details).performClick();
		// The same screen class serves the grade, class and student levels, and each tap opens a
		// new instance one level down.
		QueryGradeTwoActivity details = next(checkon);
		ListView grades = list(details);
		assertEquals("4", cell(grades, R.id.statistics_name, "高一", R.id.statistics_amdaoxiao));
		QueryGradeTwoActivity classes = open(details, grades, R.id.statistics_name, "高一");
		QueryGradeTwoActivity students = open(classes, list(classes), R.id.statistics_name, "高一2班");
		ListView studentList = list(students);
		assertEquals("1", cell(studentList, R.id.statistics_name, "孙三", R.id.statistics_amdaoxiao));
		assertEquals("0", cell(studentList, R.id.statistics_name, "孙三", R.id.statistics_amlixiao));
		// At the student level a tap starts nothing, which ends the drill-down.
		studentList.performItemClick(null, 0, 0);
		assertNull(shadowOf(students).getNextStartedActivity());

		// Each entry is opened from the overview screen, which still sits behind the drilled
		// screens.
		checkon.findViewById(R.id.btn_late_ranking).performClick();
		LateGradeTwoActivity late = next(checkon);
		ListView lateGrades = list(late);
		assertEquals("2", cell(lateGrades, R.id.tv_late_name, "高一", R.id.tv_late_sum));
		assertEquals("0", cell(lateGrades, R.id.tv_late_name, "高二", R.id.tv_late_sum));
		LateGradeTwoActivity lateClasses = open(late, lateGrades, R.id.tv_late_name, "高一");
		LateGradeTwoActivity lateStudents = open(lateClasses, list(lateClasses), R.id.tv_late_name, "高一2班");
		assertEquals("1", cell(list(lateStudents), R.id.tv_late_name, "周四", R.id.tv_late_sum));

		checkon.findViewById(R.id.btn_checkon_statistics).performClick();
		StatisicsGradeTwoActivity statistics = next(checkon);
		ListView absentGrades = list(statistics);
		assertEquals("1", cell(absentGrades, R.id.statistics_name, "高二", R.id.statistics_amlate));
		StatisicsGradeTwoActivity absentClasses = open(statistics, absentGrades, R.id.statistics_name, "高二");
		StatisicsGradeTwoActivity absentStudents = open(absentClasses, list(absentClasses), R.id.statistics_name, "高二1班");
		assertEquals("1", cell(list(absentStudents), R.id.statistics_name, "郑六", R.id.statistics_amlate));
		// 2026-3-2 to 2026-3-6: 高二's 2 students on 5 days, 吴五 in on 3-4
		pickDate(statistics, R.id.btn_start_time, new LocalDate(2026, 3, 2));
		pickDate(statistics, R.id.btn_end_time, new LocalDate(2026, 3, 6));
		// The button shows the picked date without zero padding.
		assertEquals("2026-3-2", text(statistics, R.id.btn_start_time));
		// The dates were set on the grade-level screen, and its list is read again through the
		// same ListView. Two students over five days give 2 × 5 = 10 possible absences; one of
		// them was in on one day, which leaves 9.
		assertEquals("9", cell(absentGrades, R.id.statistics_name, "高二", R.id.statistics_amlate));
	}

	/** Nothing in the app starts the older statistics screens; the class level must keep the grade tapped. */
	@Test
	public void statisticsClassesStayWithinTheTappedGrade() {
		signIn("zhangwei");
		// Built directly and taken through its lifecycle by Robolectric; signing in comes first so
		// the screen loads as that account.
		StatisicsGradeActivity grades = Robolectric.buildActivity(StatisicsGradeActivity.class).setup().get();
		StatisticsClassActivity classes = open(grades, list(grades), R.id.statistics_name, "高二");
		ListView classList = list(classes);
		// Only one class appears for 高二, so the class level shows that grade's classes and not
		// every class.
		assertEquals(1, classList.getAdapter().getCount());
		assertEquals("1", cell(classList, R.id.statistics_name, "高二1班", R.id.statistics_amlate));
	}
}
