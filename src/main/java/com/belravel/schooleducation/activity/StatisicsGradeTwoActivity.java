/*
 * Shows attendance counts for the children of one item, identified by the checkUid and checkType
 * extras of the launching intent, over a date range chosen with two date-picker buttons.
 * requestData sends the button dates as shown, without reordering them, together with those two
 * extras. Each page of the reply is sorted by name with a Chinese collator, then replaces the list
 * on page 1 or is appended to it. mPageIndex, the page of the latest request, lets callbacks drop
 * stale replies and roll back failed ones. Tapping a row whose type is not student opens another
 * instance of this screen for that row.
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
import com.belravel.schooleducation.webapi.task.CheckonStatisticsGradeTwoTask;
import com.belravel.schooleducation.widget.HorizontalListView;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.text.Collator;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;

public class StatisicsGradeTwoActivity extends BaseActivity implements SwipyRefreshLayout.OnRefreshListener {

    @Bind(R.id.data_list_view)
    ListView mDataListView;
    @Bind(R.id.date_list_view)
    HorizontalListView mDateListView;
    @Bind(R.id.swipyrefreshlayout)
    SwipyRefreshLayout mSwipyrefreshlayout;
    @Bind(R.id.btn_start_time)
    Button startTime;
    @Bind(R.id.btn_end_time)
    Button endTime;
    /**
     * Created once, so repeated init calls reuse the adapter and its rows.
     */
    QuickAdapter<CheckonInfo> mDataQuickAdapter;
    QuickAdapter<DateTime> mDateTimeQuickAdapter;
    /**
     * Identity of the shown item, read from the intent in init and sent with every request. Either
     * value is null when its extra is missing.
     */
    String mCheckUid;
    String mCheckType;
    private DatePickerDialog datePickerDialog;
    private DatePickerDialog datePickerDialogTwo;
    public static final String DATEPICKER_TAG = "datepicker";
    /**
     * Page of the latest request. The callbacks compare against it, and notifyData reads it.
     */
    int mPageIndex;
    String mStartTime;
    String mEndTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shares the grade screen's layout, so the same view ids are bound.
        setContentView(R.layout.activity_statistics_grade);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("考勤查询");
        setHeaderRightBtn("查询");
        startTime.setText(DateTime.now().toString("yyyy-MM-dd"));
        endTime.setText(DateTime.now().toString("yyyy-MM-dd"));
        init();
    }

    void init() {
        mSwipyrefreshlayout.setOnRefreshListener(this);
        initDataAdapter();
        // Read before requestData(1), so even the first request carries both values.
        mCheckUid = getIntent().getStringExtra("checkUid");
        mCheckType = getIntent().getStringExtra("checkType");
        requestData(1);
        Calendar calendar = Calendar.getInstance();
        datePickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog datePickerDialog, int year, int monthOfYear, int dayOfMonth) {
                // monthOfYear is zero-based, hence the +1, and there is no zero padding. A
                // start-date pick only changes the text.
                startTime.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE), false);
        datePickerDialogTwo = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog datePickerDialog, int year, int monthOfYear, int dayOfMonth) {
                endTime.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                // An end-date pick reloads page 1 using both button texts.
                requestData(1);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE), false);

    }

    void initDataAdapter() {
        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = new QuickAdapter<CheckonInfo>(mActivity, R.layout.item_statistics) {
                @Override
                protected void convert(BaseAdapterHelper helper, CheckonInfo item) {
                    // equals is called on checkType, so each row needs a non-null type. All three
                    // branches set the same name, and for any other type this call leaves
                    // statistics_name untouched.
                    if(item.checkType.equals("grade"))
                    {
                        helper.setText(R.id.statistics_name, item.name);
                    } else if(item.checkType.equals("clazz"))
                    {
                        helper.setText(R.id.statistics_name, item.name);
                    }else if(item.checkType.equals("student"))
                    {
                        helper.setText(R.id.statistics_name, item.name);
                    }
                    // count1 through count6 fill the six count columns in order.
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
        mDataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                CheckonInfo model = mDataQuickAdapter.getItem(i);
                // students are the last level, so there is nothing to drill into
                if(!model.checkType.equals("student"))
                {
                    // Passes the row's own uid and type, so each tap opens the next level down.
                    ActivityNav.startStatisicsGradeTwo(mActivity, model.checkUid, model.checkType);
                }
            }
        });
    }

    void requestData(final int pageNo) {
        // Recorded before the call, so the callbacks can detect a superseded request.
        mPageIndex = pageNo;
        // Sent exactly as the buttons show them; nothing here checks that the start is not after
        // the end.
        mStartTime = startTime.getText().toString();
        mEndTime = endTime.getText().toString();

        CheckonService.getInstance().CheckonStatisticsGradeTwo(
                true,
                pageNo,
                mStartTime,
                mEndTime,
                mCheckUid,
                mCheckType,
                new MyAppServerTaskCallback<CheckonStatisticsGradeTwoTask.QueryParams, CheckonStatisticsGradeTwoTask.BodyJO, CheckonStatisticsGradeTwoTask.ResJO>() {
                    @Override
                    public void onSuccess(CheckonStatisticsGradeTwoTask.QueryParams queryParams, CheckonStatisticsGradeTwoTask.BodyJO bodyJO, CheckonStatisticsGradeTwoTask.ResJO resJO) {
                        hideRefreshBtn();
                        // A reply to a request that a newer one has replaced is dropped.
                        if (pageNo != mPageIndex) {
                            return;
                        }
                        // Sorting happens per page, so after appends the list is ordered within
                        // each page but not across pages. The Collator compares by Chinese locale
                        // rules rather than by raw character codes.
                        Collections.sort(resJO.result,new Comparator<CheckonInfo>(){
                            @Override
                            public int compare(CheckonInfo checkonInfo, CheckonInfo t1) {
                                // A collator instance is fetched on every comparison.
                                return Collator.getInstance(Locale.CHINESE).compare(checkonInfo.name, t1.name);
                            }
                        });
                        notifyData(resJO.result);
                    }

                    @Override
                    public void onFailure(CheckonStatisticsGradeTwoTask.QueryParams queryParams, CheckonStatisticsGradeTwoTask.BodyJO bodyJO, CheckonStatisticsGradeTwoTask.ResJO resJO) {
                        hideRefreshBtn();
                        // Only the current request rolls back: a failed page 3 leaves mPageIndex
                        // at 2, so the next bottom pull retries page 3.
                        if (pageNo == mPageIndex) {
                            mPageIndex--;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideRefreshBtn();
                        // Errors are handled the same way as failures.
                        if (pageNo == mPageIndex) {
                            mPageIndex--;
                        }
                    }
                }
        );
    }

    /**
     * Page 1 replaces all rows, and later pages append. mPageIndex matches the reply's page
     * because onSuccess checked it.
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
        // A top pull restarts at page 1, and a bottom pull asks for the next page, which
        // requestData records again.
        if (swipyRefreshLayoutDirection == SwipyRefreshLayoutDirection.TOP) {
            mPageIndex = 1;
            requestData(mPageIndex);
        } else if (swipyRefreshLayoutDirection == SwipyRefreshLayoutDirection.BOTTOM) {
            mPageIndex++;
            requestData(mPageIndex);
        }
    }


    /**
     * Stops the refresh spinner one second later, on the UI thread. Every request outcome calls
     * this.
     */
    void hideRefreshBtn() {
        // The Handler uses the calling thread's looper, and the delay comes from
        // AppConstans.REFRESH_HIDE_DELAYMILLIS. runOnUiThread then moves setRefreshing onto the UI
        // thread if the two threads differ.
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
     * Needs the dialog created in init. The options are re-applied on each click, and years are
     * limited to 1985 through 2036.
     */
    @OnClick(R.id.btn_start_time)
    void setBeginDate() {
        datePickerDialog.setVibrate(false);
        datePickerDialog.setYearRange(1985, 2036);
        datePickerDialog.setCloseOnSingleTapDay(false);
        datePickerDialog.show(getSupportFragmentManager(), DATEPICKER_TAG);
    }

    /**
     * Same setup for the end-date dialog, shown under the same fragment tag.
     */
    @OnClick(R.id.btn_end_time)
    void setEndTime() {
        datePickerDialogTwo.setVibrate(false);
        datePickerDialogTwo.setYearRange(1985, 2036);
        datePickerDialogTwo.setCloseOnSingleTapDay(false);
        datePickerDialogTwo.show(getSupportFragmentManager(), DATEPICKER_TAG);

    }

    /**
     * Re-runs init, which re-reads the intent extras and button dates and reloads page 1.
     */
    @OnClick(R.id.header_right_btn)
    void showListView() {

        init();
    }



}
