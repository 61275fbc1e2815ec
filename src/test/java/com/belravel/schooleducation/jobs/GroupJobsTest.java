/*
 * Robolectric tests of the contacts tab's group features: creating a group, join requests, group
 * data, sub-groups, admins and invitations. Most of them work on the seeded group QUN, as zhangwei
 * (its owner) or lina (a member). Each test opens the contacts tab for a user and reaches a group
 * screen from QUN's row or from its member screen. It taps buttons inside list rows, waits for a
 * toast, and checks rows through the list helpers shared from ContactJobsTest. After every test,
 * settle runs the work left on the main looper so clicks in the next test are not dropped.
 * PhoneContacts is a read-only contacts provider that one test registers to supply two phone
 * contacts.
 */
package com.belravel.schooleducation.jobs;

import static com.belravel.schooleducation.jobs.ContactJobsTest.clickInDialog;
import static com.belravel.schooleducation.jobs.ContactJobsTest.comeBack;
import static com.belravel.schooleducation.jobs.ContactJobsTest.contactsTab;
import static com.belravel.schooleducation.jobs.ContactJobsTest.find;
import static com.belravel.schooleducation.jobs.ContactJobsTest.position;
import static com.belravel.schooleducation.jobs.ContactJobsTest.row;
import static com.belravel.schooleducation.jobs.ContactJobsTest.rows;
import static com.belravel.schooleducation.jobs.ContactJobsTest.toast;
import static com.belravel.schooleducation.jobs.ContactJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.belravel.schooleducation.HomeActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.ServerTestCase;
import com.belravel.schooleducation.activity.AddContactsActivity;
import com.belravel.schooleducation.activity.AddContactsListActivity;
import com.belravel.schooleducation.activity.AddGroupActivity;
import com.belravel.schooleducation.activity.GroupDataActivity;
import com.belravel.schooleducation.activity.GroupManageActivity;
import com.belravel.schooleducation.activity.GroupMemberActivity;
import com.belravel.schooleducation.activity.QunManagerActivity;
import com.belravel.schooleducation.activity.QunUpdateGroupActivity;
import com.belravel.schooleducation.activity.SearchGroupActivity;
import com.belravel.schooleducation.activity.SetGroupActivity;
import com.belravel.schooleducation.activity.VerifyMessageActivity;

/** The contacts tab's jobs about groups (quns) and their sub-groups. */
public class GroupJobsTest extends ServerTestCase {

	/**
	 * The seeded group's name; openQun, openMembers and the invite and search tests all find its
	 * row by this text.
	 */
	private static final String QUN = "高一班主任群";

	/** Taps a button of the user's group row on the contacts tab and returns the screen it opens. */
	private static <T extends Activity> T openQun(HomeActivity home, int buttonId) {
		// QUN's row is looked up on the contacts tab's group list; the button is then clicked
		// inside that row.
		View row = row(home.findViewById(R.id.contact_qun_list), QUN);
		row.findViewById(buttonId).performClick();
		// next gives back whichever screen the tapped button started, typed by the caller as T.
		return next(home);
	}

	private static GroupMemberActivity openMembers(HomeActivity home) {
		AdapterView<?> quns = home.findViewById(R.id.contact_qun_list);
		// Clicks at QUN's position in the list; the id argument is not used, so 0 is passed.
		quns.performItemClick(null, position(quns, QUN), 0);
		return next(home);
	}

