/*
 * A form for adding a personal schedule entry. todate builds four picker dialogs, all seeded with
 * the time it ran. Tapping the begin or end button opens a date picker; picking a date writes it
 * into that button and opens the matching time picker, which appends the time. The header confirm
 * button calls toPublish and then init. init calls initDataAdapter, which checks the four inputs
 * and copies them into fields; requestData then sends those fields to SchedubleService and closes
 * the screen on success.
 */
package com.belravel.schooleducation.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.joanzapata.android.QuickAdapter;
import com.belravel.schooleducation.BaseActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.bean.PersonSchedubleInfo;
import com.belravel.schooleducation.util.DialogUtil;
import com.belravel.schooleducation.util.MyTextUtils;
import com.belravel.schooleducation.util.ToastUtils;
import com.belravel.schooleducation.webapi.SchedubleService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.AgendaAddEventTask;
import com.sleepbot.datetimepicker.time.RadialPickerLayout;
import com.sleepbot.datetimepicker.time.TimePickerDialog;

import java.util.Calendar;

public class AddSchedubleActivity extends BaseActivity {
	/**
	 * Tags passed to the fragment manager when showing pickers; the begin and end pickers share
	 * the same tag for each kind.
	 */
	public static final String DATEPICKER_TAG = "datepicker";
	public static final String TIMEPICKER_TAG = "timepicker";
	@Bind(R.id.header_back_btn)
	ImageButton headerBackBtn;
	@Bind(R.id.header_title)
	TextView headerTitle;
	@Bind(R.id.header_right_btn)
	TextView headerRightBtn;
	@Bind(R.id.header_right_layout)
	LinearLayout headerRightLayout;
	@Bind(R.id.title_edit)
	EditText titleEdit;
	@Bind(R.id.et_begin_dateTime_text)
	Button etBeginDateTimeText;
	@Bind(R.id.et_end_dateTime_text)
	Button etEndDateTimeText;
	@Bind(R.id.yes_rbtn)
	RadioButton yesRbtn;
	@Bind(R.id.no_rbtn)
	RadioButton noRbtn;
	@Bind(R.id.et_content)
	EditText etContent;
	QuickAdapter<PersonSchedubleInfo> mDataQuickAdapter;
	/**
	 * These four fields are filled by initDataAdapter and read by requestData, so validation has
	 * to run first, as init ensures.
	 */
	String title;
	String start;
	String end;
	String content;
	/**
	 * timePickerDialog and datePickerDialog serve the begin button; the Two variants serve the end
	 * button.
	 */
	private TimePickerDialog timePickerDialog;
	private TimePickerDialog timePickerDialogTwo;

