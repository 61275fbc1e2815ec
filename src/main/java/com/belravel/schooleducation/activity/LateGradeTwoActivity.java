/*
 * Shows attendance counts, two per row, for the target named by the checkUid and checkType intent
 * extras, between a start and an end date picked in two dialogs, loaded page by page from
 * CheckonService. onCreate fills both date buttons with today, builds the pickers and calls init,
 * which reads the target, sets up the adapter once and requests page 1. requestData sends the
 * button texts as the date range, and its callback replaces or appends rows through notifyData.
 * Pulling down reloads page 1, pulling up asks for the next page, and mReloadSeq drops replies
 * that belong to a superseded query.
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
import com.belravel.schooleducation.webapi.task.CheckonLateGradeTwoTask;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.Calendar;
import java.util.List;

import org.joda.time.DateTime;

/**
 * 年级考勤（二级）
 */
public class LateGradeTwoActivity extends BaseActivity implements SwipyRefreshLayout.OnRefreshListener {
    @Bind(R.id.data_list_view)
    ListView mDataListView;
    /**
     * Created once by initDataAdapter and reused when init runs again, so old rows stay visible
     * until a page-1 reply clears them.
     */
    QuickAdapter<CheckonInfo> mDataQuickAdapter;

    @Bind(R.id.btn_start_time)
    Button mStartTime;
    @Bind(R.id.btn_end_time)
    Button mEndTime;

    String mCheckType;//对象类型
    String mCheckUid;//对象ID
    /**
     * Always sent as an empty string, because init resets it on each call.
     */
    String templateId;

    /**
     * Page most recently requested; onFailure and onError step it back by one so that a failed
     * bottom pull is retried for the same page.
     */
    int mPageIndex;

    /** Bumped by every page-1 request so responses to an earlier query can be dropped. */
    int mReloadSeq;

    @Bind(R.id.swipyrefreshlayout)
    SwipyRefreshLayout mSwipyrefreshlayout;