	private static String label(AdapterView<?> members, String name) {
		TextView label = row(members, name).findViewById(R.id.group_manager_text);
		// A hidden label counts as no label, so a plain member yields "" rather than stale text.
		return label.getVisibility() == View.VISIBLE ? label.getText().toString() : "";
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
	public void createAGroup() {
		HomeActivity home = contactsTab("zhangwei");
		home.findViewById(R.id.contact_set_group_btn).performClick();
		SetGroupActivity create = next(home);
		// The name is checked first, then the intro; each empty field stops the submit with its
		// own toast.
		create.findViewById(R.id.submit_btn).performClick();
		assertEquals("请输入群名称！", toast());
		type(create, R.id.qun_name_text, "教研活动群");
		create.findViewById(R.id.submit_btn).performClick();
		assertEquals("请输入群简介！", toast());

		type(create, R.id.qun_remark_text, "每周教研");
		create.findViewById(R.id.submit_btn).performClick();
		waitFor(create::isFinishing);
		assertEquals("创建成功", toast());
		comeBack(home);
		View row = row(home.findViewById(R.id.contact_qun_list), "教研活动群");
		// A new group counts only its creator, hence 1人.
		assertEquals("1人", ((TextView) row.findViewById(R.id.content_text)).getText().toString());
	}

	@Test
	public void askToJoinAGroupAndTheOwnerDecides() {
		HomeActivity parent = contactsTab("liuyang");
		parent.findViewById(R.id.contact_search_group_btn).performClick();
		SearchGroupActivity search = next(parent);
		// liuyang searches by the group number 100001, which matches QUN alone.
		type(search, R.id.group_number_input, "100001");
		search.findViewById(R.id.search_btn).performClick();
		AdapterView<?> found = search.findViewById(R.id.data_list_view);
		waitFor(() -> found.getAdapter().getCount() == 1);
		row(found, QUN).findViewById(R.id.apply_btn).performClick();
		waitFor(() -> "申请已发送，请等待审核".equals(toast()));
		// Once the request is sent, the row swaps its apply button for a waiting button.
		assertEquals(View.VISIBLE, row(found, QUN).findViewById(R.id.wait_btn).getVisibility());
		assertEquals(View.GONE, row(found, QUN).findViewById(R.id.apply_btn).getVisibility());

		HomeActivity owner = contactsTab("zhangwei");
		owner.findViewById(R.id.contact_verify_btn).performClick();
		VerifyMessageActivity verify = next(owner);
		AdapterView<?> requests = verify.findViewById(R.id.data_list_view);
		// Two pending requests, in list order: liuyang's from above and a seeded one from 王强.
		assertEquals("刘洋申请加入该群,王强申请加入该群", rows(requests, R.id.content_text));
		row(requests, "刘洋申请加入该群").findViewById(R.id.agree_btn).performClick();
		waitFor(() -> "处理成功".equals(toast()));
		assertNotNull(find(row(requests, "刘洋申请加入该群"), "已同意"));
		row(requests, "王强申请加入该群").findViewById(R.id.reject_btn).performClick();
		// Rejecting shows no toast to wait on, so the looper is run before the row is read.
		settle();
		assertNotNull(find(row(requests, "王强申请加入该群"), "已拒绝"));

		GroupMemberActivity members = openMembers(owner);
		// The member list now has four names: 刘洋 joined and 王强 did not.
		assertEquals("陈静,李娜,刘洋,张伟", rows(members.findViewById(R.id.member_list_view), R.id.name_text));
	}

	@Test
	public void aGroupsDataTheMutualViewSwitchAndLeaving() {
		HomeActivity owner = contactsTab("zhangwei");
		GroupDataActivity data = openQun(owner, R.id.qun_data_btn);
		assertEquals(QUN, text(data, R.id.qun_name_text));
		// Three members at start; the invite test below adds two more, giving 5人.
		assertEquals("3", text(data, R.id.qun_person_text));
		assertEquals("张伟", text(data, R.id.qun_zhu_text));
		CheckBox see = data.findViewById(R.id.btn_see);
		assertEquals(View.VISIBLE, data.findViewById(R.id.layout_see).getVisibility());
		// Only the owner sees the mutual-view switch, and it starts on.
		assertTrue(see.isChecked());

		// Turning it off takes effect at once and reports 设置成功.
		see.performClick();
		waitFor(() -> "设置成功".equals(toast()));
		assertFalse(see.isChecked());
		// The toast is cleared so that the next wait sees a new 设置成功 and not the one above.
		ShadowToast.reset();
		see.performClick();
		// Turning it back on needs confirmation: the box stays unchecked until the dialog's sure
		// button is tapped.
		assertFalse(see.isChecked());
		ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.my_dialog_sure_btn).performClick();
		assertTrue(see.isChecked());
		waitFor(() -> "设置成功".equals(toast()));

		data.findViewById(R.id.qun_quit_btn).performClick();
		clickInDialog("确定");
		// The owner cannot leave, so the server answers 退群失败.
		waitFor(() -> "退群失败".equals(toast()));

		HomeActivity member = contactsTab("lina");
		data = openQun(member, R.id.qun_data_btn);
		// A plain member does not see the switch, but may leave.
		assertEquals(View.GONE, data.findViewById(R.id.layout_see).getVisibility());
		data.findViewById(R.id.qun_quit_btn).performClick();
		clickInDialog("确定");
		waitFor(data::isFinishing);
		assertEquals("退群成功", toast());
		comeBack(member);
		// lina belonged only to QUN, so her group list is empty after leaving.
		assertEquals(0, ((AdapterView<?>) member.findViewById(R.id.contact_qun_list)).getAdapter().getCount());
	}

