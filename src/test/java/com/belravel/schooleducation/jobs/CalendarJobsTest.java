/*
 * Drives the school-calendar and personal-schedule screens end to end. Each test signs in through
 * ServerTestCase, opens a home tile by its name, then types, taps and answers the picker dialogs
 * as a user would, running the main looper until the server's answers reach the lists and fields.
 * Edits are checked by opening the tile again from the home screen and reading back what the
 * server now returns. Rows are read by asking each adapter for a fresh view, so no layout pass is
 * needed. The schedule tests reach the month calendar's day listener through reflection.
 */
package com.belravel.schooleducation.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.belravel.schooleducation.HomeActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.ServerTestCase;
import com.belravel.schooleducation.activity.AddSchedubleActivity;
import com.belravel.schooleducation.activity.PersonSchedubleActivity;
import com.belravel.schooleducation.activity.PersonSchedubleDetailsActivity;
import com.belravel.schooleducation.activity.PersonSchedubleupDateActivity;
import com.belravel.schooleducation.activity.SchoolCalendarActivity;
import com.belravel.schooleducation.activity.SchoolCalendarAllActivity;
import com.belravel.schooleducation.activity.SchoolCalendarDetailsActivity;
import com.belravel.schooleducation.activity.SchoolCalendarPublishActivity;
import com.belravel.schooleducation.activity.SchoolCalendarUpdateActivity;
import com.belravel.schooleducation.bean.ChooseReceiverInfo;
import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.sleepbot.datetimepicker.time.RadialPickerLayout;
import com.sleepbot.datetimepicker.time.TimePickerDialog;

/** School calendar (校历) and personal schedule (个人日程), run from the home tiles against the server stand-in. */
public class CalendarJobsTest extends ServerTestCase {

	/**
	 * Taken once, in the JVM's default zone, so every expected date follows the day the run
	 * happens. Its toString is ISO yyyy-MM-dd, which is the form the details screens are compared
	 * against.
	 */
	private static final LocalDate TODAY = LocalDate.now();

