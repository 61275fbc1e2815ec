/*
 * Lists the repair requests the user has received, page by page, and reloads page 1 each time the
 * fragment resumes. After the views are bound, init sets the swipe listener, builds the adapter
 * and creates a ViewTipModule whose retry asks for page 1. A top swipe asks for page 1 and a
 * bottom swipe asks for the page after mPageIndex. The callbacks act only when their page is still
 * the latest request. A success shows the rows through notifyData and records the page in
 * mShownPageIndex. A failure hides the spinner and, when current, puts mPageIndex back to
 * mShownPageIndex.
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
import com.belravel.schooleducation.bean.RepairsInfo;
import com.belravel.schooleducation.sys.ActivityNav;
import com.belravel.schooleducation.sys.AppConstans;
import com.belravel.schooleducation.util.ViewTipModule;
import com.belravel.schooleducation.webapi.RepairsWebService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.MyReceivedRepairsListTask;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.List;

public class MyReceivedRepairsFragment extends BaseFragment implements SwipyRefreshLayout.OnRefreshListener {
    @Bind(R.id.swipyrefreshlayout)
    SwipyRefreshLayout mSwipyrefreshlayout;
    @Bind(R.id.data_list_view)
    ListView mDataListView;
    @Bind(R.id.data_layout)
    LinearLayout mDataLayout;
    @Bind(R.id.main_layout)
    FrameLayout mMainLayout;

    /**
     * Built only when null, so a rebuilt view reuses this adapter together with the rows it
     * already holds.
     */
    QuickAdapter<RepairsInfo> mDataQuickAdapter;
    /**
     * Page of the latest request. notifyData reads it to choose between replacing and appending,
     * and failures set it back to the last page shown.
     */
    int mPageIndex;
    // Last page whose rows are shown, 0 before any.
    int mShownPageIndex;

    ViewTipModule mViewTipModule;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_repairs, container, false);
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
        // Each resume asks for page 1 again, so any appended pages are dropped once that reply
        // arrives.
        requestData(1);
    }

    void initDataAdapter(){
        if(mDataQuickAdapter == null){
            mDataQuickAdapter = new QuickAdapter<RepairsInfo>(mActivity, R.layout.item_repairs) {
                @Override
                protected void convert(BaseAdapterHelper helper, RepairsInfo item) {
                    helper.setText(R.id.title_text, item.addr);
                    helper.setText(R.id.time_text, item.createDate);
                    helper.setText(R.id.executor_text, "创建人: "+item.creator);
                    // State "0", "1" or "2" each sets a fixed label and color on execute_text. Any
                    // other value leaves whatever the row view showed before. A null state throws,
                    // because a switch on a String rejects null.
                    switch (item.state){
                        case "0":
                            helper.setText(R.id.execute_text, "待处理");
                            helper.setTextColor(R.id.execute_text, getResources().getColor(R.color.red_ef));
                            break;
                        case "1":
                            helper.setText(R.id.execute_text, "转办");
                            helper.setTextColor(R.id.execute_text, getResources().getColor(R.color.orange_fe));
                            break;
                        case "2":
                            helper.setText(R.id.execute_text, "已完成");
                            helper.setTextColor(R.id.execute_text, getResources().getColor(R.color.holo_blue_00));
                            break;
                    }
                }
            };
        }
        mDataListView.setAdapter(mDataQuickAdapter);

        mDataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                RepairsInfo repairsInfo = mDataQuickAdapter.getItem(i);
                ActivityNav.startMyReceivedRepairsDetails(mActivity, repairsInfo.id, repairsInfo.state);
            }
        });
    }

    /**
     * mPageIndex is overwritten before the service call, so a reply for an earlier call sees a
     * different value and returns at its guard. For example, if page 2 is requested and a top
     * swipe then asks for page 1, the page 2 reply is ignored.
     */
    void requestData(final int pageIndex) {
        mPageIndex = pageIndex;
        RepairsWebService.getInstance().queryMyReceivedRepairsList(true, pageIndex, "2",
                new MyAppServerTaskCallback<MyReceivedRepairsListTask.QueryParams, MyReceivedRepairsListTask.BodyJO, MyReceivedRepairsListTask.ResJO>() {
                    @Override
                    public void onSuccess(MyReceivedRepairsListTask.QueryParams queryParams, MyReceivedRepairsListTask.BodyJO bodyJO, MyReceivedRepairsListTask.ResJO resJO) {
                        // A stale success changes nothing: the tip, the spinner and the rows are
                        // left to the newer request's callbacks.
                        if (pageIndex != mPageIndex) return;
                        mViewTipModule.showSuccessState();
                        hideRefreshBtn();
                        notifyData(resJO.result);
                        // This is set only after the rows are in the adapter, so a failure can
                        // fall back to a page that is actually on screen.
                        mShownPageIndex = pageIndex;
                    }

                    @Override
                    public void onFailure(MyReceivedRepairsListTask.QueryParams queryParams, MyReceivedRepairsListTask.BodyJO bodyJO, MyReceivedRepairsListTask.ResJO resJO) {
                        // The spinner is hidden before the guard, so even a stale failure stops
                        // it.
                        hideRefreshBtn();
                        if (pageIndex != mPageIndex) return;
                        mViewTipModule.showFailState();
                        // This lets the next bottom swipe ask for the page after the last one
                        // shown. For example, a failed page 3 drops back to 2.
                        mPageIndex = mShownPageIndex;
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        hideRefreshBtn();
                        if (pageIndex != mPageIndex) return;
                        mViewTipModule.showFailState();
                        // Uses the same fallback as onFailure. If nothing has been shown yet, the
                        // value becomes 0, so the next bottom swipe asks for page 1, which
                        // notifyData treats as a replace.
                        mPageIndex = mShownPageIndex;
                    }
                });
    }

    void notifyData(List<RepairsInfo> resultList) {
        // Page 1 replaces all rows; any later page appends in the order replies arrive.
        if (mPageIndex == 1) {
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
            mPageIndex = 1;
            requestData(mPageIndex);
        } else if (direction == SwipyRefreshLayoutDirection.BOTTOM) {
            // A bottom swipe asks for the page after mPageIndex; for example, with page 2 shown it
            // asks for 3.
            mPageIndex++;
            requestData(mPageIndex);
        }
    }

    void hideRefreshBtn() {
        // The spinner stays visible for REFRESH_HIDE_DELAYMILLIS. setRefreshing is then called
        // through runOnUiThread so that it runs on the UI thread.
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
