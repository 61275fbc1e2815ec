/*
 * Shows attendance counts per grade for a date range chosen with two date-picker buttons, in a
 * list that pages through a swipe layout. requestData reads the button texts, puts the earlier
 * date first and asks CheckonService for one page; the reply replaces the list on page 1 or is
 * appended to it. mPageIndex holds the page of the latest request, so callbacks can drop stale
 * replies and roll back failed ones. init must run before a date button is clicked, since it
 * creates the dialogs. Tapping a row opens class statistics for that grade over the range last
 * requested.
 */
package com.belravel.schooleducation.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.belravel.schooleducation.BaseActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.bean.CheckonInfo;
import com.belravel.schooleducation.sys.ActivityNav;
import com.belravel.schooleducation.sys.AppConstans;
import com.belravel.schooleducation.webapi.CheckonService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.CheckonStatisticsGradeTask;
import com.belravel.schooleducation.widget.HorizontalListView;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import org.joda.time.DateTime;

public class StatisicsGradeActivity extends BaseActivity implements SwipyRefreshLayout.OnRefreshListener {

    @Bind(R.id.data_list_view)
    ListView mDataListView;
    @Bind(R.id.date_list_view)
    HorizontalListView mDateListView;
    @Bind(R.id.swipyrefreshlayout)
    SwipyRefreshLayout mSwipyrefreshlayout;
    /**
     * Row adapter, created once in initDataAdapter and kept across later init calls, so rows stay
     * on screen during a re-query until the reply replaces them.
     */
    QuickAdapter<CheckonInfo> mDataQuickAdapter;
    QuickAdapter<DateTime> mDateTimeQuickAdapter;
    @Bind(R.id.btn_start_time)
    Button startTime;
    @Bind(R.id.btn_end_time)
    Button endTime;
    private DatePickerDialog datePickerDialog;
    private DatePickerDialog datePickerDialogTwo;
    /**
     * One fragment tag shared by both date dialogs.
     */
    public static final String DATEPICKER_TAG = "datepicker";
    /**
     * Page of the most recent request. requestData sets it before sending, and the callbacks and
     * notifyData read it.
     */
    int mPageIndex;
    /**
     * Range last sent to the server, already ordered earlier-first. Row taps forward these values
     * rather than the button texts.
     */
    String mStartTime;
    String mEndTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistics_grade);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("考勤查询");
        setHeaderRightBtn("查询");
        // Both buttons start at today in yyyy-MM-dd, the pattern ToCompare parses, and the first
        // request in init reads these texts.
        startTime.setText(DateTime.now().toString("yyyy-MM-dd"));
        endTime.setText(DateTime.now().toString("yyyy-MM-dd"));
        init();
    }

    /**
     * Wires the refresh listener and adapter, sends page 1, then builds both date dialogs seeded
     * with today's year, zero-based month and day. The header button calls this again, so each
     * query rebuilds the dialogs and resends page 1.
     */
    void init() {
        mSwipyrefreshlayout.setOnRefreshListener(this);
        initDataAdapter();
        requestData(1);
        Calendar calendar = Calendar.getInstance();
        datePickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog datePickerDialog, int year, int monthOfYear, int dayOfMonth) {
                // monthOfYear is zero-based like Calendar.MONTH, hence the +1, and neither month
                // nor day is zero-padded. Picking a start date only updates the text and sends no
                // request.
                startTime.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE), false);
        datePickerDialogTwo = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog datePickerDialog, int year, int monthOfYear, int dayOfMonth) {
                endTime.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                // Picking an end date sends a fresh page-1 request built from both current button
                // texts.
                requestData(1);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE), false);

    }

    void initDataAdapter() {
        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = new QuickAdapter<CheckonInfo>(mActivity, R.layout.item_statistics) {
                @Override
                protected void convert(BaseAdapterHelper helper, CheckonInfo item) {
                    // The label comes from the nested grade object, so each item needs a non-null
                    // grade. count1 through count6 fill the six count columns in order.
                    helper.setText(R.id.statistics_name, item.grade.name);
                    helper.setText(R.id.statistics_amlate, item.count1);
                    helper.setText(R.id.statistics_amleave, item.count2);
                    helper.setText(R.id.statistics_pmlate, item.count3);
                    helper.setText(R.id.statistics_pmleave, item.count4);
                    helper.setText(R.id.statistics_nightlate, item.count5);
                    helper.setText(R.id.statistics_nightleave, item.count6);
                }
            };
        }
        mDataListView.setAdapter(mDataQuickAdapter);
        // Each init call replaces this listener with an identical one.
        mDataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                CheckonInfo model = mDataQuickAdapter.getItem(i);
                // mStartTime and mEndTime hold the range the shown list came from, even if a
                // button was changed afterwards without a new request.
                ActivityNav.startStatisticsClass(mActivity, model.gradeId, mStartTime, mEndTime);
            }
        });

    }

    void requestData(final int pageNo) {
        // Recorded before the call, so each callback can tell whether it still answers the latest
        // request.
        mPageIndex = pageNo;
        mStartTime = startTime.getText().toString();
        mEndTime = endTime.getText().toString();
        // swap the dates when the start date is after the end date
        if(ToCompare(mStartTime, mEndTime))
        {
            // Only the stored and sent values are swapped. The button texts keep the order the
            // user picked.
            String con = mStartTime;
            mStartTime = mEndTime;
            mEndTime = con;
        }

        CheckonService.getInstance().CheckonStatisticsGradeTask(
                true,
                pageNo,
                mStartTime,
                mEndTime,
                new MyAppServerTaskCallback<CheckonStatisticsGradeTask.QueryParams, CheckonStatisticsGradeTask.BodyJO, CheckonStatisticsGradeTask.ResJO>() {
                    @Override
                    public void onSuccess(CheckonStatisticsGradeTask.QueryParams queryParams, CheckonStatisticsGradeTask.BodyJO bodyJO, CheckonStatisticsGradeTask.ResJO resJO) {
                        hideRefreshBtn();
                        // Stale reply check: a bottom pull sends page 3, then a top pull sends
                        // page 1 before the first reply returns. The page-3 reply then sees
                        // mPageIndex 1 and is dropped, after the spinner has been scheduled to
                        // hide above.
                        if (pageNo != mPageIndex) {
                            return;
                        }
                        notifyData(resJO.result);
                    }

                    @Override
                    public void onFailure(CheckonStatisticsGradeTask.QueryParams queryParams, CheckonStatisticsGradeTask.BodyJO bodyJO, CheckonStatisticsGradeTask.ResJO resJO) {
                        hideRefreshBtn();
                        // Rolls the index back so the next bottom pull asks for the same page
                        // again. For example, a failed page 3 leaves mPageIndex at 2, and the next
                        // pull requests 3. A failure for a superseded page leaves the index alone.
                        if (pageNo == mPageIndex) {
                            mPageIndex--;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A thrown error gets the same handling as a server failure.
                        hideRefreshBtn();
                        if (pageNo == mPageIndex) {
                            mPageIndex--;
                        }
                    }
                }
        );
    }

    /**
     * Page 1 replaces every row, and any later page is appended. mPageIndex equals the reply's
     * page here because onSuccess has already checked it.
     */
    void notifyData(List<CheckonInfo> resultList) {
        if (mPageIndex == 1) {
            mDataQuickAdapter.replaceAll(resultList);
            mDataQuickAdapter.notifyDataSetChanged();
        } else {
            mDataQuickAdapter.addAll(resultList);
            mDataQuickAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection swipyRefreshLayoutDirection) {
        Log.d("MainActivity", "Refresh triggered at "
                + (swipyRefreshLayoutDirection == SwipyRefreshLayoutDirection.TOP ? "top" : "bottom"));
        if (swipyRefreshLayoutDirection == SwipyRefreshLayoutDirection.TOP) {
            // A top pull restarts at page 1, and a bottom pull asks for the next page. requestData
            // then writes the same value back to mPageIndex.
            mPageIndex = 1;
            requestData(mPageIndex);
        } else if (swipyRefreshLayoutDirection == SwipyRefreshLayoutDirection.BOTTOM) {
            mPageIndex++;
            requestData(mPageIndex);
        }
    }

    /**
     * Stops the spinner after AppConstans.REFRESH_HIDE_DELAYMILLIS. The inner runOnUiThread keeps
     * setRefreshing on the UI thread even if the Handler's looper belongs to another thread.
     */
    void hideRefreshBtn() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mSwipyrefreshlayout.setRefreshing(false);
                    }
                });

            }
        }, AppConstans.REFRESH_HIDE_DELAYMILLIS);
    }

    /**
     * Depends on init having created the dialog. The options are re-applied on every click, and
     * the year range limits picks to 1985 through 2036.
     */
    @OnClick(R.id.btn_start_time)
    void setBeginDate() {
        datePickerDialog.setVibrate(false);
        datePickerDialog.setYearRange(1985, 2036);
        datePickerDialog.setCloseOnSingleTapDay(false);
        // Shown under the same tag as the end-date dialog.
        datePickerDialog.show(getSupportFragmentManager(), DATEPICKER_TAG);
    }

    @OnClick(R.id.btn_end_time)
    void setEndTime() {
        datePickerDialogTwo.setVibrate(false);
        datePickerDialogTwo.setYearRange(1985, 2036);
        datePickerDialogTwo.setCloseOnSingleTapDay(false);
        datePickerDialogTwo.show(getSupportFragmentManager(), DATEPICKER_TAG);

    }

    /**
     * Re-runs init, which rereads the button dates and requests page 1 while reusing the existing
     * adapter.
     */
    @OnClick(R.id.header_right_btn)
    void showListView() {
        init();
    }

    // returns true when the first date is later than the second one
    private static Boolean ToCompare(String Date1, String Date2) {
        // Both strings are parsed with yyyy-MM-dd in the default locale and time zone, so each
        // lands on midnight of its day. If parsing throws, the trace is printed, and any calendar
        // not yet set keeps the current time from getInstance.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar firstCalendar = Calendar.getInstance();
        Calendar secondCalendar = Calendar.getInstance();
        try {
            firstCalendar.setTime(format.parse(Date1));
            secondCalendar.setTime(format.parse(Date2));
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        System.out.println(firstCalendar.getTime());
        System.out.println(secondCalendar.getTime());
        // The comparison is strict, so equal dates return false and requestData leaves them
        // unswapped.
        return firstCalendar.getTimeInMillis() > secondCalendar.getTimeInMillis();
    }

}
