/*
 * Shows a paged list of per-class attendance counts for the grade and date range carried by the
 * launching intent. init reads the extras, registers the pull listener, builds the adapter and
 * loads page 1. requestData stores the page in mPageIndex and calls the class statistics task;
 * success hands the rows to notifyData, which replaces the list on page 1 and appends on later
 * pages. A top pull restarts at page 1, a bottom pull asks for the next page, and tapping a row
 * opens the per-person screen for that class.
 */
package com.belravel.schooleducation.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.belravel.schooleducation.BaseActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.bean.CheckonInfo;
import com.belravel.schooleducation.sys.ActivityNav;
import com.belravel.schooleducation.sys.AppConstans;
import com.belravel.schooleducation.webapi.CheckonService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.CheckonStatisticsClassTask;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.List;

public class StatisticsClassActivity extends BaseActivity implements SwipyRefreshLayout.OnRefreshListener {

    @Bind(R.id.swipyrefreshlayout)
    SwipyRefreshLayout mSwipyrefreshlayout;
    @Bind(R.id.data_list_view)
    ListView mDataListView;

    QuickAdapter<CheckonInfo> mDataQuickAdapter;

    String gradeId;
    String mStartTime;
    String mEndTime;
    /**
     * This is the page most recently requested, starting at 1. notifyData reads it when a response
     * arrives to choose between replacing and appending rows.
     */
    int mPageIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistics_class);
        // This must run after setContentView so the bound views exist, and before init, which uses
        // mSwipyrefreshlayout.
        ButterKnife.bind(this);

        setHeaderBackBtn();
        setHeaderTitle("考勤查询");

        init();

    }


    void init() {
        // The "gradeId" extra that startStatisticsClass writes is sent as the id argument of the
        // class statistics task.
        gradeId = getIntent().getStringExtra("gradeId");
        mStartTime = getIntent().getStringExtra("startTime");
        mEndTime = getIntent().getStringExtra("endTime");
        mSwipyrefreshlayout.setOnRefreshListener(this);
        mDataListView = (ListView) findViewById(R.id.data_list_view);

        initDataAdapter();

        requestData(1);
    }

    void initDataAdapter() {
        // The null check keeps an existing adapter and its rows if this method runs again, but the
        // adapter and click listener are still set on the list each time.
        if (mDataQuickAdapter == null)
            mDataQuickAdapter = new QuickAdapter<CheckonInfo>(mActivity, R.layout.item_statistics) {
                @Override
                protected void convert(final BaseAdapterHelper helper, CheckonInfo item) {
                    // count1 through count6 fill the six count cells in the order of the layout
                    // ids below. item.clazz must be non-null or binding the row throws.
                    helper.setText(R.id.statistics_name, item.clazz.name);
                    helper.setText(R.id.statistics_amlate, item.count1);
                    helper.setText(R.id.statistics_amleave, item.count2);
                    helper.setText(R.id.statistics_pmlate, item.count3);
                    helper.setText(R.id.statistics_pmleave, item.count4);
                    helper.setText(R.id.statistics_nightlate, item.count5);
                    helper.setText(R.id.statistics_nightleave, item.count6);
                }
            };

        mDataListView.setAdapter(mDataQuickAdapter);

        mDataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CheckonInfo checkonInfo = mDataQuickAdapter.getItem(position);
                // The tapped row's clazzId and this screen's date range are passed to the
                // per-person screen.
                ActivityNav.startStatisticsPerson(mActivity, checkonInfo.clazzId, mStartTime, mEndTime);
            }
        });

    }

    void requestData(int page) {
        // mPageIndex is set before the call so that notifyData, run later by onSuccess, sees the
        // page this request asked for.
        mPageIndex = page;
        String token = "YOUR_API_TOKEN";
        CheckonService.getInstance().CheckonStatisticsClassTask(true,
                page,
                mStartTime, mEndTime, token, this.gradeId,
                new MyAppServerTaskCallback<CheckonStatisticsClassTask.QueryParams,
                        CheckonStatisticsClassTask.BodyJO,
                        CheckonStatisticsClassTask.ResJO
                        >() {
                    @Override
                    public void onSuccess(CheckonStatisticsClassTask.QueryParams queryParams, CheckonStatisticsClassTask.BodyJO bodyJO, CheckonStatisticsClassTask.ResJO resJO) {
                        // The spinner is hidden on every outcome (success, failure or error), so a
                        // pull never leaves it showing.
                        hideRefreshBtn();
                        notifyData(resJO.result);
                    }

                    @Override
                    public void onFailure(CheckonStatisticsClassTask.QueryParams queryParams, CheckonStatisticsClassTask.BodyJO bodyJO, CheckonStatisticsClassTask.ResJO resJO) {
                        // This undoes the page step so the next bottom pull asks for the same page
                        // again. For example, a bottom pull from page 2 sets 3, this failure drops
                        // it back to 2, and the next pull retries 3.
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

    void notifyData(List<CheckonInfo> result) {
        // Page 1 means a fresh load or a top pull, so old rows are discarded. Any higher page
        // extends the list; for example, page 3 appends its rows after those of pages 1 and 2.
        if (mPageIndex == 1) {
            mDataQuickAdapter.replaceAll(result);
            mDataQuickAdapter.notifyDataSetChanged();
        } else {
            mDataQuickAdapter.addAll(result);
            mDataQuickAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        Log.d("MainActivity", "Refresh triggered at "
                + (direction == SwipyRefreshLayoutDirection.TOP ? "top" : "bottom"));
        // A top pull restarts paging. A bottom pull bumps mPageIndex before requestData, which
        // then stores that same value again.
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            mPageIndex = 1;
            requestData(mPageIndex);
        } else if (direction == SwipyRefreshLayoutDirection.BOTTOM) {
            mPageIndex++;
            requestData(mPageIndex);
        }
    }

    void hideRefreshBtn() {
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one. The spinner stays visible for one second after a response arrives, and runOnUiThread
        // makes the view change on the main thread.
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
