/*
 * Shows a paged list of report records fetched from ReportMessageService, each row giving a name,
 * a title and start and end dates. Tapping a row opens a web page built from that record's uid.
 * onCreateView inflates and binds the views, and onActivityCreated then runs init, which wires the
 * pull listener and adapter and loads page 1. A pull at the top reloads page 1 and a pull at the
 * bottom asks for the next page. mPageIndex is shared by onRefresh, the response callbacks and
 * notifyData, which reads it to choose between replacing and appending rows. Every response also
 * calls hideRefreshBtn to stop the spinner.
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
import com.belravel.schooleducation.webapi.BaseAppServerUrl;
import com.belravel.schooleducation.webapi.ReportMessageService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.ReportMessageWeiTianXieTask;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.List;

/**
 * 报到消息[未填写]
 */
public class WTXReportMessageFragment extends BaseFragment implements
         SwipyRefreshLayout.OnRefreshListener{
    /**
     * Filled by ButterKnife.bind in onCreateView, so init must run after it.
     */
    @Bind(R.id.data_list_view)
    ListView mDataListView;
    @Bind(R.id.swipyrefreshlayout)
    SwipyRefreshLayout mSwipyrefreshlayout;

    /**
     * Starts at 0; init sets it to 1 for the first load, so the first bottom pull requests page 2.
     */
    int mPageIndex;
    /**
     * Holds every row loaded so far across pages. initDataAdapter creates it only while it is
     * null, so a later call reuses the same rows.
     */
    QuickAdapter<ReportRecordInfo> mDataQuickAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_report_message, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // init uses the views bound in onCreateView, which runs before this callback.
        init();
    }

    void init() {
        mSwipyrefreshlayout.setOnRefreshListener(this);
        initDataAdapter();
        // Setting 1 before the first request makes notifyData replace the list instead of
        // appending to it.
        mPageIndex = 1;
        requestData(mPageIndex);
    }

    void initDataAdapter() {
        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = new QuickAdapter<ReportRecordInfo>(mActivity, R.layout.item_report_no_filled) {
                @Override
                protected void convert(BaseAdapterHelper helper, ReportRecordInfo item) {
                    // Binds each record's name, title and its start and end dates to the four text
                    // views of the row layout.
                    helper.setText(R.id.weitianxie_repot_name, item.userUidByWriteName);
                    helper.setText(R.id.weitianxie_repot_title, item.title);
                    helper.setText(R.id.weitianxie_repot_starttime, item.startWriteDate);
                    helper.setText(R.id.weitianxie_repot_endtime, item.endWriteDate);
                }
            };

        }
        mDataListView.setAdapter(mDataQuickAdapter);
        mDataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ReportRecordInfo recordInfo = mDataQuickAdapter.getItem(position);
                // With a uid of "abc" the page opened is the web base URL followed by
                // "/unauth/report/pushTable?uuid=abc".
                String url = BaseAppServerUrl.getWebUrl() + "/unauth/report/pushTable?uuid=" + recordInfo.uid;
                ActivityNav.startWriteReport(mActivity, url);
            }
        });
    }

    /**
     * Sends the page as given and leaves mPageIndex alone; only init, the pull handler and the
     * failure paths change it.
     */
    void requestData(final int pageIndex) {
        // All three outcomes call hideRefreshBtn, so the spinner stops whether the request
        // succeeds, is refused or throws.
        ReportMessageService.getInstance().doRepoetMessageWTX(true, pageIndex, "0",
                new MyAppServerTaskCallback<ReportMessageWeiTianXieTask.QueryParams, ReportMessageWeiTianXieTask.BodyJO, ReportMessageWeiTianXieTask.ResJO>() {
                    @Override
                    public void onSuccess(ReportMessageWeiTianXieTask.QueryParams queryParams, ReportMessageWeiTianXieTask.BodyJO bodyJO, ReportMessageWeiTianXieTask.ResJO resJO) {
                        hideRefreshBtn();
                        // notifyData reads mPageIndex as it stands when the reply arrives, not the
                        // page this request sent.
                        notifyData(resJO.result);
                    }

                    @Override
                    public void onFailure(ReportMessageWeiTianXieTask.QueryParams queryParams, ReportMessageWeiTianXieTask.BodyJO bodyJO, ReportMessageWeiTianXieTask.ResJO resJO) {
                        // This undoes the bottom pull's increment, so the next pull asks for the
                        // same page again. If page 3 fails, the index goes back to 2 and the next
                        // pull sends 3.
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
     * Replaces the whole list for page 1; later pages from a bottom pull are appended to the
     * earlier ones.
     */
    void notifyData(List<ReportRecordInfo> resultList) {
        // Because the test is <= 1, an index left at 0 after a failed first load also counts as a
        // first page.
        if (mPageIndex <= 1) {
            mDataQuickAdapter.replaceAll(resultList);
        } else {
            mDataQuickAdapter.addAll(resultList);
        }
        // Redraws the list after either branch.
        mDataQuickAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        Log.d("MainActivity", "Refresh triggered at "
                + (direction == SwipyRefreshLayoutDirection.TOP ? "top" : "bottom"));
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            // A top pull always starts over at page 1, so the reply replaces everything loaded so
            // far.
            mPageIndex = 1;
            requestData(mPageIndex);
        } else if (direction == SwipyRefreshLayoutDirection.BOTTOM) {
            // The index is raised before the request, so the reply is appended. It is lowered
            // again only if the request fails.
            mPageIndex++;
            requestData(mPageIndex);
        }
    }

    /**
     * Keeps the spinner visible for 1000 ms after a response and then clears it. The Handler posts
     * on the calling thread's looper, and runOnUiThread moves the setRefreshing call onto the UI
     * thread.
     */
    void hideRefreshBtn() {
         new Handler().postDelayed(new Runnable() {
            public void run() {
                mActivity.runOnUiThread(new Runnable() {
                    public void run() {
                        mSwipyrefreshlayout.setRefreshing(false);
                    }
                });
            }

        }, 1000L);
    }

}
