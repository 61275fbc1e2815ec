/*
 * Shows attendance counts per class as a paged list, for the tempId, gradeId and start and end
 * times passed in the launching intent. init stores these extras, sets up the adapter and loads
 * page 1. Pulling down at the top reloads page 1, and pulling up at the bottom requests the next
 * page. Each successful response goes through notifyData, which replaces or appends rows depending
 * on mPageIndex, and every outcome hides the refresh spinner after a delay. Tapping a row opens
 * the per-person view for that class with the same tempId and time range.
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
import com.belravel.schooleducation.webapi.task.CheckonQueryClassTask;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.List;

public class QueryClassActivity extends BaseActivity implements SwipyRefreshLayout.OnRefreshListener {

    @Bind(R.id.data_list_view)
    ListView mDataListView;
    @Bind(R.id.swipyrefreshlayout)
    SwipyRefreshLayout mSwipyrefreshlayout;
    QuickAdapter<CheckonInfo> mDataQuickAdapter;
    /**
     * One-based number of the most recently requested page; it is raised before a bottom-pull
     * request and lowered again when that request fails.
     */
    int mPageIndex;
    String tempId, gradeId, mStartTime, mEndTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_class);
        // Binding must come before init, which uses both bound views.
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("考勤");
        init();
    }

    void init() {
        tempId = getIntent().getStringExtra("tempId");
        gradeId = getIntent().getStringExtra("gradeId");
        mStartTime = getIntent().getStringExtra("startTime");
        mEndTime = getIntent().getStringExtra("endTime");
        mSwipyrefreshlayout.setOnRefreshListener(this);
        initDataAdapter();
        mPageIndex = 1;
        requestData(mPageIndex);
    }

    void initDataAdapter() {
        // The adapter is created only once, so a repeat call keeps the existing rows and just sets
        // the adapter and click listener again.
        if(mDataQuickAdapter == null) {
            mDataQuickAdapter = new QuickAdapter<CheckonInfo>(mActivity, R.layout.item_query) {
                @Override
                protected void convert(BaseAdapterHelper helper, CheckonInfo item) {
                    // The six counts fill the six statistic views in order, count1 through count6,
                    // next to the class name.
                    helper.setText(R.id.statistics_name,item.clazz.name);
                    helper.setText(R.id.statistics_amdaoxiao,item.count1);
                    helper.setText(R.id.statistics_amlixiao,item.count2);
                    helper.setText(R.id.statistics_pmdaoxiao,item.count3);
                    helper.setText(R.id.statistics_pmlixiao,item.count4);
                    helper.setText(R.id.statistics_nightdaoxiao,item.count5);
                    helper.setText(R.id.statistics_nightlixiao,item.count6);
                }
            };
        }

        mDataListView.setAdapter(mDataQuickAdapter);
        mDataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CheckonInfo info = mDataQuickAdapter.getItem(position);
                // The tapped row's clazzId selects the class, while tempId and the time range pass
                // through unchanged.
                ActivityNav.startQueryPerson(mActivity, info.clazzId, tempId,mStartTime,mEndTime);
            }
        });
    }

    void requestData(final int pageNo) {
        CheckonService.getInstance().doCheckonClass(true, pageNo, mStartTime,mEndTime,tempId, gradeId, new MyAppServerTaskCallback<CheckonQueryClassTask.QueryParams, CheckonQueryClassTask.BodyJO, CheckonQueryClassTask.ResJO>() {
            @Override
            public void onSuccess(CheckonQueryClassTask.QueryParams queryParams, CheckonQueryClassTask.BodyJO bodyJO, CheckonQueryClassTask.ResJO resJO) {
                hideRefreshBtn();
                notifyData(resJO.result);
            }

            @Override
            public void onFailure(CheckonQueryClassTask.QueryParams queryParams, CheckonQueryClassTask.BodyJO bodyJO, CheckonQueryClassTask.ResJO resJO) {
                // Undoes the increment so that the next bottom pull asks for the same page again.
                // For example, at page 2 a bottom pull requests 3; if it fails, the index drops
                // back to 2, and the next pull requests 3 again.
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

    /**
     * Page 1 replaces the rows; later pages from a bottom pull are appended to them.
     */
    void notifyData(List<CheckonInfo> resultList) {
        // mPageIndex is read when the response arrives: page 1 replaces the rows and any later
        // page appends to them.
        if (mPageIndex <= 1) {
            mDataQuickAdapter.replaceAll(resultList);
        } else {
            mDataQuickAdapter.addAll(resultList);
        }
        mDataQuickAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        Log.d("MainActivity", "Refresh triggered at " + (direction == SwipyRefreshLayoutDirection.TOP ? "top" : "bottom"));
        // A top pull resets to page 1, which makes notifyData replace the rows rather than append.
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            mPageIndex = 1;
            requestData(mPageIndex);
        } else if (direction == SwipyRefreshLayoutDirection.BOTTOM) {
            mPageIndex++;
            requestData(mPageIndex);
        }
    }

    void hideRefreshBtn() {
        // The spinner stays visible for AppConstans.REFRESH_HIDE_DELAYMILLIS before it is hidden,
        // and runOnUiThread makes sure setRefreshing runs on the UI thread.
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
