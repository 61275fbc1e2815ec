/*
 * Shows late-arrival and early-leave counts per grade for a chosen date span, paged from
 * CheckonService. onCreate puts today's date on both date buttons and builds two date pickers but
 * sends no request. The list first loads when an end date is picked or the header button is
 * tapped, since both run init. requestData reads the span from the button texts, records the page
 * in mPageIndex and ignores replies for a page that is no longer current. Tapping a row opens the
 * per-class screen for that grade with the span last sent.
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
import com.belravel.schooleducation.webapi.task.CheckonLateGradeTask;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.Calendar;
import java.util.List;

import org.joda.time.DateTime;

/**
 * 迟到早退-年级
 */
public class LateGradeActivity extends BaseActivity implements SwipyRefreshLayout.OnRefreshListener {
    /**
     * Sent as the template argument; init resets it to an empty string each time it runs.
     */
    String templateId;
    /**
     * Copied from the button texts in requestData, not kept in step with the buttons.
     */
    String startTime;
    String endTime;

    private DatePickerDialog datePickerDialog;
    private DatePickerDialog datePickerDialogTwo;
    /**
     * Both pickers are shown under this one tag.
     */
    public static final String DATEPICKER_TAG = "datepicker";

    @Bind(R.id.data_list_view)
    ListView mDataListView;

    @Bind(R.id.btn_start_time)
    Button mStartTime;

    @Bind(R.id.btn_end_time)
    Button mEndTime;

    @Bind(R.id.swipyrefreshlayout)
    SwipyRefreshLayout mSwipyrefreshlayout;

    /**
     * Page most recently asked for; each callback compares its own page with it to tell current
     * replies from replaced ones.
     */
    int mPageIndex;

