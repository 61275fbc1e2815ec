/*
 * Shows a paged list of report entries fetched from ReportMessageService. A pull from the top
 * reloads from page 1, and a pull from the bottom loads the next page. mPageIndex is the page most
 * recently requested, and mShownPageIndex is the last one whose rows reached the adapter. Each
 * request keeps its own page number, so its callback can tell whether it is still the latest and
 * then either apply its rows or roll mPageIndex back. Tapping a row opens the report form for that
 * row's uid, and the header button opens the report history.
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
import butterknife.OnClick;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.belravel.schooleducation.BaseActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.bean.ReportRecordInfo;
import com.belravel.schooleducation.sys.ActivityNav;
import com.belravel.schooleducation.sys.AppConstans;
import com.belravel.schooleducation.webapi.BaseAppServerUrl;
import com.belravel.schooleducation.webapi.ReportMessageService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.ReportMessageAddTask;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

public class ReportAddActivity extends BaseActivity implements SwipyRefreshLayout.OnRefreshListener {
    @Bind(R.id.data_list_view)
    ListView dataListView;
    @Bind(R.id.swipyrefreshlayout)
    SwipyRefreshLayout mSwipyrefreshlayout;
    QuickAdapter<ReportRecordInfo> mDataQuickAdapter;
    /**
     * Page of the newest request. onRefresh sets or advances it just before calling requestData.
     */
    int mPageIndex;
    // Last page whose rows are shown, 0 before any.
    int mShownPageIndex;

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
        // Both pull directions are handled by this activity's onRefresh.
        mSwipyrefreshlayout.setOnRefreshListener(this);
        initDataAdapter();
        // The first load asks for page 1 and records it, so the first bottom pull requests page 2.
        mPageIndex = 1;
        requestData(mPageIndex);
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
        // The adapter is created only once and then reused, so calling this again keeps the
        // current rows.
        dataListView.setAdapter(mDataQuickAdapter);

        dataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Appends the row's uid to the web base URL and the pushTable path to build the
                // page that ActivityNav.startWriteReport opens.
                ActivityNav.startWriteReport(mActivity, BaseAppServerUrl.getWebUrl() + "/unauth/report/pushTable?uuid=" + mDataQuickAdapter.getItem(i).uid);
            }
        });


    }

    /**
     * Fetches one page. The callbacks capture pageIndex, so replies that arrive out of order are
     * still matched to the page they asked for. Every callback hides the spinner first, whether or
     * not its data is used.
     */
    void requestData(final int pageIndex) {
        List<ReportRecordInfo> resultList = new ArrayList<>();

        ReportMessageService.getInstance().doRepoetMessageAdd(true, pageIndex, new MyAppServerTaskCallback<ReportMessageAddTask.QueryParams, ReportMessageAddTask.BodyJO, ReportMessageAddTask.ResJO>() {
            @Override
            public void onSuccess(ReportMessageAddTask.QueryParams queryParams, ReportMessageAddTask.BodyJO bodyJO, ReportMessageAddTask.ResJO resJO) {
                hideRefreshBtn();
                // A reply to a request that a newer one has replaced is dropped.
                if (pageIndex != mPageIndex) {
                    return;
                }
                // Page 1 replaces the whole list; later pages are appended to it.
                if (pageIndex == 1) {
                    notifyData(resJO.result);
                } else {
                    mDataQuickAdapter.addAll(resJO.result);
                }
                // Recorded only after the rows are applied, so a later failure rolls back to a
                // page that is really on screen.
                mShownPageIndex = pageIndex;
            }

            @Override
            public void onFailure(ReportMessageAddTask.QueryParams queryParams, ReportMessageAddTask.BodyJO bodyJO, ReportMessageAddTask.ResJO resJO) {
                // Example: if the first load of page 1 fails, mPageIndex drops to 0. The next
                // bottom pull then asks for page 1 again, which replaces the list as usual.
                hideRefreshBtn();
                // Returns to the last page shown so the next bottom pull asks for the page after it.
                if (pageIndex == mPageIndex) {
                    mPageIndex = mShownPageIndex;
                }
            }

            @Override
            public void onError(Throwable throwable) {
                hideRefreshBtn();
                // Errors reported as a Throwable get the same rollback as onFailure.
                if (pageIndex == mPageIndex) {
                    mPageIndex = mShownPageIndex;
                }
            }
        });

    }

    /**
     * replaceAll swaps the whole row set, and notifyDataSetChanged then redraws the list.
     */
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
        // A top pull resets to page 1, which makes any reply still due for a higher page stale; a
        // bottom pull asks for the page after mPageIndex. Example: with page 2 shown, a bottom
        // pull requests page 3. If a top pull comes before that reply, mPageIndex becomes 1, so
        // page 3's reply is dropped.
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            mPageIndex = 1;
            requestData(mPageIndex);
        } else if (direction == SwipyRefreshLayoutDirection.BOTTOM) {
            mPageIndex++;
            requestData(mPageIndex);
        }
    }

    /**
     * Hides the spinner after AppConstans.REFRESH_HIDE_DELAYMILLIS. The Handler is bound to the
     * calling thread's looper, and runOnUiThread makes setRefreshing run on the UI thread
     * whichever thread that was.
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
}
