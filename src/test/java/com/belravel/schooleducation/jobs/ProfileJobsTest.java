/*
 * Drives the My tab end to end against the test server: each test signs a user in, builds a home
 * screen, switches to the My tab and then follows one task. Editing the profile sends a photo
 * through a gallery or camera result and then through the crop screen, whose result is fed back to
 * the edit screen before saving. The saved values are then read back from AppHelper, the user
 * store that all the tests share. The password test reuses one screen for many attempts, so text
 * typed in one attempt stays for the next. Log out is checked by the cleared user id and by the
 * login screen it starts.
 */
package com.belravel.schooleducation.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.belravel.schooleducation.HomeActivity;
import com.belravel.schooleducation.LoginActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.ServerTestCase;
import com.belravel.schooleducation.activity.PersonModifyDataActivity;
import com.belravel.schooleducation.activity.PersonModifyEmailActivity;
import com.belravel.schooleducation.activity.PersonModifyPasswordActivity;
import com.belravel.schooleducation.bean.UserInfo;
import com.belravel.schooleducation.sys.AppHelper;
import com.xp.image.cropimage.CropImageActivity;

/** The My tab: profile, edit profile with a cropped photo, password, e-mail screen and log out. */
public class ProfileJobsTest extends ServerTestCase {

	/** Signs in and opens the My tab on a home screen whose life cycle the test drives. */
	private static ActivityController<HomeActivity> myTab(String login) {
		// The screen that sign-in returns is finished, so the home screen built on the next line
		// is the only one the test acts on.
		signIn(login).finish();
		ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
		home.get().findViewById(R.id.main_my_btn).performClick();
		// Lets the tab switch and the fragment's first load run before any caller reads the tab's
		// views.
		settle();
		return home;
	}

	/**
	 * Looks the id up inside the My fragment only, so a view with the same id elsewhere in the
	 * home layout is not picked up.
	 */
	private static String my(HomeActivity home, int id) {
		return ((TextView) home.findViewById(R.id.my_fragment).findViewById(id)).getText().toString();
	}

	private static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	/** A small red PNG written where the caller says, as a camera or gallery would. */
	private static void writePhoto(OutputStream out) throws IOException {
		// The photo is 64 by 48 pixels, while the crop result checked later is 192 wide, which
		// tells a cropped avatar from this raw photo.
		Bitmap photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
		photo.eraseColor(Color.RED);
		photo.compress(Bitmap.CompressFormat.PNG, 100, out);
		// The stream is closed here, so callers hand over a fresh stream and must not use it
		// afterwards.
		out.close();
	}

