/*
 * Shows a paged list of accepted work plans fetched through WorkPlanWebService; a pull at the top
 * reloads page 1 and a pull at the bottom loads the next page. onCreateView inflates and binds the
 * views, onActivityCreated wires the refresh listener, adapter and ViewTipModule, and onResume
 * requests page 1 each time the fragment resumes. mPageIndex is shared state: each request stamps
 * it, and a callback whose page no longer matches is dropped. Page 1 replaces the list, later
 * pages append, and a failure rolls mPageIndex back to the last page shown.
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
import com.belravel.schooleducation.util.ViewUtils;
import com.belravel.schooleducation.webapi.WorkPlanWebService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.AcceptedWorkListTask;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.List;

public class AcceptedWorkFragment extends BaseFragment implements SwipyRefreshLayout.OnRefreshListener {

    @Bind(R.id.swipyrefreshlayout)
    SwipyRefreshLayout mSwipyrefreshlayout;

    @Bind(R.id.data_list_view)
    ListView mDataListView;
    @Bind(R.id.data_layout)
    LinearLayout mDataLayout;
    @Bind(R.id.main_layout)
    FrameLayout mMainLayout;

    /**
     * Created in init, which runs from onActivityCreated before onResume, so the first request's
     * callbacks find it set.
     */
    ViewTipModule mViewTipModule;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_work_plan, container, false);
        // Binding must happen here, because init, run later from onActivityCreated, dereferences
        // the bound fields.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    /**
     * Wires refresh, the adapter and ViewTipModule; the ViewTipModule callback always asks for
     * page 1, so a retry through it restarts the list from the top.
     */
    void init()
    {
        mSwipyrefreshlayout.setOnRefreshListener(this);
        initDataAdapter();
        mViewTipModule = new ViewTipModule(mActivity,mMainLayout, mDataLayout, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                requestData(1);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on every resume, so coming back to this screen replaces the list with a
        // fresh first page and drops any pages appended below it.
        requestData(1);
    }

    QuickAdapter<WorkPlanInfo> mDataQuickAdapter;
    void initDataAdapter()
    {
        // Reuses an existing adapter so its items survive a recreated view; only the list view's
        // adapter and click listener are set again.
        if(mDataQuickAdapter == null)
        {
            mDataQuickAdapter = new QuickAdapter<WorkPlanInfo>(mActivity,R.layout.item_work_plan){
                @Override
                protected void convert(BaseAdapterHelper helper, WorkPlanInfo item) {

                    helper.setText(R.id.title_text,item.title);
                    helper.setText(R.id.time_text,item.createTime);
                    // substring(0, 1) needs a non-null priority at least one character long; for
                    // "abc" the row shows "a".
                    helper.setText(R.id.priority_text, item.priority.substring(0, 1));
                    ViewUtils.visible(helper.getView(R.id.executor_text));
                    helper.setText(R.id.executor_text,"创建人: " + item.createEmp);


                    // Only states 1 and 0 set the status text; any other value leaves the text and
                    // color the recycled row view last had.
                    switch (item.state)
                    {
                        case 1:
                            helper.setText(R.id.execute_text,"未处理");
                            helper.setTextColor(R.id.execute_text,getResources().getColor(R.color.holo_blue_00));
                            break;
                        case 0:
                            helper.setText(R.id.execute_text,"已完成");
                            helper.setTextColor(R.id.execute_text,getResources().getColor(R.color.red_ef));
                            break;
                    }
                   // Values other than "N" and "Y", null included, leave the recycled row's title
                   // and time colors unchanged.
                   if("N".equals(item.viewState))
                   {
                        helper.setTextColor(R.id.title_text,getResources().getColor(R.color.black_3d));
                        helper.setTextColor(R.id.time_text,getResources().getColor(R.color.text_gray_88));
                   } else if("Y".equals(item.viewState))
                   {
                        helper.setTextColor(R.id.title_text,getResources().getColor(R.color.black_87));
                        helper.setTextColor(R.id.time_text,getResources().getColor(R.color.text_gray_88));
                   }
                }
            };
        }
        this.mDataListView.setAdapter(this.mDataQuickAdapter);
        this.mDataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions map straight to adapter items because no header views are added to
                // this list.
                WorkPlanInfo workPlanInfo = mDataQuickAdapter.getItem(position);
                ActivityNav.startAcceptedWorkPlanDetails(mActivity,workPlanInfo.id,workPlanInfo.checkId,workPlanInfo.state);
            }
        });
    }

    /**
     * Page most recently requested; callbacks compare their captured page to it so that only the
     * newest request's response is applied.
     */
    int mPageIndex;
    /**
     * Last page whose response was shown, or 0 before any.
     */
    private int mShownPageIndex;
    /**
     * Stamps mPageIndex before the call so callbacks can tell whether a newer request was made
     * since. Example: a bottom pull asks for page 3, then a top pull asks for page 1; when page 3
     * returns late, 3 != 1 and it is ignored.
     */
    void requestData(final int pageIndex)
    {
        mPageIndex = pageIndex;

        WorkPlanWebService.getInstance().queryAcceptedWorkList(true,pageIndex,new MyAppServerTaskCallback<AcceptedWorkListTask.QueryParams, AcceptedWorkListTask.BodyJO, AcceptedWorkListTask.ResJO>() {
            @Override
            public void onSuccess(AcceptedWorkListTask.QueryParams queryParams, AcceptedWorkListTask.BodyJO bodyJO, AcceptedWorkListTask.ResJO resJO) {
                if(pageIndex != mPageIndex)
                {
                    return;
                }
                mViewTipModule.showSuccessState();
                // The spinner is stopped one second later.
                hideRefreshBtn();
                // notifyData reads mPageIndex, which equals pageIndex here because of the check
                // above, to choose between replace and append.
                notifyData(resJO.result);
                // Recorded only after the rows are in the adapter, so the failure paths can roll
                // back to a page that is actually shown.
                mShownPageIndex = pageIndex;
            }

            // Example: pages 1 and 2 are shown, a bottom pull asks for 3 and fails; mPageIndex
            // drops back to 2, so the next bottom pull asks for 3 again.
            @Override
            public void onFailure(AcceptedWorkListTask.QueryParams queryParams, AcceptedWorkListTask.BodyJO bodyJO, AcceptedWorkListTask.ResJO resJO) {
                if(pageIndex != mPageIndex)
                {
                    return;
                }
                mViewTipModule.showFailState();
                hideRefreshBtn();
                // Returns to the last page shown so the next bottom pull asks for the page after it.
                mPageIndex = mShownPageIndex;
            }

            @Override
            public void onError(Throwable ex) {
                if(pageIndex != mPageIndex)
                {
                    return;
                }
                mViewTipModule.showFailState();
                hideRefreshBtn();
                // Before any success mShownPageIndex is 0, so a failed first load sets mPageIndex
                // to 0 and the next bottom pull requests page 1, which replaces the list.
                mPageIndex = mShownPageIndex;
            }
        });
    }

    void notifyData(List<WorkPlanInfo> resultList)
    {
        // Page 1 replaces all rows and any later page appends; an empty result clears the list on
        // page 1 and adds nothing on later pages.
        if(mPageIndex == 1)
        {
            this.mDataQuickAdapter.replaceAll(resultList);
            this.mDataQuickAdapter.notifyDataSetChanged();
        } else
        {
            this.mDataQuickAdapter.addAll(resultList);
            this.mDataQuickAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {

        Log.d("MainActivity", "Refresh triggered at "
                + (direction == SwipyRefreshLayoutDirection.TOP ? "top" : "bottom"));

        if(direction == SwipyRefreshLayoutDirection.TOP)
        {
            mPageIndex = 1;
            requestData(mPageIndex);
        } else if(direction == SwipyRefreshLayoutDirection.BOTTOM)
        {
            // Incremented before the request, so a second bottom pull while page 3 is pending asks
            // for page 4, and page 3's response is then ignored.
            mPageIndex++;
            requestData(mPageIndex);
        }

    }

    /**
     * Stops the refresh spinner after AppConstans.REFRESH_HIDE_DELAYMILLIS; every callback path
     * that passes the page check calls it, on success and on failure.
     */
    void hideRefreshBtn()
    {
        // new Handler() uses the calling thread's Looper and throws if that thread has none;
        // runOnUiThread then moves setRefreshing onto the UI thread when the handler's thread is
        // not it.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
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
