/*
 * Covers the score tile: exam lists filtered by grade, the files of an exam, score files filtered
 * by grade, class and student, and the web pages that show a file. Each menu opens from a tab,
 * fills from the server and closes once an item is picked; the list it filters then reloads, so
 * each step waits for the new count. File pages are checked twice: by the URL the web view loaded,
 * and by fetching that URL and finding a score row in the page it serves.
 */
package com.belravel.schooleducation.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;

import org.junit.Test;

import com.belravel.schooleducation.R;
import com.belravel.schooleducation.ServerTestCase;
import com.belravel.schooleducation.activity.ExamFileListActivity;
import com.belravel.schooleducation.activity.ExamListActivity;
import com.belravel.schooleducation.activity.FilePreviewActivity;
import com.belravel.schooleducation.activity.ScoreDetailActivity;
import com.belravel.schooleducation.activity.ScoreFileListActivity;

public class ScoreJobsTest extends ServerTestCase {

	private static ListView list(Activity screen, int id) {
		ListView list = screen.findViewById(id);
		// The adapter may be set only once data arrives, so a null adapter is waited out before
		// the count is read.
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
		return list;
	}

	private static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	private static String cell(ListView list, int position, int textId) {
		return ((TextView) row(list, position).findViewById(textId)).getText().toString();
	}

	/** The names a menu list shows, joined by commas. */
	private static String menu(ListView list) {
		StringBuilder names = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// A comma goes before every name but the first, so two grades give two names with one
			// comma between them.
			names.append(i > 0 ? "," : "").append(cell(list, i, R.id.second_menu_tv));
		}
		return names.toString();
	}

	/** Opens a menu tab, waits for the list to hold {@code names} and picks {@code pick}. */
	private static void pick(Activity screen, int tabId, int listId, String names, int pick) {
		screen.findViewById(tabId).performClick();
		ListView list = screen.findViewById(listId);
		// Waits for the exact names, so a menu that still holds another list's entries does not
		// pass.
		waitFor(() -> list.getAdapter().getCount() > 0 && names.equals(menu(list)));
		assertEquals(View.VISIBLE, screen.findViewById(R.id.menu_layout).getVisibility());
		// No row view is passed, so the pick relies on the position alone.
		list.performItemClick(null, pick, pick);
		// Picking an item closes the menu.
		assertEquals(View.GONE, screen.findViewById(R.id.menu_layout).getVisibility());
	}

	private static String loadedUrl(Activity screen) {
		return shadowOf((WebView) screen.findViewById(R.id.detail_web_view)).getLastLoadedUrl();
	}

	@Test
	public void examsOfAGradeAndAnExamsFiles() throws IOException {
		ExamListActivity exams = openTile(signIn("zhangwei"), "成绩");
		assertEquals("成绩", text(exams, R.id.header_title));
		ListView list = list(exams, R.id.data_list_view);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("第一次月考", cell(list, 0, R.id.title_text));
		assertEquals("期中考试", cell(list, 1, R.id.title_text));

		// Picking the second grade leaves one exam, the mid-term.
		pick(exams, R.id.grade_text, R.id.grade_list_view, "高一,高二", 1);
		waitFor(() -> list.getAdapter().getCount() == 1);
		assertEquals("期中考试", cell(list, 0, R.id.title_text));
		pick(exams, R.id.grade_text, R.id.grade_list_view, "高一,高二", 0);
		waitFor(() -> list.getAdapter().getCount() == 2);

		// The file link sits inside the row, so it is clicked on a freshly built row view.
		row(list, 1).findViewById(R.id.look_file_layout).performClick();
		ExamFileListActivity files = next(exams);
		ListView fileList = list(files, R.id.file_list_view);
		assertEquals(1, fileList.getAdapter().getCount());
		assertEquals("高一1班期中成绩.html", cell(fileList, 0, R.id.title_text));
		fileList.performItemClick(null, 0, 0);
		ScoreDetailActivity detail = next(files);
		assertEquals("成绩分析详情", text(detail, R.id.header_title));
		String server = System.getProperty("schooleducation.server");
		// The viewer page takes the file address as its file parameter. The file name part is
		// already percent-encoded, and Uri.encode encodes the whole address again, which turns
		// those percent signs into %25.
		assertEquals(server + "/school/static/upload/pdf.js-master/web/viewer1.html?file=" + Uri.encode(server + "/admin/files/fs1/"
				+ "%E9%AB%98%E4%B8%801%E7%8F%AD%E6%9C%9F%E4%B8%AD%E6%88%90%E7%BB%A9.html"), loadedUrl(detail));
		// The page fetched from the loaded URL must hold the score table with this student's row.
		assertTrue(fetch(loadedUrl(detail)).contains("<td>赵一</td><td>112</td>"));
	}

	@Test
	public void scoreFilesByGradeClassAndStudentAndPreview() throws IOException {
		ExamListActivity exams = openTile(signIn("zhangwei"), "成绩");
		ListView examList = list(exams, R.id.data_list_view);
		// The first exam's files open on a list of their own.
		examList.performItemClick(null, 0, 0);
		ListView monthly = list(next(exams), R.id.file_list_view);
		assertEquals(1, monthly.getAdapter().getCount());
		assertEquals("高一1班月考成绩.html", cell(monthly, 0, R.id.title_text));

		pick(exams, R.id.grade_text, R.id.grade_list_view, "高一,高二", 1);
		waitFor(() -> examList.getAdapter().getCount() == 1);
		examList.performItemClick(null, 0, 0);
		// In the second grade, the exam opens the score file list.
		ScoreFileListActivity scores = next(exams);
		ListView files = list(scores, R.id.file_list_view);
		assertEquals("高二1班期末模拟成绩.html", cell(files, 0, R.id.title_text));

		pick(scores, R.id.grade_text, R.id.data_list_view, "高一,高二", 0);
		pick(scores, R.id.class_text, R.id.data_list_view1, "高一1班,高一2班", 0);
		// The first class of the first grade has no files.
		waitFor(() -> files.getAdapter().getCount() == 0);
		pick(scores, R.id.grade_text, R.id.data_list_view, "高一,高二", 1);
		pick(scores, R.id.class_text, R.id.data_list_view1, "高二1班", 0);
		waitFor(() -> files.getAdapter().getCount() == 1);
		// Picks a student; the file list is not checked again afterwards.
		pick(scores, R.id.student_text, R.id.data_list_view2, "吴五,郑六", 1);

		files.performItemClick(null, 0, 0);
		FilePreviewActivity preview = next(scores);
		assertEquals("文件预览", text(preview, R.id.header_title));
		// The preview loads the file address directly, without the viewer page.
		assertTrue(loadedUrl(preview).startsWith(System.getProperty("schooleducation.server") + "/admin/files/fs3/"));
		assertTrue(fetch(loadedUrl(preview)).contains("<td>吴五</td><td>117</td>"));
	}
}
