/*
 * Shows a list of people and how many duty days each has in a date range, and the list can be
 * filtered by name. onCreate inflates the layout and binds the views. init then builds the
 * adapter, which also fills both date fields with today's date, creates the tip module whose retry
 * callback queries again, sends the first request and prepares two date pickers. requestData reads
 * the start date, end date and name straight from the views, so those views hold the only query
 * state. The result list goes into the adapter, or the tip module switches to its failure view.
 * Tapping a row opens the details screen for that entry's id.
 */
package com.belravel.schooleducation.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.belravel.schooleducation.BaseActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.bean.WatchPlanInfo;
import com.belravel.schooleducation.sys.ActivityNav;
import com.belravel.schooleducation.util.ViewTipModule;
import com.belravel.schooleducation.webapi.WatchPlanService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.WatchPlanSeeTask;

import java.util.Calendar;
import java.util.List;

import org.joda.time.DateTime;

public class WatchPlanStatisticsActivity extends BaseActivity {

    @Bind(R.id.data_list_view)
    ListView mDataListView;

    @Bind(R.id.btn_start_time)
    TextView mStartTime;
    @Bind(R.id.btn_end_time)
    TextView mEndTime;
    @Bind(R.id.name_et)
    EditText mNameEdit;
    @Bind(R.id.search_btn)
    Button mSearchBtn;
    @Bind(R.id.data_layout)
    LinearLayout mDataLayout;
    @Bind(R.id.main_layout)
    FrameLayout mMainLayout;

    /**
     * Switches the display inside mMainLayout between data and failure states; its getData
     * callback runs requestData again.
     */
    ViewTipModule mViewTipModule;

    QuickAdapter<WatchPlanInfo> mDataQuickAdapter;