    QuickAdapter<CheckonInfo> mDataQuickAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_late_grade);
        ButterKnife.bind(this);
        setHeaderTitle("年级考勤");
        setHeaderBackBtn();
        setHeaderRightBtn("统计");

        // Joda's yyyy-MM-dd pattern zero-pads month and day, so the fifth of March starts as
        // -03-05.
        mStartTime.setText(DateTime.now().toString("yyyy-MM-dd"));
        mEndTime.setText(DateTime.now().toString("yyyy-MM-dd"));

        // The calendar only supplies today's year, month and day as each picker's first selection.
        final Calendar calendar = Calendar.getInstance();
        datePickerDialog = DatePickerDialog.newInstance(
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {
                        // The month is treated as zero-based, matching the Calendar.MONTH value
                        // passed in, so ++ turns March's 2 into 3. Nothing is padded here, so the
                        // fifth of March becomes -3-5.
                        mStartTime.setText("" + year + "-" + (++monthOfYear) + "-" + dayOfMonth);
                    }
                },
                calendar.get(Calendar.YEAR), // Initial year selection
                calendar.get(Calendar.MONTH), // Initial month selection
                calendar.get(Calendar.DAY_OF_MONTH), // Initial day selection
                false
        );

        datePickerDialogTwo = DatePickerDialog.newInstance(
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {
                        mEndTime.setText("" + year + "-" + (++monthOfYear) + "-" + dayOfMonth);
                        // Picking an end date reloads page 1 using both buttons' current texts,
                        // while picking a start date only changes its text.
                        init();
                    }
                },
                calendar.get(Calendar.YEAR), // Initial year selection
                calendar.get(Calendar.MONTH), // Initial month selection
                calendar.get(Calendar.DAY_OF_MONTH), // Initial day selection
                false
        );


    }

    void init() {
        templateId = "";
        // The listener is registered here rather than in onCreate, so pull gestures do nothing
        // until init has run once.
        mSwipyrefreshlayout.setOnRefreshListener(this);
        initDataAdapter();
        requestData(1);
    }

    void initDataAdapter() {
        // The null check keeps the same adapter across repeated init calls, so a reload changes
        // rows in the existing adapter.
        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = new QuickAdapter<CheckonInfo>(mActivity, R.layout.item_late) {
                @Override
                protected void convert(BaseAdapterHelper helper, CheckonInfo item) {
                    helper.setText(R.id.tv_late_name,item.grade.name);//年级名
                    helper.setText(R.id.tv_late_sum,item.count1);//迟到数
                    helper.setText(R.id.tv_zaotui_sum,item.count2);//早退数
                }
            };
        }

        mDataListView.setAdapter(mDataQuickAdapter);

        mDataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                CheckonInfo checkonInfo = mDataQuickAdapter.getItem(position);
                // startTime and endTime hold what requestData last copied from the buttons, which
                // may differ from what the buttons show after a later pick.
                ActivityNav.startLateClass(mActivity,startTime,endTime,checkonInfo.gradeId);
            }
        });
    }

    void requestData(final int pageNo) {
        // pageNo is final, so each callback keeps the page its own request asked for and can
        // compare it with this field.
        mPageIndex = pageNo;

        startTime = mStartTime.getText().toString();
        endTime = mEndTime.getText().toString();
        CheckonService.getInstance().doCheckonLateGrade(true, pageNo, startTime, endTime, templateId, new MyAppServerTaskCallback<CheckonLateGradeTask.QueryParams, CheckonLateGradeTask.BodyJO, CheckonLateGradeTask.ResJO>() {

            @Override
            public void onSuccess(CheckonLateGradeTask.QueryParams queryParams, CheckonLateGradeTask.BodyJO bodyJO, CheckonLateGradeTask.ResJO resJO) {
                hideRefreshBtn();
                // A reply to a request that a newer one has replaced is dropped.
                if (pageNo == mPageIndex) {
                    notifyData(resJO.result);
                }
            }

            @Override
            public void onFailure(CheckonLateGradeTask.QueryParams queryParams, CheckonLateGradeTask.BodyJO bodyJO, CheckonLateGradeTask.ResJO resJO) {
                // Example: a bottom pull sets mPageIndex to 2, then a top pull sets it to 1 before
                // page 2 fails; 2 differs from 1, so the index is left at 1.
                if (pageNo == mPageIndex) {
                    mPageIndex--;
                }
                // The spinner is released even when the reply was for a replaced request.
                hideRefreshBtn();
            }

            @Override
            public void onError(Throwable throwable) {
                if (pageNo == mPageIndex) {
                    mPageIndex--;
                }
                hideRefreshBtn();
            }
        });
    }

    void notifyData(List<CheckonInfo> resultList) {
        // Only exactly 1 replaces the rows, and any other value appends.
        if (mPageIndex == 1) {
            mDataQuickAdapter.replaceAll(resultList);
            mDataQuickAdapter.notifyDataSetChanged();
        } else {
            mDataQuickAdapter.addAll(resultList);
            mDataQuickAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.btn_start_time)
    void toDate() {
        datePickerDialog.setVibrate(false);
        // Only years from 1985 to 2036 can be chosen.
        datePickerDialog.setYearRange(1985, 2036);
        datePickerDialog.setCloseOnSingleTapDay(false);
        datePickerDialog.show(getSupportFragmentManager(), DATEPICKER_TAG);
    }

    @OnClick(R.id.btn_end_time)
    void toTime() {
        datePickerDialogTwo.setVibrate(false);
        datePickerDialogTwo.setYearRange(1985, 2036);
        datePickerDialogTwo.setCloseOnSingleTapDay(false);
        datePickerDialogTwo.show(getSupportFragmentManager(), DATEPICKER_TAG);
    }

    @OnClick(R.id.header_right_btn)
    void showListView() {
        // Reruns all of init: it resets the template, registers the listener, checks the adapter
        // and requests page 1 with the current button dates.
        init();
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection swipyRefreshLayoutDirection) {
        Log.d("MainActivity", "Refresh triggered at " + (swipyRefreshLayoutDirection == SwipyRefreshLayoutDirection.TOP ? "top" : "bottom"));
        if (swipyRefreshLayoutDirection == SwipyRefreshLayoutDirection.TOP) {
            mPageIndex = 1;
            requestData(mPageIndex);
        } else if (swipyRefreshLayoutDirection == SwipyRefreshLayoutDirection.BOTTOM) {
            mPageIndex++;
            // From page 1 this asks for page 2 with the same span and appends the rows on success.
            requestData(mPageIndex);
        }
    }

    /**
     * Every request callback calls this, and the spinner stops one second later on the main thread.
     */
    void hideRefreshBtn() {

        // Each callback schedules its own hide, so overlapping requests each post one.
        new Handler().postDelayed(
                new Runnable() {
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
}
