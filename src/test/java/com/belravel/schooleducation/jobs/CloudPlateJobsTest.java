/*
 * Exercises the cloud drive against the test server: browsing into a folder, renaming, creating
 * and moving items, uploading a picked file, deleting, sharing, downloading, and protecting a
 * shared folder with a password that another account must enter. Helpers read the file list by the
 * name in each row, rebuilding rows from the adapter each time. They wait on list contents or on
 * the latest toast, because each job completes only after the server answers. Screens started by a
 * tap are taken with next(), and after an editing screen finishes, comeBack() passes the drive
 * through pause and resume as a returning user would.
 */
package com.belravel.schooleducation.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import com.belravel.schooleducation.HomeActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.ServerTestCase;
import com.belravel.schooleducation.activity.ContactsSeekActivity;
import com.belravel.schooleducation.activity.FriendDataActivity;
import com.belravel.schooleducation.activity.cloud.CloudPlateFileFriendShareListActivity;
import com.belravel.schooleducation.activity.cloud.CloudPlateFileListActivity;
import com.belravel.schooleducation.activity.cloud.CloudPlateRenameActivity;
import com.belravel.schooleducation.activity.cloud.CreateFolderActivity;
import com.belravel.schooleducation.activity.cloud.PasswordSettingActivity;

/** The cloud drive's jobs. */
public class CloudPlateJobsTest extends ServerTestCase {

	/** Taps a view; lets ButterKnife's click debounce reset, as it does between a user's taps. */

	/** The file list of the folder on screen, once it holds the named item. */
	private static ListView files(Activity screen, String name) {
		// Returns once the named item is listed; other items may be present too, so this suits a
		// folder that is still loading or only partly known.
		ListView list = screen.findViewById(R.id.file_list);
		waitFor(() -> names(list).contains(name));
		return list;
	}

	/** The file list on screen, once it holds just these items (a folder opened). */
	private static ListView folder(Activity screen, String... names) {
		// Compares the whole list in order, so an extra, missing or reordered item keeps it
		// waiting. The view is looked up inside the condition and again on return rather than
		// held.
		waitFor(() -> names(screen.findViewById(R.id.file_list)).equals(List.of(names)));
		return screen.findViewById(R.id.file_list);
	}

