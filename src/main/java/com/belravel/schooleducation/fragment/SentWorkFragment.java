/*
 * Lists sent work plans page by page. The list reloads page 1 on each resume and on a pull from
 * the top, and appends the next page on a pull from the bottom. Views are bound in onCreateView
 * and wired in onActivityCreated, before onResume issues the first request. mPageIndex is shared
 * by requestData, its callbacks, notifyData and onRefresh. Each callback first compares its own
 * page with mPageIndex and ignores the response if a newer request has replaced it, so only the
 * latest request updates the list, the tip view and the spinner.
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
import com.belravel.schooleducation.bean.WorkPlanInfo;
import com.belravel.schooleducation.sys.ActivityNav;
import com.belravel.schooleducation.sys.AppConstans;
import com.belravel.schooleducation.util.ViewTipModule;
import com.belravel.schooleducation.webapi.WorkPlanWebService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.SentWorkListTask;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.List;

public class SentWorkFragment extends BaseFragment implements SwipyRefreshLayout.OnRefreshListener {
    @Bind(R.id.swipyrefreshlayout)
    SwipyRefreshLayout mSwipyrefreshlayout;
    @Bind(R.id.data_list_view)
    ListView mDataListView;
    @Bind(R.id.data_layout)
    LinearLayout mDataLayout;
    @Bind(R.id.main_layout)
    FrameLayout mMainLayout;

    /**
     * Created once per instance and reattached to each new ListView, so rows survive view
     * recreation.
     */
    QuickAdapter<WorkPlanInfo> mDataQuickAdapter;
    ViewTipModule mViewTipModule;

    /**
     * Page last requested; it starts at 0 until onResume's requestData(1) sets it, and a failed
     * page 1 steps it back to 0.
     */
    int mPageIndex;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View rootView = inflater.inflate(R.layout.fragment_work_plan, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        init();
    }

    void init() {
        mSwipyrefreshlayout.setOnRefreshListener(this);

        initDataAdapter();
        mViewTipModule = new ViewTipModule(mActivity, mMainLayout, mDataLayout, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                // Retry from the tip module always restarts at page 1.
                requestData(1);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        requestData(1);
    }

    void initDataAdapter() {
        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = new QuickAdapter<WorkPlanInfo>(mActivity, R.layout.item_work_plan) {
                @Override
                protected void convert(BaseAdapterHelper helper, WorkPlanInfo item) {
                    // Title and time are shown as given. priority must be a non-null string of at
                    // least one character, since only its first character is shown in the priority
                    // badge.
                    helper.setText(R.id.title_text, item.title);
                    helper.setText(R.id.time_text, item.createTime);
                    //1个
                    helper.setText(R.id.priority_text, item.priority.substring(0, 1));
                    // state 0 shows completed in red_ef and 1 shows unprocessed in holo_blue_00;
                    // other states leave the execute label unset.
                    switch (item.state) {
                        case 0:
                            helper.setText(R.id.execute_text, "已完成");
                            helper.setTextColor(R.id.execute_text, getResources().getColor(R.color.red_ef));
                            break;
                        case 1:
                            helper.setText(R.id.execute_text, "未处理");
                            helper.setTextColor(R.id.execute_text, getResources().getColor(R.color.holo_blue_00));
                            break;
                    }
                    // "N" and "Y" choose different title and time colors; other viewState values
                    // set neither.
                    if("N".equals(item.viewState)){
                        helper.setTextColor(R.id.title_text, getResources().getColor(R.color.black_20));
                        helper.setTextColor(R.id.time_text, getResources().getColor(R.color.black_32));
                    }else if("Y".equals(item.viewState)){
                        helper.setTextColor(R.id.title_text, getResources().getColor(R.color.black_87));
                        helper.setTextColor(R.id.time_text, getResources().getColor(R.color.text_gray_88));
                    }
                }
            };
        }
        mDataListView.setAdapter(mDataQuickAdapter);
        mDataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the plan's details through ActivityNav with its id, checkId and state.
                WorkPlanInfo w = mDataQuickAdapter.getItem(position);
                ActivityNav.startSentWorkPlanDetails(mActivity, w.id, w.checkId, w.state);
            }
        });
    }


    void requestData(final int pageIndex) {
        mPageIndex = pageIndex;
        WorkPlanWebService.getInstance()
                .querySentWorkList(true, pageIndex, new MyAppServerTaskCallback<SentWorkListTask.QueryParams, SentWorkListTask.BodyJO, SentWorkListTask.ResJO>() {

                    @Override
                    public void onSuccess(SentWorkListTask.QueryParams queryParams, SentWorkListTask.BodyJO bodyJO, SentWorkListTask.ResJO o) {
                        // Drops a response once a newer requestData has changed mPageIndex. For
                        // example, a bottom pull sets 2 while page 1 is still loading, so page 1's
                        // late reply neither replaces the list nor hides the spinner; the page 2
                        // reply does both.
                        if (pageIndex != mPageIndex) return;
                        mViewTipModule.showSuccessState();
                        hideRefreshBtn();
                        notifyData(o.result);
                    }

                    @Override
                    public void onFailure(SentWorkListTask.QueryParams queryParams, SentWorkListTask.BodyJO bodyJO, SentWorkListTask.ResJO resJO) {
                        if (pageIndex != mPageIndex) return;
                        mViewTipModule.showFailState();
                        hideRefreshBtn();
                        // Steps back to the previous page so the next bottom pull requests the
                        // failed page again: if page 3 fails, mPageIndex becomes 2 and the next
                        // pull asks for 3.
                        mPageIndex--;
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Errors pass the same staleness check and are handled the same way as
                        // failures.
                        if (pageIndex != mPageIndex) return;
                        mViewTipModule.showFailState();
                        hideRefreshBtn();
                        mPageIndex--;
                    }
                });
    }


    void notifyData(List<WorkPlanInfo> resultList) {
        // Uses mPageIndex, which matches the request whose response is handled, since responses
        // of older requests are skipped.
        if (mPageIndex == 1) {
            // Page 1 replaces all rows; any later page is appended after the rows already shown.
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
        // A pull from the top resets to page 1, and a pull from the bottom asks for mPageIndex +
        // 1, which requestData stores again; other directions request nothing.
        if(direction == SwipyRefreshLayoutDirection.TOP){
            mPageIndex = 1;
            requestData(mPageIndex);
        }else{
            if(direction == SwipyRefreshLayoutDirection.BOTTOM){
                mPageIndex++;
                requestData(mPageIndex);
            }
        }
    }

    /**
     * Hides the spinner one second after a request ends. runOnUiThread ensures setRefreshing runs on the
     * main thread.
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
