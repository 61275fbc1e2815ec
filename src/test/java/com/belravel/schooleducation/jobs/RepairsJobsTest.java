/*
 * Walks repair requests through the repairs tile: reporting one, rating a finished one, passing
 * one on to others who each handle their own step, browsing all repairs with their flow, and
 * statistics by handler and by satisfaction. Each step signs a user in again and reopens the tile,
 * so lists load fresh from the server and show what earlier steps of the same test changed. The
 * counts the tests wait for come from the server's seed data plus what the test itself added; for
 * example, the reporter's list grows from one repair to two once a new one is added. Row text is
 * read from a fresh row view that the adapter builds, not from the views on screen.
 */
package com.belravel.schooleducation.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import com.belravel.schooleducation.R;
import com.belravel.schooleducation.ServerTestCase;
import com.belravel.schooleducation.activity.AddRepairsActivity;
import com.belravel.schooleducation.activity.AllRepairsDetailsActivity;
import com.belravel.schooleducation.activity.MyReceivedRepairsDetailsActivity;
import com.belravel.schooleducation.activity.MyRepairsDetailsActivity;
import com.belravel.schooleducation.activity.RepairsActivity;
import com.belravel.schooleducation.activity.RepairsDisposeFlowActivity;
import com.belravel.schooleducation.activity.RepairsStatisticsActivity;

/** Repairs (后勤报修), run from the home tile against the server stand-in; wangqiang handles them. */
public class RepairsJobsTest extends ServerTestCase {

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private static String row(ListView list, int position, int id) {
		// Builds the row with no view to reuse, so each call gets a view bound to that position's
		// current data.
		return text(list.getAdapter().getView(position, null, list), id);
	}

