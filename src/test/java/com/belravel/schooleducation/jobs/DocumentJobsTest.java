/*
 * Robolectric tests that drive the official documents screens as signed-in users against the
 * server harness of ServerTestCase, and check each screen, row and toast they lead to. The helpers
 * find a fragment's list, wait for its rows, and read a row's text by building the adapter's view
 * for it. Tapping runs the main looper before it returns. A typical test signs in, opens the 公文管理
 * tile, clicks row 0, acts on the detail screen and waits for it to finish. It then opens the same
 * list as the same or another user to see the result. The recall and flow tests call forwardToLina
 * first, because their buttons and rows only exist once the document has been forwarded.
 */
package com.belravel.schooleducation.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import com.belravel.schooleducation.HomeActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.ServerTestCase;
import com.belravel.schooleducation.activity.AccessoryActivity;
import com.belravel.schooleducation.activity.DisposeFlowActivity;
import com.belravel.schooleducation.activity.DocumentActivity;
import com.belravel.schooleducation.activity.ReceiveDetailActivity;
import com.belravel.schooleducation.activity.ReceiveRegisterActivity;
import com.belravel.schooleducation.activity.SendDetailActivity;

/** Jobs of the official documents module (公文管理): received and issued documents, registering, recall, flow. */
public class DocumentJobsTest extends ServerTestCase {

	static View fragmentView(FragmentActivity screen, int fragmentId) {
		// findFragmentById returns null when no fragment sits in that container, so a wrong id
		// ends here in a NullPointerException.
		return screen.getSupportFragmentManager().findFragmentById(fragmentId).getView();
	}

	static String text(View view) {
		// EditText is a TextView too, so this reads input fields as well as labels; any other view
		// type throws ClassCastException.
		return ((TextView) view).getText().toString();
	}

	static String row(ListView list, int position, int textId) {
		// Asks the adapter for a fresh row view (convertView null) instead of reading the list's
		// children, so rows can be read even though the list was never laid out; position must be
		// below the adapter's count.
		View item = list.getAdapter().getView(position, null, list);
		return text(item.findViewById(textId));
	}

	/** A fragment's list, once loaded. */
	static ListView loadedList(FragmentActivity screen, int fragmentId) {
		ListView list = fragmentView(screen, fragmentId).findViewById(R.id.data_list_view);
		// Returns only after at least one row has arrived, so reading position 0 afterwards is in
		// range; a list that stays empty never meets this condition.
		waitFor(() -> list.getAdapter().getCount() > 0);
		return list;
	}

	/** Taps a view as the user would; ButterKnife takes the next tap only after the looper has run. */
	static void tap(View view) {
		view.performClick();
		// Without idling, the posted runnable that re-enables clicks would not run, and a second
		// tap in the same test would be ignored.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void tap(Activity screen, int id) {
		tap(screen.findViewById(id));
	}

	/** Opens the first received document of the signed-in user. */
	private static ReceiveDetailActivity openFirstReceived(HomeActivity home) {
		DocumentActivity screen = openTile(home, "公文管理");
		// The row click passes a null view and id 0; only position 0, the newest received
		// document, matters to the screen.
		loadedList(screen, R.id.receive_document_fragment).performItemClick(null, 0, 0);
		return next(screen);
	}

	/** zhangwei hands the seeded received document on to 李娜 (operation 2, the default). */
	private static void forwardToLina(ReceiveDetailActivity detail) {
		((EditText) detail.findViewById(R.id.dispose_text)).setText("请阅办");
		// The instruction must be set before the send; with an empty field the send stops at the
		// toast 请输入批示.
		tap(detail, R.id.btn_choose_colleague);
		pickPersons(detail, "u2", "李娜");
		tap(detail, R.id.btnBottom);
		// Success shows as the detail screen finishing; the toast is not checked here.
		waitFor(detail::isFinishing);
	}

