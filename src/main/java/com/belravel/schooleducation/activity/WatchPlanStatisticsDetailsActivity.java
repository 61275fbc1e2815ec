/*
 * Lists the individual duty entries behind one row of the statistics screen. init reads the
 * watchPlanId string extra, builds the adapter and creates the tip module whose callback queries
 * again. It then sends the request with that id. The results replace the list rows, or the tip
 * module switches to its failure view. The id is read once and reused for every retry.
 */
package com.belravel.schooleducation.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.belravel.schooleducation.BaseActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.bean.WatchPlanInfo;
import com.belravel.schooleducation.util.ViewTipModule;
import com.belravel.schooleducation.webapi.WatchPlanService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.WatchPlanSeeDetailsTask;

import java.util.List;

public class WatchPlanStatisticsDetailsActivity extends BaseActivity {

    @Bind(R.id.data_list_view)
    ListView mDataListView;

    @Bind(R.id.data_layout)
    LinearLayout mDataLayout;
    @Bind(R.id.main_layout)
    FrameLayout mMainLayout;

    ViewTipModule mViewTipModule;

    QuickAdapter<WatchPlanInfo> mDataQuickAdapter;

    String watchId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watch_plan_statistics_details);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("值班安排");
        init();
    }

    void init() {
        // If the starting intent has no such extra, getStringExtra returns null and that null is
        // what each request sends.
        watchId = getIntent().getStringExtra("watchPlanId");

        initDataAdapter();

        // Created before requestData, because the request callbacks use mViewTipModule.
        mViewTipModule = new ViewTipModule(mActivity, mMainLayout, mDataLayout, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                requestData();
            }
        });

        requestData();
    }

    void initDataAdapter() {
        // The null check keeps an existing adapter and its rows if this method runs again.
        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = new QuickAdapter<WatchPlanInfo>(mActivity, R.layout.item_watch_plan_statistics_details) {
                @Override
                protected void convert(BaseAdapterHelper helper, WatchPlanInfo item) {
                        helper.setText(R.id.title, item.title);
                    helper.setText(R.id.date_text, item.dataTime);
                    helper.setText(R.id.time_text, item.dataTime);
                }
            };
        }

        mDataListView.setAdapter(mDataQuickAdapter);

        mDataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            }
        });
    }

    void requestData() {
        // Unlike the statistics query, no date range or name is sent; only the stored watchId
        // picks the entries.
        WatchPlanService.getInstance().WatchPlanSeeDetails(true,1,watchId,new MyAppServerTaskCallback<WatchPlanSeeDetailsTask.QueryParams, WatchPlanSeeDetailsTask.BodyJO, WatchPlanSeeDetailsTask.ResJO>() {
            @Override
            public void onSuccess(WatchPlanSeeDetailsTask.QueryParams queryParams, WatchPlanSeeDetailsTask.BodyJO bodyJO, WatchPlanSeeDetailsTask.ResJO resJO) {
                // The returned rows replace what is shown and the tip module leaves its failure
                // state.
                mViewTipModule.showSuccessState();
                notifyData(resJO.result);
            }

            @Override
            public void onFailure(WatchPlanSeeDetailsTask.QueryParams queryParams, WatchPlanSeeDetailsTask.BodyJO bodyJO, WatchPlanSeeDetailsTask.ResJO resJO) {
                // Failure and error both keep the current rows and show the failure state.
                mViewTipModule.showFailState();
            }

            @Override
            public void onError(Throwable throwable) {
                mViewTipModule.showFailState();
            }
        });
    }

    void notifyData(List<WatchPlanInfo> resultList) {
        // replaceAll swaps in the whole list, so each result fully replaces the previous one.
        mDataQuickAdapter.replaceAll(resultList);
        mDataQuickAdapter.notifyDataSetChanged();
    }
}