	/** Takes the crop screen the profile screen started, saves the crop and hands its result back. */
	private static void crop(PersonModifyDataActivity edit) {
		// Taking the started intent removes it from the queue, so each call expects exactly one
		// new pending start, the crop screen.
		Intent cropIntent = shadowOf(edit).getNextStartedActivityForResult().intent;
		assertEquals(CropImageActivity.class.getName(), cropIntent.getComponent().getClassName());
		CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, cropIntent).setup().get();
		crop.findViewById(R.id.crop_save_btn).performClick();
		assertTrue(crop.isFinishing());
		// The crop screen's own result code and data are passed back unchanged, as Android would
		// deliver them to the edit screen.
		shadowOf(edit).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
	}

	@Test
	public void myTabShowsSignedInUser() {
		HomeActivity home = myTab("lina").get();
		assertEquals("李娜", my(home, R.id.name_text));
		assertEquals("lina@xinghe.school.test", my(home, R.id.email_text));
		assertEquals("教学楼305", my(home, R.id.address_text));
		// the server's 16 px avatar, not the 64 px placeholder
		ImageView avatar = home.findViewById(R.id.my_fragment).findViewById(R.id.my_avatar_view);
		// The avatar loads in the background, so the test polls until the drawable is a bitmap 16
		// pixels wide.
		waitFor(() -> avatar.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) avatar.getDrawable()).getBitmap().getWidth() == 16);
	}

	@Test
	public void editNameAddressAndGalleryPhotoCroppedIsSentAndStored() throws IOException {
		ActivityController<HomeActivity> home = myTab("lina");
		// Kept to prove later that saving stored a new avatar rather than the old one.
		String oldAvatar = AppHelper.getInstance().getUserAvatar();
		home.get().findViewById(R.id.my_fragment).findViewById(R.id.btn_modify_data).performClick();
		PersonModifyDataActivity edit = next(home.get());
		assertEquals("李娜", ((EditText) edit.findViewById(R.id.name_et)).getText().toString());
		type(edit, R.id.name_et, "李娜娜");
		type(edit, R.id.address_et, "教学楼306");

		edit.findViewById(R.id.my_image_layout).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.image_choose_album_btn).performClick();
		Intent gallery = shadowOf(edit).getNextStartedActivityForResult().intent;
		// The gallery request is wrapped in a chooser, and the inner intent carries the
		// GET_CONTENT action.
		assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) gallery.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
		File picked = new File(edit.getCacheDir(), "picked.png");
		writePhoto(new FileOutputStream(picked));
		// The picked file comes back as a file Uri in the result data, the way a gallery answers.
		shadowOf(edit).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
		crop(edit);
		ImageView avatar = edit.findViewById(R.id.my_avatar_view);
		// The avatar is 192 pixels wide while the picked photo was 64, so the shown avatar is the
		// crop output.
		assertEquals(192, ((BitmapDrawable) avatar.getDrawable()).getBitmap().getWidth());

		edit.findViewById(R.id.btn_save).performClick();
		// Saving waits on the server, and only the success toast marks the end, hence the wait.
		waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(edit.isFinishing());
		UserInfo stored = AppHelper.getInstance().getUserInfo();
		assertEquals("李娜娜", stored.getUserName());
		assertEquals("教学楼306", stored.getUserAddress());
		assertNotEquals(oldAvatar, stored.getAvatar());

		// The test relies on the My tab re-reading the stored user when it resumes, so a pause and
		// resume plays the user's return from the edit screen.
		home.pause().resume();
		waitFor(() -> my(home.get(), R.id.name_text).equals("李娜娜"));
		assertEquals("教学楼306", my(home.get(), R.id.address_text));
	}

	@Test
	public void cameraPhotoGoesThroughCropToTheSentAvatar() throws IOException {
		ActivityController<HomeActivity> home = myTab("wangqiang");
		String oldAvatar = AppHelper.getInstance().getUserAvatar();
		home.get().findViewById(R.id.my_fragment).findViewById(R.id.btn_modify_data).performClick();
		PersonModifyDataActivity edit = next(home.get());
		edit.findViewById(R.id.my_image_layout).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.image_choose_takephoto_btn).performClick();
		Intent camera = shadowOf(edit).getNextStartedActivityForResult().intent;
		// As with the gallery, the capture request is the inner intent of a chooser.
		Intent capture = camera.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
		// the camera writes its photo to the Uri it was given, then answers without data
		Uri photo = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		writePhoto(edit.getContentResolver().openOutputStream(photo));
		// another app reading the photo back finds it whole, not emptied by the read
		assertNotEquals(-1, edit.getContentResolver().openInputStream(photo).read());
		// With no result data, the edit screen must find the photo through the output Uri it chose
		// itself.
		shadowOf(edit).receiveResult(camera, Activity.RESULT_OK, null);
		crop(edit);

		edit.findViewById(R.id.btn_save).performClick();
		waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
		assertNotEquals(oldAvatar, AppHelper.getInstance().getUserAvatar());
		// The name was not typed, so saving leaves the account's name as it was.
		assertEquals("王强", AppHelper.getInstance().getUserName());
	}

	@Test
	public void changePasswordChecksRulesThenNewPasswordSignsIn() {
		HomeActivity home = myTab("wangqiang").get();
		home.findViewById(R.id.my_fragment).findViewById(R.id.btn_modify_password).performClick();
		PersonModifyPasswordActivity screen = next(home);
		// Each row holds the old password, the new one, the confirmation and the toast it must
		// give. The fourth new password is 33 characters, one over the limit of 32, and the last
		// row fails only because its old password is wrong.
		String[][] cases = {{"", "abcdef", "abcdef", "密码不能为空"}, {"123456", "abcd", "abcd", "密码长度不能少于5"},
				{"123456", "abcdef", "abcdefg", "新密码与确认密码不一致，请重新输入"},
				{"123456", "a23456789012345678901234567890123", "a23456789012345678901234567890123", "密码长度不能超过32"},
				{"654321", "abcdef", "abcdef", "修改失败"}};
		for (String[] c : cases) {
			type(screen, R.id.password_et, c[0]);
			type(screen, R.id.new_password_et, c[1]);
			type(screen, R.id.confirmation_et, c[2]);
			screen.findViewById(R.id.btn_save).performClick();
			// The toast is polled for because the last case reaches the server before it shows.
			waitFor(() -> c[3].equals(ShadowToast.getTextOfLatestToast()));
			// A rejected attempt must not open any screen.
			assertNull(shadowOf(screen).getNextStartedActivity());
		}
		// Only the old password is typed again; the new password and the confirmation still hold
		// abcdef from the last case.
		type(screen, R.id.password_et, "123456");
		screen.findViewById(R.id.btn_save).performClick();
		waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
		// After a successful change the user must sign in again, so the next screen is the login
		// screen.
		LoginActivity login = next(screen);
		assertTrue(screen.isFinishing());
		type(login, R.id.user_name_input, "wangqiang");
		type(login, R.id.user_pwd_input, "abcdef");
		login.findViewById(R.id.login_btn).performClick();
		HomeActivity again = next(login);
		// The new password signs in to the same account.
		assertEquals("u3", AppHelper.getInstance().getUserId());
		assertFalse(again.isFinishing());
	}

	@Test
	public void emailScreenOpensAndLogOutClearsUserAndOpensLogin() {
		HomeActivity home = myTab("zhangwei").get();
		View my = home.findViewById(R.id.my_fragment);
		my.findViewById(R.id.btn_modify_email).performClick();
		PersonModifyEmailActivity email = next(home);
		// This only checks that the e-mail screen opens with its title; nothing is typed on it.
		assertEquals("修改电子邮箱", ((TextView) email.findViewById(R.id.header_title)).getText().toString());

		my.findViewById(R.id.btn_exit).performClick();
		// Lets the log-out work run before the finish and the cleared user are checked.
		settle();
		assertTrue(home.isFinishing());
		// Log out clears the stored user, so its id reads null.
		assertNull(AppHelper.getInstance().getUserId());
		assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}
}
