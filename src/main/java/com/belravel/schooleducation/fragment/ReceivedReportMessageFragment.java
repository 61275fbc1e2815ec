/*
 * Lists received report messages with pull-to-refresh paging, and a tap on a row opens that
 * message's screen by its uuid. onActivityCreated calls init, which registers the refresh
 * listener, attaches the adapter and loads page 1 once; after that, loads come only from pulls.
 * Top pulls reload page 1 and bottom pulls ask for the next page. The shared callback hides the
 * spinner after a delay and replaces or appends rows according to mPageIndex. The callers set
 * mPageIndex, and the callback reads it back when the response arrives.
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
import com.belravel.schooleducation.webapi.ReportMessageService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.ReportMessageHaveReceiveTask;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.List;

/**
 * 已收报文
 */
public class ReceivedReportMessageFragment extends BaseFragment implements SwipyRefreshLayout.OnRefreshListener {
    @Bind(R.id.swipyrefreshlayout)
    SwipyRefreshLayout mSwipyrefreshlayout;
    @Bind(R.id.data_list_view)
    ListView mDataListView;
    /**
     * Created once per fragment and set on each new ListView in initDataAdapter, so loaded rows
     * carry over to a rebuilt view.
     */
    QuickAdapter<ReportRecordInfo> mDataQuickAdapter;

    /**
     * Defaults to 0. requestData does not write it, so only init, onRefresh and the failure
     * callbacks change it.
     */
    int mPageIndex;

    public ReceivedReportMessageFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_report_message, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    void init() {
        mSwipyrefreshlayout.setOnRefreshListener(this);
        initDataAdapter();
        // Starting from 1 makes the first bottom pull ask for page 2 rather than page 1.
        mPageIndex = 1;
        requestData(mPageIndex);
    }
    void initDataAdapter() {
        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = new QuickAdapter<ReportRecordInfo>(
                    mActivity,
                    R.layout.item_report_received) {
                @Override
                protected void convert(
                        BaseAdapterHelper helper,
                        ReportRecordInfo item) {
                    // Each row shows the item's title and nothing else.
                    helper.setText(R.id.received_title, item.title);
                }
            };
        }
        mDataListView.setAdapter(mDataQuickAdapter);
        mDataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                ReportRecordInfo reportRecordInfo=mDataQuickAdapter.getItem(position);
                // The uuid is the only value passed on to the opened screen.
                ActivityNav.startReportHanded(mActivity, reportRecordInfo.uuid);
            }
        });
    }
    /**
     * There is no tip view here; a failed request steps mPageIndex back and hides the spinner.
     */
    void requestData(int pageNo) {
        ReportMessageService.getInstance().doRepoetMessageHaveReceive(true, pageNo, new MyAppServerTaskCallback<ReportMessageHaveReceiveTask.QueryParams, ReportMessageHaveReceiveTask.BodyJO, ReportMessageHaveReceiveTask.ResJO>() {
            @Override
            public void onSuccess(ReportMessageHaveReceiveTask.QueryParams queryParams, ReportMessageHaveReceiveTask.BodyJO bodyJO, ReportMessageHaveReceiveTask.ResJO resJO) {
                hideRefreshBtn();
                // notifyData reads mPageIndex, not pageNo, so it acts on the value current when
                // the response arrives.
                notifyData(resJO.result);
            }

            @Override
            public void onFailure(ReportMessageHaveReceiveTask.QueryParams queryParams, ReportMessageHaveReceiveTask.BodyJO bodyJO, ReportMessageHaveReceiveTask.ResJO resJO) {
                // If page 1 fails at start, this leaves 0. The next bottom pull then asks for page
                // 1, and notifyData's <=1 check replaces the list instead of appending to it.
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



    void notifyData(List<ReportRecordInfo> resultList) {
        // Page 1 replaces the whole list; later pages are appended.
        if (mPageIndex <= 1) {
            mDataQuickAdapter.replaceAll(resultList);
        } else {
            mDataQuickAdapter.addAll(resultList);
        }
        mDataQuickAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        Log.d("MainActivity", "Refresh triggered at "
                + (direction == SwipyRefreshLayoutDirection.TOP ? "top" : "bottom"));
        // A top pull sets page 1; a bottom pull asks for mPageIndex + 1, so the first pull turns 1
        // into 2.
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            mPageIndex = 1;
            requestData(mPageIndex);
        } else if (direction == SwipyRefreshLayoutDirection.BOTTOM) {
            mPageIndex += 1;
            requestData(mPageIndex);
        }
    }

    /**
     * Posts on the calling thread's Looper, which that thread must have, then waits
     * REFRESH_HIDE_DELAYMILLIS and uses runOnUiThread to stop the spinner on the main thread.
     */
    void hideRefreshBtn() {
        new Handler().postDelayed(new Runnable() {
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
