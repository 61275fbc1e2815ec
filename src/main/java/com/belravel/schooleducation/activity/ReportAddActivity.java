package com.belravel.schooleducation.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.belravel.schooleducation.BaseActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.bean.ReportRecordInfo;
import com.belravel.schooleducation.sys.ActivityNav;
import com.belravel.schooleducation.webapi.BaseAppServerUrl;
import com.belravel.schooleducation.webapi.ReportMessageService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.ReportMessageAddTask;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists reports to fill in. Pulling at the top reloads page 1, and pulling at the bottom requests
 * the next page.
 */
public class ReportAddActivity extends BaseActivity implements SwipyRefreshLayout.OnRefreshListener {
    @Bind(R.id.data_list_view)
    ListView dataListView;
    @Bind(R.id.swipyrefreshlayout)
    SwipyRefreshLayout mSwipyrefreshlayout;
    QuickAdapter<ReportRecordInfo> mDataQuickAdapter;
    int mPageIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_add);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("填写报表");
        setHeaderRightBtn("上报");
        init();
    }

    void init() {
        mSwipyrefreshlayout.setOnRefreshListener(this);
        initDataAdapter();
        // The first load asks for page 1 while mPageIndex is still 0, so the first bottom pull
        // also requests page 1.
        requestData(1);
    }

    void initDataAdapter() {
        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = new QuickAdapter<ReportRecordInfo>(mActivity,
                    R.layout.item_report_write) {
                @Override
                protected void convert(BaseAdapterHelper helper,
                                        ReportRecordInfo item) {
                    helper.setText(R.id.history_repot_title, item.title);
                    helper.setText(R.id.history_repot_deta, item.startWriteDate);
                }
            };

        }
        dataListView.setAdapter(mDataQuickAdapter);

        dataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                ActivityNav.startWriteReport(mActivity, BaseAppServerUrl.getWebUrl() + "/unauth/report/pushTable?uuid=" + mDataQuickAdapter.getItem(i).uid);
            }
        });


    }

    void requestData(int pageIndex) {
        List<ReportRecordInfo> resultList = new ArrayList<>();

        ReportMessageService.getInstance().doRepoetMessageAdd(true, pageIndex, new MyAppServerTaskCallback<ReportMessageAddTask.QueryParams, ReportMessageAddTask.BodyJO, ReportMessageAddTask.ResJO>() {
            @Override
            public void onSuccess(ReportMessageAddTask.QueryParams queryParams, ReportMessageAddTask.BodyJO bodyJO, ReportMessageAddTask.ResJO resJO) {
                hideRefreshBtn();
                // Each successful response replaces the whole list, so a bottom pull shows only
                // the page it fetched.
                notifyData(resJO.result);
            }

            @Override
            public void onFailure(ReportMessageAddTask.QueryParams queryParams, ReportMessageAddTask.BodyJO bodyJO, ReportMessageAddTask.ResJO resJO) {
                // Undoes the increment so the next bottom pull asks for the same page again.
                mPageIndex--;
            }

            @Override
            public void onError(Throwable throwable) {
                mPageIndex--;
            }
        });

    }

    void notifyData(List<ReportRecordInfo> resultList) {
        mDataQuickAdapter.replaceAll(resultList);
        mDataQuickAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.header_right_btn)
    void report() {
        ActivityNav.startReportHistory(mActivity);
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        Log.d("MainActivity", "Refresh triggered at "
                + (direction == SwipyRefreshLayoutDirection.TOP ? "top" : "bottom"));
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            mPageIndex = 1;
            requestData(mPageIndex);
        } else if (direction == SwipyRefreshLayoutDirection.BOTTOM) {
            mPageIndex++;
            requestData(mPageIndex);
        }
    }

    /**
     * Clears the refresh spinner 1000 ms later. new Handler() uses the calling thread's Looper, so
     * the caller must have one, and runOnUiThread keeps the view call on the main thread.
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
        }, 1000);
    }
}