	private DatePickerDialog datePickerDialog;
	private DatePickerDialog datePickerDialogTwo;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_schedule);
		ButterKnife.bind(this);
		setHeaderBackBtn();
		setHeaderTitle("添加日程");
		setHeaderRightBtn("确定");
		todate();
	}

	void todate(){
		// One Calendar snapshot seeds all four pickers, so they open at the moment onCreate ran,
		// not at the moment they are shown.
		Calendar calendar = Calendar.getInstance();
		timePickerDialog = TimePickerDialog.newInstance(new TimePickerDialog.OnTimeSetListener() {
			@Override
			public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute) {
				// Only the minute is zero-padded, so hour 9 and minute 5 append " 9:05", and hour
				// 14 with minute 30 appends " 14:30".
				if (minute < 10){
					// This appends to the current text, which onDateSet has just replaced with the
					// date, so the button reads the date, a space, then the time.
					etBeginDateTimeText.setText(etBeginDateTimeText.getText()+ " " + hourOfDay + ":0" + minute);
				}else {
					etBeginDateTimeText.setText(etBeginDateTimeText.getText()+ " " + hourOfDay + ":" + minute);
				}

			}
		}, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false,false);//第一个是小时 第二个分钟第三个是否是24小时显示

		timePickerDialogTwo = TimePickerDialog.newInstance(new TimePickerDialog.OnTimeSetListener() {
			@Override
			public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute) {
				if (minute < 10){
					etEndDateTimeText.setText(etEndDateTimeText.getText()+ " " + hourOfDay + ":0" + minute);
				}else {
					etEndDateTimeText.setText(etEndDateTimeText.getText()+ " " + hourOfDay + ":" + minute);
				}
			}
		}, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false,false);//第一个是小时 第二个分钟第三个是否是24小时显示
		datePickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {
				// monthOfYear is 0-based, so the first month arrives as 0 and is shown as 1. Month
				// and day are not padded, and setText replaces any earlier date and time.
				etBeginDateTimeText.setText(year+ "-" +(monthOfYear+1) +"-"+dayOfMonth);
				timePickerDialog.setVibrate(false);
				timePickerDialog.setCloseOnSingleTapMinute(false);
				// Showing the time picker from the date callback chains the two steps. If the time
				// picker is dismissed, the button keeps only the date, and that still passes the
				// non-blank check.
				timePickerDialog.show(getSupportFragmentManager(), TIMEPICKER_TAG);
			}
		}, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), false);

		datePickerDialogTwo = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {
				etEndDateTimeText.setText(year+ "-" +(monthOfYear+1) +"-"+dayOfMonth);
				timePickerDialogTwo.setVibrate(false);
				timePickerDialogTwo.setCloseOnSingleTapMinute(false);
				timePickerDialogTwo.show(getSupportFragmentManager(), TIMEPICKER_TAG);
			}
		}, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), false);
	}

	@OnClick(R.id.et_begin_dateTime_text)
	void setBeginDate(){
		datePickerDialog.setVibrate(false);
		// Restricts the selectable years to 1985 through 2036.
		datePickerDialog.setYearRange(1985, 2036);
		// Closing on a single tap of a day makes onDateSet fire at once and hand over to the time
		// picker.
		datePickerDialog.setCloseOnSingleTapDay(true);
		datePickerDialog.show(getSupportFragmentManager(), DATEPICKER_TAG);
	}

	@OnClick(R.id.et_end_dateTime_text)
	void setEndDate(){
		datePickerDialogTwo.setVibrate(false);
		datePickerDialogTwo.setYearRange(1985, 2036);
		datePickerDialogTwo.setCloseOnSingleTapDay(true);
		datePickerDialogTwo.show(getSupportFragmentManager(), DATEPICKER_TAG);
	}
	@OnClick(R.id.header_right_btn)
	void toPublish(){

		init();
	}

	void init() {
		// The request is sent only when every field passes validation; otherwise the toast from
		// the failed check is the only feedback.
		if (initDataAdapter()) {
			requestData();
		}
	}

	// 校验输入，全部有效时返回 true
	boolean initDataAdapter(){
		// Fields are assigned as each check passes, so a failed check can leave earlier fields
		// updated; requestData never reads them in that state.
		title = titleEdit.getText().toString();
		if (MyTextUtils.isBlank(title)) {
			ToastUtils.show(mActivity, "请输入标题");
			return false;
		}
		// start is the button's displayed text, either the date alone or the date followed by the
		// time, and it is sent as is.
		start = etBeginDateTimeText.getText().toString();
		if (MyTextUtils.isBlank(start)) {
			ToastUtils.show(mActivity, "请选择开始时间");
			return false;
		}
		end = etEndDateTimeText.getText().toString();
		if (MyTextUtils.isBlank(end)) {
			ToastUtils.show(mActivity, "请选择结束时间");
			return false;
		}
		content = etContent.getText().toString();
		if (MyTextUtils.isBlank(content)) {
			ToastUtils.show(mActivity, "请输入内容");
			return false;
		}
		return true;
	}


	void requestData() {
		final Dialog dialog = DialogUtil.getLoadDialog(mActivity, "添加中");
		dialog.show();
		// The strings are passed exactly as shown on screen; this method does no date parsing or
		// formatting.
		SchedubleService.getInstance().toAgendaAddEvent(true, title, start, end, content, new MyAppServerTaskCallback<AgendaAddEventTask.QueryParams, AgendaAddEventTask.BodyJO, AgendaAddEventTask.ResJO>() {
			@Override
			public void onSuccess(AgendaAddEventTask.QueryParams queryParams, AgendaAddEventTask.BodyJO bodyJO, AgendaAddEventTask.ResJO resJO) {
				ToastUtils.show(mActivity, "添加成功");
				dialog.cancel();
				finish();

			}
			@Override
			public void onFailure(AgendaAddEventTask.QueryParams queryParams, AgendaAddEventTask.BodyJO bodyJO, AgendaAddEventTask.ResJO resJO) {
				// Failure and error both show the same toast and close the dialog, leaving the
				// form filled so the user can retry.
				ToastUtils.show(mActivity, "添加失败，请稍后再试");
				dialog.cancel();

			}
			@Override
			public void onError(Throwable throwable) {
				ToastUtils.show(mActivity, "添加失败，请稍后再试");
				dialog.cancel();

			}
		});
	}
	
}
