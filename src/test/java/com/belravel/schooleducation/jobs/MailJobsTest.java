/*
 * Exercises school mail end to end from the 校内邮件 tile: reading from the inbox, reviewing sent
 * mail, writing with recipients and attachments, the validation toasts, drafts, and reply and
 * forward. The box helpers tap a tab, take the list inside that tab's fragment and wait for mail,
 * so each call to box taps the tab again before reading; cell inflates a fresh row. Several tests
 * then sign in as another account to check that the server delivered what the first account sent.
 * pickPersons takes id and name pairs for the recipients, and pickFile takes a file name and its
 * text.
 */
package com.belravel.schooleducation.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import com.belravel.schooleducation.HomeActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.ServerTestCase;
import com.belravel.schooleducation.activity.EmailActivity;
import com.belravel.schooleducation.activity.EmailDetailsActivity;
import com.belravel.schooleducation.activity.EmailDetailsCaoActivity;
import com.belravel.schooleducation.activity.EmailDraftDetailsActivity;
import com.belravel.schooleducation.activity.EmailOutDetailsActivity;
import com.belravel.schooleducation.activity.FilePreviewActivity;
import com.belravel.schooleducation.activity.ReplyMailActivity;
import com.belravel.schooleducation.activity.TranspondMailActivity;
import com.belravel.schooleducation.activity.WriteMailActivity;
import com.belravel.schooleducation.bean.MailInfo;

/** The school mail's jobs. */
public class MailJobsTest extends ServerTestCase {

	/** Taps a view; lets ButterKnife's click debounce reset, as it does between a user's taps. */
	private static void click(Activity screen, int id) {
		screen.findViewById(id).performClick();
		// Idling runs every task already posted to the main looper, including any the click
		// posted, before the test goes on.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static TextView cell(ListView list, int position, int id) {
		// Returns the TextView itself so that callers can check its typeface as well as its text.
		return list.getAdapter().getView(position, null, list).findViewById(id);
	}

	/** Taps a tab of the mail screen (Email_inbox, Email_outbox, Email_drafts); gives its list once it holds mail. */
	private static ListView box(EmailActivity email, int tab, int fragment) {
		// The tab is tapped first so that its fragment is shown and loads its mail.
		click(email, tab);
		// Each tab's list has the id data_list_view, so the lookup goes through the given
		// fragment's view to reach the right one.
		ListView list = email.findViewById(fragment).findViewById(R.id.data_list_view);
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
		return list;
	}

	private static ListView box(String login, int tab, int fragment) {
		// Signs in and opens the mail tile in one call, for checking another account's box.
		return box((EmailActivity) openTile(signIn(login), "校内邮件"), tab, fragment);
	}

	@Test
	public void readAReceivedMailMarksItReadAndPreviewsItsAttachment() {
		HomeActivity home = signIn("zhangwei");
		EmailActivity email = openTile(home, "校内邮件");
		ListView inbox = box(email, R.id.Email_inbox, R.id.mail_inbox_fragment);
		assertEquals("集体备课安排", cell(inbox, 0, R.id.mail_title).getText().toString());
		assertEquals("李娜", cell(inbox, 0, R.id.mail_name).getText().toString());
		// A bold sender name marks unread mail; after the mail is opened, the same row shows the
		// default typeface, checked at the end.
		assertEquals(Typeface.DEFAULT_BOLD, cell(inbox, 0, R.id.mail_name).getTypeface());

		// Received mail opens in EmailOutDetailsActivity, while sent mail opens in
		// EmailDetailsActivity in the next test.
		inbox.performItemClick(null, 0, 0);
		EmailOutDetailsActivity details = next(email);
		assertEquals("集体备课安排", text(details, R.id.title_text));
		assertEquals("李娜", text(details, R.id.person_text));
		click(details, R.id.file_name_text);
		FilePreviewActivity preview = next(details);
		String url = shadowOf((WebView) preview.findViewById(R.id.detail_web_view)).getLastLoadedUrl();
		// The preview's web view loads the attachment from the test server under /files/fm1/; the
		// pattern accepts any port.
		assertTrue(url, url.matches("http://127\\.0\\.0\\.1:\\d+/files/fm1/.*"));

		// Reopening the tile reloads the inbox, so the plain typeface shows that reading the mail
		// marked it read on the server.
		ListView again = box((EmailActivity) openTile(home, "校内邮件"), R.id.Email_inbox, R.id.mail_inbox_fragment);
		assertEquals(Typeface.DEFAULT, cell(again, 0, R.id.mail_name).getTypeface());
	}

	@Test
	public void reviewASentMail() {
		EmailActivity email = openTile(signIn("lina"), "校内邮件");
		ListView sent = box(email, R.id.Email_outbox, R.id.mail_outbox_fragment);
		assertEquals("集体备课安排", cell(sent, 0, R.id.mail_title).getText().toString());
		assertEquals("张伟", cell(sent, 0, R.id.mail_name).getText().toString());

		sent.performItemClick(null, 0, 0);
		EmailDetailsActivity details = next(email);
		assertEquals("集体备课安排", text(details, R.id.title_text));
		assertEquals("张伟", text(details, R.id.person_text));
		assertEquals("会议纪要.txt", text(details, R.id.file_name_text));
		// A sent mail's details hide the header button; for a draft the same screen shows it, as
		// the draft test checks.
		assertEquals(View.GONE, details.findViewById(R.id.header_right_btn).getVisibility());
	}

