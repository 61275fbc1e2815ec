/*
 * Tests the school and department news screens: filtering by column and sub-column, article
 * details, the share intent, approving pending news, and the absence of a share button on
 * department news. Rows use layouts with different title views, so titles probes each one and
 * keeps the visible title; columnList finds the pager page's fragment by its columnId argument.
 * tap and openArticle turn a title into its position, click that row and wait for the details
 * screen to show the title. findText searches a dialog's view tree for the button to press.
 */
package com.belravel.schooleducation.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.belravel.schooleducation.HomeActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.ServerTestCase;
import com.belravel.schooleducation.activity.DepartmentNewsActivity;
import com.belravel.schooleducation.activity.NewsDetailsActivity;
import com.belravel.schooleducation.activity.NewsDetailsCheckActivity;
import com.belravel.schooleducation.activity.SchoolNewsActivity;
import com.belravel.schooleducation.activity.SchoolNewsCheckActivity;
import com.belravel.schooleducation.fragment.NewsListFragment;

/** School and department news (学校资讯, 部门资讯), run from the home tiles against the server stand-in. */
public class NewsJobsTest extends ServerTestCase {

	/** The row titles: a news row shows its title in the view of its layout (text, one or three images). */
	private static List<String> titles(ListView list) {
		List<String> titles = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			// The three ids are tried in order, and the first one whose parent is visible and
			// whose text is not empty is taken before the loop stops; a row with no match adds
			// nothing, so title indexes and list positions then drift apart.
			for (int id : new int[] {R.id.tv_title_text, R.id.title_text_one, R.id.title_text_three}) {
				View title = row.findViewById(id);
				if (title != null && ((View) title.getParent()).getVisibility() == View.VISIBLE
						&& ((TextView) title).getText().length() > 0) {
					titles.add(((TextView) title).getText().toString());
					break;
				}
			}
		}
		return titles;
	}

	/** The news list of the pager page for that column. */
	private static ListView columnList(FragmentActivity screen, String columnId) {
		// A one-slot array lets the lambda hand back the list it finds, since a lambda can only
		// capture effectively final locals.
		ListView[] list = new ListView[1];
		waitFor(() -> {
			// The fragment search runs again on every poll, so a page created after the wait
			// starts is still found; only a NewsListFragment whose view exists and whose columnId
			// matches is used.
			for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
				if (fragment instanceof NewsListFragment && fragment.getView() != null
						&& columnId.equals(fragment.getArguments().getString("columnId"))) {
					list[0] = fragment.getView().findViewById(R.id.data_list_view);
				}
			}
			// Succeeds only once that page's list holds rows.
			return list[0] != null && list[0].getAdapter().getCount() > 0;
		});
		return list[0];
	}

	private static void tap(ListView list, String title) {
		// The positions come from titles, so they match adapter positions only when every row gave
		// a title.
		int position = titles(list).indexOf(title);
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	private static NewsDetailsActivity openArticle(Activity screen, ListView list, String title) {
		tap(list, title);
		NewsDetailsActivity details = next(screen);
		waitFor(() -> text(details, R.id.title_text).equals(title));
		return details;
	}

	@Test
	public void readSchoolNewsByColumnAndSubColumn() {
		SchoolNewsActivity news = openTile(signIn("zhangwei"), "学校资讯");
		ListView list = columnList(news, "col1");
		assertEquals(Set.of("我校举行春季运动会", "语文组读书分享会"), new HashSet<>(titles(list)));

		// The tab strip's first child holds the tab views; index 1 is expected to be 通知公示.
		ViewGroup tabs = (ViewGroup) ((ViewGroup) news.findViewById(R.id.tabs)).getChildAt(0);
		assertEquals("通知公示", ((TextView) tabs.getChildAt(1)).getText().toString());
		// after a switch to 通知公示 and back, the first tap on 校园新闻 arms the menu and the second opens it
		for (int tab : new int[] {1, 0, 0}) {
			// Each tap is settled before the next one, so each switch completes before the
			// following tap.
			click(tabs.getChildAt(tab));
			settle();
		}
		assertEquals(View.VISIBLE, news.findViewById(R.id.menu_layout).getVisibility());
		// The sub-column menu has its own data_list_view inside menu_layout.
		ListView menu = news.findViewById(R.id.menu_layout).findViewById(R.id.data_list_view);
		assertEquals("活动报道", ((TextView) menu.getAdapter().getView(0, null, menu).findViewById(R.id.second_menu_tv)).getText().toString());
		menu.performItemClick(menu.getAdapter().getView(0, null, menu), 0, 0);
		// Picking the first sub-column, 活动报道, reloads the same column list; waiting for exactly 1
		// row shows that the filter took effect.
		waitFor(() -> list.getAdapter().getCount() == 1);
		assertEquals(List.of("语文组读书分享会"), titles(list));

		NewsDetailsActivity details = openArticle(news, list, "语文组读书分享会");
		// The details screen shows a read count of 4 for this article.
		assertEquals("4", text(details, R.id.read_people_text));
	}

	@Test
	public void shareOutsideArticleSendsTitleAndLink() {
		SchoolNewsActivity news = openTile(signIn("zhangwei"), "学校资讯");
		NewsDetailsActivity details = openArticle(news, columnList(news, "col1"), "我校举行春季运动会");
		click(details.findViewById(R.id.header_right_btn));
		Intent chooser = shadowOf(details).getNextStartedActivity();
		// The share button starts exactly one chooser; the null check shows that no second
		// activity followed it.
		assertNull("one share chooser", shadowOf(details).getNextStartedActivity());
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("我校举行春季运动会", send.getStringExtra(Intent.EXTRA_SUBJECT));
		// The shared text has to contain the article's page link, made of the address in the
		// schooleducation.server system property followed by /school/page/news/nw1.
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(System.getProperty("schooleducation.server") + "/school/page/news/nw1"));
	}

	@Test
	public void approvePendingNewsThenItLists() {
		HomeActivity home = signIn("zhangwei");
		SchoolNewsActivity news = openTile(home, "学校资讯");
		// The header button on the 学校资讯 screen opens the list of news waiting for approval.
		click(news.findViewById(R.id.header_right_btn));
		SchoolNewsCheckActivity pending = next(news);
		ListView list = pending.findViewById(R.id.data_list_view);
		waitFor(() -> list.getAdapter().getCount() > 0);
		assertEquals(List.of("高一年级研学活动（待审核）"), titles(list));
		tap(list, "高一年级研学活动（待审核）");
		NewsDetailsCheckActivity check = next(pending);
		click(check.findViewById(R.id.header_right_btn));
		// Approval asks for confirmation in a dialog, and its 确定 button is found by its text in
		// the dialog's view tree.
		View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		click(findText(dialog, "确定"));
		waitFor(check::isFinishing);
		assertEquals("审核通过", ShadowToast.getTextOfLatestToast());

		// The approved article keeps its title, 待审核 suffix included, and now appears in column
		// col1.
		assertTrue(titles(columnList(openTile(home, "学校资讯"), "col1")).contains("高一年级研学活动（待审核）"));
	}

	@Test
	public void readDepartmentNewsWithoutShare() {
		DepartmentNewsActivity news = openTile(signIn("zhangwei"), "部门资讯");
		NewsDetailsActivity details = openArticle(news, columnList(news, "col3"), "教务处关于调课的说明");
		// Department news shows no share button in the details header.
		assertEquals(View.GONE, details.findViewById(R.id.header_right_btn).getVisibility());
	}

	private static View findText(View view, String text) {
		// isShown holds only when the view and all its ancestors are visible and the view is
		// attached to a window, so hidden copies of the text are skipped.
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
			return view;
		}
		// Depth-first search in child order; the first match wins.
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = findText(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		// No shown match gives null, which the caller passes straight to click.
		return null;
	}
}
