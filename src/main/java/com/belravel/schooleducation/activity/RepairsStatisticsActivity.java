/*
 * Shows repair statistics for a date range in one of two fragments that replace each other in one
 * container. The date range lives as "yyyy-MM-dd" text on the start and end buttons, and both
 * start at today. getTime copies that text into startTime and endTime, and each fragment is
 * created from those two strings. Picking an end date or switching tabs rebuilds the fragment with
 * the current range. Picking a start date only changes its button text.
 */
package com.belravel.schooleducation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.RadioButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.belravel.schooleducation.BaseActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.fragment.AllMemberStatisticsFragment;
import com.belravel.schooleducation.fragment.SatisficerStatisticsFragment;
import com.belravel.schooleducation.util.FragmentUtil;

import java.util.Calendar;

import org.joda.time.DateTime;

public class RepairsStatisticsActivity extends BaseActivity {
    @Bind(R.id.btnCenterLeft)
    RadioButton btnCenterLeft;
    @Bind(R.id.btnCenterRight)
    RadioButton btnCenterRight;
    @Bind(R.id.btn_start_time)
    Button mStartTime;
    @Bind(R.id.btn_end_time)
    Button mEndTime;
    /**
     * The first dialog sets the start date and the second sets the end date; both are shown under
     * the same DATEPICKER_TAG.
     */
    private DatePickerDialog datePickerDialog;
    private DatePickerDialog datePickerDialogTwo;
    public static final String DATEPICKER_TAG = "datepicker";
    String time;
    String startTime;
    String endTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repairs_statistics);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("报修统计");

        init();
    }

    void init() {
        // Today's date in the same padded form the pickers write, so both buttons always hold one
        // format.
        time = DateTime.now().toString("yyyy-MM-dd");
        mStartTime.setText(time);
        mEndTime.setText(time);
        // Read before the first showAll so the initial fragment gets today's range instead of null
        // strings.
        getTime();
        showAll();
        Calendar calendar = Calendar.getInstance();
        // Both pickers open on today's date. monthOfYear is zero-based, as with Calendar.MONTH.
        datePickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog datePickerDialog, int year, int monthOfYear, int dayOfMonth) {
                // The four branches pad month and day to two digits. monthOfYear 2 with day 7
                // gives "-03-07", and monthOfYear 10 with day 15 gives "-11-15".
                if (monthOfYear < 9 && dayOfMonth >= 10) {
                    // The start picker only changes the button text; startTime is read again only
                    // in getTime, which runs when an end date is set or a tab is switched.
                    mStartTime.setText("" + year + "-" + "0" + (monthOfYear + 1) + "-" + dayOfMonth);
                } else if (monthOfYear >= 9 && dayOfMonth < 10) {
                    mStartTime.setText("" + year + "-" + (monthOfYear + 1) + "-" + "0" + dayOfMonth);
                } else if (monthOfYear < 9 && dayOfMonth < 10) {
                    mStartTime.setText("" + year + "-" + "0" + (monthOfYear + 1) + "-" + "0" + dayOfMonth);
                } else {
                    mStartTime.setText("" + year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), false);
        datePickerDialogTwo = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog datePickerDialog, int year, int monthOfYear, int dayOfMonth) {
                if (monthOfYear < 9 && dayOfMonth >= 10) {
                    mEndTime.setText("" + year + "-" + "0" + (monthOfYear + 1) + "-" + dayOfMonth);
                } else if (monthOfYear >= 9 && dayOfMonth < 10) {
                    mEndTime.setText("" + year + "-" + (monthOfYear + 1) + "-" + "0" + dayOfMonth);
                } else if (monthOfYear < 9 && dayOfMonth < 10) {
                    mEndTime.setText("" + year + "-" + "0" + (monthOfYear + 1) + "-" + "0" + dayOfMonth);
                } else {
                    mEndTime.setText("" + year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                }
                // Reads both buttons, which also picks up any start date chosen earlier. It then
                // rebuilds the tab that is currently checked.
                getTime();
                if (btnCenterLeft.isChecked()) {
                    showMy();
                }else{
                    showAll();
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), false);
    }

    /**
     * setIntent replaces the activity's intent with one that carries only these two extras, so any
     * extras from the launching intent are no longer returned by getIntent.
     */
    void getTime() {
        startTime = mStartTime.getText().toString();
        endTime = mEndTime.getText().toString();
        Intent intent = new Intent();
        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", endTime);
        setIntent(intent);
    }

    @OnClick(R.id.btnCenterLeft)
    void toMy() {
        getTime();
        showMy();
    }

    @OnClick(R.id.btnCenterRight)
    void toAll() {
        getTime();
        showAll();
    }

    /**
     * replaceFragment installs a new fragment on each call, built from the range last read by
     * getTime.
     */
    void showMy() {
        FragmentUtil.replaceFragment(mActivity, SatisficerStatisticsFragment.newInstance(startTime, endTime), R.id.repairs_statistics_fragment);
    }

    void showAll() {
        FragmentUtil.replaceFragment(mActivity, AllMemberStatisticsFragment.newInstance(startTime, endTime), R.id.repairs_statistics_fragment);
    }

    @OnClick(R.id.btn_start_time)
    void setBeginDate() {
        // These settings are applied again on every click, right before show. Years are limited to
        // 1985 through 2036, and the dialog stays open after a day is tapped.
        datePickerDialog.setVibrate(false);
        datePickerDialog.setYearRange(1985, 2036);
        datePickerDialog.setCloseOnSingleTapDay(false);
        datePickerDialog.show(getSupportFragmentManager(), DATEPICKER_TAG);
    }

    @OnClick(R.id.btn_end_time)
    void setEndTime() {
        datePickerDialogTwo.setVibrate(false);
        datePickerDialogTwo.setYearRange(1985, 2036);
        datePickerDialogTwo.setCloseOnSingleTapDay(false);
        datePickerDialogTwo.show(getSupportFragmentManager(), DATEPICKER_TAG);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity. Every key, back included, returns false without calling
        // super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }
}