	@Test
	public void membersBySubGroupAndManagingTheSubGroups() {
		HomeActivity home = contactsTab("zhangwei");
		GroupMemberActivity members = openMembers(home);
		AdapterView<?> groups = members.findViewById(R.id.group_data_list);
		AdapterView<?> people = members.findViewById(R.id.member_list_view);
		// Seeded sub-groups: 全部成员 and 未分组 frame the named ones.
		assertEquals("全部成员,语文老师,未分组", rows(groups, R.id.group_name_text));
		assertEquals("陈静,李娜,张伟", rows(people, R.id.name_text));
		// The owner's row carries the 群主 label.
		assertEquals("群主", label(people, "张伟"));

		members.findViewById(R.id.header_right_btn).performClick();
		// The menu appears only after the looper runs, so settle comes before the visibility
		// check.
		settle();
		assertEquals(View.VISIBLE, members.findViewById(R.id.menu_layout).getVisibility());
		members.findViewById(R.id.add_qun_group_btn).performClick();
		AddGroupActivity add = next(members);
		type(add, R.id.group_name_input, "班主任组");
		// Adds 李娜 to the new sub-group before saving.
		row(add.findViewById(R.id.member_list_view), "李娜").findViewById(R.id.add_btn).performClick();
		add.findViewById(R.id.header_right_btn).performClick();
		waitFor(add::isFinishing);
		assertEquals("添加分组成功", toast());

		members.findViewById(R.id.group_manage_btn).performClick();
		GroupManageActivity manage = next(members);
		AdapterView<?> packets = manage.findViewById(R.id.data_list_view);
		// The new sub-group is listed before 未分组.
		assertEquals("全部成员,语文老师,班主任组,未分组", rows(packets, R.id.title_text));
		ContactJobsTest.click(row(packets, "班主任组"), "编辑");
		QunUpdateGroupActivity update = next(manage);
		assertEquals("班主任组", text(update, R.id.group_name_input));
		type(update, R.id.group_name_input, "语文班主任组");
		row(update.findViewById(R.id.member_list_view), "陈静").findViewById(R.id.add_btn).performClick();
		update.findViewById(R.id.header_right_btn).performClick();
		waitFor(update::isFinishing);
		assertEquals("修改分组成功", toast());

		members = openMembers(home);
		groups = members.findViewById(R.id.group_data_list);
		groups.performItemClick(null, position(groups, "语文班主任组"), 0);
		// Picking the renamed sub-group filters the members down to 陈静 alone.
		assertEquals("陈静", rows(members.findViewById(R.id.member_list_view), R.id.name_text));

		// Goes back to the manage screen, whose list holds the new name.
		comeBack(manage);
		ContactJobsTest.click(row(packets, "语文班主任组"), "编辑");
		update = next(manage);
		type(update, R.id.group_name_input, "班主任");
		update.findViewById(R.id.header_right_btn).performClick();
		waitFor(update::isFinishing);
		members = openMembers(home);
		groups = members.findViewById(R.id.group_data_list);
		groups.performItemClick(null, position(groups, "班主任"), 0);
		// The second rename keeps the members; 陈静 is still the only one.
		assertEquals("陈静", rows(members.findViewById(R.id.member_list_view), R.id.name_text));

		comeBack(manage);
		ContactJobsTest.click(row(packets, "班主任"), "删除");
		waitFor(() -> "删除成功".equals(toast()));
		comeBack(manage);
		// After the delete, the list is back to its three seeded rows.
		assertEquals("全部成员,语文老师,未分组", rows(packets, R.id.title_text));
	}

	@Test
	public void aDeletedSubGroupLeavesTheListAtOnce() {
		GroupMemberActivity members = openMembers(contactsTab("zhangwei"));
		members.findViewById(R.id.group_manage_btn).performClick();
		GroupManageActivity manage = next(members);
		AdapterView<?> packets = manage.findViewById(R.id.data_list_view);
		ContactJobsTest.click(row(packets, "语文老师"), "删除");
		waitFor(() -> "删除成功".equals(toast()));
		// Without leaving the screen, the deleted row drops out of the list once the reload lands.
		waitFor(() -> "全部成员,未分组".equals(rows(packets, R.id.title_text)));
	}