	@Test
	public void writeAndSendAMailWithTwoAttachments() {
		HomeActivity home = signIn("zhangwei");
		EmailActivity email = openTile(home, "校内邮件");
		click(email, R.id.header_right_btn);
		WriteMailActivity write = next(email);
		((EditText) write.findViewById(R.id.title_edit)).setText("期中监考说明");
		click(write, R.id.btn_choose_colleague);
		pickPersons(write, "u2", "李娜", "u3", "王强");
		// The write screen joins recipient names with 、, while the outbox row below joins them
		// with a comma.
		assertEquals("李娜、王强", text(write, R.id.choose_people_text));
		((EditText) write.findViewById(R.id.content_edit)).setText("请提前十分钟到考场。");
		// Two attachments are picked in turn; accessory_text then shows only the last one, yet
		// both are sent, as the forward screen at the end shows.
		click(write, R.id.btn_choose_accessory);
		pickFile(write, "交接清单.txt", "试卷交接");
		click(write, R.id.btn_choose_accessory);
		pickFile(write, "值班表.txt", "一号考场：李娜");
		assertEquals("值班表.txt", text(write, R.id.accessory_text));
		click(write, R.id.header_right_btn);
		waitFor(write::isFinishing);
		assertEquals("创建成功", ShadowToast.getTextOfLatestToast());

		ListView sent = box((EmailActivity) openTile(home, "校内邮件"), R.id.Email_outbox, R.id.mail_outbox_fragment);
		assertEquals("期中监考说明", cell(sent, 0, R.id.mail_title).getText().toString());
		assertEquals("李娜,王强", cell(sent, 0, R.id.mail_name).getText().toString());

		EmailActivity wang = openTile(signIn("wangqiang"), "校内邮件");
		ListView inbox = box(wang, R.id.Email_inbox, R.id.mail_inbox_fragment);
		assertEquals("期中监考说明", cell(inbox, 0, R.id.mail_title).getText().toString());
		inbox.performItemClick(null, 0, 0);
		EmailOutDetailsActivity details = next(wang);
		assertEquals("张伟", text(details, R.id.person_text));
		click(details, R.id.transpond_mail_btn);
		// The forward screen puts attachment names together with no separator, so this text shows
		// that both files reached the recipient, in the order they were picked.
		assertEquals("交接清单.txt值班表.txt", text(next(details), R.id.accessory_text));
	}

	@Test
	public void aMailWithoutRecipientsOrContentIsNotSent() {
		EmailActivity email = openTile(signIn("zhangwei"), "校内邮件");
		click(email, R.id.header_right_btn);
		WriteMailActivity write = next(email);
		((EditText) write.findViewById(R.id.title_edit)).setText("无收件人");
		((EditText) write.findViewById(R.id.content_edit)).setText("内容");
		// Content is set but no recipient is chosen, so the first toast asks for viewers.
		click(write, R.id.header_right_btn);
		settle();
		assertEquals("请选择查看人", ShadowToast.getTextOfLatestToast());
		click(write, R.id.btn_choose_colleague);
		pickPersons(write, "u3", "王强");
		((EditText) write.findViewById(R.id.content_edit)).setText("");
		click(write, R.id.header_right_btn);
		settle();
		assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
		assertFalse(write.isFinishing());
	}

