/*
 * Tests conversations, the chat screen, the receiver chooser and push handling for the signed-in
 * app. Other users are played in the same JVM by opening their own AVIMClient and creating
 * conversations or sending through it, and each wait goes through waitFor, which runs the main
 * looper. Before each test, every listed user's local room table is emptied so the message lists
 * start empty. The last test posts straight to the app server and then feeds push intents to the
 * application, checking that only the DOCUMENT module is forwarded and counted.
 */
package com.belravel.schooleducation.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.callback.AVIMClientCallback;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCallback;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCreatedCallback;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;
import com.avoscloud.leanchatlib.controller.ChatManager;
import com.belravel.schooleducation.HomeActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.ServerTestCase;
import com.belravel.schooleducation.activity.ChooseGroupAndColleagueActivity;
import com.belravel.schooleducation.activity.DiscussionGroupMemberActivity;
import com.belravel.schooleducation.activity.LeanChatActivity;
import com.belravel.schooleducation.bean.HomeListInfo;

/** Chat and push, against the in-process LeanCloud stand-in. */
public class ChatJobsTest extends ServerTestCase {

	/** The chat stand-in lives on across tests in this JVM: every user's message list starts empty. */
	@Before
	public void emptyMessageLists() {
		// ChatManager is one shared instance. setupManagerWithUserId switches whose rooms table
		// getRoomsTable returns, so the five ids are set up in turn and each of their rooms is
		// deleted. The manager is left set up for u5.
		ChatManager chatManager = ChatManager.getInstance();
		for (String userId : Arrays.asList("u1", "u2", "u3", "u4", "u5")) {
			chatManager.setupManagerWithUserId(userId);
			for (String conversationId : chatManager.getRoomsTable().selectRoomIds()) {
				chatManager.getRoomsTable().deleteRoom(conversationId);
			}
		}
	}

	/** The other user's device: opens their client, starts a named group chat with them and the members, writes text. */
	static AVIMConversation otherUserWrites(String userId, String name, List<String> members, String text) {
		// The other user's client is opened and used to create the conversation. Arrays hold the
		// callback results because the anonymous classes can only capture effectively final
		// locals.
		AVIMClient client = online(userId);
		AVIMConversation[] created = new AVIMConversation[1];
		client.createConversation(members, name, null, false, new AVIMConversationCreatedCallback() {
			@Override
			public void done(AVIMConversation conversation, AVIMException e) {
				created[0] = conversation;
			}
		});
		// The conversation only exists once the callback has run, so sending has to wait for it.
		waitFor(() -> created[0] != null);
		send(created[0], text);
		return created[0];
	}

	/** The other user's device comes online: their IM client opens. */
	static AVIMClient online(String userId) {
		AVIMClient client = AVIMClient.getInstance(userId);
		// The open callback ignores its result, and the client is returned before the open
		// completes.
		client.open(new AVIMClientCallback() {
			@Override
			public void done(AVIMClient c, AVIMException e) {
			}
		});
		return client;
	}

	static void send(AVIMConversation conversation, String text) {
		AVIMTextMessage message = new AVIMTextMessage();
		message.setText(text);
		// sent turns true only when the callback reports no error. A failed send leaves it false,
		// and waitFor then fails after 10 s.
		boolean[] sent = new boolean[1];
		conversation.sendMessage(message, new AVIMConversationCallback() {
			@Override
			public void done(AVIMException e) {
				sent[0] = e == null;
			}
		});
		waitFor(() -> sent[0]);
	}

	/** Opens the 消息 tab and waits for its list to show count rows. */
	static ListView msgTab(HomeActivity home, int count) {
		// The wait needs exactly count rows, so a list with more or fewer rows fails after 10 s.
		home.findViewById(R.id.main_msg_btn).performClick();
		ListView list = home.getSupportFragmentManager().findFragmentById(R.id.msg_fragment).getView()
				.findViewById(R.id.data_list_view);
		waitFor(() -> list.getAdapter().getCount() == count);
		return list;
	}

