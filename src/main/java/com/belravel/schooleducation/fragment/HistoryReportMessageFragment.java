/*
 * Shows a paged list of past report records in a pull-to-refresh list. init runs from
 * onActivityCreated after the views are bound; it wires the refresh listener and adapter, then
 * loads page 1. Pulling from the top reloads page 1, and pulling from the bottom asks for the next
 * page. On success a request hands its result to notifyData, which replaces or appends according
 * to the shared mPageIndex, and every outcome hides the refresh spinner after a delay. Tapping a
 * row opens the report page for that record's uid.
 */
package com.belravel.schooleducation.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.bean.ReportRecordInfo;
import com.belravel.schooleducation.sys.ActivityNav;
import com.belravel.schooleducation.sys.AppConstans;
import com.belravel.schooleducation.webapi.BaseAppServerUrl;
import com.belravel.schooleducation.webapi.ReportMessageService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.ReportMessageHistoryTask;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.List;

/**
 * 历史举报信息
 */
public class HistoryReportMessageFragment extends BaseFragment implements SwipyRefreshLayout.OnRefreshListener {
    @Bind(R.id.data_list_view)
    ListView mDataListView;
    @Bind(R.id.swipyrefreshlayout)
    SwipyRefreshLayout mSwipyrefreshlayout;

    //数据
    QuickAdapter<ReportRecordInfo> mDataQuickAdapter;
    //页号
    int mPageIndex;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report_message, container, false);
        // Fills the @Bind fields from the inflated view; init dereferences them, so this must run
        // before onActivityCreated.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();

    }

    /**
     * Sets mPageIndex to 1 before requesting page 1, since notifyData reads it to choose replace
     * over append.
     */
    void init() {
        mSwipyrefreshlayout.setOnRefreshListener(this);
        initDataAdapter();
        //请求数据
        mPageIndex = 1;
        requestData(1);
    }

    /**
     * 初始化数据adapter
     */
    void initDataAdapter() {
        // The adapter is created once and reused, so a second call keeps the loaded items and only
        // reattaches it and the click listener.
        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = new QuickAdapter<ReportRecordInfo>(mActivity, R.layout.item_report_history) {
                @Override
                protected void convert(BaseAdapterHelper helper, ReportRecordInfo item) {
                    helper.setText(R.id.history_repot_title, item.title);
                    helper.setText(R.id.history_repot_deta, item.startWriteDate);

                }

            };
        }

        mDataListView.setAdapter(mDataQuickAdapter);

        mDataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ReportRecordInfo recordInfo = mDataQuickAdapter.getItem(position);
                // Builds the page URL from the server base URL plus the record's uid, e.g. uid abc
                // gives the base followed by /unauth/report/pushTable?uuid=abc.
                ActivityNav.startWriteReport(mActivity, BaseAppServerUrl.getWebUrl() + "/unauth/report/pushTable?uuid=" + recordInfo.uid);
            }
        });

    }

    /**
     * 请求历史记录
     */
    void requestData(int pageIndex) {
        //请求数据
        ReportMessageService
                .getInstance()
                .doreopetmessagehistoryservice(true, pageIndex, "", new MyAppServerTaskCallback<ReportMessageHistoryTask.QueryParams, ReportMessageHistoryTask.BodyJO, ReportMessageHistoryTask.ResJO>() {
                    @Override
                    public void onSuccess(ReportMessageHistoryTask.QueryParams queryParams, ReportMessageHistoryTask.BodyJO bodyJO, ReportMessageHistoryTask.ResJO resJO) {
                        hideRefreshBtnthistory();
                        // Passes the response list to notifyData, whose choice of replace or
                        // append depends on mPageIndex at the time the response arrives.
                        notifyData(resJO.result);
                    }

                    @Override
                    public void onFailure(ReportMessageHistoryTask.QueryParams queryParams, ReportMessageHistoryTask.BodyJO bodyJO, ReportMessageHistoryTask.ResJO resJO) {
                        // Rolls the page number back by one, so after a failed bottom pull from
                        // page 2 to 3 the index returns to 2 and the next bottom pull asks for
                        // page 3 again.
                        mPageIndex--;
                        hideRefreshBtnthistory();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mPageIndex--;
                        hideRefreshBtnthistory();
                    }
                });
    }


    /**
     * 提示数据源改变了
     */
    void notifyData(List<ReportRecordInfo> notiftList) {
        // Page 1 replaces the current items; later pages are appended to them.
        if (mPageIndex > 1) {
            mDataQuickAdapter.addAll(notiftList);
        } else {
            mDataQuickAdapter.replaceAll(notiftList);
        }
        mDataQuickAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh(final SwipyRefreshLayoutDirection direction) {
        Log.d("MainActivity", "Refresh triggered at "
                + (direction == SwipyRefreshLayoutDirection.TOP ? "top" : "bottom"));
        // A top pull resets to page 1 so notifyData replaces the list; a bottom pull increments
        // first, so the index already names the page being requested.
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            mPageIndex = 1;
            requestData(mPageIndex);
        } else if (direction == SwipyRefreshLayoutDirection.BOTTOM) {
            mPageIndex++;
            requestData(mPageIndex);
        }

    }

    void hideRefreshBtnthistory() {
        // Waits REFRESH_HIDE_DELAYMILLIS before stopping the spinner, and makes the change through
        // runOnUiThread so the view is touched on the UI thread whichever looper this Handler was
        // created on.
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
