/*
 * Runs the contacts tab's colleague and person jobs against the test server. These are the grouped
 * colleague list; creating, editing and deleting colleague groups; the directory search into a
 * profile and its chat and shared-files links; and adding a friend found by search. Static helpers
 * find views by their exact visible text, rebuild list rows from the adapter and join one column
 * of row texts for whole-list assertions. They settle the main looper after each tap or edit so
 * the next read sees its effect.
 */
package com.belravel.schooleducation.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.belravel.schooleducation.HomeActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.ServerTestCase;
import com.belravel.schooleducation.activity.AddColleagueGroupActivity;
import com.belravel.schooleducation.activity.ColleagueActivity;
import com.belravel.schooleducation.activity.ColleagueGroupManageActivity;
import com.belravel.schooleducation.activity.ColleagueUpdateGroupActivity;
import com.belravel.schooleducation.activity.ContactsSeekActivity;
import com.belravel.schooleducation.activity.FriendDataActivity;
import com.belravel.schooleducation.activity.GroupFriendActivity;
import com.belravel.schooleducation.activity.LeanChatActivity;
import com.belravel.schooleducation.activity.SearchFriendActivity;
import com.belravel.schooleducation.activity.cloud.CloudPlateFileFriendShareListActivity;
import com.belravel.schooleducation.sys.ActivityNav;

/** The contacts tab's jobs about colleagues and persons. */
public class ContactJobsTest extends ServerTestCase {

	/** Signs in, opens the contacts tab and returns the home screen showing it. */
	static HomeActivity contactsTab(String login) {
		// Signs in, taps the contacts tab and settles so its entries are ready to tap.
		HomeActivity home = signIn(login);
		home.findViewById(R.id.main_contact_btn).performClick();
		settle();
		return home;
	}

	/** Taps one of the contacts tab's entries as zhangwei and returns the screen it opens. */
	static <T extends Activity> T openContactEntry(int entryId) {
		// Always uses the same account, and each call signs in again.
		HomeActivity home = contactsTab("zhangwei");
		home.findViewById(entryId).performClick();
		return next(home);
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
		// Settling after setText lets text listeners, such as the directory's filter, act before
		// the caller reads the list.
		settle();
	}

	/** The visible view under root showing exactly that text, or null. */
	static View find(View root, String text) {
		// A hidden view hides its whole subtree, so text inside it is never matched.
		if (root.getVisibility() != View.VISIBLE) {
			return null;
		}
		// Matches the whole text exactly; a view that shows more than the text is not a match.
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
			return root;
		}
		if (root instanceof ViewGroup) {
			// Depth first in child order, returning the first match, so with duplicate texts the
			// earliest view in the tree wins.
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View found = find(((ViewGroup) root).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	static void click(View root, String text) {
		View view = find(root, text);
		// Fails with the text sought when no visible view shows it.
		assertNotNull("nothing shows " + text, view);
		view.performClick();
		settle();
	}

	/** Taps the button with that text in the dialog on top. */
	static void clickInDialog(String text) {
		// Searches the whole window of the latest dialog, so the dialog must already be showing.
		click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
	}

	/** The row of a list that shows that text (built as the list would build it), or null. */
	static View row(AdapterView<?> list, String text) {
		ListAdapter adapter = (ListAdapter) list.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			// No recycled view is passed, so the row reflects the adapter's data now. Because the
			// text may match anywhere in the row, a name and a button label both work.
			View row = adapter.getView(i, null, list);
			if (find(row, text) != null) {
				return row;
			}
		}
		return null;
	}

	static int position(AdapterView<?> list, String text) {
		ListAdapter adapter = (ListAdapter) list.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			if (find(adapter.getView(i, null, list), text) != null) {
				return i;
			}
		}
		// A missing row fails the test with the text sought.
		throw new AssertionError("no row " + text);
	}

