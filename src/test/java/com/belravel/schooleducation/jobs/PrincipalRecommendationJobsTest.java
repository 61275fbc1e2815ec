/*
 * Tests the 校长推荐 screens: one account reads an item, previews its attachment and browses who has
 * and has not read it; then a publishing account creates one with viewers and a file, and a
 * viewer's account checks it. list waits for the screen's rows, row and cell inflate one row,
 * names joins one pane of the readers screen, and openFirst clicks the first row and waits for the
 * details title. The picker and file-chooser screens never run: their started intents are answered
 * through receiveResult. Attachment contents are checked by fetching the preview's URL.
 */
package com.belravel.schooleducation.jobs;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.belravel.schooleducation.R;
import com.belravel.schooleducation.ServerTestCase;
import com.belravel.schooleducation.activity.FilePreviewActivity;
import com.belravel.schooleducation.activity.PrincipalRecommendationActivity;
import com.belravel.schooleducation.activity.PrincipalRecommendationDetailsActivity;
import com.belravel.schooleducation.activity.PrincipalRecommendationDetailsQueryActivity;
import com.belravel.schooleducation.activity.PrincipalRecommendationPublishActivity;
import com.belravel.schooleducation.bean.ChooseReceiverInfo;

public class PrincipalRecommendationJobsTest extends ServerTestCase {

	private static ListView list(Activity screen) {
		ListView list = screen.findViewById(R.id.data_list_view);
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
		return list;
	}

	private static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	private static String cell(ListView list, int position, int textId) {
		return ((TextView) row(list, position).findViewById(textId)).getText().toString();
	}

