/*
 * Drives the notice screens through Robolectric against the test server: each test signs in, opens
 * the 通知公告 home tile, acts on the list, detail, readers or publish screen, and asserts on view
 * text and toasts. The helpers chain together: openNotice finds a title through noticeList and
 * titles, clicks that row, takes the started detail screen from next and waits until it shows that
 * title. The tests cover reading a notice and the sender's read counts, publishing a notice and
 * finding it in a recipient's list, and the order in which the publish screen checks its fields.
 */
package com.belravel.schooleducation.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import com.belravel.schooleducation.R;
import com.belravel.schooleducation.ServerTestCase;
import com.belravel.schooleducation.activity.AnnouncementPublishActivity;
import com.belravel.schooleducation.activity.AnnouncementQueryActivity;
import com.belravel.schooleducation.activity.InformAnnouncementActivity;
import com.belravel.schooleducation.activity.InformDetailsActivity;
import com.belravel.schooleducation.bean.ChooseReceiverInfo;

/** Notices (通知公告), run from the home tile against the server stand-in. */
public class InformJobsTest extends ServerTestCase {

	/** Taps a view and lets the main looper run (ButterKnife ignores a second tap until it has). */

	private static List<String> titles(ListView list, int id) {
		List<String> titles = new ArrayList<>();
		// Builds a fresh row view for each adapter position by passing no recycled view, so the
		// texts come from the adapter's data and not from rows already laid out; the result keeps
		// adapter order, so indexOf on it gives the position to click.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// If a row has no view with that id, findViewById returns null and getText throws.
			titles.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText().toString());
		}
		return titles;
	}

	private static ListView noticeList(InformAnnouncementActivity notices) {
		// The lookup goes through the my_inform_fragment view first, so only that pane's
		// data_list_view is matched.
		ListView list = notices.findViewById(R.id.my_inform_fragment).findViewById(R.id.data_list_view);
		// The notices load after the screen opens, so this returns only once the adapter holds at
		// least one row.
		waitFor(() -> list.getAdapter().getCount() > 0);
		return list;
	}

	/** Opens the notice with that title from the 通知公告 tile. */
	private static InformDetailsActivity openNotice(String login, String title) {
		InformAnnouncementActivity notices = openTile(signIn(login), "通知公告");
		ListView list = noticeList(notices);
		// The title must be in the signed-in account's list: indexOf gives -1 otherwise, and the
		// getView call below is then made with -1.
		int position = titles(list, R.id.title_text).indexOf(title);
		// The row view is passed along with its position, and the position is also used as the row
		// id.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		InformDetailsActivity details = next(notices);
		// The detail fields fill in after a request, so waiting for the title shows both that the
		// right notice opened and that its fields are loaded before callers assert on them.
		waitFor(() -> text(details, R.id.title_text).equals(title));
		return details;
	}

	@Test
	public void readNoticeWithAttachmentThenSenderSeesWhoRead() {
		// The recipient opens the notice first; the sender's looked count of 1 asserted below
		// relies on this read.
		InformDetailsActivity details = openNotice("lina", "教研组长会议");
		assertEquals("安全自查表.txt", text(details, R.id.file_name_text));
		assertEquals("2", text(details, R.id.all_receive_person_text));

		InformDetailsActivity sent = openNotice("zhangwei", "教研组长会议");
		assertEquals("1", text(sent, R.id.looked_person_text));
		// Tapping layoutChoose opens the readers screen, with one pane for those who looked and
		// one for those who did not.
		sent.findViewById(R.id.layoutChoose).performClick();
		AnnouncementQueryActivity readers = next(sent);
		ListView looked = readers.findViewById(R.id.looked_people_fragment).findViewById(R.id.data_list_view);
		ListView unlooked = readers.findViewById(R.id.no_looked_people_fragment).findViewById(R.id.data_list_view);
		// One reader in the looked pane plus one in the not-looked pane adds up to the recipient
		// count of 2 shown to the recipient above.
		waitFor(() -> looked.getAdapter().getCount() == 1);
		assertEquals(List.of("李娜"), titles(looked, R.id.name_text));
		assertEquals(List.of("陈静"), titles(unlooked, R.id.name_text));
	}

	@Test
	public void publishNoticeOnceAndRecipientSeesIt() {
		InformAnnouncementActivity notices = openTile(signIn("zhangwei"), "通知公告");
		// header_right_btn on the notice list opens the publish screen; the null check after next
		// confirms that the tap started only one activity.
		notices.findViewById(R.id.header_right_btn).performClick();
		AnnouncementPublishActivity publish = next(notices);
		assertNull("the publish screen opens once", shadowOf(notices).getNextStartedActivity());
		// Waits until sms_count reads 50 before filling the form.
		waitFor(() -> text(publish, R.id.sms_count).equals("50"));

		((EditText) publish.findViewById(R.id.title_edit)).setText("家长开放日");
		// The colleague picker never runs: its started intent is answered directly with RESULT_OK
		// and a one-person choosePersons list, which the publish screen reads as its receivers.
		click(publish.findViewById(R.id.btn_choose_colleague));
		ChooseReceiverInfo lina = new ChooseReceiverInfo();
		lina.id = "u2";
		lina.name = "李娜";
		ArrayList<ChooseReceiverInfo> chosen = new ArrayList<>(List.of(lina));
		Intent picker = shadowOf(publish).getNextStartedActivity();
		shadowOf(publish).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("choosePersons", chosen));
		// The receiver label gives the count of people, here 1, followed by the names.
		assertEquals("1人: 李娜", text(publish, R.id.choose_people_text));
		((EditText) publish.findViewById(R.id.content_edit)).setText("周六上午家长开放日。");
		publish.findViewById(R.id.header_right_btn).performClick();
		// On success the publish screen finishes itself, and the toast confirms the result.
		waitFor(publish::isFinishing);
		assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

		// A recipient account signs in separately and must find the new title in its own notice
		// list.
		assertTrue(titles(noticeList(openTile(signIn("lina"), "通知公告")), R.id.title_text).contains("家长开放日"));
	}

	@Test
	public void publishNeedsTitleReceiversAndContent() {
		InformAnnouncementActivity notices = openTile(signIn("zhangwei"), "通知公告");
		notices.findViewById(R.id.header_right_btn).performClick();
		AnnouncementPublishActivity publish = next(notices);
		View send = publish.findViewById(R.id.header_right_btn);
		// With every field empty, the first toast asks for a title.
		click(send);
		assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
		((EditText) publish.findViewById(R.id.title_edit)).setText("家长开放日");
		click(send);
		// Once a title is set, the next missing field reported is the receivers, so the content
		// check is never reached and the screen stays open.
		assertEquals("请选择接收人", ShadowToast.getTextOfLatestToast());
		assertFalse(publish.isFinishing());
	}
}