    private DatePickerDialog datePickerDialog;
    private DatePickerDialog datePickerDialogTwo;
    public static final String DATEPICKER_TAG = "datepicker";
    String startTime;
    String endTime;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_late_grade);
        ButterKnife.bind(this);

        setHeaderTitle("年级考勤");
        setHeaderBackBtn();
        setHeaderRightBtn("统计");

        // Both buttons start at today in yyyy-MM-dd form, and requestData sends this text as the
        // range, so the first load covers today only.
        mStartTime.setText(DateTime.now().toString("yyyy-MM-dd"));
        mEndTime.setText(DateTime.now().toString("yyyy-MM-dd"));

        final Calendar calendar = Calendar.getInstance();
        datePickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog datePickerDialog, int year, int monthOfYear, int dayOfMonth) {
                // monthOfYear is zero-based, hence the +1, and the text built here is not
                // zero-padded, unlike the yyyy-MM-dd text set above. Picking a start date only
                // changes the text, and the list reloads on the next end date pick, refresh or
                // header button press.
                mStartTime.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), false);

        datePickerDialogTwo = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog datePickerDialog, int year, int monthOfYear, int dayOfMonth) {
                mEndTime.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                // Choosing an end date reloads page 1 at once with both current button dates.
                init();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), false);

        init();
    }

    void init() {
        // Re-read on each init, so reloads from the header button or the end date picker keep the
        // same target.
        mCheckUid = getIntent().getStringExtra("checkUid");
        mCheckType = getIntent().getStringExtra("checkType");
        templateId = "";

        mSwipyrefreshlayout.setOnRefreshListener(this);

        initDataAdapter();

        requestData(1);
    }
    void initDataAdapter() {
        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = new QuickAdapter<CheckonInfo>(mActivity, R.layout.item_late) {
                @Override
                protected void convert(BaseAdapterHelper helper, CheckonInfo item) {
                    // All three branches write the same name field, and count1 and count2 go to
                    // the two count columns.
                    if (item.checkType.equals("grade")) {
                        helper.setText(R.id.tv_late_name, item.name);
                    } else if (item.checkType.equals("clazz")){
                        helper.setText(R.id.tv_late_name, item.name);
                    } else {
                        helper.setText(R.id.tv_late_name, item.name);
                    }
                    helper.setText(R.id.tv_late_sum, item.count1);
                    helper.setText(R.id.tv_zaotui_sum, item.count2);
                }
            };
        }
        mDataListView.setAdapter(mDataQuickAdapter);
        mDataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                CheckonInfo checkonInfo = mDataQuickAdapter.getItem(i);
                // Rows other than students pass their checkUid and checkType to
                // ActivityNav.startLateTwo, so the next screen queries that row; student rows
                // ignore clicks.
                if (!checkonInfo.checkType.equals("student")) {
                    ActivityNav.startLateTwo(mActivity, checkonInfo.checkUid, checkonInfo.checkType);
                }
            }
        });
    }

    void requestData(final int pageNo) {
        mPageIndex = pageNo;
        // Page 1 starts a new query and takes a fresh sequence number, while later pages reuse the
        // current one. Example: mReloadSeq is 4, a top pull makes it 5, and any page-1 or page-2
        // reply still carrying 4 is then dropped in onSuccess.
        final int reloadSeq = pageNo == 1 ? ++mReloadSeq : mReloadSeq;


        startTime = mStartTime.getText().toString();
        endTime = mEndTime.getText().toString();

        CheckonService.getInstance().doCheckonLateGradeTwo(true, pageNo, startTime, endTime, templateId, mCheckUid, mCheckType,
                new MyAppServerTaskCallback<CheckonLateGradeTwoTask.QueryParams, CheckonLateGradeTwoTask.BodyJO, CheckonLateGradeTwoTask.ResJO>() {
                    @Override
                    public void onSuccess(CheckonLateGradeTwoTask.QueryParams queryParams, CheckonLateGradeTwoTask.BodyJO bodyJO, CheckonLateGradeTwoTask.ResJO resJO) {
                        // The spinner is hidden before the staleness check, so even a dropped
                        // reply stops it.
                        hideRefreshBtn();
                        if (reloadSeq != mReloadSeq) {
                            return;
                        }
                        if (pageNo == 1) {
                            mDataQuickAdapter.clear();
                        }
                        notifyData(resJO.result);
                    }

                    @Override
                    public void onFailure(CheckonLateGradeTwoTask.QueryParams queryParams, CheckonLateGradeTwoTask.BodyJO bodyJO, CheckonLateGradeTwoTask.ResJO resJO) {
                        // Example: with page 2 shown, a bottom pull sets mPageIndex to 3; if that
                        // request fails it returns to 2, and the next pull asks for page 3 again.
                        mPageIndex--;
                        hideRefreshBtn();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mPageIndex--;
                        hideRefreshBtn();
                    }
                });
    }

    void notifyData(List<CheckonInfo> resultList) {
        // requestData set mPageIndex to the page asked for, so page 1 replaces every row and any
        // later page appends.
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
        // The picker is reconfigured on each open: years run from 1985 to 2036, and tapping a day
        // does not close the dialog.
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
        // The 统计 button reruns init, which applies the current button dates by requesting page 1.
        init();
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection swipyRefreshLayoutDirection) {
        Log.d("MainActivity", "Refresh triggered at "
                + (swipyRefreshLayoutDirection == SwipyRefreshLayoutDirection.TOP ? "top" : "bottom"));
        // A top pull resets to page 1, a bottom pull asks for the page after mPageIndex, and any
        // other direction does nothing.
        if (swipyRefreshLayoutDirection == SwipyRefreshLayoutDirection.TOP) {
            mPageIndex = 1;
            requestData(mPageIndex);
        } else if (swipyRefreshLayoutDirection == SwipyRefreshLayoutDirection.BOTTOM) {
            mPageIndex++;
            requestData(mPageIndex);
        }
    }

    void hideRefreshBtn() {
        // The Handler is tied to the calling thread's looper; the delay keeps the spinner visible
        // for AppConstans.REFRESH_HIDE_DELAYMILLIS, and runOnUiThread makes the view change on the
        // main thread.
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
}