	/** The names one pane of the readers screen lists, joined by commas. */
	private static String names(FragmentActivity screen, int fragmentId) {
		// The pane is found by fragment id, so its list can be read even while the pane is hidden;
		// there is no wait here, so the pane must already hold its rows.
		ListView list = screen.getSupportFragmentManager().findFragmentById(fragmentId).getView().findViewById(R.id.data_list_view);
		StringBuilder names = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// A comma goes before every name except the first, so two rows A and B give A,B.
			names.append(i > 0 ? "," : "").append(cell(list, i, R.id.name_text));
		}
		return names.toString();
	}

	private static PrincipalRecommendationDetailsActivity openFirst(PrincipalRecommendationActivity screen) {
		list(screen).performItemClick(null, 0, 0);
		PrincipalRecommendationDetailsActivity detail = next(screen);
		// The details arrive from the server, so a non-empty title marks them as loaded.
		waitFor(() -> !text(detail, R.id.title_text).isEmpty());
		return detail;
	}

	/** Clicks as the user does: ButterKnife lets the next click through once the main looper has run. */

	@Test
	public void readARecommendationAndSeeWhoReadIt() throws IOException {
		PrincipalRecommendationActivity screen = openTile(signIn("wangqiang"), "校长推荐");
		assertEquals("校长推荐", text(screen, R.id.header_title));
		// This account has no publish button in the header; the publishing account in the next
		// test uses it.
		assertEquals(View.GONE, screen.findViewById(R.id.header_right_btn).getVisibility());
		ListView list = list(screen);
		assertEquals("《给教师的建议》", cell(list, 0, R.id.book_name));
		assertEquals("张伟", cell(list, 0, R.id.name_text));
		// A bold book name marks the item as unread for this account, and a visible adjunct_img
		// marks that it has an attachment.
		assertEquals(Typeface.DEFAULT_BOLD, ((TextView) row(list, 0).findViewById(R.id.book_name)).getTypeface());
		assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.adjunct_img).getVisibility());

		PrincipalRecommendationDetailsActivity detail = openFirst(screen);
		assertEquals("《给教师的建议》", text(detail, R.id.title_text));
		assertEquals("张伟", text(detail, R.id.creator));
		// 2 have looked and 1 has not, matching the two names in the looked pane and the one in
		// the not-looked pane checked below.
		assertEquals("2", text(detail, R.id.looked_person_text));
		assertEquals("1", text(detail, R.id.no_looked_people_text));
		assertEquals("教学计划.txt", text(detail, R.id.file_name_text));
		detail.findViewById(R.id.file_name_text).performClick();
		FilePreviewActivity preview = next(detail);
		String url = shadowOf((android.webkit.WebView) preview.findViewById(R.id.detail_web_view)).getLastLoadedUrl();
		// fetch reads the content at the preview URL, so the test checks the file's text and not
		// just its name.
		assertTrue(fetch(url).contains("古诗词"));

		detail.findViewById(R.id.layoutChoose).performClick();
		PrincipalRecommendationDetailsQueryActivity readers = next(detail);
		assertEquals("陈静", names(readers, R.id.no_looked_people_fragment));
		assertEquals("李娜,王强", names(readers, R.id.looked_people_fragment));
		// The readers screen opens with the looked pane hidden; btnCenterRight switches panes, and
		// once settle has run the not-looked pane is the one hidden.
		assertTrue(readers.getSupportFragmentManager().findFragmentById(R.id.looked_people_fragment).isHidden());
		readers.findViewById(R.id.btnCenterRight).performClick();
		settle();
		assertTrue(readers.getSupportFragmentManager().findFragmentById(R.id.no_looked_people_fragment).isHidden());
	}

	@Test
	public void publishARecommendationWithViewersAndAnAttachment() throws IOException {
		PrincipalRecommendationActivity screen = openTile(signIn("zhangwei"), "校长推荐");
		screen.findViewById(R.id.header_right_btn).performClick();
		PrincipalRecommendationPublishActivity publish = next(screen);
		View confirm = publish.findViewById(R.id.header_right_btn);

		// The checks run in order (title, then viewers, then content), and each tap reports the
		// first field still missing.
		click(confirm);
		assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
		((EditText) publish.findViewById(R.id.title_edit)).setText("《教育漫话》");
		click(confirm);
		assertEquals("请选择查看人", ShadowToast.getTextOfLatestToast());

		// iv_chakanren starts the viewer picker, and its intent is answered with two persons.
		click(publish.findViewById(R.id.iv_chakanren));
		Intent picker = shadowOf(publish).getNextStartedActivity();
		ArrayList<ChooseReceiverInfo> persons = new ArrayList<>();
		persons.add(person("u2", "李娜"));
		persons.add(person("u4", "陈静"));
		shadowOf(publish).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("choosePersons", persons));
		// Viewer names are joined with a comma on this screen, unlike the 、 on the mail write
		// screen.
		assertEquals("李娜,陈静", text(publish, R.id.choose_people_text));
		click(confirm);
		assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());

		// A real file is written to the app's cache dir and returned to the chooser as a file Uri,
		// so the publish screen can read it and send its content to the server.
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "书目.txt");
		Files.write(file.toPath(), "洛克《教育漫话》，第三章。".getBytes(UTF_8));
		click(publish.findViewById(R.id.btn_choose_accessory));
		Intent chooser = shadowOf(publish).getNextStartedActivity();
		shadowOf(publish).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
		assertEquals("书目.txt", text(publish, R.id.file_name_text));
		((EditText) publish.findViewById(R.id.content_edit)).setText("推荐阅读洛克的《教育漫话》。");
		click(confirm);
		waitFor(() -> publish.isFinishing());
		assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

		PrincipalRecommendationActivity linas = openTile(signIn("lina"), "校长推荐");
		assertEquals("《教育漫话》", cell(list(linas), 0, R.id.book_name));
		PrincipalRecommendationDetailsActivity detail = openFirst(linas);
		assertEquals("书目.txt", text(detail, R.id.file_name_text));
		// Two viewers were chosen and this one has now opened the item, leaving 1 who has not
		// looked.
		assertEquals("1", text(detail, R.id.no_looked_people_text));
		detail.findViewById(R.id.file_name_text).performClick();
		FilePreviewActivity preview = next(detail);
		String url = shadowOf((android.webkit.WebView) preview.findViewById(R.id.detail_web_view)).getLastLoadedUrl();
		// The fetched text must equal the bytes written to the cache file, so the upload kept the
		// UTF-8 content intact.
		assertEquals("洛克《教育漫话》，第三章。", fetch(url));
	}

	/**
	 * Builds a receiver with only id and name set, which is all that the choosePersons result here
	 * carries.
	 */
	private static ChooseReceiverInfo person(String id, String name) {
		ChooseReceiverInfo info = new ChooseReceiverInfo();
		info.id = id;
		info.name = name;
		return info;
	}
}