	private static void setText(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	/**
	 * Builds each row through getView with no recycled view, so every item is read even when the
	 * ListView was never laid out; a row without that id throws NullPointerException.
	 */
	private static List<String> texts(ListView list, int id) {
		List<String> texts = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			texts.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText().toString());
		}
		return texts;
	}

	/**
	 * Depth-first search that returns the first TextView with exactly that text. isShown demands
	 * that the view and all its ancestors are visible, so hidden copies are passed over. The
	 * result is null when nothing matches.
	 */
	private static View find(View view, String text) {
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
			return view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = find(((ViewGroup) view).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** Taps the button of a date-time field, picks the day in the date dialog, then the time in the time dialog it opens. */
	private static void pickDateTime(FragmentActivity screen, int button, LocalDate day, int hour, int minute) {
		// The tap opens the date dialog; click also idles the looper, so the dialog's fragment is
		// registered under "datepicker" before it is looked up.
		click(screen.findViewById(button));
		DatePickerDialog date = (DatePickerDialog) screen.getSupportFragmentManager().findFragmentByTag("datepicker");
		// The dialog takes a zero-based month: for a day in March, getMonthValue gives 3 and 2 is
		// passed.
		date.onDayOfMonthSelected(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
		// Choosing the day starts the time dialog through a fragment transaction, which commits
		// only when the main looper runs; without this idle, the "timepicker" lookup would find
		// nothing.
		shadowOf(Looper.getMainLooper()).idle();
		TimePickerDialog time = (TimePickerDialog) screen.getSupportFragmentManager().findFragmentByTag("timepicker");
		((RadialPickerLayout) time.getView().findViewById(com.fourmob.datetimepicker.R.id.time_picker)).setTime(hour, minute);
		// click idles after the tap, so the field shows the picked date and time before the caller
		// reads it.
		click(time.getView().findViewById(com.fourmob.datetimepicker.R.id.done_button));
	}

	/** Hands the person picker's answer back, in its format. */
	private static void choosePeople(Activity screen, String id, String name) {
		// The tap starts the picker screen. Its intent is taken off the queue of started screens
		// and answered with RESULT_OK.
		click(screen.findViewById(R.id.btn_choose_colleague));
		ChooseReceiverInfo person = new ChooseReceiverInfo();
		person.id = id;
		person.name = name;
		// An ArrayList is needed so that the Serializable overload of putExtra applies; the static
		// type List would not match it.
		ArrayList<ChooseReceiverInfo> chosen = new ArrayList<>(List.of(person));
		Intent picker = shadowOf(screen).getNextStartedActivity();
		// "choosePersons" is the extra the screen reads the chosen people from.
		shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("choosePersons", chosen));
	}

	// ---------------------------------------------------------------- school calendar

	private static ListView week(SchoolCalendarActivity calendar) {
		// The list mixes day header rows with event rows. Seven or more rows means the week's
		// answer has arrived.
		ListView list = calendar.findViewById(R.id.data_list_view);
		waitFor(() -> list.getAdapter().getCount() >= 7);
		return list;
	}

	/** The events of the week list (the day header rows left out). */
	private static List<String> events(ListView week) {
		List<String> events = new ArrayList<>();
		for (int i = 0; i < week.getAdapter().getCount(); i++) {
			View row = week.getAdapter().getView(i, null, week);
			// Header rows keep content_layout hidden, so only rows where it is visible are counted
			// as events.
			if (row.findViewById(R.id.content_layout).getVisibility() == View.VISIBLE) {
				events.add(((TextView) row.findViewById(R.id.tv_title_text)).getText().toString());
			}
		}
		return events;
	}

	/**
	 * Waits for the week, finds the first visible event row with that title, taps its
	 * content_layout and opens the details screen that tap starts.
	 */
	private static SchoolCalendarDetailsActivity openEvent(SchoolCalendarActivity calendar, String title) {
		ListView list = week(calendar);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			if (row.findViewById(R.id.content_layout).getVisibility() == View.VISIBLE
					&& title.equals(((TextView) row.findViewById(R.id.tv_title_text)).getText().toString())) {
				click(row.findViewById(R.id.content_layout));
				SchoolCalendarDetailsActivity details = next(calendar);
				// The details screen fills its fields only when its own request answers, so the
				// test waits for the title before any field is read.
				waitFor(() -> text(details, R.id.tv_title_text).equals(title));
				return details;
			}
		}
		// Thrown so the test fails with the missing title when no row matches.
		throw new AssertionError("no event " + title);
	}

	@Test
	public void weekTermAndEventDetail() {
		SchoolCalendarActivity calendar = openTile(signIn("zhangwei"), "校历");
		assertTrue(events(week(calendar)).contains("全校升旗仪式"));

		click(calendar.findViewById(R.id.xueqixiaoli_btn));
		SchoolCalendarAllActivity term = next(calendar);
		// The term view is a WebView. Robolectric records the last URL handed to it, so this
		// checks the address requested for school s1, not what the page shows.
		assertEquals(System.getProperty("schooleducation.server") + "/app/schcalendar/queryTermInfo?schId=s1",
				shadowOf((WebView) term.findViewById(R.id.data_layout)).getLastLoadedUrl());

		SchoolCalendarDetailsActivity details = openEvent(calendar, "全校升旗仪式");
		assertEquals(TODAY + " 07:40", text(details, R.id.tv_date_text));
		assertEquals("操场", text(details, R.id.tv_site_text));
		assertEquals("张伟", text(details, R.id.tv_name_text));
	}

	@Test
	public void addSchoolEventWithPickersAndResponsiblePerson() {
		HomeActivity home = signIn("zhangwei");
		SchoolCalendarActivity calendar = openTile(home, "校历");
		click(calendar.findViewById(R.id.header_right_btn));
		SchoolCalendarPublishActivity publish = next(calendar);
		setText(publish, R.id.tv_title_text, "消防演练");
		pickDateTime(publish, R.id.et_begin_dateTime_text, TODAY, 9, 5);
		// The publish form shows the picked value without padding. For 9 h 5 min on the 7th of
		// March, it shows "YYYY-3-7 9:05". The details screen later shows the same time as
		// "09:05".
		assertEquals(TODAY.getYear() + "-" + TODAY.getMonthValue() + "-" + TODAY.getDayOfMonth() + " 9:05",
				text(publish, R.id.et_begin_dateTime_text));
		pickDateTime(publish, R.id.et_end_dateTime_text, TODAY, 10, 30);
		setText(publish, R.id.et_site_text, "操场");
		// The first save, made with no responsible person chosen, is refused with this toast.
		click(publish.findViewById(R.id.header_right_btn));
		assertEquals("请选择负责人", ShadowToast.getTextOfLatestToast());
		choosePeople(publish, "u2", "李娜");
		setText(publish, R.id.tv_content_text, "全校师生参加。");
		click(publish.findViewById(R.id.header_right_btn));
		// The screen finishes only after the publish succeeds, so waiting for that also waits for
		// the server.
		waitFor(publish::isFinishing);
		assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

		// Opening the tile again loads the week afresh, so finding the new event there shows that
		// the server kept it.
		SchoolCalendarDetailsActivity details = openEvent(openTile(home, "校历"), "消防演练");
		assertEquals(TODAY + " 09:05", text(details, R.id.tv_date_text));
		assertEquals("李娜", text(details, R.id.tv_name_text));
	}

	@Test
	public void modifySchoolEvent() {
		HomeActivity home = signIn("zhangwei");
		SchoolCalendarDetailsActivity details = openEvent(openTile(home, "校历"), "全校升旗仪式");
		click(details.findViewById(R.id.header_right_btn));
		SchoolCalendarUpdateActivity update = next(details);
		// The update form fills its fields from a request, so the title is awaited before the
		// fields are compared.
		waitFor(() -> text(update, R.id.tv_title_text).equals("全校升旗仪式"));
		assertEquals("张伟", text(update, R.id.choose_people_text));
		setText(update, R.id.et_site_text, "体育馆");
		click(update.findViewById(R.id.header_right_btn));
		waitFor(update::isFinishing);
		assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

		// The responsible person stays the same while the site changes, so the update sends the
		// whole event and not only the edited field.
		SchoolCalendarDetailsActivity changed = openEvent(openTile(home, "校历"), "全校升旗仪式");
		assertEquals("体育馆", text(changed, R.id.tv_site_text));
		assertEquals("张伟", text(changed, R.id.tv_name_text));
	}

	// ---------------------------------------------------------------- personal schedule

	/** Taps a day on the month calendar, as the calendar view reports it to its listener. */
	private static void tapDay(PersonSchedubleActivity agenda, LocalDate day) {
		// Reads CompactCalendarView's private controller, and then that controller's listener, to
		// call onDayClick directly, as a tap on the day cell would. The field names must match the
		// library's; if they do not, the reflective error is rethrown at 499.
		try {
			Object view = agenda.findViewById(R.id.compactcalendar_view);
			Field controllerField = CompactCalendarView.class.getDeclaredField("compactCalendarController");
			controllerField.setAccessible(true);
			Object controller = controllerField.get(view);
			Field listenerField = controller.getClass().getDeclaredField("listener");
			listenerField.setAccessible(true);
			((CompactCalendarView.CompactCalendarViewListener) listenerField.get(controller))
					.onDayClick(Date.from(day.atStartOfDay(ZoneId.systemDefault()).toInstant()));
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The titles listed for that day, once the answer is in. */
	private static List<String> agendaOn(PersonSchedubleActivity agenda, LocalDate day, int expected) {
		// Counts on the tap making the screen ask for that day's items. settle then lets any
		// request still on its way finish, so the rows hold their final text.
		tapDay(agenda, day);
		ListView list = agenda.findViewById(R.id.data_list_view);
		waitFor(() -> list.getAdapter().getCount() == expected);
		settle();
		return texts(list, R.id.tv_content_text);
	}

	private static PersonSchedubleDetailsActivity openAgendaItem(PersonSchedubleActivity agenda, String title) {
		ListView list = agenda.findViewById(R.id.data_list_view);
		// Locates the item by title among the rows the adapter builds, and hands a freshly built
		// row view to performItemClick.
		int position = texts(list, R.id.tv_content_text).indexOf(title);
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		return next(agenda);
	}

	@Test
	public void agendaForTappedDay() {
		PersonSchedubleActivity agenda = openTile(signIn("zhangwei"), "个人日程");
		ListView list = agenda.findViewById(R.id.data_list_view);
		// On opening, the screen already lists today's items without a tap.
		waitFor(() -> list.getAdapter().getCount() == 1);
		assertEquals(List.of("听课"), texts(list, R.id.tv_content_text));
		assertEquals(List.of("家长会"), agendaOn(agenda, TODAY.plusDays(1), 1));
	}

	@Test
	public void addAgendaEvent() {
		PersonSchedubleActivity agenda = openTile(signIn("zhangwei"), "个人日程");
		// header_right_btn first opens the add screen, and then on that screen it saves.
		click(agenda.findViewById(R.id.header_right_btn));
		AddSchedubleActivity add = next(agenda);
		setText(add, R.id.title_edit, "教研备课");
		pickDateTime(add, R.id.et_begin_dateTime_text, TODAY.plusDays(2), 8, 0);
		click(add.findViewById(R.id.header_right_btn));
		// Saving with only a start time is refused with this toast.
		assertEquals("请选择结束时间", ShadowToast.getTextOfLatestToast());
		pickDateTime(add, R.id.et_end_dateTime_text, TODAY.plusDays(2), 9, 30);
		setText(add, R.id.et_content, "准备下周公开课。");
		click(add.findViewById(R.id.header_right_btn));
		waitFor(add::isFinishing);
		assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

		assertEquals(List.of("教研备课"), agendaOn(agenda, TODAY.plusDays(2), 1));
	}

	@Test
	public void viewAndDeleteAgendaEvent() {
		PersonSchedubleActivity agenda = openTile(signIn("zhangwei"), "个人日程");
		agendaOn(agenda, TODAY, 1);
		PersonSchedubleDetailsActivity details = openAgendaItem(agenda, "听课");
		assertEquals("高一1班语文课", text(details, R.id.et_content));
		// On the details screen, draft_mail_btn asks for deletion. The dialog it opens is
		// confirmed by finding its "确定" text.
		click(details.findViewById(R.id.draft_mail_btn));
		click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
		waitFor(details::isFinishing);
		assertEquals("删除成功", ShadowToast.getTextOfLatestToast());

		// Today's list is expected to be empty after the delete.
		assertEquals(List.of(), agendaOn(agenda, TODAY, 0));
	}

	@Test
	public void modifyAgendaEvent() {
		PersonSchedubleActivity agenda = openTile(signIn("zhangwei"), "个人日程");
		agendaOn(agenda, TODAY, 1);
		PersonSchedubleDetailsActivity details = openAgendaItem(agenda, "听课");
		click(details.findViewById(R.id.header_right_btn));
		PersonSchedubleupDateActivity update = next(details);
		// The update screen starts filled in with the item's current title.
		assertEquals("听课", text(update, R.id.title_edit));
		setText(update, R.id.title_edit, "听课评课");
		click(update.findViewById(R.id.header_right_btn));
		waitFor(update::isFinishing);
		assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

		assertEquals(List.of("听课评课"), agendaOn(agenda, TODAY, 1));
	}
}