	private static List<String> names(ListView list) {
		List<String> names = new ArrayList<>();
		// With no adapter yet the loop does not run and the result is empty, so a wait on it
		// simply keeps polling.
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++)
			names.add(row(list, i).<TextView>findViewById(R.id.name_text).getText().toString());
		return names;
	}

	private static View row(ListView list, int position) {
		// No recycled view is passed, so each call inflates a new row from the adapter's current
		// data, and a visibility check reads the state the adapter would show now.
		return list.getAdapter().getView(position, null, list);
	}

	/** Taps the action button of the named item's row. */
	private static void action(ListView list, String name, int button) {
		// The name must be in the list, because indexOf gives -1 otherwise; callers take the list
		// from files() with the same name, which ensures this. The click goes to a button on a
		// freshly built row, so it runs whatever listener the adapter attached there.
		click(row(list, names(list).indexOf(name)).findViewById(button));
	}

	private static void open(ListView list, String name) {
		int position = names(list).indexOf(name);
		// The item click listener gets a null view and the position as the id.
		list.performItemClick(null, position, position);
		// Runs what the tap posted to the main looper before the caller looks at the result.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** As zhangwei: shares his folder 教学资料; gives the drive showing it. */
	private static CloudPlateFileListActivity shareMyFolder() {
		CloudPlateFileListActivity drive = openTile(signIn("zhangwei"), "云盘");
		// Both password tests start from this share; the toast marks that the server accepted it.
		action(files(drive, "教学资料"), "教学资料", R.id.share_btn);
		waitFor(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
		return drive;
	}

	private static PasswordSettingActivity passwordSetting(CloudPlateFileListActivity drive) {
		// The encrypt button on the folder's row opens the password screen, which is taken from
		// the drive.
		action(files(drive, "教学资料"), "教学资料", R.id.encrypt_btn);
		return next(drive);
	}

	private static void setPassword(PasswordSettingActivity setting, String password, String check) {
		((EditText) setting.findViewById(R.id.password_et)).setText(password);
		((EditText) setting.findViewById(R.id.password_check_et)).setText(check);
		// Both fields are filled before the tap; the screen checks one against the other, and a
		// mismatch leaves it open with a toast.
		click(setting.findViewById(R.id.check_btn));
	}

	/** As lina: contacts tab, directory search, 张伟's profile, his shared files. */
	private static CloudPlateFileFriendShareListActivity zhangweisSharedFiles() {
		// A second account, so the folder is seen from outside its owner's drive.
		HomeActivity home = signIn("lina");
		click(home.findViewById(R.id.main_contact_btn));
		click(home.findViewById(R.id.contact_seek_btn));
		ContactsSeekActivity seek = next(home);
		ListView people = seek.findViewById(R.id.data_list_view);
		// The directory loads from the server, so the person's row is tapped only once it is
		// listed.
		waitFor(() -> names(people).contains("张伟"));
		open(people, "张伟");
		FriendDataActivity friend = next(seek);
		click(friend.findViewById(R.id.cloud_plate_layout));
		return next(friend);
	}

	/** Answers the password dialog the tap on a protected item has opened. */
	private static void enterPassword(String password) {
		// Takes the most recent alert dialog, so this must directly follow the tap that raised it.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) dialog.findViewById(R.id.password_et)).setText(password);
		click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
	}

	/** The user comes back to a screen after the one it started has closed. */
	private static void comeBack(Activity screen) {
		Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
		// Pause then resume, as returning from the started screen would, so whatever the drive
		// does on resuming runs before the next assertion.
		instrumentation.callActivityOnPause(screen);
		instrumentation.callActivityOnResume(screen);
		settle();
	}

	@Test
	public void browseMyFilesAndOpenAFolder() {
		CloudPlateFileListActivity drive = openTile(signIn("zhangwei"), "云盘");
		ListView root = files(drive, "教学资料");
		// At the root the folder's row hides its download button, while the file inside the folder
		// shows one.
		assertEquals(View.GONE, row(root, 0).findViewById(R.id.download_btn).getVisibility());
		open(root, "教学资料");
		ListView folder = folder(drive, "教学计划.txt");
		assertEquals(View.VISIBLE, row(folder, 0).findViewById(R.id.download_btn).getVisibility());
		assertEquals(View.VISIBLE, row(folder, 0).findViewById(R.id.cancel_share_btn).getVisibility());
		assertEquals(View.GONE, row(folder, 0).findViewById(R.id.share_btn).getVisibility());
	}

	@Test
	public void renameAFolder() {
		HomeActivity home = signIn("zhangwei");
		CloudPlateFileListActivity drive = openTile(home, "云盘");
		action(files(drive, "教学资料"), "教学资料", R.id.rename_btn);
		CloudPlateRenameActivity rename = next(drive);
		assertEquals("教学资料", ((TextView) rename.findViewById(R.id.content_input)).getText().toString());
		((EditText) rename.findViewById(R.id.content_input)).setText("");
		// An empty name is refused with a toast and the screen stays open for a second try.
		click(rename.findViewById(R.id.header_right_btn));
		assertEquals("文件/文件夹名称不能为空", ShadowToast.getTextOfLatestToast());
		((EditText) rename.findViewById(R.id.content_input)).setText("语文教学资料");
		click(rename.findViewById(R.id.header_right_btn));
		// The rename screen finishes once the name is accepted, and the toast is read after that.
		waitFor(rename::isFinishing);
		assertEquals("重命名成功", ShadowToast.getTextOfLatestToast());
		comeBack(drive);
		// After the return the root lists only the renamed folder, so the old name is gone rather
		// than kept beside the new one.
		assertEquals(List.of("语文教学资料"), names(files(drive, "语文教学资料")));
	}

	@Test
	public void createAFolderAndUploadAFileIntoAnother() {
		HomeActivity home = signIn("zhangwei");
		CloudPlateFileListActivity drive = openTile(home, "云盘");
		files(drive, "教学资料");
		// Two taps: the header button, then the create-folder entry.
		click(drive.findViewById(R.id.header_right_btn));
		click(drive.findViewById(R.id.create_folder_btn));
		CreateFolderActivity create = next(drive);
		((EditText) create.findViewById(R.id.folder_name_input)).setText("班会课件");
		click(create.findViewById(R.id.submit_btn));
		waitFor(create::isFinishing);
		comeBack(drive);
		// The new folder is listed after the existing one.
		assertEquals(List.of("教学资料", "班会课件"), names(files(drive, "班会课件")));

		open(files(drive, "教学资料"), "教学资料");
		files(drive, "教学计划.txt");
		click(drive.findViewById(R.id.upload_btn));
		// The upload button starts a chooser for a result; the next assertion checks that the same
		// intent was also recorded among plain starts.
		Intent chooser = shadowOf(drive).getNextStartedActivityForResult().intent;
		assertEquals(chooser, shadowOf(drive).getNextStartedActivity());
		try {
			// A real file in the cache directory gives the returned URI readable content for the
			// upload.
			File file = new File(drive.getCacheDir(), "课表.txt");
			try (FileWriter out = new FileWriter(file)) {
				out.write("周一：语文、数学");
			}
			// Delivers RESULT_OK with the file's URI as the chooser's result.
			shadowOf(drive).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
		} catch (IOException e) {
			// A write failure fails the test as an unchecked exception.
			throw new RuntimeException(e);
		}
		waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));

		// A fresh drive is opened from the home tile, so the folder's contents are loaded again,
		// and both files then appear in order.
		drive = openTile(home, "云盘");
		open(files(drive, "教学资料"), "教学资料");
		folder(drive, "教学计划.txt", "课表.txt");
	}

	@Test
	public void deleteAFile() {
		HomeActivity home = signIn("zhangwei");
		CloudPlateFileListActivity drive = openTile(home, "云盘");
		open(files(drive, "教学资料"), "教学资料");
		// The delete button on the file's row; the file is the folder's only item.
		action(files(drive, "教学计划.txt"), "教学计划.txt", R.id.delete_btn);
		waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
		waitFor(() -> "暂无数据".equals(text(drive, R.id.refresh_btn))); // the folder shows empty at once
	}

	@Test
	public void moveAFileOutOfItsFolder() {
		HomeActivity home = signIn("zhangwei");
		CloudPlateFileListActivity drive = openTile(home, "云盘");
		open(files(drive, "教学资料"), "教学资料");
		action(files(drive, "教学计划.txt"), "教学计划.txt", R.id.move_btn);
		Dialog sheet = ShadowDialog.getLatestDialog();
		ListView folders = sheet.findViewById(R.id.folder_list);
		// The sheet's folder list loads from the server. It holds one entry, and confirming ends
		// with the file at the root, as the last assertion shows.
		waitFor(() -> folders.getAdapter().getCount() == 1);
		assertEquals("教学资料", ((TextView) row(folders, 0).findViewById(R.id.name_text)).getText().toString());
		click(sheet.findViewById(R.id.ok_btn));
		waitFor(() -> "移动成功".equals(ShadowToast.getTextOfLatestToast()));
		// The sheet closes once the move succeeds.
		assertFalse(sheet.isShowing());
		waitFor(() -> "暂无数据".equals(text(drive, R.id.refresh_btn))); // the folder on screen empties at once
		// A fresh drive shows the root holding the folder and then the moved file.
		assertEquals(List.of("教学资料", "教学计划.txt"), names(files(openTile(home, "云盘"), "教学计划.txt")));
	}

	@Test
	public void shareAndUnshareAFolder() {
		CloudPlateFileListActivity drive = openTile(signIn("zhangwei"), "云盘");
		ListView root = files(drive, "教学资料");
		action(root, "教学资料", R.id.share_btn);
		// Rows are rebuilt on each check, so the wait sees the buttons swap once the adapter's
		// data changes.
		waitFor(() -> row(root, 0).findViewById(R.id.cancel_share_btn).getVisibility() == View.VISIBLE);
		assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, row(root, 0).findViewById(R.id.share_btn).getVisibility());
		action(root, "教学资料", R.id.cancel_share_btn);
		waitFor(() -> row(root, 0).findViewById(R.id.share_btn).getVisibility() == View.VISIBLE);
		assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void downloadAFile() {
		CloudPlateFileListActivity drive = openTile(signIn("zhangwei"), "云盘");
		open(files(drive, "教学资料"), "教学资料");
		action(files(drive, "教学计划.txt"), "教学计划.txt", R.id.download_btn);
		ShadowDownloadManager downloads = shadowOf((DownloadManager) drive.getSystemService(Context.DOWNLOAD_SERVICE));
		// The request reaches the download manager asynchronously, and exactly one is expected.
		waitFor(() -> downloads.getRequestCount() == 1);
		ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(0));
		// Any port on the local test server is accepted, but the path must lie under /files/fc1/;
		// the URI doubles as the failure message.
		assertTrue(request.getUri().toString(), request.getUri().toString().matches("http://127\\.0\\.0\\.1:\\d+/files/fc1/.*"));
		// The download is limited to Wi-Fi networks.
		assertEquals(DownloadManager.Request.NETWORK_WIFI, request.getAllowedNetworkTypes());
		// After queueing the download, the app opens the system downloads view.
		assertEquals(DownloadManager.ACTION_VIEW_DOWNLOADS, shadowOf(drive).getNextStartedActivity().getAction());
	}

	@Test
	public void setAndRemoveAPassword() {
		CloudPlateFileListActivity drive = shareMyFolder();
		PasswordSettingActivity setting = passwordSetting(drive);
		// A mismatched confirmation is refused, and the same screen is reused for the matching
		// attempt.
		setPassword(setting, "2468", "2469");
		assertEquals("密码输入不一致", ShadowToast.getTextOfLatestToast());
		setPassword(setting, "2468", "2468");
		waitFor(setting::isFinishing);
		assertEquals("加密成功", ShadowToast.getTextOfLatestToast());
		// The encrypt button reopens the password screen, and its remove action clears the
		// password.
		setting = passwordSetting(drive);
		click(setting.findViewById(R.id.un_check_btn));
		waitFor(setting::isFinishing);
		assertEquals("解密成功", ShadowToast.getTextOfLatestToast());

		// With the password removed, the other account opens the folder straight to its file, with
		// no dialog.
		CloudPlateFileFriendShareListActivity shared = zhangweisSharedFiles();
		open(files(shared, "教学资料"), "教学资料");
		folder(shared, "教学计划.txt");
	}

	@Test
	public void openAColleaguesProtectedFolderWithItsPasswordAndDownload() {
		PasswordSettingActivity setting = passwordSetting(shareMyFolder());
		setPassword(setting, "2468", "2468");
		waitFor(setting::isFinishing);
		CloudPlateFileFriendShareListActivity shared = zhangweisSharedFiles();
		ListView root = files(shared, "教学资料");
		// The other account sees only the shared folder at the root of the owner's files.
		assertEquals(List.of("教学资料"), names(root));
		open(root, "教学资料");
		// A wrong password leaves the list at the root, still showing the folder.
		enterPassword("1357");
		waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(names(shared.findViewById(R.id.file_list)).contains("教学资料"));
		// Tapping the same row again raises a new dialog for the second attempt.
		open(root, "教学资料");
		enterPassword("2468");
		waitFor(() -> "密码正确".equals(ShadowToast.getTextOfLatestToast()));
		ListView folder = folder(shared, "教学计划.txt");
		action(folder, "教学计划.txt", R.id.download_btn);
		// In the shared view the download reports with a toast, which is awaited before the
		// request is read.
		waitFor(() -> "下载成功".equals(ShadowToast.getTextOfLatestToast()));
		ShadowDownloadManager downloads = shadowOf((DownloadManager) shared.getSystemService(Context.DOWNLOAD_SERVICE));
		// The request points at the same file path as the owner's own download.
		assertTrue(shadowOf(downloads.getRequest(0)).getUri().toString().contains("/files/fc1/"));
	}
}
