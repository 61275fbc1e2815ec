/*
 * Lists all duty plans from WatchPlanService, showing each plan's title and time range, and opens
 * a plan's details by id when its row is tapped. A pull at the top reloads page 1, and a pull at
 * the bottom loads the next page and appends it. ViewTipModule is given the main and data layouts
 * and is switched to a success or failure state after each response; its callback reloads page 1.
 * The first load comes from onResume, not from init, so page 1 is fetched again every time the
 * fragment resumes. mPageIndex is shared by requestData, its callbacks, onRefresh and notifyData.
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
import com.belravel.schooleducation.webapi.task.WatchPlanAllTask;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.List;

/**
 * 值班安排-所有值班
 */
public class WatchAllFragment extends BaseFragment implements
        SwipyRefreshLayout.OnRefreshListener {
    /**
     * Filled by ButterKnife.bind in onCreateView; init needs all four.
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
     * requestData sets this to the page it sends, a bottom pull raises it by one, and a failure
     * lowers it by one.
     */
    int mPageIndex = 1;//页码
    QuickAdapter<WatchPlanInfo> mDataQuickAdapter;
    /**
     * Created in init during onActivityCreated, which comes before onResume, so it exists before
     * the first requestData call.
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

        // The callback given to ViewTipModule always reloads from page 1.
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
        // Each resume, including a return from the details screen, reloads page 1, and notifyData
        // then replaces any later pages already shown.
        requestData(1);
    }

    void initDataAdapter() {
        // Created only once and reused afterwards, so a second call keeps the loaded rows.
        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = new QuickAdapter<WatchPlanInfo>(mActivity, R.layout.item_watch_person) {
                @Override
                protected void convert(BaseAdapterHelper helper, WatchPlanInfo item) {
                    helper.setText(R.id.watch_title, item.title);
                    // With a startTime of "08:00" and an endTime of "12:00", the text reads "时间:
                    // 08:00至12:00".
                    helper.setText(R.id.watch_date, "时间: " + item.startTime + "至" + item.endTime);
                }
            };
        }
        mDataListView.setAdapter(mDataQuickAdapter);
        mDataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                WatchPlanInfo item = mDataQuickAdapter.getItem(position);
                // The plan's id is what the details screen is opened with.
                ActivityNav.startWatchPlanDetails(mActivity, item.id);
            }
        });
    }

    /**
     * Stores the page before the call, even when the call came from onResume or a retry; onSuccess
     * sets it again to the reply's own page so notifyData can tell a first page from a later one.
     */
    void requestData(final int pageIndex) {
        //我的值班：myDuty  全部值班：allDuty
        mPageIndex = pageIndex;
        // Every outcome updates ViewTipModule and calls hideRefreshBtn, so the spinner stops on
        // success, refusal or error.
        WatchPlanService.getInstance().queryWatchPlanAll(true, "allDuty", pageIndex,
                new MyAppServerTaskCallback<WatchPlanAllTask.QueryParams, WatchPlanAllTask.BodyJO, WatchPlanAllTask.ResJO>() {
                    @Override
                    public void onSuccess(WatchPlanAllTask.QueryParams queryParams, WatchPlanAllTask.BodyJO bodyJO, WatchPlanAllTask.ResJO resJO) {
                        mViewTipModule.showSuccessState();
                        hideRefreshBtn();
                        mPageIndex = pageIndex;
                        notifyData(resJO.result);
                    }

                    @Override
                    public void onFailure(WatchPlanAllTask.QueryParams queryParams, WatchPlanAllTask.BodyJO bodyJO, WatchPlanAllTask.ResJO resJO) {
                        mViewTipModule.showFailState();
                        hideRefreshBtn();
                        // requestData had set the index to the page sent, so it now sits one below
                        // that page and the next bottom pull asks for the same page again. For
                        // example, a failed page 2 leaves 1, and the next pull sends 2.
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
        // Only exactly 1 replaces; any other value appends the rows after the ones already shown.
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
            // requestData sets mPageIndex again to the same value, so this assignment only feeds
            // the argument.
            mPageIndex = 1;
            requestData(mPageIndex);
        } else if (direction == SwipyRefreshLayoutDirection.BOTTOM) {
            // Raising the index before the request makes the reply be appended.
            mPageIndex++;
            requestData(mPageIndex);
        }
    }

    /**
     * Leaves the spinner up one more second after a response arrives, then clears it on the UI
     * thread. The Handler uses the calling thread's looper.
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
