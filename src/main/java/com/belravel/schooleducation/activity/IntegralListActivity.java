/*
 * Shows a paged points history in a ListView wrapped in a SwipyRefreshLayout. mPageIndex holds the
 * last requested page: init and a top pull reset it to 1 and replace the rows, a bottom pull
 * advances it and appends the next page, and a failed request moves it back by one. Each outcome,
 * success, failure or error, calls hideRefreshBtn, which stops the spinner after a fixed delay.
 */
package com.belravel.schooleducation.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.belravel.schooleducation.BaseActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.bean.IntegralListInfo;
import com.belravel.schooleducation.sys.ActivityNav;
import com.belravel.schooleducation.sys.AppConstans;
import com.belravel.schooleducation.webapi.IntegralStoreWebService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.IntegralListTask;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.List;

public class IntegralListActivity extends BaseActivity implements SwipyRefreshLayout.OnRefreshListener {

    @Bind(R.id.swipyrefreshlayout)
    SwipyRefreshLayout mSwipyrefreshlayout;

    @Bind(R.id.data_list_view)
    ListView mDataListView;

    QuickAdapter<IntegralListInfo> mDataQuickAdapter;

    /**
     * Example: after pages 1 and 2 have loaded, a bottom pull sets 3 and requests it; success
     * appends its rows, while failure returns the index to 2 so the next bottom pull asks for 3
     * again.
     */
    int mPageIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_list);
        ButterKnife.bind(this);

        setHeaderBackBtn();
        setHeaderTitle("积分明细");

        init();
    }

    void init() {
        mSwipyrefreshlayout.setOnRefreshListener(this);

        initDataAdapter();

        mPageIndex = 1;
        requestData(mPageIndex);
    }

    void initDataAdapter() {
        // The adapter is created once and reused, so a second call only re-attaches it and the
        // item listener.
        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = new QuickAdapter<IntegralListInfo>(mActivity,R.layout.item_integral_list) {
                @Override
                protected void convert(BaseAdapterHelper baseAdapterHelper, IntegralListInfo integralListInfo) {
                    baseAdapterHelper.setText(R.id.content_text,integralListInfo.integrallistIntro);
                }
            };

        }

        mDataListView.setAdapter(mDataQuickAdapter);
        mDataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every row opens the same details screen; neither the position nor the item is
                // passed.
                ActivityNav.startIntegralListDetails(mActivity);
            }
        });
    }

    /**
     * pageIndex is final so the callback chooses append or replace by the page it asked for, not
     * by mPageIndex, which a later pull may have changed.
     */
    void requestData(final int pageIndex) {
        IntegralStoreWebService.getInstance().queryIntegralList(true, pageIndex, new MyAppServerTaskCallback<IntegralListTask.QueryParams, IntegralListTask.BodyJO, IntegralListTask.ResJO>() {
            @Override
            public void onSuccess(IntegralListTask.QueryParams queryParams, IntegralListTask.BodyJO bodyJO, IntegralListTask.ResJO resJO) {
                hideRefreshBtn();
                if (pageIndex > 1) {
                    mDataQuickAdapter.addAll(resJO.result);
                } else {
                    notifyData(resJO.result);
                }
            }

            @Override
            public void onFailure(IntegralListTask.QueryParams queryParams, IntegralListTask.BodyJO bodyJO, IntegralListTask.ResJO resJO) {
                hideRefreshBtn();
                mPageIndex--;
            }

            @Override
            public void onError(Throwable throwable) {
                hideRefreshBtn();
                mPageIndex--;
            }
        });
    }

    void notifyData(List<IntegralListInfo> resultList) {
        // replaceAll swaps the whole row set; it is used for page 1, so a top pull drops rows
        // appended by earlier bottom pulls.
        mDataQuickAdapter.replaceAll(resultList);
        mDataQuickAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection swipyRefreshLayoutDirection) {
        Log.d("MainActivity", "Refresh triggered at "
                + ((swipyRefreshLayoutDirection == SwipyRefreshLayoutDirection.TOP) ? "top" : "bottom"));
        // Only TOP and BOTTOM start a request; any other direction value leaves the page index and
        // list unchanged.
        if (swipyRefreshLayoutDirection == SwipyRefreshLayoutDirection.TOP) {
            mPageIndex = 1;
            requestData(mPageIndex);
        } else if (swipyRefreshLayoutDirection == SwipyRefreshLayoutDirection.BOTTOM) {
            mPageIndex++;
            requestData(mPageIndex);
        }
    }

    // 下拉刷新 数秒
    void hideRefreshBtn() {

        // The Handler binds to the looper of the thread that calls this, so that thread needs one;
        // runOnUiThread then makes sure setRefreshing runs on the main thread.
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