	private static void tap(ListView list, int position) {
		// The position is passed as the row id as well as the position.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	/** Signs that user in and opens the repairs tile. */
	private static RepairsActivity repairs(String login) {
		// A new sign-in each time, so the returned screen loads its lists afresh.
		return openTile(signIn(login), "后勤报修");
	}

	/** Switches to the tab of that button and returns the list of its fragment. */
	private static ListView tab(RepairsActivity screen, int button, int fragment) {
		click(screen, button);
		// Lets the fragment that the tab shows build its views before its list is looked up.
		settle();
		return screen.findViewById(fragment).findViewById(R.id.data_list_view);
	}

	/**
	 * Taps as the user would. ButterKnife takes the next tap only once the main looper has run
	 * after this one, in this test or (its flag being static) in the next.
	 */
	private static void click(Activity activity, int button) {
		shadowOf(Looper.getMainLooper()).idle();
		activity.findViewById(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void toastAfterTap(Activity activity, int button, String toast) {
		// Cleared first, so a toast from an earlier tap cannot pass the check.
		ShadowToast.reset();
		click(activity, button);
		// Read as soon as the looper is idle, so the toast must appear without waiting on the
		// server.
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void reportARepairThatTheHandlerThenSees() {
		RepairsActivity screen = repairs("zhangwei");
		click(screen, R.id.header_right_btn);
		AddRepairsActivity add = next(screen);
		Spinner types = add.findViewById(R.id.spinner2);
		// The repair types come from the server, and the spinner holds three once they load; index
		// 1 is the type that the handler's details show later.
		waitFor(() -> types.getAdapter().getCount() == 3);
		types.setSelection(1);
		// location, then remark, are required
		toastAfterTap(add, R.id.header_right_btn, "请输入地点");
		((EditText) add.findViewById(R.id.address_edit)).setText("行政楼203");
		toastAfterTap(add, R.id.header_right_btn, "请输入备注");
		((EditText) add.findViewById(R.id.content_edit)).setText("门锁坏了");
		click(add, R.id.header_right_btn);
		// The add screen closes only after the server has accepted the repair.
		waitFor(add::isFinishing);
		assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

		ListView mine = tab(repairs("zhangwei"), R.id.btnCenterRight, R.id.my_repairs_fragment);
		// This user had one repair before this test added one, so the list now holds two, with the
		// new one first.
		waitFor(() -> mine.getAdapter().getCount() == 2);
		assertEquals("行政楼203", row(mine, 0, R.id.title_text));
		assertEquals("待处理", row(mine, 0, R.id.execute_text));

		RepairsActivity handler = repairs("wangqiang");
		ListView received = tab(handler, R.id.btnCenter, R.id.my_received_repairs_fragment);
		// The handler now has four received repairs, with the new one at the top showing its
		// creator.
		waitFor(() -> received.getAdapter().getCount() == 4);
		assertEquals("行政楼203", row(received, 0, R.id.title_text));
		assertEquals("创建人: 张伟", row(received, 0, R.id.executor_text));
		tap(received, 0);
		MyReceivedRepairsDetailsActivity details = next(handler);
		assertEquals("维修类型：门窗桌椅", text(details, R.id.type_text));
		assertEquals("门锁坏了", text(details, R.id.remark_text));
	}

	@Test
	public void rateAFinishedRepairDissatisfiedWithAReason() {
		RepairsActivity screen = repairs("zhangwei");
		ListView mine = tab(screen, R.id.btnCenterRight, R.id.my_repairs_fragment);
		// The one seeded repair is waiting for a rating.
		waitFor(() -> mine.getAdapter().getCount() == 1);
		assertEquals("行政楼201", row(mine, 0, R.id.title_text));
		assertEquals("待评价", row(mine, 0, R.id.execute_text));
		tap(mine, 0);
		MyRepairsDetailsActivity details = next(screen);
		// The handler's note is shown as the handler's name, a colon and the note.
		assertEquals("王强:已更换灯管", text(details, R.id.before_dispose_content));
		assertEquals(View.VISIBLE, details.findViewById(R.id.evaluate_layout).getVisibility());
		assertEquals(View.GONE, details.findViewById(R.id.reason_layout).getVisibility());

		// Choosing the dissatisfied rating shows the reason field, and a reason is required before
		// the rating is sent.
		click(details, R.id.btnCenterRight);
		assertEquals(View.VISIBLE, details.findViewById(R.id.reason_layout).getVisibility());
		toastAfterTap(details, R.id.btnBottom, "请输入原因");
		((EditText) details.findViewById(R.id.reason_edit)).setText("第二天又不亮了");
		click(details, R.id.btnBottom);
		waitFor(details::isFinishing);
		assertEquals("处理成功", ShadowToast.getTextOfLatestToast());

		RepairsActivity again = repairs("zhangwei");
		ListView rated = tab(again, R.id.btnCenterRight, R.id.my_repairs_fragment);
		// Waits for the rated status as well as the count, as proof that the rating was stored.
		waitFor(() -> rated.getAdapter().getCount() == 1 && "已评价".equals(row(rated, 0, R.id.execute_text)));
		tap(rated, 0);
		MyRepairsDetailsActivity stored = next(again);
		// Once rated, the rating controls are hidden and the stored rating and reason are shown
		// instead.
		assertEquals(View.GONE, stored.findViewById(R.id.dispose_all_layout).getVisibility());
		assertEquals("不满意", text(stored, R.id.appraise_text));
		assertEquals("第二天又不亮了", text(stored, R.id.appraise_content_text));
	}

	private static MyReceivedRepairsDetailsActivity firstReceived(String login) {
		RepairsActivity screen = repairs(login);
		ListView received = tab(screen, R.id.btnCenter, R.id.my_received_repairs_fragment);
		waitFor(() -> received.getAdapter().getCount() > 0);
		// The last row must be the repair at this location, so a wrong row fails here rather than
		// in a later step.
		assertEquals("教学楼305", row(received, received.getAdapter().getCount() - 1, R.id.title_text));
		tap(received, received.getAdapter().getCount() - 1);
		return next(screen);
	}

	/** That user handles (处理) the repair passed on to them, on their own step. */
	private static MyReceivedRepairsDetailsActivity handle(String login, String name, String note) {
		MyReceivedRepairsDetailsActivity mine = firstReceived(login);
		// The handling bar must be visible, which means this user has an open step on the repair.
		assertEquals(View.VISIBLE, mine.findViewById(R.id.dispose_bar_layout).getVisibility());
		// The user's own step has no note yet.
		assertEquals(name + ":暂无批示", text(mine, R.id.before_dispose_content));
		click(mine, R.id.btnCenterLeft1);
		// Choosing to handle the repair hides the colleague chooser, since nothing is passed on.
		assertEquals(View.GONE, mine.findViewById(R.id.layoutChoose).getVisibility());
		((EditText) mine.findViewById(R.id.dispose_text)).setText(note);
		click(mine, R.id.btnBottom);
		waitFor(mine::isFinishing);
		assertEquals("处理成功", ShadowToast.getTextOfLatestToast());
		return mine;
	}

	@Test
	public void passARepairOnThenHandleIt() {
		// wangqiang passes lina's projector on to zhangwei and chenjing (转发 is the preset choice)
		MyReceivedRepairsDetailsActivity details = firstReceived("wangqiang");
		assertEquals("王强:暂无批示", text(details, R.id.before_dispose_content));
		assertTrue(((RadioButton) details.findViewById(R.id.btnCenter1)).isChecked());
		((EditText) details.findViewById(R.id.dispose_text)).setText("请张校长协调更换");
		// Passing the repair on with nobody chosen is refused with a toast.
		toastAfterTap(details, R.id.btnBottom, "请选择转办人员");
		click(details, R.id.btn_choose_colleague);
		pickPersons(details, "u1", "张伟", "u4", "陈静");
		// Runs the posted update that writes the chosen names into the text view.
		shadowOf(Looper.getMainLooper()).idle();
		// The names are joined by commas, in the order they were picked.
		assertEquals("张伟,陈静", text(details, R.id.choose_people_text));
		click(details, R.id.btnBottom);
		waitFor(details::isFinishing);
		assertEquals("处理成功", ShadowToast.getTextOfLatestToast());

		// each of them handles their own step
		handle("zhangwei", "张伟", "已换新投影仪");
		MyReceivedRepairsDetailsActivity mine = handle("chenjing", "陈静", "已调好幕布");

		// the flow: wangqiang's note, and under him zhangwei's and chenjing's
		click(mine, R.id.header_right_btn);
		RepairsDisposeFlowActivity flow = next(mine);
		ListView people = flow.findViewById(R.id.data_lv_no_scro);
		// At first the flow lists only the person who passed the repair on.
		waitFor(() -> people.getAdapter().getCount() == 1);
		assertEquals("王强", row(people, 0, R.id.receive_person_text));
		assertEquals("请张校长协调更换", row(people, 0, R.id.content_text));
		// Tapping that row replaces the list with the people it was passed to, so position 0 now
		// holds the first of them.
		tap(people, 0);
		assertEquals("张伟", row(people, 0, R.id.receive_person_text));
		assertEquals("已换新投影仪", row(people, 0, R.id.content_text));
		assertEquals("陈静", row(people, 1, R.id.receive_person_text));
		assertEquals("已调好幕布", row(people, 1, R.id.content_text));

		// the reporter can now rate it
		ListView hers = tab(repairs("lina"), R.id.btnCenterRight, R.id.my_repairs_fragment);
		// With every step handled, the reporter's repair shows as waiting for a rating, at
		// position 1 of that user's two.
		waitFor(() -> hers.getAdapter().getCount() == 2 && "待评价".equals(row(hers, 1, R.id.execute_text)));
	}

	@Test
	public void browseAllRepairsAndAFlowWithoutHandOn() {
		RepairsActivity screen = repairs("zhangwei");
		ListView all = tab(screen, R.id.btnCenterLeft, R.id.all_repairs_fragment);
		// There are three repairs in all, and the first is already rated.
		waitFor(() -> all.getAdapter().getCount() == 3);
		assertEquals("教学楼305", row(all, 0, R.id.title_text));
		tap(all, 0);
		AllRepairsDetailsActivity details = next(screen);
		assertEquals("维修类型：门窗桌椅", text(details, R.id.type_text));
		assertEquals("满意", text(details, R.id.appraise_text));
		// The browsing view hides the handling controls.
		assertEquals(View.GONE, details.findViewById(R.id.dispose_all_layout).getVisibility());

		click(details, R.id.header_right_btn);
		RepairsDisposeFlowActivity flow = next(details);
		ListView people = flow.findViewById(R.id.data_lv_no_scro);
		waitFor(() -> people.getAdapter().getCount() == 1);
		assertEquals("已修好窗锁", row(people, 0, R.id.content_text));
		tap(people, 0);
		// The one handler passed nothing on, so tapping the row only gives a toast.
		assertEquals("此人无转办记录", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void statisticsPerHandlerAndBySatisfaction() {
		RepairsActivity screen = repairs("zhangwei");
		click(screen, R.id.repairs_statistics_btn);
		RepairsStatisticsActivity statistics = next(screen);
		LocalDate today = LocalDate.now();
		// The range runs from two days ago to today.
		pickDate(statistics, R.id.btn_start_time, today.minusDays(2));
		pickDate(statistics, R.id.btn_end_time, today);
		ListView handlers = statistics.findViewById(R.id.repairs_statistics_fragment).findViewById(R.id.data_list_view);
		// The adapter is set only after the figures arrive, so a null adapter is waited out as
		// well.
		waitFor(() -> handlers.getAdapter() != null && handlers.getAdapter().getCount() == 1);
		assertEquals("王强", row(handlers, 0, R.id.name_text));
		// One handler with two repairs in the range.
		assertEquals("2次", row(handlers, 0, R.id.count_text));

		click(statistics, R.id.btnCenterLeft);
		settle();
		ListView kinds = statistics.findViewById(R.id.repairs_statistics_fragment).findViewById(R.id.data_list_view);
		waitFor(() -> kinds.getAdapter() != null && kinds.getAdapter().getCount() == 3);
		assertEquals("满意", row(kinds, 0, R.id.type_text));
		// One satisfied rating out of one gives 100 percent.
		assertEquals("100%", row(kinds, 0, R.id.evaluation_text));
		assertEquals("1人", row(kinds, 0, R.id.count_text));
		// The third kind of rating has nobody in it.
		assertEquals("0人", row(kinds, 2, R.id.count_text));
	}

	@Test
	public void aStartDateAloneCountsWhenTheTabIsSwitched() {
		RepairsActivity screen = repairs("zhangwei");
		click(screen, R.id.repairs_statistics_btn);
		RepairsStatisticsActivity statistics = next(screen);
		pickDate(statistics, R.id.btn_start_time, LocalDate.now().minusDays(2));
		// Only the start date is set; switching to the satisfaction tab must still apply it and
		// count the same one rating.
		click(statistics, R.id.btnCenterLeft);
		settle();
		ListView kinds = statistics.findViewById(R.id.repairs_statistics_fragment).findViewById(R.id.data_list_view);
		waitFor(() -> kinds.getAdapter() != null && kinds.getAdapter().getCount() == 3);
		assertEquals("1人", row(kinds, 0, R.id.count_text));
	}
}