	/** The texts of one view of each row of a list. */
	static String rows(AdapterView<?> list, int id) {
		StringBuilder texts = new StringBuilder();
		ListAdapter adapter = (ListAdapter) list.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			// Commas go only between rows: three rows give "a,b,c" and none gives an empty string.
			// Each row must hold a TextView with that id.
			texts.append(i == 0 ? "" : ",").append(((TextView) adapter.getView(i, null, list).findViewById(id)).getText());
		}
		return texts.toString();
	}

	/** The user comes back to a screen after the one it started has closed. */
	static void comeBack(Activity activity) {
		Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
		// Pause then resume, as returning to the screen would, before queued work is settled.
		instrumentation.callActivityOnPause(activity);
		instrumentation.callActivityOnResume(activity);
		settle();
	}

	/** The activity the screen started last (without creating it). */
	static Intent started(Activity activity) {
		// A one-slot array lets the lambda store what it polls, because a lambda may only read
		// effectively final locals. Only the intent is taken from the shadow queue; the started
		// screen is not created here.
		Intent[] intent = new Intent[1];
		waitFor(() -> (intent[0] = shadowOf(activity).getNextStartedActivity()) != null);
		return intent[0];
	}

	/**
	 * Runs what the last tap left on the main looper: ButterKnife turns its clicks back on in a
	 * posted runnable, and the next test's clicks would be dropped if it were lost.
	 */
	@After
	public void runWhatIsLeft() {
		settle();
	}

	@Test
	public void colleaguesByGroupWithTheCountInTheTitle() {
		ColleagueActivity colleagues = openContactEntry(R.id.contact_colleague_btn);

		assertEquals("同事(共4人)", text(colleagues, R.id.header_title));
		ExpandableListView list = colleagues.findViewById(R.id.data_list_view);
		// There are three groups. The group at index 1 shows its member count in brackets, and its
		// second child is checked by name.
		assertEquals(3, list.getExpandableListAdapter().getGroupCount());
		View group = list.getExpandableListAdapter().getGroupView(1, true, null, list);
		assertEquals("语文组(2)", ((TextView) group.findViewById(R.id.name_text)).getText().toString());
		View child = list.getExpandableListAdapter().getChildView(1, 1, true, null, list);
		assertEquals("陈静", ((TextView) child.findViewById(R.id.name_text)).getText().toString());
	}

	@Test
	public void manageColleagueGroupings() {
		ColleagueActivity colleagues = openContactEntry(R.id.contact_colleague_btn);
		colleagues.findViewById(R.id.header_right_btn).performClick();
		ColleagueGroupManageActivity manage = next(colleagues);
		AdapterView<?> groups = manage.findViewById(R.id.data_list_view);
		// Only the two system groups exist before any group is added.
		assertEquals("全部成员,未分组", rows(groups, R.id.title_text));

		click(row(groups, "全部成员"), "删除");
		// The first system group cannot be deleted, and the toast says so.
		assertEquals("系统分组，不可删除", toast());

		manage.findViewById(R.id.header_right_btn).performClick();
		AddColleagueGroupActivity add = next(manage);
		add.findViewById(R.id.header_right_btn).performClick();
		// Saving without a name is refused with a toast.
		assertEquals("请输入分组名称", toast());
		type(add, R.id.group_name_input, "教研组");
		AdapterView<?> members = add.findViewById(R.id.member_list_view);
		// Adding one member puts one entry in the selected-member grid.
		row(members, "李娜").findViewById(R.id.add_btn).performClick();
		assertEquals(1, ((GridView) add.findViewById(R.id.selected_member_list)).getAdapter().getCount());
		add.findViewById(R.id.header_right_btn).performClick();
		waitFor(add::isFinishing);
		assertEquals("添加分组成功", toast());

		// groups is the same AdapterView as before, and rows() reads its adapter afresh after the
		// return; the new group sits between the two system groups.
		comeBack(manage);
		assertEquals("全部成员,教研组,未分组", rows(groups, R.id.title_text));
		click(row(groups, "教研组"), "编辑");
		ColleagueUpdateGroupActivity update = next(manage);
		assertEquals("教研组", text(update, R.id.group_name_input));
		type(update, R.id.group_name_input, "语文教研组");
		// A second member is added while renaming, and saving finishes the update screen.
		row(update.findViewById(R.id.member_list_view), "陈静").findViewById(R.id.add_btn).performClick();
		update.findViewById(R.id.header_right_btn).performClick();
		waitFor(update::isFinishing);
		assertEquals("修改分组成功", toast());

		comeBack(manage);
		assertEquals("全部成员,语文教研组,未分组", rows(groups, R.id.title_text));
		click(row(groups, "语文教研组"), "删除");
		// Deleting a user group succeeds, unlike the system group earlier, and the list falls back
		// to the two system groups.
		waitFor(() -> "删除成功".equals(toast()));
		comeBack(manage);
		assertEquals("全部成员,未分组", rows(groups, R.id.title_text));
	}

	@Test
	public void searchTheDirectoryAndOpenAPerson() {
		ContactsSeekActivity seek = openContactEntry(R.id.contact_seek_btn);
		AdapterView<?> list = seek.findViewById(R.id.data_list_view);
		// Four people, each row with an initial letter; the first row shows C.
		assertEquals("陈静,李娜,刘洋,王强", rows(list, R.id.name_text));
		assertEquals("C", ((TextView) row(list, "陈静").findViewById(R.id.py_text)).getText().toString());

		// Typing into the search field filters the list once settled, leaving one row, which is
		// tapped at position 0.
		type(seek, R.id.group_number_input, "李");
		assertEquals("李娜", rows(list, R.id.name_text));
		list.performItemClick(null, 0, 0);
		FriendDataActivity friend = next(seek);
		assertEquals("李娜", text(friend, R.id.name_text));
		assertEquals("(lina@xinghe.school.test)", text(friend, R.id.email_text));
		// The phone number is shown with its middle digits masked.
		assertEquals("138*****002", text(friend, R.id.phone_text));

		friend.findViewById(R.id.btnBottom).performClick();
		// Chat is opened with a conversation id extra, and only the intent is checked.
		Intent chat = started(friend);
		assertEquals(LeanChatActivity.class.getName(), chat.getComponent().getClassName());
		assertNotNull(chat.getStringExtra("convid"));
		friend.findViewById(R.id.cloud_plate_layout).performClick();
		Intent files = started(friend);
		assertEquals(CloudPlateFileFriendShareListActivity.class.getName(), files.getComponent().getClassName());
		// The shared-files link carries the person's user id as an extra.
		assertEquals("u2", files.getStringExtra("uid"));
	}

	@Test
	public void findAUserAndAddThemAsAFriend() {
		SearchFriendActivity search = openContactEntry(R.id.contact_search_friend_btn);
		search.findViewById(R.id.search_btn).performClick();
		// An empty search is refused with a toast.
		assertEquals("请输入搜索内容", toast());

		type(search, R.id.group_number_input, "wang");
		search.findViewById(R.id.search_btn).performClick();
		AdapterView<?> list = search.findViewById(R.id.data_list_view);
		// Results come from the server, so the test waits on the count.
		waitFor(() -> list.getAdapter().getCount() == 1);
		View row = row(list, "王强");
		assertEquals(View.VISIBLE, row.findViewById(R.id.add_btn).getVisibility());
		row.findViewById(R.id.add_btn).performClick();
		waitFor(() -> "添加成功".equals(toast()));
		// The row is rebuilt after the add, so it shows the adapter's updated state: the add
		// button gone and the added label shown.
		row = row(list, "王强");
		assertEquals(View.GONE, row.findViewById(R.id.add_btn).getVisibility());
		assertEquals(View.VISIBLE, row.findViewById(R.id.added_text).getVisibility());
	}

	/** The screens the first commit leaves as placeholders only have to open. */
	@Test
	public void placeholderScreensOpen() {
		HomeActivity home = contactsTab("zhangwei");
		// Each screen is started through the app's navigation helper and recognised by its header
		// title.
		ActivityNav.startSearchContacts(home);
		assertEquals("通讯录", text(next(home), R.id.header_title));
		ActivityNav.startSendMessage(home);
		assertEquals("发消息", text(next(home), R.id.header_title));
		ActivityNav.startGroupMemberManage(home);
		assertEquals("群成员", text(next(home), R.id.header_title));
		// This screen is built directly and taken through its lifecycle by Robolectric rather than
		// started from another screen.
		GroupFriendActivity friend = Robolectric.buildActivity(GroupFriendActivity.class).setup().get();
		assertEquals("群友资料", text(friend, R.id.header_title));
	}
}