	@Test
	public void theOwnerSetsAndCancelsAdminsAndRemovesMembers() {
		HomeActivity home = contactsTab("zhangwei");
		QunManagerActivity manager = openQun(home, R.id.qun_manage_btn);
		AdapterView<?> people = manager.findViewById(R.id.member_list_view);
		// Members in list order, owner first.
		assertEquals("张伟,李娜,陈静", rows(people, R.id.name_text));

		// Switches the rows to admin-setting mode, with a check button on each row.
		manager.findViewById(R.id.set_btn).performClick();
		row(people, "张伟").findViewById(R.id.check_btn).performClick();
		// The owner cannot change his own role; a dialog says so and nothing is sent.
		assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "不能对自己操作"));
		row(people, "陈静").findViewById(R.id.check_btn).performClick();
		waitFor(() -> "设置成功".equals(toast()));
		// 陈静 becomes an admin and gets the 管理员 label.
		assertEquals("管理员", label(people, "陈静"));
		ShadowToast.reset();
		row(people, "李娜").findViewById(R.id.check_btn).performClick();
		waitFor(() -> "设置成功".equals(toast()));
		// The same tap on 李娜 also reports 设置成功 but leaves her with no label, the cancel half of
		// this test.
		assertEquals("", label(people, "李娜"));

		manager.findViewById(R.id.delete_btn).performClick();
		row(people, "陈静").findViewById(R.id.delete_btn).performClick();
		// Admins and the owner cannot be removed; only a dialog appears.
		assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "该成员为管理员或群主，您不具有删除权限"));
		row(people, "李娜").findViewById(R.id.delete_btn).performClick();
		clickInDialog("确定");
		waitFor(() -> "删除成功".equals(toast()));
		settle();
		// 李娜 is removed; 陈静 keeps her admin label.
		assertEquals("张伟,陈静", rows(people, R.id.name_text));
		assertEquals("管理员", label(people, "陈静"));
	}

	@Test
	public void onlyTheOwnerMaySetAdmins() {
		HomeActivity home = contactsTab("lina");
		QunManagerActivity manager = openQun(home, R.id.qun_manage_btn);
		manager.findViewById(R.id.set_btn).performClick();
		// A non-owner gets a dialog instead of setting mode, and the check buttons stay hidden.
		assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "群主才有该权限"));
		assertEquals(View.GONE, row(manager.findViewById(R.id.member_list_view), "张伟").findViewById(R.id.check_btn).getVisibility());
	}

	/** The phone's contacts as the contacts provider gives them: one row per number. */
	public static class PhoneContacts extends ContentProvider {
		@Override
		public boolean onCreate() {
			// Returning true reports the provider as loaded.
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
			// Columns follow the caller's projection, so any query over Phone columns gets
			// matching cells.
			MatrixCursor cursor = new MatrixCursor(projection);
			// Two contacts with one number each, giving one row per contact and 2 rows in all.
			Object[][] contacts = {{"刘洋", "138 0000 0005", 1L}, {"赵敏", "139 0000 0009", 2L}};
			for (Object[] contact : contacts) {
				MatrixCursor.RowBuilder row = cursor.newRow();
				for (String column : projection) {
					// Each requested column is filled by name; columns other than name, number and
					// contact id get null.
					row.add(Phone.DISPLAY_NAME.equals(column) ? contact[0] : Phone.NUMBER.equals(column) ? contact[1]
							: Phone.CONTACT_ID.equals(column) ? contact[2] : null);
				}
			}
			return cursor;
		}

		@Override
		public String getType(Uri uri) {
			// The provider is read-only: getType, insert, delete and update all do nothing.
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] selectionArgs) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
			return 0;
		}
	}

	@Test
	public void invitePeopleFromTheDirectoryAndThePhonesContacts() {
		// Registering under ContactsContract.AUTHORITY routes the app's phone-contact queries to
		// PhoneContacts.
		Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
		HomeActivity home = contactsTab("zhangwei");
		AddContactsActivity invite = openQun(home, R.id.qun_add_btn);
		AdapterView<?> teachers = invite.findViewById(R.id.data_list_view_teacher);
		AdapterView<?> parents = invite.findViewById(R.id.data_list_view_patriarch);
		// The directory offers one teacher and one parent who are not yet in QUN.
		assertEquals("王强", rows(teachers, R.id.name_text));
		assertEquals("刘洋", rows(parents, R.id.name_text));
		invite.findViewById(R.id.btnPatriarch).performClick();
		assertEquals(View.GONE, teachers.getVisibility());
		assertEquals(View.VISIBLE, parents.getVisibility());
		// Filtering by 王 keeps 王强 and empties the parent list, which holds only 刘洋.
		type(invite, R.id.search_input, "王");
		assertEquals("王强", rows(teachers, R.id.name_text));
		assertEquals(0, parents.getAdapter().getCount());
		row(teachers, "王强").findViewById(R.id.add_btn).performClick();
		waitFor(() -> "加人成功".equals(toast()));

		invite.findViewById(R.id.mobile_contact_layout).performClick();
		AddContactsListActivity phone = next(invite);
		AdapterView<?> contacts = phone.findViewById(R.id.data_list_view);
		// Both rows of PhoneContacts appear once the load finishes.
		waitFor(() -> contacts.getAdapter().getCount() == 2);
		assertEquals("刘洋,赵敏", rows(contacts, R.id.name_text));
		row(contacts, "刘洋").findViewById(R.id.add_btn).performClick();
		waitFor(() -> "加人成功".equals(toast()));

		comeBack(home);
		View row = row(home.findViewById(R.id.contact_qun_list), QUN);
		// 3 seeded members plus 王强 and 刘洋 make 5人.
		assertEquals("5人", ((TextView) row.findViewById(R.id.content_text)).getText().toString());
	}
}
