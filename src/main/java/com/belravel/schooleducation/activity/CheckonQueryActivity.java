/*
 * Lets the user pick a date range and an attendance template, then opens the grade query screen
 * with the start text, the end text and the template id. onCreate binds the views before init,
 * because init fills the start and end buttons with today's date and builds the two date pickers.
 * The pickers, and the today, week and month shortcuts, all write into the same two buttons. The
 * template chooser returns its pick through onActivityResult, which fills the template labels and
 * stores tempId. toQueryGrade then reads whatever text the buttons show at that moment.
 */
package com.belravel.schooleducation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.joanzapata.android.QuickAdapter;
import com.belravel.schooleducation.BaseActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.bean.CheckonInfo;
import com.belravel.schooleducation.sys.ActivityNav;
import com.belravel.schooleducation.sys.IntentRequestCode;
import com.belravel.schooleducation.util.TimeUtil;
import com.belravel.schooleducation.webapi.CheckonService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.CheckonQueryTask;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class CheckonQueryActivity extends BaseActivity{

    @Bind(R.id.btn_start_time)
    Button  mStartTime;
    @Bind(R.id.btn_end_time)
    Button  mEndTime;

    private DatePickerDialog datePickerDialog;
    private DatePickerDialog datePickerDialogTwo;

    public static final String DATEPICKER_TAG = "datepicker";

    String startTime;
    String endTime;

    QuickAdapter<CheckonInfo> mDataQuickAdapter;
    String tempId;

    @Bind(R.id.tv_begin1) TextView  mbegin1;
    @Bind(R.id.tv_begin2) TextView  mbegin2;
    @Bind(R.id.tv_begin3) TextView  mbegin3;
    @Bind(R.id.tv_begin4) TextView  mbegin4;
    @Bind(R.id.tv_begin5) TextView  mbegin5;
    @Bind(R.id.tv_begin6) TextView  mbegin6;
    @Bind(R.id.tv_template_name) TextView  mtemplatename;

    CheckonInfo checkonInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkon_set);
        // Must run before init, since toDay writes into mStartTime and mEndTime and would hit null
        // fields otherwise.
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("设置模板");
        
        init();
    }

    void init(){
        requestData();
        // Sets the default range to today, so a query works before the user touches either date
        // button.
        toDay();
        // Read once here, so both pickers open on the date init ran, not on the date they are
        // later shown.
        Calendar calendar = Calendar.getInstance();

        datePickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int day) {
                // The picker's month is zero-based, hence the +1; day and month are not
                // zero-padded, so month index 2 with day 5 shows as "-3-5", unlike the
                // "yyyy-MM-dd" text of the week and month shortcuts.
                mStartTime.setText(year+"-"+(month+1)+"-"+day);

            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), false);

        datePickerDialogTwo = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {
                mEndTime.setText(year+"-"+(monthOfYear+1)+"-"+dayOfMonth);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), false);

    }


    void requestData(){
        // The query's result list goes to notifyData; failure and error are ignored, and the
        // screen keeps its current state.
        CheckonService.getInstance().CheckonQuery(true, new MyAppServerTaskCallback<CheckonQueryTask.QueryParams, CheckonQueryTask.BodyJO, CheckonQueryTask.ResJO>() {
            @Override
            public void onSuccess(CheckonQueryTask.QueryParams queryParams, CheckonQueryTask.BodyJO bodyJO, CheckonQueryTask.ResJO resJO) {
                notifyData(resJO.result);

            }

            @Override
            public void onFailure(CheckonQueryTask.QueryParams queryParams, CheckonQueryTask.BodyJO bodyJO, CheckonQueryTask.ResJO resJO) {
            }

            @Override
            public void onError(Throwable error) {
            }


        });
    }

    void notifyData(List<CheckonInfo> resultList){
        // no adapter is created on this screen
        if (mDataQuickAdapter == null) {
            return;
        }
        mDataQuickAdapter.replaceAll(resultList);
        mDataQuickAdapter.notifyDataSetChanged();
    }
    @OnClick(R.id.tv_choicetemplate)
    void toChoiceTemplate(){
        ActivityNav.startChoiceTemplate(mActivity);
    }

    @OnClick(R.id.btn_trmplate_query)
    void toQueryGrade(){
        // The button texts are sent exactly as shown, so their format depends on which control
        // last set them; tempId stays null until a template has been chosen.
        startTime = mStartTime.getText().toString();
        endTime = mEndTime.getText().toString();
        ActivityNav.startQueryGrade(mActivity,startTime,endTime,tempId);
    }

    @OnClick(R.id.tv_today)
    void toDay(){

        mStartTime.setText(TimeUtil.getNowDate());
        mEndTime.setText(TimeUtil.getNowDate());

    }

    @OnClick(R.id.tv_toweek)
    void toWeek(){
        Calendar cal =Calendar.getInstance();

        SimpleDateFormat df=new SimpleDateFormat("yyyy-MM-dd");
        // Moves to the Monday of the current calendar week, keeping the time of day, before
        // formatting it as the start.
        cal.set(Calendar.DAY_OF_WEEK,Calendar.MONDAY);
        String start =df.format(cal.getTime());
        mStartTime.setText(start);

        // The end is the Sunday six days after that Monday, whatever the locale's first day of
        // week.
        cal.add(Calendar.DAY_OF_MONTH, 6);

        String end1 = df.format(cal.getTime());
        mEndTime.setText(end1);
    }

    @OnClick(R.id.btn_start_time)
    void toDate(){
        datePickerDialog.setVibrate(false);
        // Both pickers get the same settings each time they open; setCloseOnSingleTapDay(false)
        // keeps the dialog open after a day is tapped.
        datePickerDialog.setYearRange(1985, 2036);
        datePickerDialog.setCloseOnSingleTapDay(false);
        // Both pickers are shown under the same fragment tag.
        datePickerDialog.show(getSupportFragmentManager(), DATEPICKER_TAG);
    }

    @OnClick(R.id.btn_end_time)
    void toTime(){
        datePickerDialogTwo.setVibrate(false);
        datePickerDialogTwo.setYearRange(1985, 2036);
        datePickerDialogTwo.setCloseOnSingleTapDay(false);
        datePickerDialogTwo.show(getSupportFragmentManager(), DATEPICKER_TAG);
    }

    @OnClick(R.id.tv_tomonth)
    void toMonth(){

        Calendar calendar= Calendar.getInstance();

        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        // The actual minimum is day 1. Setting it keeps the current month and year, so the start
        // is the first of this month.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH));

        String start = df.format(calendar.getTime());
        mStartTime.setText(start);

        // The actual maximum depends on the month and year held by the calendar, for example 30 in
        // a 30-day month or 29 in a leap February, so the end is the month's last day.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));

        String end = df.format(calendar.getTime());
        mEndTime.setText(end);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1003: result of the template chooser
        if(resultCode == 0 && requestCode == IntentRequestCode.REQUEST_ATTEND_TEMPLET && data != null) {
            // The key "amtime" must match the one ChoiceTemplateActivity uses to put the chosen
            // CheckonInfo into the result intent.
            checkonInfo = (CheckonInfo) data.getSerializableExtra("amtime");

            mtemplatename.setText(checkonInfo.name);
            mbegin1.setText(checkonInfo.begin1);
            mbegin2.setText(checkonInfo.begin2);
            mbegin3.setText(checkonInfo.begin3);
            mbegin4.setText(checkonInfo.begin4);
            mbegin5.setText(checkonInfo.begin5);
            mbegin6.setText(checkonInfo.begin6);
            // Kept so toQueryGrade sends the id of the chosen template along with the dates.
            tempId = checkonInfo.id;
        }
    }

}
