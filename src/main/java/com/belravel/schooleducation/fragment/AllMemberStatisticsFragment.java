/*
 * Shows a list of per-person repair counts for a time range given at creation, fetched from
 * RepairsWebService. The range goes through the argument Bundle into startTime and endTime in
 * onCreate. onCreateView inflates and binds the views, and onActivityCreated builds the adapter,
 * creates the ViewTipModule and sends the first request. A successful reply shows either the data
 * layout or the mask views, depending on whether any rows came back, and then refills the adapter.
 * A failure or error only puts ViewTipModule into its fail state, and its callback sends the same
 * request again.
 */
package com.belravel.schooleducation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.bean.RepairsStatisticsInfo;
import com.belravel.schooleducation.util.ViewTipModule;
import com.belravel.schooleducation.util.ViewUtils;
import com.belravel.schooleducation.webapi.RepairsWebService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.RepairsPeopleStatisticsTask;

import java.util.ArrayList;
import java.util.List;

public class AllMemberStatisticsFragment extends BaseFragment {

    @Bind(R.id.data_layout)
    LinearLayout mDataLayout;
    @Bind(R.id.main_layout)
    FrameLayout mMainLayout;
    @Bind(R.id.data_list_view)
    ListView mDataListView;
    @Bind(R.id.mask_view)
    View maskView;
    @Bind(R.id.mask_layout)
    RelativeLayout maskLayout;

    /**
     * Built once in init and kept while the fragment lives, so a rebuilt view gets the same
     * adapter and rows.
     */
    QuickAdapter<RepairsStatisticsInfo> mDataQuickAdapter;
    ViewTipModule mViewTipModule;

    /**
     * Null unless newInstance supplied them; both are passed unchanged to the statistics query.
     */
    String startTime;
    String endTime;

    /**
     * The range is stored in the argument Bundle so it is restored with the fragment when the
     * system recreates it.
     */
    public static AllMemberStatisticsFragment newInstance(String startTime, String endTime) {
        AllMemberStatisticsFragment fragment = new AllMemberStatisticsFragment();
        Bundle args = new Bundle();
        args.putString("startTime", startTime);
        args.putString("endTime", endTime);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_all_member_statistics, container, false);
        // Binding here fills the @Bind fields before onActivityCreated uses them; onDestroyView
        // releases them with unbind.
        ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            startTime = getArguments().getString("startTime");
            endTime = getArguments().getString("endTime");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // init must run after super has set mActivity, which the adapter needs, and before the
        // request whose reply fills that adapter.
        init();

        // Created before the first request because every callback path calls mViewTipModule; its
        // getData lets it retry with the same range.
        mViewTipModule = new ViewTipModule(mActivity, mMainLayout, mDataLayout, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                requestData();
            }
        });

        requestData();
    }

    void init() {
        if (null == mDataQuickAdapter) {
            mDataQuickAdapter = new QuickAdapter<RepairsStatisticsInfo>(mActivity,
                    R.layout.item_repairs_people_statistics) {
                @Override
                protected void convert(BaseAdapterHelper helper, RepairsStatisticsInfo item) {
                    helper.setText(R.id.name_text, item.name);
                    // The count is shown with a fixed suffix string appended.
                    helper.setText(R.id.count_text, item.count + "次");
                }
            };
        }

        mDataListView.setAdapter(mDataQuickAdapter);

        mDataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    void requestData() {

        RepairsWebService.getInstance().queryRepairsPeopleStatistics(true, startTime, endTime,
                new MyAppServerTaskCallback<RepairsPeopleStatisticsTask.QueryParams, RepairsPeopleStatisticsTask
                        .BodyJO, RepairsPeopleStatisticsTask.ResJO>() {

            @Override
            public void onSuccess(RepairsPeopleStatisticsTask.QueryParams queryParams, RepairsPeopleStatisticsTask
                    .BodyJO bodyJO, RepairsPeopleStatisticsTask.ResJO resJO) {
                mViewTipModule.showSuccessState();
                // A null result and an empty result both count as no data; for example, an empty
                // list hides mDataLayout and shows maskView and maskLayout.
                if (null != resJO.result && resJO.result.size() > 0) {
                    ViewUtils.gone(maskView, maskLayout);
                    ViewUtils.visible(mDataLayout);
                } else {
                    ViewUtils.visible(maskView, maskLayout);
                    ViewUtils.gone(mDataLayout);
                }
                // Called in both branches, so an empty reply also clears rows left from an earlier
                // request.
                notifyData(resJO.result);
            }

            @Override
            public void onFailure(RepairsPeopleStatisticsTask.QueryParams queryParams, RepairsPeopleStatisticsTask
                    .BodyJO bodyJO, RepairsPeopleStatisticsTask.ResJO resJO) {
                mViewTipModule.showFailState();
            }

            @Override
            public void onError(Throwable error) {
                mViewTipModule.showFailState();
            }
        });
    }

    void notifyData(List<RepairsStatisticsInfo> resultList) {
        // A null list becomes an empty one, so replaceAll always gets a list and the adapter ends
        // up empty.
        mDataQuickAdapter.replaceAll(resultList != null ? resultList : new ArrayList<RepairsStatisticsInfo>());
        mDataQuickAdapter.notifyDataSetChanged();

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the five bound view fields through the view binder.
        ButterKnife.unbind(this);
    }

}