    /**
     * time holds today's date as yyyy-MM-dd; startTime, endTime and name are overwritten from the
     * views on each requestData call and are not otherwise kept in sync with them.
     */
    String time;
    String startTime;
    String endTime;
    String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watch_plan_statistics);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("值班安排");
        init();
    }

    void init() {
        // Must run before the first requestData so both date fields already hold today's date when
        // the query reads them.
        initDataAdapter();

        // Created before requestData is called, because every request callback uses
        // mViewTipModule.
        mViewTipModule = new ViewTipModule(mActivity, mMainLayout, mDataLayout, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                requestData();
            }
        });

        requestData();

        // Both pickers open on the date this screen was created, not on whatever date the text
        // field currently shows.
        Calendar calendar = Calendar.getInstance();
        datePickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog datePickerDialog, int year, int monthOfYear, int dayOfMonth) {
                // monthOfYear is zero-based, so monthOfYear < 9 means the shown month (monthOfYear
                // + 1) has one digit and needs a leading 0. Month and day are padded
                // independently; for example, monthOfYear 2 with dayOfMonth 5 reaches the third
                // branch and gives -03-05, which matches the yyyy-MM-dd text set in
                // initDataAdapter.
                if (monthOfYear < 9 && dayOfMonth >= 10) {
                    mStartTime.setText(year + "-0" + (monthOfYear + 1) + "-" + dayOfMonth);
                } else if (monthOfYear >= 9 && dayOfMonth < 10) {
                    mStartTime.setText(year + "-" + (monthOfYear + 1) + "-0" + dayOfMonth);
                } else if (monthOfYear < 9 && dayOfMonth < 10) {
                    mStartTime.setText(year + "-0" + (monthOfYear + 1) + "-0" + dayOfMonth);
                }
                else{
                    mStartTime.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), false);

        datePickerDialogTwo = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog datePickerDialog, int year, int monthOfYear, int dayOfMonth) {
                if (monthOfYear < 9 && dayOfMonth >= 10) {
                    mEndTime.setText(year + "-0" + (monthOfYear + 1) + "-" + dayOfMonth);
                } else if (monthOfYear >= 9 && dayOfMonth < 10) {
                    mEndTime.setText(year + "-" + (monthOfYear + 1) + "-0" + dayOfMonth);
                } else if (monthOfYear < 9 && dayOfMonth < 10) {
                    mEndTime.setText(year + "-0" + (monthOfYear + 1) + "-0" + dayOfMonth);
                }
                else{
                    mEndTime.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                }
                // Only picking an end date sends a new query; a new start date is only displayed
                // until an end date is picked or the search button is tapped.
                requestData();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), false);
    }

    void initDataAdapter() {
        //初始化本页时间为当前时间
        time = DateTime.now().toString("yyyy-MM-dd");
        mStartTime.setText(time);
        mEndTime.setText(time);

        // The null check lets initDataAdapter run again without throwing away the existing adapter
        // and its rows.
        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = new QuickAdapter<WatchPlanInfo>(mActivity, R.layout.item_watch_plan_statistics) {
                @Override
                protected void convert(BaseAdapterHelper helper, WatchPlanInfo item) {
                    helper.setText(R.id.tv_watch_plan_name, item.per_name);
                    helper.setText(R.id.tv_watch_plan_date,item.count+"天");
                }
            };
        }

        mDataListView.setAdapter(mDataQuickAdapter);

        mDataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // getItem reads the adapter's current list, so position refers to the rows last
                // passed to notifyData; that entry's id is handed to the details screen.
                WatchPlanInfo watchPlanInfo = mDataQuickAdapter.getItem(position);
                ActivityNav.startWatchPlanStatisticsDetails(mActivity, watchPlanInfo.id);
            }
        });
    }

    void requestData() {
        startTime = mStartTime.getText().toString();
        endTime = mEndTime.getText().toString();
        name = mNameEdit.getText().toString();
        // Dates and name go to the service as the raw view text, so an empty name field is passed
        // as an empty string.
        WatchPlanService.getInstance().WatchPlanSee(true,1,startTime,endTime,name,new MyAppServerTaskCallback<WatchPlanSeeTask.QueryParams, WatchPlanSeeTask.BodyJO, WatchPlanSeeTask.ResJO>() {
            @Override
            public void onSuccess(WatchPlanSeeTask.QueryParams queryParams, WatchPlanSeeTask.BodyJO bodyJO, WatchPlanSeeTask.ResJO resJO) {
                // On success the tip module leaves its failure state and the returned rows replace
                // the ones shown.
                mViewTipModule.showSuccessState();
                notifyData(resJO.result);
            }

            @Override
            public void onFailure(WatchPlanSeeTask.QueryParams queryParams, WatchPlanSeeTask.BodyJO bodyJO, WatchPlanSeeTask.ResJO resJO) {
                // A failed response and a thrown error are handled the same way: the adapter's
                // rows stay as they were and the failure state is shown.
                mViewTipModule.showFailState();
            }

            @Override
            public void onError(Throwable throwable) {
                mViewTipModule.showFailState();
            }
        });
    }

    void notifyData(List<WatchPlanInfo> resultList) {
        // replaceAll swaps in the whole list, so each result replaces the previous one instead of
        // adding to it.
        mDataQuickAdapter.replaceAll(resultList);
        mDataQuickAdapter.notifyDataSetChanged();
    }

    /**
     * Both pickers are shown under this same fragment tag.
     */
    public static final String DATEPICKER_TAG = "datepicker";
    private DatePickerDialog datePickerDialog;
    private DatePickerDialog datePickerDialogTwo;

    @OnClick(R.id.search_btn)
    void toSearch() {
        requestData();
    }

    @OnClick(R.id.btn_start_time)
    void setBeginDate(){
        datePickerDialog.setVibrate(false);
        // Only years from 1985 to 2036 can be picked; these settings are applied again before
        // every show.
        datePickerDialog.setYearRange(1985, 2036);
        // With single-tap closing turned off, tapping a day does not close the dialog by itself.
        datePickerDialog.setCloseOnSingleTapDay(false);
        datePickerDialog.show(getSupportFragmentManager(), DATEPICKER_TAG);
    }

    @OnClick(R.id.btn_end_time)
    void setEndTime(){
        datePickerDialogTwo.setVibrate(false);
        datePickerDialogTwo.setYearRange(1985, 2036);
        datePickerDialogTwo.setCloseOnSingleTapDay(false);
        // Set up the same way as setBeginDate, but this is the end-date picker, whose listener
        // also sends a new query.
        datePickerDialogTwo.show(getSupportFragmentManager(), DATEPICKER_TAG);
    }
}