	@Test
	public void handleAReceivedDocumentAndForwardIt() {
		HomeActivity home = signIn("zhangwei");
		DocumentActivity screen = openTile(home, "公文管理");
		ListView list = loadedList(screen, R.id.receive_document_fragment);
		// Row 0 is the seeded notice from 区教育局, still 未处理 before zhangwei acts.
		assertEquals("关于做好春季安全工作的通知", row(list, 0, R.id.title_text));
		assertEquals("区教育局", row(list, 0, R.id.content_text));
		assertEquals("未处理", row(list, 0, R.id.dispose_text));

		list.performItemClick(null, 0, 0);
		ReceiveDetailActivity detail = next(screen);
		assertEquals("关于做好春季安全工作的通知", text(detail.findViewById(R.id.title_text)));
		// With no instruction yet, the field shows the handler's name followed by 暂无批示.
		assertEquals("张伟:暂无批示", text(detail.findViewById(R.id.before_dispose_content)));
		// the attachment opens in AccessoryActivity
		tap(detail, R.id.tv_accessory_item);
		// Item 0 of the dialog is taken as the single attachment, which opens in a WebView whose
		// URL path holds /files/.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		AccessoryActivity accessory = next(detail);
		assertTrue(shadowOf((WebView) accessory.findViewById(R.id.wv_accessory)).getLastLoadedUrl().contains("/files/"));

		// a quick phrase, forward to 李娜 with one attachment and a message
		tap(detail, R.id.quick_dispose_btn);
		// The quick-phrase dialog may come up after a load, so the test waits for its title before
		// clicking.
		waitFor(() -> "快捷批示".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()));
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		// Item 0 of the quick phrases is 同意; choosing it replaces the instruction text.
		assertEquals("同意", ((EditText) detail.findViewById(R.id.dispose_text)).getText().toString());
		tap(detail, R.id.btn_choose_colleague);
		pickPersons(detail, "u2", "李娜");
		assertEquals("李娜", text(detail.findViewById(R.id.choose_people_text)));
		tap(detail, R.id.btn_choose_accessory);
		pickFile(detail, "回执.txt", "已收到");
		assertEquals("回执.txt", text(detail.findViewById(R.id.choose_accessory_text)));
		// Ticks the option that also sends a message before the send button is tapped.
		tap(detail, R.id.send_message_agree);
		tap(detail, R.id.btnBottom);
		waitFor(detail::isFinishing);
		assertEquals("处理成功", ShadowToast.getTextOfLatestToast());

