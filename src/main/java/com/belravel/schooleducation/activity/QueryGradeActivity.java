/*
 * Shows a list of rows, each a name and six counts, for a start and end date, and lets the user
 * reload, page, change dates and open a follow-up query for a row. onCreate reads the model id and
 * both dates from the intent and requests page 1. It then runs init, which fills the date buttons,
 * builds the two date pickers, registers the pull listener and attaches the adapter. requestData
 * sends the page, dates and id through CheckonService; success replaces the adapter's rows,
 * failure shows a toast, and every outcome clears the refresh spinner after a delay.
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
import com.belravel.schooleducation.util.ToastUtils;
import com.belravel.schooleducation.webapi.CheckonService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.CheckonQueryGradeTask;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.Calendar;
import java.util.List;

import org.joda.time.DateTime;

public class QueryGradeActivity extends BaseActivity implements SwipyRefreshLayout.OnRefreshListener {

    public static final String DATEPICKER_TAG = "datepicker";

    @Bind(R.id.data_list_view)
    ListView mDataListView;
    /**
     * Created once by initDataAdapter and refilled by notifyData; item clicks read rows back from
     * it by position.
     */
    QuickAdapter<CheckonInfo> mDataQuickAdapter;

    /**
     * This holds the page last requested, set by requestData. Failure and error callbacks step it
     * back by one.
     */
    int mPageIndex;
    /**
     * Taken from the modelId extra and sent unchanged with every request and every row click.
     */
    String tempId;
    /**
     * Both date strings hold whatever the intent gave, which is null when the extra is absent,
     * until a picker overwrites them with its own text.
     */
    String startTime;
    String endTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_grade);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("考勤");

        tempId = getIntent().getStringExtra("modelId");
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        requestData(1);
        init();
    }

    @Bind(R.id.swipyrefreshlayout)
    SwipyRefreshLayout mSwipyrefreshlayout;

    @Bind(R.id.btn_start_time)
    Button mStartTime;
    @Bind(R.id.btn_end_time)
    Button mEndTime;

    void init() {
        // Today's date is only shown on the buttons here; startTime and endTime stay null, so
        // requests and row clicks keep sending null dates until a picker sets them.
        if (startTime == null && endTime == null) {
            mStartTime.setText(DateTime.now().toString("yyyy-MM-dd"));
            mEndTime.setText(DateTime.now().toString("yyyy-MM-dd"));
        }else{
            mEndTime.setText(endTime);
            mStartTime.setText(startTime);
        }

        Calendar mCalendar = Calendar.getInstance();

        datePickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int day) {
                // The picker's month is zero-based, so month 0 is written as 1, and no zero
                // padding is added: day 5 gives 5, where the default yyyy-MM-dd text would give
                // 05.
                mStartTime.setText(year + "-" + (month + 1) + "-" + day);
                // Picking a start date only stores it; the list is not reloaded until the end date
                // is picked or a pull happens.
                startTime = mStartTime.getText().toString();
            }
        }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH), false);

        datePickerDialogTwo= DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int day) {
                mEndTime.setText(year + "-" + (month + 1) + "-" + day);
                endTime = mEndTime.getText().toString();
                // Reloads from page 1 with the new range, and requestData resets mPageIndex to 1
                // as part of that.
                requestData(1);
            }
        }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH), false);

        mSwipyrefreshlayout.setOnRefreshListener(this);

        mDataListView = (ListView) this.findViewById(R.id.data_list_view);

        initDataAdapter();
    }


    void initDataAdapter() {
        // The null check makes later calls reuse the same adapter and its rows instead of building
        // a new one.
        if (this.mDataQuickAdapter == null) {
            this.mDataQuickAdapter = new QuickAdapter<CheckonInfo>(mActivity, R.layout.item_query) {
                @Override
                protected void convert(BaseAdapterHelper helper, CheckonInfo item) {
                    // The name comes from the nested grade object, and count1 to count6 fill the
                    // six count columns of item_query in that order.
                    helper.setText(R.id.statistics_name, item.grade.name);
                    helper.setText(R.id.statistics_amdaoxiao, item.count1);
                    helper.setText(R.id.statistics_amlixiao, item.count2);
                    helper.setText(R.id.statistics_pmdaoxiao, item.count3);
                    helper.setText(R.id.statistics_pmlixiao, item.count4);
                    helper.setText(R.id.statistics_nightdaoxiao, item.count5);
                    helper.setText(R.id.statistics_nightlixiao, item.count6);
                }
            };
        }


        mDataListView.setAdapter(this.mDataQuickAdapter);

        mDataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CheckonInfo item = QueryGradeActivity.this.mDataQuickAdapter.getItem(position);

                // Opens the next query for the row's gradeId, carrying the current model id and
                // date strings, which may still be null.
                ActivityNav.startQueryClass(mActivity, item.gradeId,tempId,startTime,endTime);
            }
        });
    }

    /**
     * A bottom pull from page 1 asks for 2 and, if that fails, the index drops back to 1; a
     * failure on page 1 leaves it at 0, so the next bottom pull asks for page 1 again.
     */
    void requestData(int pangNO) {
        mPageIndex = pangNO;
        CheckonService.getInstance().doCheckonGrade(true, pangNO,
                startTime, endTime, tempId,
                new MyAppServerTaskCallback<CheckonQueryGradeTask.QueryParams, CheckonQueryGradeTask.BodyJO, CheckonQueryGradeTask.ResJO>() {
                    @Override
                    public void onSuccess(CheckonQueryGradeTask.QueryParams args,
                                          CheckonQueryGradeTask.BodyJO body,
                                          CheckonQueryGradeTask.ResJO resObj) {

                        // The spinner is cleared here and on the failure and error paths.
                        hideRefreshBtn();
                        notifyData(resObj.result);
                    }

                    @Override
                    public void onFailure(CheckonQueryGradeTask.QueryParams args,
                                          CheckonQueryGradeTask.BodyJO body,
                                          CheckonQueryGradeTask.ResJO resObj) {
                        mPageIndex--;
                        hideRefreshBtn();
                        ToastUtils.show(mActivity, "加载失败");
                    }

                    @Override
                    public void onError(Throwable err) {
                        mPageIndex--;
                        hideRefreshBtn();
                        ToastUtils.show(mActivity, "加载失败");
                    }

                });
    }

    void notifyData(List<CheckonInfo> resultList) {
        // replaceAll swaps out every row, so a page loaded by a bottom pull takes the place of the
        // rows shown rather than being added after them.
        this.mDataQuickAdapter.replaceAll(resultList);
        this.mDataQuickAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        Log.d("MainActivity", "Refresh triggered at "
                + (direction == SwipyRefreshLayoutDirection.TOP ? "top" : "bottom"));

        // A top pull always restarts at page 1; a bottom pull asks for the page after the last one
        // requested.
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            mPageIndex = 1;
            requestData(mPageIndex);
        } else if (direction == SwipyRefreshLayoutDirection.BOTTOM) {
            mPageIndex++;
            requestData(mPageIndex);
        }
    }

    void hideRefreshBtn() {
        // The Handler is bound to the calling thread's looper; after REFRESH_HIDE_DELAYMILLIS the
        // task moves to the UI thread through runOnUiThread, because setRefreshing changes a view.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                QueryGradeActivity.this.mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mSwipyrefreshlayout.setRefreshing(false);
                    }
                });
            }
        }, AppConstans.REFRESH_HIDE_DELAYMILLIS);
    }

    /**
     * Built in init, so toDate and toTime need init to have run first.
     */
    private DatePickerDialog datePickerDialog;
    private DatePickerDialog datePickerDialogTwo;

    @OnClick(R.id.btn_start_time)
    void toDate() {
        datePickerDialog.setVibrate(false);
        // The same options are reapplied on every open, with years limited to 1985 through 2036;
        // both pickers show under the shared DATEPICKER_TAG.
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
}
