/*
 * Shows a paged list of repair records from RepairsWebService, where a pull down reloads page 1
 * and a pull up appends the next page. onCreateView inflates and binds the views,
 * onActivityCreated sets up the refresh listener, adapter and tip module, and onResume loads page
 * 1 each time the fragment comes back. requestData stores the requested page in mPageIndex. The
 * callbacks compare against it to drop stale replies, and notifyData reads it to choose between
 * replacing and appending. Every reply, good or bad, sets the tip module state and stops the
 * spinner one second later.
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
import com.belravel.schooleducation.util.ViewTipModule;
import com.belravel.schooleducation.webapi.RepairsWebService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.MyRepairsListTask;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.List;

public class MyRepairsFragment extends BaseFragment implements SwipyRefreshLayout.OnRefreshListener {

    @Bind(R.id.swipyrefreshlayout)
    SwipyRefreshLayout mSwipyrefreshlayout;
    @Bind(R.id.data_list_view)
    ListView mDataListView;
    @Bind(R.id.data_layout)
    LinearLayout mDataLayout;
    @Bind(R.id.main_layout)
    FrameLayout mMainLayout;

    /**
     * Created only once, so a later initDataAdapter call reuses the same adapter and its rows.
     */
    QuickAdapter<RepairsInfo> mDataQuickAdapter;
    /**
     * Holds the page most recently requested: 1 means replace the rows and higher values mean
     * append. It is 0 before the first request.
     */
    int mPageIndex;
    /**
     * Built in init with both layouts and a callback; the request callbacks switch it with
     * showSuccessState or showFailState.
     */
    ViewTipModule mViewTipModule;

    public MyRepairsFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_repairs, container, false);
        // Fills the @Bind fields from rootView; init and every later method assume these fields
        // are set.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // init runs here and not in onCreateView because it passes mActivity to the adapter and to
        // the tip module.
        init();
    }

    void init() {
        mSwipyrefreshlayout.setOnRefreshListener(this);

        initDataAdapter();

        // Whenever the tip module calls getData, the list reloads from page 1.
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
        // Runs on every resume, so any pages loaded by pulling up are replaced by a fresh page 1.
        requestData(1);
    }

    void initDataAdapter() {
        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = new QuickAdapter<RepairsInfo>(mActivity, R.layout.item_repairs) {
                @Override
                protected void convert(BaseAdapterHelper helper, RepairsInfo item) {
                    helper.setText(R.id.title_text, item.addr);
                    helper.setText(R.id.time_text, item.createDate);
                    switch (item.state) {
                        case "0":
                            helper.setText(R.id.execute_text, "待处理");
                            helper.setTextColor(R.id.execute_text, getResources().getColor(R.color.red_ef));
                            break;
                        case "1":
                            helper.setText(R.id.execute_text, "待评价");
                            helper.setTextColor(R.id.execute_text, getResources().getColor(R.color.orange_fe));
                            break;
                        case "2":
                            helper.setText(R.id.execute_text, "已评价");
                            helper.setTextColor(R.id.execute_text, getResources().getColor(R.color.holo_blue_00));
                            break;
                    }
                }
            };
        }
        mDataListView.setAdapter(mDataQuickAdapter);
        mDataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the adapter's rows directly, and the record's id opens its
                // detail screen.
                RepairsInfo item = mDataQuickAdapter.getItem(position);
                ActivityNav.startMyRepairsDetails(mActivity, item.id);
            }
        });
    }

    /**
     * pageIndex is final so that each callback can check whether its reply still matches the
     * latest request.
     */
    void requestData(final int pageIndex) {
        mPageIndex = pageIndex;
        RepairsWebService.getInstance().queryMyRepairsList(true, pageIndex, "0",
                new MyAppServerTaskCallback<MyRepairsListTask.QueryParams, MyRepairsListTask.BodyJO, MyRepairsListTask.ResJO>() {
                    @Override
                    public void onSuccess(MyRepairsListTask.QueryParams queryParams,
                                          MyRepairsListTask.BodyJO bodyInfo, MyRepairsListTask.ResJO response) {
                        mViewTipModule.showSuccessState();
                        hideRefreshBtn();
                        // Example: page 2 is requested, then a top refresh asks for page 1. When
                        // page 2's reply arrives, mPageIndex is 1, so those rows are not added.
                        if (pageIndex == mPageIndex) {
                            notifyData(response.result);
                        }
                    }

                    @Override
                    public void onFailure(MyRepairsListTask.QueryParams queryParams,
                                          MyRepairsListTask.BodyJO bodyInfo, MyRepairsListTask.ResJO response) {
                        mViewTipModule.showFailState();
                        hideRefreshBtn();
                        if (pageIndex == mPageIndex) {
                            // Undoes a pull-up's increment so the next pull-up retries the same
                            // page. For example, if page 3 fails, mPageIndex returns to 2. If page
                            // 1 fails it drops to 0, so the next pull-up requests page 1 again,
                            // and that reply replaces the rows.
                            mPageIndex--;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A thrown error rolls the page back in the same way as onFailure.
                        mViewTipModule.showFailState();
                        hideRefreshBtn();
                        if (pageIndex == mPageIndex) {
                            mPageIndex--;
                        }
                    }
                });
    }

    /**
     * The choice depends on mPageIndex, so this is only correct while mPageIndex still equals the
     * page of resultList, which onSuccess checks first.
     */
    void notifyData(List<RepairsInfo> resultList) {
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
            // Asks for the page after the last one requested. For example, after page 2 a pull-up
            // requests 3, and a failure sets the index back to 2.
            mPageIndex++;
            requestData(mPageIndex);
        }
    }


    void hideRefreshBtn() {
        // new Handler() uses the Looper of the thread that calls this method, so that thread must
        // have one. runOnUiThread then makes sure setRefreshing runs on the main thread after the
        // one-second delay.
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
        }, 1 * 1000);
    }
}