	static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/** The texts of the chat screen's message rows. */
	static List<String> messages(Activity chat) {
		// Rows are built through the adapter, so each message row must contain textContent.
		ListView list = chat.findViewById(R.id.messageListView);
		List<String> texts = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			texts.add(text(list.getAdapter().getView(i, null, list), R.id.textContent));
		}
		return texts;
	}

	/** 消息 tab, 发消息: the receiver chooser, on its 同事 side. */
	static ChooseGroupAndColleagueActivity chooseColleagues(HomeActivity home) {
		// The list must be empty here. The send button in the message tab's header opens the
		// chooser.
		msgTab(home, 0);
		home.getSupportFragmentManager().findFragmentById(R.id.msg_fragment).getView()
				.findViewById(R.id.header_right_btn).performClick();
		ChooseGroupAndColleagueActivity chooser = next(home);
		chooser.findViewById(R.id.colleague_btn).performClick();
		// ButterKnife's clicks are debounced until the main looper runs again
		shadowOf(Looper.getMainLooper()).idle();
		return chooser;
	}

	/** Taps the add button of a colleague group (child -1) or of one colleague in it. */
	static void add(ChooseGroupAndColleagueActivity chooser, int group, int child) {
		// For child -1, the group row is built; otherwise that child row is built. Its add button
		// is then tapped. For example, (1, -1) adds all of group 1, and (2, 0) adds the first
		// colleague in group 2.
		ExpandableListView list = chooser.findViewById(R.id.colleague_list_view);
		ExpandableListAdapter adapter = list.getExpandableListAdapter();
		View view = child < 0 ? adapter.getGroupView(group, true, null, list)
				: adapter.getChildView(group, child, false, null, list);
		view.findViewById(R.id.add_btn).performClick();
	}

	@Test
	public void conversationsListedNewestFirstAndDeletedUntilTheNextMessage() {
		// Conversations are written in order, so the second is the newest.
		otherUserWrites("u2", "语文教研", Arrays.asList("u1", "u4"), "周三听课");
		AVIMConversation repairs = otherUserWrites("u3", "后勤通知", Arrays.asList("u1"), "明天停水");
		HomeActivity home = signIn("zhangwei");

		// Newest first: the later conversation is row 0. It has one unread message, and its badge
		// is shown.
		ListView list = msgTab(home, 2);
		View first = row(list, 0);
		assertEquals("后勤通知", text(first, R.id.title_text));
		assertEquals("明天停水", text(first, R.id.content_text));
		assertEquals("1", text(first, R.id.unread_badge));
		assertEquals(View.VISIBLE, first.findViewById(R.id.unread_badge).getVisibility());

		ArrayList<View> deleteButtons = new ArrayList<>();
		// The delete action is found by its "删除" text inside the row's view, not by an id.
		first.findViewsWithText(deleteButtons, "删除", View.FIND_VIEWS_WITH_TEXT);
		deleteButtons.get(0).performClick();
		waitFor(() -> list.getAdapter().getCount() == 1);
		assertEquals("语文教研", text(row(list, 0), R.id.title_text));

		// A new message in the deleted conversation puts it back into the local rooms table.
		send(repairs, "改为后天停水");
		assertTrue(ChatManager.getInstance().getRoomsTable().selectRoomIds().contains(repairs.getConversationId()));
	}

	@Test
	public void singleChatAndGroupChatStartedFromTheChooser() {
		HomeActivity home = signIn("zhangwei");
		ChooseGroupAndColleagueActivity chooser = chooseColleagues(home);
		// Choosing one colleague opens a single chat. Its title is the colleague's name, and it
		// has no member button.
		add(chooser, 2, 0);
		chooser.findViewById(R.id.header_right_btn).performClick();
		LeanChatActivity single = next(chooser);
		assertEquals("王强", ((TextView) single.findViewById(R.id.header_title)).getText().toString());
		assertEquals(View.GONE, single.findViewById(R.id.header_right_btn).getVisibility());
		assertTrue(chooser.isFinishing());

		chooser = chooseColleagues(home);
		add(chooser, 2, 0);
		chooser.findViewById(R.id.header_right_btn).performClick();
		LeanChatActivity again = next(chooser);
		// Starting the same single chat again reuses the conversation id instead of creating a new
		// one.
		assertEquals(single.getIntent().getStringExtra("convid"), again.getIntent().getStringExtra("convid"));

		chooser = chooseColleagues(home);
		// Choosing a whole group opens a group chat. Its title joins the member names with "、",
		// its member button is visible, and its id differs from the single chat's.
		add(chooser, 1, -1);
		chooser.findViewById(R.id.header_right_btn).performClick();
		LeanChatActivity group = next(chooser);
		assertEquals("李娜、陈静", ((TextView) group.findViewById(R.id.header_title)).getText().toString());
		assertEquals(View.VISIBLE, group.findViewById(R.id.header_right_btn).getVisibility());
		assertNotEquals(single.getIntent().getStringExtra("convid"), group.getIntent().getStringExtra("convid"));
	}

	@Test
	public void aGroupTakenOffTheChooserIsNoLongerMessaged() {
		HomeActivity home = signIn("zhangwei");
		ChooseGroupAndColleagueActivity chooser = chooseColleagues(home);
		add(chooser, 1, -1);
		GridView chips = chooser.findViewById(R.id.selected_member_list);
		// Tapping the group's chip removes it, leaving nothing chosen. So only the colleague added
		// afterwards is messaged, and the chat opens as a single chat under that name.
		chips.performItemClick(null, 0, 0);
		assertEquals(0, chips.getAdapter().getCount());
		add(chooser, 2, 0);
		chooser.findViewById(R.id.header_right_btn).performClick();
		LeanChatActivity chat = next(chooser);
		assertEquals("王强", text(chat, R.id.header_title));
	}

	@Test
	public void textSentReachesTheOtherUserUnreadAndTheirAnswerShowsLive() {
		// The other user's client goes online before the message is sent. That lets it look up the
		// conversation by the id the chat screen carries in "convid".
		AVIMClient linaDevice = online("u2");
		HomeActivity home = signIn("zhangwei");
		ChooseGroupAndColleagueActivity chooser = chooseColleagues(home);
		add(chooser, 1, 0);
		chooser.findViewById(R.id.header_right_btn).performClick();
		LeanChatActivity chat = next(chooser);
		assertEquals("李娜", ((TextView) chat.findViewById(R.id.header_title)).getText().toString());
		EditText input = chat.findViewById(R.id.textEdit);
		input.setText("下午三点开会");
		chat.findViewById(R.id.sendBtn).performClick();
		waitFor(() -> messages(chat).equals(Arrays.asList("下午三点开会")));
		// After sending, the input is cleared.
		assertEquals("", input.getText().toString());

		AVIMConversation onLinasDevice = linaDevice.getConversation(chat.getIntent().getStringExtra("convid"));
		// The receiving client counts the one message as unread.
		assertEquals(1, onLinasDevice.getUnreadMessagesCount());
		send(onLinasDevice, "好的");
		// The reply appears on the open chat screen without any reload.
		waitFor(() -> messages(chat).equals(Arrays.asList("下午三点开会", "好的")));

		// The second user then signs in. The conversation shows the sender's name, the reply as
		// its last text, and the badge 1.
		HomeActivity linaHome = signIn("lina");
		ListView list = msgTab(linaHome, 1);
		View row = row(list, 0);
		assertEquals("张伟", text(row, R.id.title_text));
		assertEquals("好的", text(row, R.id.content_text));
		assertEquals("1", text(row, R.id.unread_badge));
		assertEquals(View.VISIBLE, row.findViewById(R.id.unread_badge).getVisibility());
	}

	@Test
	public void groupChatMembersFromTheChatScreen() {
		otherUserWrites("u2", "语文教研", Arrays.asList("u1", "u4"), "周三听课");
		HomeActivity home = signIn("zhangwei");
		ListView rooms = msgTab(home, 1);
		// Tapping the conversation opens it with the history already written to it.
		rooms.performItemClick(row(rooms, 0), 0, 0);
		LeanChatActivity chat = next(home);
		assertEquals("语文教研", ((TextView) chat.findViewById(R.id.header_title)).getText().toString());
		assertEquals(Arrays.asList("周三听课"), messages(chat));

		chat.findViewById(R.id.header_right_btn).performClick();
		DiscussionGroupMemberActivity members = next(chat);
		ListView list = members.findViewById(R.id.data_list_view);
		// The member screen lists three people in the order the assertion fixes.
		waitFor(() -> list.getAdapter().getCount() == 3);
		List<String> names = new ArrayList<>();
		for (int i = 0; i < 3; i++) {
			names.add(text(row(list, i), R.id.title_text));
		}
		assertEquals(Arrays.asList("张伟", "陈静", "李娜"), names);
	}

	@Test
	public void documentPushRaisesTheHomeCountsAtOnce() throws IOException {
		HomeActivity home = signIn("zhangwei");
		assertEquals("2", tileCount(home, "公文管理"));
		int badge = Integer.parseInt(text(home, R.id.home_badge));
		// 李娜 registers an incoming document for 张伟 from her phone
		HttpURLConnection post = (HttpURLConnection) new URL(System.getProperty("schooleducation.server") + "/app/document/receive/register").openConnection();
		post.setDoOutput(true);
		post.getOutputStream().write("{\"uid\":\"u2\",\"received\":{\"title\":\"期末考试安排\"},\"choice_ids\":[\"u1\"]}".getBytes(StandardCharsets.UTF_8));
		assertEquals(200, post.getResponseCode());
		List<String> modules = new ArrayList<>();
		// The receiver is registered after the POST and before the pushes, so it only records what
		// the app forwards from them.
		LocalBroadcastManager.getInstance(home).registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				modules.add(intent.getStringExtra("module"));
			}
		}, new IntentFilter("com.belravel.android.schooleducation.notification.BROADCAST_ACTION_GET_MESSAGE"));

		// as the push service hands a custom-receiver push to the app; only DOCUMENT goes on
		for (String module : Arrays.asList("NOTIC", "UNKNOWN", "DOCUMENT")) {
			// Each intent carries the push service's action, an empty channel, and a JSON payload
			// whose module field names the module. Of the three, only DOCUMENT is expected on the
			// local broadcast.
			Intent push = new Intent("com.avos.UPDATE_STATUS");
			push.putExtra("com.avos.avoscloud.Channel", "");
			push.putExtra("com.avos.avoscloud.Data", "{\"module\":\"" + module + "\"}");
			RuntimeEnvironment.getApplication().sendBroadcast(push);
		}
		waitFor(() -> !modules.isEmpty());
		assertEquals(Arrays.asList("DOCUMENT"), modules);
		// no resume: the pushed DOCUMENT itself refreshes the tile and the tab badge
		waitFor(() -> "3".equals(tileCount(home, "公文管理")));
		waitFor(() -> String.valueOf(badge + 1).equals(text(home, R.id.home_badge)));
	}

	/**
	 * Returns the count of the first tile with that name, or null when there is none. Inside
	 * waitFor, null simply compares unequal and the wait goes on.
	 */
	private static String tileCount(HomeActivity home, String name) {
		GridView grid = home.findViewById(R.id.home_grid_view);
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			HomeListInfo tile = (HomeListInfo) grid.getAdapter().getItem(i);
			if (name.equals(tile.name)) {
				return tile.count;
			}
		}
		return null;
	}
}
