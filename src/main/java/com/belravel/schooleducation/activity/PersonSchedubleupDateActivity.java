/*
 * Lets the user edit an existing personal schedule entry and send the change to the server.
 * onCreate fills the form from the PersonSchedubleInfo passed in the Intent and keeps its id.
 * todate prepares two date pickers, each chaining into its own time picker, and together they
 * write the begin or end text. Tapping the header button runs toPublish and then init, which
 * checks the four inputs through initDataAdapter and copies them into fields that requestData
 * sends along with the id.
 */
package com.belravel.schooleducation.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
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
import com.belravel.schooleducation.webapi.task.AgendaiupDateEventTask;
import com.sleepbot.datetimepicker.time.RadialPickerLayout;
import com.sleepbot.datetimepicker.time.TimePickerDialog;

import java.util.Calendar;

/**修改日程
 */
public class PersonSchedubleupDateActivity extends BaseActivity{

    /**
     * Date picker for the end time; its callback opens timePickerDialogTwo.
     */
    private DatePickerDialog datePickerDialogTwo;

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
    TextView etBeginDateTimeText;
    @Bind(R.id.et_end_dateTime_text)
    TextView etEndDateTimeText;
    @Bind(R.id.yes_rbtn)
    RadioButton yesRbtn;
    @Bind(R.id.no_rbtn)
    RadioButton noRbtn;
    @Bind(R.id.et_content)
    EditText etContent;

    QuickAdapter<PersonSchedubleInfo> mDataQuickAdapter;
    /**
     * title, start, end and content are filled by initDataAdapter and read by requestData, so they
     * only hold current input after a check has passed.
     */
    String title;
    String start;
    String end;
    String content;
    /**
     * Server id of the entry being edited, copied from the Intent extra in onCreate and sent
     * unchanged with the update.
     */
    String id;
    PersonSchedubleInfo mPersonSchedubleInfo;

    private TimePickerDialog timePickerDialog;
    private TimePickerDialog timePickerDialogTwo;
    private DatePickerDialog datePickerDialog;

