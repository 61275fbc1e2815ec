/*
 * Lists the current user's duty plans from WatchPlanService, requested with "myDuty", and shows
 * each plan's title and time range. Tapping a row opens that plan's details by id. A pull at the
 * top reloads page 1, and a pull at the bottom fetches the next page and appends it. ViewTipModule
 * wraps the main and data layouts, is told whether each response succeeded, and reloads page 1
 * through its callback. Page 1 is requested on every onResume rather than in init. mPageIndex is
 * shared by requestData, its callbacks, onRefresh and notifyData.
 */
package com.belravel.schooleducation.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.bean.WatchPlanInfo;
import com.belravel.schooleducation.sys.ActivityNav;
import com.belravel.schooleducation.util.ViewTipModule;
import com.belravel.schooleducation.webapi.WatchPlanService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.WatchPlanPersonTask;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.List;

/**
 * 值班安排-我的值班
 */
public class WatchPersonFragment extends BaseFragment implements
        SwipyRefreshLayout.OnRefreshListener {
    /**
     * Bound by ButterKnife.bind in onCreateView; init reads all four.
     */
    @Bind(R.id.swipyrefreshlayout)
    SwipyRefreshLayout mSwipyrefreshlayout;
    @Bind(R.id.data_list_view)
    ListView mDataListView;
    @Bind(R.id.data_layout)
    LinearLayout mDataLayout;
    @Bind(R.id.main_layout)
    FrameLayout mMainLayout;

    /**
     * requestData sets this to the page it sends, a bottom pull adds one, and a failure subtracts
     * one.
     */
    int mPageIndex = 1;//页码
    QuickAdapter<WatchPlanInfo> mDataQuickAdapter;
    /**
     * Built in init from onActivityCreated, which precedes onResume, so it is ready before the
     * first requestData call.
     */
    ViewTipModule mViewTipModule;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_watch_person, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    void init() {
        mSwipyrefreshlayout.setOnRefreshListener(this);
        initDataAdapter();

        // The callback given to ViewTipModule always asks for page 1 again.
        mViewTipModule = new ViewTipModule(mActivity, mMainLayout, mDataLayout, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                requestData(1);
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads page 1, which replaces any later pages already in the list.
        requestData(1);
    }

    void initDataAdapter() {
        // Created only on the first call and reused afterwards, keeping the loaded rows.
        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = new QuickAdapter<WatchPlanInfo>(mActivity, R.layout.item_watch_person) {
                @Override
                protected void convert(BaseAdapterHelper helper, WatchPlanInfo item) {
                    helper.setText(R.id.watch_title, item.title);
                    // A startTime of "09:00" and an endTime of "17:00" give "时间: 09:00至17:00".
                    helper.setText(R.id.watch_date, "时间: " + item.startTime + "至" + item.endTime);
                }
            };
        }
        mDataListView.setAdapter(mDataQuickAdapter);
        mDataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                WatchPlanInfo item = mDataQuickAdapter.getItem(position);
                // The tapped plan's id selects the details screen's content.
                ActivityNav.startWatchPlanDetails(mActivity, item.id);
            }
        });
    }

    /**
     * Records the page before the call, whoever started the request; onSuccess sets it again to
     * the reply's own page so notifyData knows whether to replace or append.
     */
    void requestData(final int pageIndex) {
        //我的值班：myDuty  全部值班：allDuty
        mPageIndex = pageIndex;
        // Each outcome updates ViewTipModule and calls hideRefreshBtn, so the spinner stops in
        // every case.
        WatchPlanService.getInstance().queryWatchPlanPerson(true, "myDuty", pageIndex,
                new MyAppServerTaskCallback<WatchPlanPersonTask.QueryParams, WatchPlanPersonTask.BodyJO, WatchPlanPersonTask.ResJO>() {
                    @Override
                    public void onSuccess(WatchPlanPersonTask.QueryParams queryParams, WatchPlanPersonTask.BodyJO bodyJO, WatchPlanPersonTask.ResJO resJO) {
                        mViewTipModule.showSuccessState();
                        hideRefreshBtn();
                        mPageIndex = pageIndex;
                        notifyData(resJO.result);
                    }

                    @Override
                    public void onFailure(WatchPlanPersonTask.QueryParams queryParams, WatchPlanPersonTask.BodyJO bodyJO, WatchPlanPersonTask.ResJO resJO) {
                        mViewTipModule.showFailState();
                        hideRefreshBtn();
                        // requestData had stored the page sent, so this leaves the index one below
                        // it and the next bottom pull repeats that page. For example, a failed
                        // page 4 leaves 3, and the next pull sends 4.
                        mPageIndex--;
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mViewTipModule.showFailState();
                        hideRefreshBtn();
                        mPageIndex--;
                    }
                });
    }

    void notifyData(List<WatchPlanInfo> resultList) {
        // Only exactly 1 replaces the list; any other index appends the new rows.
        if (mPageIndex == 1) {//第一页数据
            mDataQuickAdapter.replaceAll(resultList);
            mDataQuickAdapter.notifyDataSetChanged();
        } else {
            mDataQuickAdapter.addAll(resultList);
            mDataQuickAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        Log.d("MainActivity", "Refresh triggered at "
                + (direction == SwipyRefreshLayoutDirection.TOP ? "top" : "bottom"));
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            // requestData stores the same value again, so this assignment only supplies the
            // argument.
            mPageIndex = 1;
            requestData(mPageIndex);
        } else if (direction == SwipyRefreshLayoutDirection.BOTTOM) {
            // The increment happens before the request, so the reply is appended.
            mPageIndex++;
            requestData(mPageIndex);
        }
    }

    /**
     * Keeps the spinner showing for one second after a response arrives, then hides it on the UI
     * thread. The Handler runs on the looper of the calling thread.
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
