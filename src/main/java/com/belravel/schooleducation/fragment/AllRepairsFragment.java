/*
 * Lists all repair orders page by page from RepairsWebService. A pull at the top reloads page 1,
 * and a pull at the bottom appends the next page. requestData records the requested page in
 * mPageIndex, and a reply is applied only if its page is still the latest one requested.
 * notifyData replaces the rows for page 1 and appends them for any other page. mShownPageIndex
 * lets a failed request roll mPageIndex back. Page 1 is fetched on every onResume and whenever
 * ViewTipModule asks for a retry, and tapping a row opens its details by id.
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
import com.belravel.schooleducation.webapi.task.AllRepairsListTask;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.List;

public class AllRepairsFragment extends BaseFragment implements SwipyRefreshLayout.OnRefreshListener {

    @Bind(R.id.swipyrefreshlayout)
    SwipyRefreshLayout mSwipyrefreshlayout;
    @Bind(R.id.data_list_view)
    ListView mDataListView;
    @Bind(R.id.data_layout)
    LinearLayout mDataLayout;
    @Bind(R.id.main_layout)
    FrameLayout mMainLayout;

    QuickAdapter<RepairsInfo> mDataQuickAdapter;
    ViewTipModule mViewTipModule;

    /**
     * Page most recently requested; a reply for any other page is ignored.
     */
    int mPageIndex;
    // Last page whose rows are shown, 0 before any.
    int mShownPageIndex;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_repairs, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // init runs here because super.onActivityCreated sets mActivity, which the adapter and
        // ViewTipModule need.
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
        // Each resume reloads page 1 and resets paging. It relies on onActivityCreated having
        // already created mViewTipModule.
        requestData(1);
    }

    void initDataAdapter() {

        if (null == mDataQuickAdapter) {
            mDataQuickAdapter = new QuickAdapter<RepairsInfo>(mActivity, R.layout.item_repairs) {
                @Override
                protected void convert(BaseAdapterHelper helper, RepairsInfo item) {
                    helper.setText(R.id.title_text, item.addr);
                    helper.setText(R.id.time_text, item.createDate);
                    helper.setText(R.id.executor_text, "创建人: " + item.creator);
                    // state is compared as a string; the codes 0, 1 and 2 each set their own label
                    // and color, and any other value sets neither on execute_text.
                    switch (item.state) {
                        case "2":
                            helper.setText(R.id.execute_text, "已评价");
                            helper.setTextColor(R.id.execute_text, getResources().getColor(R.color.holo_blue_00));
                            break;
                        case "1":
                            helper.setText(R.id.execute_text, "待评价");
                            helper.setTextColor(R.id.execute_text, getResources().getColor(R.color.orange_fe));
                            break;
                        case "0":
                            helper.setText(R.id.execute_text, "待处理");
                            helper.setTextColor(R.id.execute_text, getResources().getColor(R.color.red_ef));
                            break;
                    }
                }
            };
        }

        mDataListView.setAdapter(mDataQuickAdapter);

        mDataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                RepairsInfo repairsInfo = mDataQuickAdapter.getItem(position);
                // The details screen receives only the row's id.
                ActivityNav.startAllRepairsDetails(mActivity, repairsInfo.id);

            }
        });

    }

    void requestData(final int pageIndex) {
        mPageIndex = pageIndex;

        RepairsWebService.getInstance().queryAllRepairsList(true, pageIndex, "1",
                new MyAppServerTaskCallback<AllRepairsListTask.QueryParams, AllRepairsListTask
                        .BodyJO, AllRepairsListTask.ResJO>() {

                    @Override
                    public void onSuccess(AllRepairsListTask.QueryParams queryParams, AllRepairsListTask.BodyJO
                            bodyJO, AllRepairsListTask.ResJO resJO) {
                        mViewTipModule.showSuccessState();
                        hideRefreshBtn();
                        // Drops stale replies. For example, a bottom pull asks for page 3 and a
                        // top pull then asks for page 1; when the page 3 reply arrives, mPageIndex
                        // is 1, so it is not appended to the fresh list.
                        if (pageIndex == mPageIndex) {
                            notifyData(resJO.result);
                            mShownPageIndex = pageIndex;
                        }
                    }

                    @Override
                    public void onFailure(AllRepairsListTask.QueryParams queryParams, AllRepairsListTask.BodyJO
                            bodyJO, AllRepairsListTask.ResJO resJO) {
                        mViewTipModule.showFailState();
                        hideRefreshBtn();
                        // Returns to the last page shown so the next bottom pull asks for the
                        // page after it.
                        if (pageIndex == mPageIndex) {
                            mPageIndex = mShownPageIndex;
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        mViewTipModule.showFailState();
                        hideRefreshBtn();
                        // Same rollback as onFailure. For example, page 3 errors after page 2 was
                        // shown, so mPageIndex returns to 2 and the next bottom pull asks for 3
                        // again.
                        if (pageIndex == mPageIndex) {
                            mPageIndex = mShownPageIndex;
                        }
                    }
                });

    }

    void notifyData(List<RepairsInfo> resultList) {
        // Reads mPageIndex, which equals the reply's page because requestData calls this only when
        // they match. Page 1 replaces all rows, and a later page is added after them.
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
            // The index is advanced before the request so the callback can compare against it; a
            // failed request rolls it back to mShownPageIndex.
            mPageIndex++;
            requestData(mPageIndex);
        }
    }

    void hideRefreshBtn() {
        // The spinner stays for 1000 ms after data arrives before it is cleared. The Handler uses
        // the looper of the thread running the callback; runOnUiThread then clears the
        // spinner on the UI thread either way.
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