    public static final String TIMEPICKER_TAG = "timepicker";
    public static final String DATEPICKER_TAG = "datepicker";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the add-schedule layout; the header title and button label set below distinguish
        // this screen.
        setContentView(R.layout.activity_add_schedule);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("修改日程");
        setHeaderRightBtn("确定");
        // The pickers are built before the form is filled, so they start at the current date and
        // time, not at the entry's stored values.
        todate();
        Intent intent = getIntent();
        // The launching Intent must carry the entry under the key PersonSchedubleInfo; its fields
        // prefill the form, so values the user leaves alone are resent as they were.
        mPersonSchedubleInfo = (PersonSchedubleInfo) intent.getSerializableExtra("PersonSchedubleInfo");
        titleEdit.setText(mPersonSchedubleInfo.title);
        etBeginDateTimeText.setText(mPersonSchedubleInfo.start);
        etEndDateTimeText.setText(mPersonSchedubleInfo.end);
        etContent.setText(mPersonSchedubleInfo.content);
        id = mPersonSchedubleInfo.id;
    }

    void todate(){
        // Calendar is read once here, so each picker opens at the moment the screen was created,
        // not at the moment it is tapped.
        final Calendar calendar = Calendar.getInstance();
        timePickerDialog = TimePickerDialog.newInstance(
                new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute) {
                        // Minutes under 10 get a leading zero but hours do not: hour 9 with minute
                        // 5 appends ' 9:05', and with minute 30 it appends ' 9:30'. The time is
                        // appended to the date that the date picker just wrote.
                        if (minute<10){
                            etBeginDateTimeText.setText(etBeginDateTimeText.getText()+" "+hourOfDay+":"+"0"+minute);
                        }else {
                            etBeginDateTimeText.setText(etBeginDateTimeText.getText()+" "+hourOfDay+":"+minute);
                        }

                    }
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false, false);

        timePickerDialogTwo = TimePickerDialog.newInstance(
                new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute) {
                        if (minute<10){
                            etEndDateTimeText.setText(etEndDateTimeText.getText() + " " + hourOfDay + ":" + "0" + minute);
                        }else {
                            etEndDateTimeText.setText(etEndDateTimeText.getText() + " " + hourOfDay + ":" + minute);
                        }
                    }
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false, false);

        datePickerDialog = DatePickerDialog.newInstance(
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int dayOfMonth) {
                        // month is zero-based, hence the +1: month 0 and day 7 give the year
                        // followed by '-1-7'. Replacing the whole text here clears any earlier
                        // time before the time picker appends a new one.
                        etBeginDateTimeText.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
                        timePickerDialog.setVibrate(false);
                        timePickerDialog.setCloseOnSingleTapMinute(false);
                        // Showing the time picker right after a date is set makes each pick run
                        // date first, then time.
                        timePickerDialog.show(getSupportFragmentManager(), TIMEPICKER_TAG);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), false
        );

        datePickerDialogTwo = DatePickerDialog.newInstance(
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int dayOfMonth) {
                        etEndDateTimeText.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
                        timePickerDialogTwo.setVibrate(false);
                        timePickerDialogTwo.setCloseOnSingleTapMinute(false);
                        timePickerDialogTwo.show(getSupportFragmentManager(), TIMEPICKER_TAG);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), false
        );
    }

    @OnClick(R.id.et_begin_dateTime_text)
    void setBeginDate() {
        datePickerDialog.setVibrate(false);
        // Limits which years the picker offers, and a tap on a day closes the picker without a
        // confirm step.
        datePickerDialog.setYearRange(1985, 2036);
        datePickerDialog.setCloseOnSingleTapDay(true);
        datePickerDialog.show(getSupportFragmentManager(), DATEPICKER_TAG);
    }

    @OnClick(R.id.et_end_dateTime_text)
    void setEndDate() {
        datePickerDialogTwo.setVibrate(false);
        datePickerDialogTwo.setYearRange(1985, 2036);
        datePickerDialogTwo.setCloseOnSingleTapDay(true);
        // Shows the end picker; its chained time picker writes into etEndDateTimeText.
        datePickerDialogTwo.show(getSupportFragmentManager(), DATEPICKER_TAG);
    }

    @OnClick(R.id.header_right_btn)
    void toPublish() {
        // Validation and upload both run from init, so this handler has no logic of its own.
        init();
    }

    void init() {
        // only submit once every field has been filled in
        if (initDataAdapter()) {
            requestData();
        }
    }

    /**
     * Checks title, begin, end and content in that order. The first one that MyTextUtils.isBlank
     * reports as blank gets its own toast, and the method returns false without reading the later
     * inputs. It returns true only when all four are non-blank, leaving their values in the
     * fields.
     */
    boolean initDataAdapter() {

        title = titleEdit.getText().toString();
        if (MyTextUtils.isBlank(title)) {
            ToastUtils.show(mActivity, "请输入标题");
        } else {
            start = etBeginDateTimeText.getText().toString();
            if (MyTextUtils.isBlank(start)) {
                ToastUtils.show(mActivity, "请选择开始时间");
            } else {
                end = etEndDateTimeText.getText().toString();
                if (MyTextUtils.isBlank(end)) {
                    ToastUtils.show(mActivity, "请选择结束时间");
                } else {
                    content = etContent.getText().toString();
                    if (MyTextUtils.isBlank(content)) {
                        ToastUtils.show(mActivity, "请输入内容");
                    } else {
                        return true;
                    }
                }
            }
        }
        return false;

    }

    void requestData() {
        // The loading dialog is cancelled in all three callbacks, so it does not stay on screen
        // after the request ends.
        final Dialog dialog = DialogUtil.getLoadDialog(mActivity, "修改中");
        dialog.show();

        // Sends the values captured by initDataAdapter together with the stored id.
        SchedubleService.getInstance().toAgendaupDate(true, start, end, title,id, content, new MyAppServerTaskCallback<AgendaiupDateEventTask.QueryParams, AgendaiupDateEventTask.BodyJO, AgendaiupDateEventTask.ResJO>() {
            @Override
            public void onSuccess(AgendaiupDateEventTask.QueryParams queryParams, AgendaiupDateEventTask.BodyJO bodyJO, AgendaiupDateEventTask.ResJO resJO) {
                ToastUtils.show(mActivity, "修改成功");
                dialog.cancel();
                // Only success closes the screen; on failure or error the form stays filled, so
                // the user can tap the header button again.
                PersonSchedubleupDateActivity.this.finish();
            }

            @Override
            public void onFailure(AgendaiupDateEventTask.QueryParams queryParams, AgendaiupDateEventTask.BodyJO bodyJO, AgendaiupDateEventTask.ResJO resJO) {
                ToastUtils.show(mActivity, "修改失败，请稍后再试");
                dialog.cancel();
            }

            @Override
            public void onError(Throwable error) {
                ToastUtils.show(mActivity, "修改失败，请稍后再试");
                dialog.cancel();
            }
        });

    }


}
