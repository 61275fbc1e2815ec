package com.belravel.schooleducation.jobs;

import static com.belravel.schooleducation.jobs.DocumentJobsTest.loadedList;
import static com.belravel.schooleducation.jobs.DocumentJobsTest.row;
import static com.belravel.schooleducation.jobs.DocumentJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.belravel.schooleducation.R;
import com.belravel.schooleducation.ServerTestCase;
import com.belravel.schooleducation.activity.AcceptedWorkPlanDetailsActivity;
import com.belravel.schooleducation.activity.DisposeFlowActivity;
import com.belravel.schooleducation.activity.SentWorkPlanDetailsActivity;
import com.belravel.schooleducation.activity.SetWorkPlanActivity;
import com.belravel.schooleducation.activity.WorkPlanActivity;

/** Jobs of the work plan module (工作安排): publish, sent and received plans, handling, flow. */
public class WorkPlanJobsTest extends ServerTestCase {

	/** Picks a date in the date dialog the button opens. */
	private static void pickDate(SetWorkPlanActivity screen, int buttonId, int year, int month, int day) {
		tap(screen, buttonId);
		DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
		dialog.updateDate(year, month, day);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The work plan screen of that user on its received tab. */
	private static WorkPlanActivity acceptedTab(String login) {
		WorkPlanActivity screen = openTile(signIn(login), "工作安排");
		tap(screen, R.id.btnCenterLeft);
		return screen;
	}

	private static ListView acceptedList(String login) {
		return loadedList(acceptedTab(login), R.id.accepted_work_fragment);
	}

	@Test
	public void publishAWorkPlan() {
		WorkPlanActivity plans = openTile(signIn("zhangwei"), "工作安排");
		assertEquals(View.VISIBLE, plans.findViewById(R.id.header_right_btn).getVisibility()); // job:manage:add
		tap(plans, R.id.header_right_btn);
		SetWorkPlanActivity screen = next(plans);
		((EditText) screen.findViewById(R.id.title_edit)).setText("运动会裁判安排");
		tap(screen, R.id.header_right_btn);
		assertEquals("请选择经办人", ShadowToast.getTextOfLatestToast());
		tap(screen, R.id.btn_choose_colleague);
		pickPersons(screen, "u2", "李娜", "u4", "陈静");
		assertEquals("李娜,陈静", DocumentJobsTest.text(screen.findViewById(R.id.choose_people_text)));
		pickDate(screen, R.id.btn_start_time, 2026, 2, 5);
		pickDate(screen, R.id.btn_end_time, 2026, 11, 25);
		assertEquals("2026-03-05", DocumentJobsTest.text(screen.findViewById(R.id.btn_start_time)));
		assertEquals("2026-12-25", DocumentJobsTest.text(screen.findViewById(R.id.btn_end_time)));
		((Spinner) screen.findViewById(R.id.spinner)).setSelection(2);
		tap(screen, R.id.btn_choose_accessory);
		pickFile(screen, "裁判名单.txt", "李娜、陈静");
		assertEquals("裁判名单.txt", DocumentJobsTest.text(screen.findViewById(R.id.accessory_text)));
		((EditText) screen.findViewById(R.id.content_edit)).setText("请提前半小时到场。");
		tap(screen, R.id.header_right_btn);
		waitFor(screen::isFinishing);
		assertEquals("创建成功", ShadowToast.getTextOfLatestToast());

		ListView sent = loadedList(openTile(signIn("zhangwei"), "工作安排"), R.id.sent_work_fragment);
		assertEquals("运动会裁判安排", row(sent, 0, R.id.title_text));
		assertEquals("重", row(sent, 0, R.id.priority_text));
		assertEquals("未处理", row(sent, 0, R.id.execute_text));
		ListView hers = acceptedList("chenjing");
		assertEquals("运动会裁判安排", row(hers, 0, R.id.title_text));
		assertEquals("未处理", row(hers, 0, R.id.execute_text));
	}

	@Test
	public void viewASentPlanAndItsFlow() {
		WorkPlanActivity plans = openTile(signIn("zhangwei"), "工作安排");
		ListView sent = loadedList(plans, R.id.sent_work_fragment);
		assertEquals("期中考试监考安排", row(sent, 0, R.id.title_text));
		assertEquals("紧", row(sent, 0, R.id.priority_text));
		sent.performItemClick(null, 0, 0);
		SentWorkPlanDetailsActivity detail = next(plans);
		assertEquals("期中考试监考安排", DocumentJobsTest.text(detail.findViewById(R.id.title_text)));
		assertTrue(shadowOf((WebView) detail.findViewById(R.id.detail_web_view)).getLastLoadedUrl().contains("j1"));
		assertEquals(View.GONE, detail.findViewById(R.id.dispose_bar_layout).getVisibility());

		tap(detail, R.id.header_right_btn);
		DisposeFlowActivity flow = next(detail);
		ListView people = flow.findViewById(R.id.data_lv_no_scro);
		waitFor(() -> people.getAdapter().getCount() == 2);
		assertEquals("李娜", row(people, 0, R.id.receive_person_text));
		assertEquals("未处理", row(people, 0, R.id.content_text));
		assertEquals("陈静", row(people, 1, R.id.receive_person_text));
		assertEquals("收到，按时到岗", row(people, 1, R.id.content_text));
	}

	@Test
	public void handleAReceivedPlan() {
		WorkPlanActivity plans = acceptedTab("lina");
		assertEquals(View.GONE, plans.findViewById(R.id.header_right_btn).getVisibility()); // she may not publish
		ListView list = loadedList(plans, R.id.accepted_work_fragment);
		assertEquals("期中考试监考安排", row(list, 0, R.id.title_text));
		assertEquals("未处理", row(list, 0, R.id.execute_text));
		list.performItemClick(null, 0, 0);
		AcceptedWorkPlanDetailsActivity detail = next(plans);
		assertEquals("期中考试监考安排", DocumentJobsTest.text(detail.findViewById(R.id.title_text)));
		assertEquals("张伟:请按监考表准时到岗。", DocumentJobsTest.text(detail.findViewById(R.id.before_dispose_content)));

		((EditText) detail.findViewById(R.id.dispose_text)).setText("请王老师协助");
		tap(detail, R.id.btnBottom);
		assertEquals("请选择转办人员", ShadowToast.getTextOfLatestToast());
		tap(detail, R.id.btn_choose_colleague);
		pickPersons(detail, "u3", "王强");
		tap(detail, R.id.btn_choose_accessory);
		pickFile(detail, "监考表.txt", "第一考场");
		assertEquals("监考表.txt", DocumentJobsTest.text(detail.findViewById(R.id.choose_accessory_text)));
		tap(detail, R.id.btnBottom);
		waitFor(detail::isFinishing);
		assertEquals("处理成功", ShadowToast.getTextOfLatestToast());

		assertEquals("已完成", row(acceptedList("lina"), 0, R.id.execute_text));
		ListView his = acceptedList("wangqiang");
		assertEquals("期中考试监考安排", row(his, 0, R.id.title_text));
		assertEquals("未处理", row(his, 0, R.id.execute_text));
	}
}