		// Reopening the tile reloads the list, and the status of row 0 is now 已处理.
		assertEquals("已处理", row(loadedList(openTile(home, "公文管理"), R.id.receive_document_fragment), 0, R.id.dispose_text));
		DocumentActivity hers = openTile(signIn("lina"), "公文管理");
		// she may not register incoming documents (document:received)
		assertEquals(View.GONE, fragmentView(hers, R.id.receive_document_fragment).findViewById(R.id.btnBottom).getVisibility());
		ListView herList = loadedList(hers, R.id.receive_document_fragment);
		assertEquals("关于做好春季安全工作的通知", row(herList, 0, R.id.title_text));
		assertEquals("未处理", row(herList, 0, R.id.dispose_text));
		herList.performItemClick(null, 0, 0);
		// Her detail shows the earlier instruction as 张伟:同意, the phrase picked above.
		assertEquals("张伟:同意", text(next(hers).findViewById(R.id.before_dispose_content)));
	}

	@Test
	public void handlingNeedsAnInstructionAndForwardingNeedsPersons() {
		ReceiveDetailActivity detail = openFirstReceived(signIn("zhangwei"));
		// Sends with an empty instruction; the screen stays open and only the toast appears.
		tap(detail, R.id.btnBottom);
		assertEquals("请输入批示", ShadowToast.getTextOfLatestToast());
		((EditText) detail.findViewById(R.id.dispose_text)).setText("已阅");
		tap(detail, R.id.btnBottom);
		assertEquals("请选择转办人员", ShadowToast.getTextOfLatestToast());
		// operation 1 (finish) goes without persons
		tap(detail, R.id.btnCenterLeft);
		tap(detail, R.id.btnBottom);
		waitFor(detail::isFinishing);
		assertEquals("处理成功", ShadowToast.getTextOfLatestToast());
	}

	/** As zhangwei: opens 收文登记 and fills in unit, symbol, the title and the viewer 李娜. */
	private static ReceiveRegisterActivity registerForm(String title) {
		DocumentActivity screen = openTile(signIn("zhangwei"), "公文管理");
		tap(fragmentView(screen, R.id.receive_document_fragment).findViewById(R.id.btnBottom));
		ReceiveRegisterActivity register = next(screen);
		Spinner units = register.findViewById(R.id.spinner1);
		// Waits for both unit entries; index 1 is the unit that lina's list shows later as 市教育局.
		waitFor(() -> units.getAdapter().getCount() == 2);
		units.setSelection(1);
		((EditText) register.findViewById(R.id.symbol_edit)).setText("市教〔2025〕3号");
		((EditText) register.findViewById(R.id.title_edit)).setText(title);
		tap(register, R.id.btn_choose_colleague);
		pickPersons(register, "u2", "李娜");
		return register;
	}

	/** Asserts the flags of the document the stand-in stored last. */
	private static void assertStoredFlags(String confidentiality, String priorities) {
		// Reads the server's private field db by reflection: a map from collection names to lists
		// of stored JSON documents.
		List<JsonObject> documents = ReflectionHelpers.<Map<String, List<JsonObject>>>getField(server, "db").get("documents");
		// Takes the last stored document, so the register call must append to the list; an empty
		// list throws IndexOutOfBoundsException.
		JsonObject last = documents.get(documents.size() - 1);
		assertEquals(confidentiality, last.get("confidentiality").getAsString());
		assertEquals(priorities, last.get("priorities").getAsString());
	}

	@Test
	public void registerAnIncomingDocument() {
		ReceiveRegisterActivity register = registerForm("关于开展读书月活动的通知");
		// 机密 and 急件 at start, each a choice of its own
		assertTrue(((RadioButton) register.findViewById(R.id.btnConfidentiality)).isChecked());
		assertTrue(((RadioButton) register.findViewById(R.id.btnPriorities)).isChecked());
		tap(register, R.id.btnNonConfidentiality);
		tap(register, R.id.btnNormal);
		tap(register, R.id.header_right_btn);
		// The submit button refuses to go on until a 文稿 (manuscript) file has been picked.
		assertEquals("请选择文稿", ShadowToast.getTextOfLatestToast());
		tap(register, R.id.btnContributions);
		pickFile(register, "读书月通知.txt", "四月为读书月。");
		// Four attachments are tried on purpose: the grid keeps three and the fourth pick raises a
		// dialog.
		for (int i = 1; i <= 4; i++) {
			tap(register, R.id.btn_choose_accessory);
			pickFile(register, "附件" + i + ".txt", "附件" + i);
		}
		assertEquals(3, ((GridView) register.findViewById(R.id.accessory_text)).getAdapter().getCount());
		assertTrue(ShadowDialog.getLatestDialog().isShowing()); // 最多上传三个附件
		tap(register, R.id.header_right_btn);
		waitFor(register::isFinishing);
		assertEquals("登记成功", ShadowToast.getTextOfLatestToast());
		// 非机密 is stored as text and 普通 (btnNormal) as the priority "2".
		assertStoredFlags("非机密", "2");

		ListView hers = loadedList(openTile(signIn("lina"), "公文管理"), R.id.receive_document_fragment);
		assertEquals("关于开展读书月活动的通知", row(hers, 0, R.id.title_text));
		assertEquals("市教育局", row(hers, 0, R.id.content_text));
		assertEquals("未处理", row(hers, 0, R.id.dispose_text));

		// left at 机密 and 急件
		ReceiveRegisterActivity urgent = registerForm("防汛紧急通知");
		tap(urgent, R.id.btnContributions);
		pickFile(urgent, "防汛通知.txt", "即日起防汛。");
		tap(urgent, R.id.header_right_btn);
		waitFor(urgent::isFinishing);
		// The untouched form stores 机密 and priority "1", which 急件 maps to.
		assertStoredFlags("机密", "1");
	}

	@Test
	public void handleAnIssuedDocument() {
		DocumentActivity screen = openTile(signIn("zhangwei"), "公文管理");
		// btnCenterRight switches the screen to the issued-documents fragment.
		tap(screen, R.id.btnCenterRight);
		ListView list = loadedList(screen, R.id.send_document_fragment);
		assertEquals("校园开放日方案", row(list, 0, R.id.title_text));
		assertEquals("未处理", row(list, 0, R.id.dispose_text));
		list.performItemClick(null, 0, 0);
		SendDetailActivity detail = next(screen);
		assertEquals("校园开放日方案", text(detail.findViewById(R.id.title_text)));
		assertEquals("李娜:暂无批示", text(detail.findViewById(R.id.before_dispose_content)));

		((EditText) detail.findViewById(R.id.dispose_text)).setText("请陈静审阅");
		// Picks the right-hand operation, the one that forwards to chosen persons, before choosing
		// 陈静.
		tap(detail, R.id.btnCenterRight);
		tap(detail, R.id.btn_choose_colleague);
		pickPersons(detail, "u4", "陈静");
		tap(detail, R.id.btn_choose_accessory);
		pickFile(detail, "意见一.txt", "一");
		tap(detail, R.id.btn_choose_accessory);
		pickFile(detail, "意见二.txt", "二");
		// Sends with two attachments; the grid limit of three is not reached.
		tap(detail, R.id.btnBottom);
		waitFor(detail::isFinishing);
		assertEquals("处理成功", ShadowToast.getTextOfLatestToast());

		DocumentActivity hers = openTile(signIn("chenjing"), "公文管理");
		// chenjing sees the forwarded document in her issued list, not in her received list.
		tap(hers, R.id.btnCenterRight);
		assertEquals("校园开放日方案", row(loadedList(hers, R.id.send_document_fragment), 0, R.id.title_text));
	}

	@Test
	public void recallAForwardedDocument() {
		HomeActivity home = signIn("zhangwei");
		// Forwarding first is what makes the recall link appear when zhangwei reopens the
		// document.
		forwardToLina(openFirstReceived(home));
		ReceiveDetailActivity detail = openFirstReceived(home);
		View recover = detail.findViewById(R.id.recover_text);
		// The link becomes visible only after the detail data has loaded, so the test waits before
		// tapping it.
		waitFor(() -> recover.getVisibility() == View.VISIBLE);
		tap(recover);
		Dialog confirm = ShadowDialog.getLatestDialog();
		// In this SweetAlert dialog the view with the cancel_button id carries the confirm label
		// 确定, as the assertion below checks.
		TextView ok = confirm.findViewById(cn.pedant.SweetAlert.R.id.cancel_button);
		assertEquals("确定", text(ok));
		tap(ok);
		waitFor(detail::isFinishing);
		assertEquals("回收成功", ShadowToast.getTextOfLatestToast());
		// After the recall, row 0 is back to 未处理.
		assertEquals("未处理", row(loadedList(openTile(home, "公文管理"), R.id.receive_document_fragment), 0, R.id.dispose_text));
	}

	@Test
	public void followTheHandlingFlow() {
		HomeActivity home = signIn("zhangwei");
		forwardToLina(openFirstReceived(home));
		ReceiveDetailActivity detail = openFirstReceived(home);
		tap(detail, R.id.header_right_btn);
		DisposeFlowActivity flow = next(detail);
		ListView people = flow.findViewById(R.id.data_lv_no_scro);
		// The flow lists one handler, zhangwei, with his 请阅办 instruction from forwardToLina.
		waitFor(() -> people.getAdapter().getCount() == 1);
		assertEquals("张伟", row(people, 0, R.id.receive_person_text));
		assertEquals("请阅办", row(people, 0, R.id.content_text));
		// The time text begins with a date such as 2025-03-01, then a space and the rest.
		assertTrue(row(people, 0, R.id.time_text).matches("\\d{4}-\\d{2}-\\d{2} .*"));
		// Clicking a handler replaces the list with the persons he forwarded to; here that is
		// lina, still 未处理.
		people.performItemClick(null, 0, 0);
		assertEquals("李娜", row(people, 0, R.id.receive_person_text));
		assertEquals("未处理", row(people, 0, R.id.content_text));
		// lina has forwarded nothing, so a further click only shows a toast and the list keeps her
		// row.
		people.performItemClick(null, 0, 0);
		assertEquals("此人无转办记录", ShadowToast.getTextOfLatestToast());
	}
}
