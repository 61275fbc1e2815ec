/*
 * Checks the report forms tile for one signed-in user: the history, to-fill and received tabs, the
 * late-reporting screen and the web form that a row opens. Lists are read by building each row
 * view through the adapter, and sets are compared where the order of rows is not fixed. A form row
 * opens a web screen whose loaded URL is built from the server address and the form's uuid.
 */
package com.belravel.schooleducation.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

import com.belravel.schooleducation.R;
import com.belravel.schooleducation.ServerTestCase;
import com.belravel.schooleducation.activity.ReportAddActivity;
import com.belravel.schooleducation.activity.ReportHandedActivity;
import com.belravel.schooleducation.activity.ReportMessageActivity;
import com.belravel.schooleducation.activity.WriteReportActivity;

/** Report forms (信息报送), run from the home tile against the server stand-in. */
public class ReportJobsTest extends ServerTestCase {

	private static List<String> texts(ListView list, int id) {
		// Gathers one text per row, in adapter order.
		List<String> texts = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			texts.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText().toString());
		}
		return texts;
	}

	private static void tap(ListView list, int position) {
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	private static ListView list(ReportMessageActivity reports, int fragment) {
		ListView list = reports.findViewById(fragment).findViewById(R.id.data_list_view);
		// Waits until the tab's list is filled, since it loads from the server.
		waitFor(() -> list.getAdapter().getCount() > 0);
		return list;
	}

	@Test
	public void openPendingFormFromToFillAndHistory() {
		ReportMessageActivity reports = openTile(signIn("zhangwei"), "信息报送");
		// Compared as a set, since the order of the history is not checked.
		assertEquals(Set.of("教职工体温日报", "上月教研活动统计"), new HashSet<>(texts(list(reports, R.id.historyreportmessagefragment), R.id.history_repot_title)));

		click(reports.findViewById(R.id.repot_weitianxie_btn));
		ListView toFill = list(reports, R.id.wtxreportmessagefragment);
		// Only one form is still waiting to be filled.
		assertEquals(List.of("教职工体温日报"), texts(toFill, R.id.weitianxie_repot_title));
		tap(toFill, 0);
		WriteReportActivity form = next(reports);
		WebView page = form.findViewById(R.id.detail_web_view);
		// The server address comes from a system property, so the expected URL follows whichever
		// server the run uses.
		assertEquals(System.getProperty("schooleducation.server") + "/school/unauth/report/pushTable?uuid=rq1",
				shadowOf(page).getLastLoadedUrl());
		click(form.findViewById(R.id.header_right_btn));
		// Saving calls a script function in the page by loading a javascript URL, which then
		// becomes the last loaded URL.
		assertEquals("javascript:saveSheetJsonDate();", shadowOf(page).getLastLoadedUrl());
	}

	@Test
	public void receivedFormShowsWhoFilledIt() {
		ReportMessageActivity reports = openTile(signIn("zhangwei"), "信息报送");
		click(reports.findViewById(R.id.repot_receive_btn));
		ListView received = list(reports, R.id.receivedreportmessagefragment);
		List<String> titles = texts(received, R.id.received_title);
		assertEquals(Set.of("教职工体温日报", "上月教研活动统计"), new HashSet<>(titles));
		// The row is tapped by its title, since the order of rows is not fixed.
		tap(received, titles.indexOf("教职工体温日报"));
		ReportHandedActivity handed = next(reports);
		ListView have = handed.findViewById(R.id.data_list_view_have);
		ListView no = handed.findViewById(R.id.data_list_view_no);
		waitFor(() -> have.getAdapter().getCount() > 0);
		assertEquals(List.of("李娜"), texts(have, R.id.repot_name));
		click(handed.findViewById(R.id.repot_handed_no));
		// The list of those who have not filled the form shows only after its tab is tapped.
		assertEquals(View.VISIBLE, no.getVisibility());
		assertEquals(List.of("张伟", "陈静"), texts(no, R.id.repot_name));
	}

	@Test
	public void lateReportingOpensOverdueFormAndHistory() {
		ReportMessageActivity reports = openTile(signIn("zhangwei"), "信息报送");
		click(reports.findViewById(R.id.header_right_btn));
		ReportAddActivity late = next(reports);
		ListView list = late.findViewById(R.id.data_list_view);
		waitFor(() -> list.getAdapter().getCount() > 0);
		// Only the overdue form can still be filled late.
		assertEquals(List.of("上月教研活动统计"), texts(list, R.id.history_repot_title));
		tap(list, 0);
		WriteReportActivity form = next(late);
		assertEquals(System.getProperty("schooleducation.server") + "/school/unauth/report/pushTable?uuid=rq4",
				shadowOf((WebView) form.findViewById(R.id.detail_web_view)).getLastLoadedUrl());

		click(late.findViewById(R.id.header_right_btn));
		// The late screen's header button opens the full history.
		ListView history = next(late).findViewById(R.id.data_list_view);
		waitFor(() -> history.getAdapter().getCount() > 0);
		assertEquals(Set.of("教职工体温日报", "上月教研活动统计"), new HashSet<>(texts(history, R.id.history_repot_title)));
	}
}
