/*
 * Shows a list of repair-appraisal statistics for a time range, each row giving a type, an
 * evaluation and a head count. newInstance stores the start and end times as arguments, and
 * onCreate reads them back. onCreateView inflates and binds the views, and onActivityCreated
 * builds the adapter and a ViewTipModule before it sends the first request. requestData sends the
 * range to RepairsWebService. On success it chooses between the list and the no-data mask and
 * hands the rows to notifyData. Failures and errors switch ViewTipModule to its fail state, and
 * its retry callback calls requestData again.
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
import com.belravel.schooleducation.webapi.task.RepairsAppraiseStatisticsTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 维修满意度统计
 */
public class SatisficerStatisticsFragment extends BaseFragment{

    /**报修类型统计列表*/
    QuickAdapter<RepairsStatisticsInfo> mDataQuickAdapter;

    /**页面状态控制*/
    ViewTipModule mViewTipModule;

    /**开始时间*/
    String startTime;

    /**结束时间*/
    String endTime;

    /**报修类型统计列表*/
    @Bind(R.id.data_list_view)
    ListView mDataListView;

    /**内容*/
    @Bind(R.id.data_layout)
    LinearLayout mDataLayout;

    /**主布局*/
    @Bind(R.id.main_layout)
    FrameLayout mMainLayout;

    /**暂无数据蒙板*/
    @Bind(R.id.mask_view)
    View maskView;

    /**暂无数据布局*/
    @Bind(R.id.mask_layout)
    RelativeLayout maskLayout;

    /**新建Fragment*/
    public static SatisficerStatisticsFragment newInstance(String startTime, String endTime){
        // The times travel in the arguments Bundle rather than in fields, because Android
        // recreates a fragment through its no-argument constructor and restores only its
        // arguments.
        SatisficerStatisticsFragment fragment = new SatisficerStatisticsFragment();
        Bundle b = new Bundle();
        b.putString("startTime", startTime);
        b.putString("endTime", endTime);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_satisficer_statistics, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment built without newInstance has no arguments, so both times stay null and are
        // passed to the request as null.
        if(getArguments()!=null){
            startTime = getArguments().getString("startTime");
            endTime = getArguments().getString("endTime");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
        // The module is created before the first requestData call, because every reply callback
        // calls one of its show methods.
        mViewTipModule= new ViewTipModule(mActivity, mMainLayout, mDataLayout, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                requestData();
            }
        });
        requestData();
    }

    void init(){
        // When init runs again for a new view, the existing adapter is reused with the rows it
        // already holds and is only attached to the new ListView.
        if(mDataQuickAdapter==null){
            mDataQuickAdapter= new QuickAdapter<RepairsStatisticsInfo>(mActivity, R.layout.item_repairs_type_statistics) {
                @Override
                protected void convert(BaseAdapterHelper helper, RepairsStatisticsInfo item) {

                    helper.setText(R.id.type_text,item.type);
                    helper.setText(R.id.evaluation_text,item.evaluation);
                    // The count gets a 人 suffix, so a count of 12 is shown as "12人".
                    helper.setText(R.id.count_text,item.count+"人");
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

    //region 请求数据
    void requestData(){
        RepairsWebService.getInstance().queryRepairsAppraiseStatistics(true, startTime, endTime, new MyAppServerTaskCallback<RepairsAppraiseStatisticsTask.QueryParams, RepairsAppraiseStatisticsTask.BodyJO, RepairsAppraiseStatisticsTask.ResJO>() {
            @Override
            public void onSuccess(RepairsAppraiseStatisticsTask.QueryParams queryParams, RepairsAppraiseStatisticsTask.BodyJO bodyJO, RepairsAppraiseStatisticsTask.ResJO resJO) {
                mViewTipModule.showSuccessState();

                // A null or empty result shows the mask and hides the data layout, and any other
                // result does the reverse. Both branches still reach notifyData, so an empty reply
                // also clears the rows.
                if(resJO.result!=null&&resJO.result.size()>0){
                    ViewUtils.gone(maskView,maskLayout);
                    ViewUtils.visible(mDataLayout);
                }else {
                    ViewUtils.visible(maskView,maskLayout);
                    ViewUtils.gone(mDataLayout);
                }
                notifyData(resJO.result);
            }

            @Override
            public void onFailure(RepairsAppraiseStatisticsTask.QueryParams queryParams, RepairsAppraiseStatisticsTask.BodyJO bodyJO, RepairsAppraiseStatisticsTask.ResJO resJO) {
                mViewTipModule.showFailState();
            }

            @Override
            public void onError(Throwable err) {
                mViewTipModule.showFailState();
            }
        });
    }
    //endregion

    //region 刷新数据
    void notifyData(List<RepairsStatisticsInfo> resultList){
            // A null list is swapped for an empty one, so a reply without results clears the rows
            // from an earlier request instead of leaving them in place.
            mDataQuickAdapter.replaceAll(resultList!=null?resultList:new ArrayList<RepairsStatisticsInfo>());
            mDataQuickAdapter.notifyDataSetChanged();
    }
    //endregion

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the bound view fields are cleared, so the adapter outlives the view and is picked
        // up again by init.
        ButterKnife.unbind(this);
    }
}