	@Test
	public void saveADraftThenEditAndSendIt() {
		HomeActivity home = signIn("zhangwei");
		EmailActivity email = openTile(home, "校内邮件");
		click(email, R.id.header_right_btn);
		WriteMailActivity write = next(email);
		((EditText) write.findViewById(R.id.title_edit)).setText("家长会筹备");
		click(write, R.id.btn_choose_colleague);
		pickPersons(write, "u2", "李娜");
		((EditText) write.findViewById(R.id.content_edit)).setText("请准备家长会发言稿。");
		// Saving a draft finishes the write screen and shows the same 创建成功 toast as sending.
		click(write, R.id.draft_mail_btn);
		waitFor(write::isFinishing);
		assertEquals("创建成功", ShadowToast.getTextOfLatestToast());

		email = openTile(home, "校内邮件");
		ListView drafts = box(email, R.id.Email_drafts, R.id.mail_drafts_fragment);
		assertEquals("家长会筹备", cell(drafts, 0, R.id.mail_title).getText().toString());
		assertEquals("李娜", cell(drafts, 0, R.id.mail_name).getText().toString());
		// the draft screen's send button opens the write screen filled with that draft
		EmailDraftDetailsActivity draft = Robolectric.buildActivity(EmailDraftDetailsActivity.class,
				new Intent().putExtra("emId", ((MailInfo) drafts.getAdapter().getItem(0)).id)).setup().get();
		// The draft detail screen is built directly from the emId of the first draft's MailInfo,
		// because a tap on a drafts row opens EmailDetailsActivity instead, as the steps below
		// show; its header button is tapped only after it becomes visible.
		waitFor(() -> draft.findViewById(R.id.header_right_btn).getVisibility() == View.VISIBLE);
		click(draft, R.id.header_right_btn);
		WriteMailActivity resend = next(draft);
		// The write screen fills its title from the draft after opening, so the wait ends once the
		// title matches.
		waitFor(() -> "家长会筹备".equals(text(resend, R.id.title_edit)));
		// The same first draft row opens the details screen, whose visible header button leads to
		// the edit screen.
		drafts.performItemClick(null, 0, 0);
		EmailDetailsActivity details = next(email);
		assertEquals("家长会筹备", text(details, R.id.title_text));
		assertEquals(View.VISIBLE, details.findViewById(R.id.header_right_btn).getVisibility());
		click(details, R.id.header_right_btn);
		EmailDetailsCaoActivity edit = next(details);
		// The edit screen opens with the draft's recipient and content already filled in.
		assertEquals("李娜", text(edit, R.id.choose_people_text));
		assertEquals("请准备家长会发言稿。", text(edit, R.id.content_edit));
		((EditText) edit.findViewById(R.id.title_edit)).setText("家长会筹备（修订）");
		((EditText) edit.findViewById(R.id.content_edit)).setText("请准备发言稿和座次表。");
		click(edit, R.id.header_right_btn);
		waitFor(edit::isFinishing);
		// Sending the edited draft shows 发送成功, not the 创建成功 shown when the draft was saved.
		assertEquals("发送成功", ShadowToast.getTextOfLatestToast());

		ListView inbox = box("lina", R.id.Email_inbox, R.id.mail_inbox_fragment);
		// The recipient's top inbox row has the revised title and content, so the edits were
		// delivered and not the text saved in the draft.
		assertEquals("家长会筹备（修订）", cell(inbox, 0, R.id.mail_title).getText().toString());
		assertEquals("请准备发言稿和座次表。", cell(inbox, 0, R.id.mail_content).getText().toString());
		assertEquals("张伟", cell(inbox, 0, R.id.mail_name).getText().toString());
	}

	@Test
	public void replyToAMailAndForwardIt() {
		HomeActivity home = signIn("zhangwei");
		EmailActivity email = openTile(home, "校内邮件");
		box(email, R.id.Email_inbox, R.id.mail_inbox_fragment).performItemClick(null, 0, 0);
		EmailOutDetailsActivity details = next(email);

		click(details, R.id.reply_mail_btn);
		ReplyMailActivity reply = next(details);
		// Reply fills in the original sender as the recipient; with empty content, the first send
		// tap only shows the content toast.
		assertEquals("李娜", text(reply, R.id.choose_people_text));
		click(reply, R.id.header_right_btn);
		assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
		((EditText) reply.findViewById(R.id.content_edit)).setText("收到，准时参加。");
		click(reply, R.id.header_right_btn);
		waitFor(reply::isFinishing);
		assertEquals("发送成功", ShadowToast.getTextOfLatestToast());

		// Back on the same details screen, the forward screen starts with the original mail's two
		// attachments.
		click(details, R.id.transpond_mail_btn);
		TranspondMailActivity forward = next(details);
		assertEquals("会议纪要.txt备课分工.txt", text(forward, R.id.accessory_text));
		click(forward, R.id.btn_choose_colleague);
		pickPersons(forward, "u4", "陈静");
		click(forward, R.id.btn_choose_accessory);
		// A third attachment is added to the forwarded mail.
		pickFile(forward, "补充材料.txt", "第三单元另行安排");
		((EditText) forward.findViewById(R.id.content_edit)).setText("请各位老师按分工准备。");
		click(forward, R.id.header_right_btn);
		waitFor(forward::isFinishing);
		assertEquals("发送成功", ShadowToast.getTextOfLatestToast());

		ListView linaInbox = box("lina", R.id.Email_inbox, R.id.mail_inbox_fragment);
		// The original sender's inbox shows the reply's content in its top row.
		assertEquals("收到，准时参加。", cell(linaInbox, 0, R.id.mail_content).getText().toString());
		EmailActivity chen = openTile(signIn("chenjing"), "校内邮件");
		assertEquals("请各位老师按分工准备。", cell(box(chen, R.id.Email_inbox, R.id.mail_inbox_fragment), 0, R.id.mail_content).getText().toString());
		// box is called again to get the list to tap; it taps the inbox tab again and waits for
		// rows.
		box(chen, R.id.Email_inbox, R.id.mail_inbox_fragment).performItemClick(null, 0, 0);
		EmailOutDetailsActivity forwarded = next(chen);
		assertEquals("集体备课安排", text(forwarded, R.id.title_text));
		// The forwarded mail keeps the original title; file_name_text shows only the first
		// attachment's name, while the forward screen below lists all three.
		assertEquals("会议纪要.txt", text(forwarded, R.id.file_name_text));
		click(forwarded, R.id.transpond_mail_btn);
		assertEquals("会议纪要.txt备课分工.txt补充材料.txt", text(next(forwarded), R.id.accessory_text));
	}
}
