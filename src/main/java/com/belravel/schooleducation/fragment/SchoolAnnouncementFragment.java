/*
 * Lists school notices page by page: pulling down reloads page one, and pulling up appends the
 * next page. onActivityCreated wires the swipe listener, the adapter and a ViewTipModule, and
 * every onResume requests page 1. requestData records the requested page in mPageIndex, and each
 * reply acts only if it still matches that page. mShownPageIndex holds the last page that reached
 * the list. notifyData replaces the rows for page 1 and appends them for any later page. Every
 * reply, whether success, failure or error, schedules the refresh spinner to hide.
 */
package com.belravel.schooleducation.fragment;

import android.graphics.Typeface;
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
import com.belravel.schooleducation.bean.InformAnnouncementInfo;
import com.belravel.schooleducation.sys.ActivityNav;
import com.belravel.schooleducation.sys.AppConstans;
import com.belravel.schooleducation.util.ViewTipModule;
import com.belravel.schooleducation.webapi.InformAnnoucementWebService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.SchoolAnnouncementListTask;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.List;

/**
 * 校内公告
 */
public class SchoolAnnouncementFragment extends BaseFragment implements SwipyRefreshLayout.OnRefreshListener{

    /**公告列表*/
    QuickAdapter<InformAnnouncementInfo> mDataQuickAdapter;

    /**页面状态控制*/
    ViewTipModule mViewTipModule;

    /**列表页数*/
    int mPageIndex;
    /**已显示的最后一页*/
    int mShownPageIndex;

    /**下拉刷新*/
    @Bind(R.id.swipyrefreshlayout)
    SwipyRefreshLayout mSwipyrefreshlayout;

    /**公告列表*/
    @Bind(R.id.data_list_view)
    ListView mDataListView;

    /**内容*/
    @Bind(R.id.data_layout)
    LinearLayout mDataLayout;

    /**主布局*/
    @Bind(R.id.main_layout)
    FrameLayout mMainLayout;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_school_announcement, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    /**
     * No request is sent here; the onResume that follows sends the first one, and the retry
     * callback also restarts from page 1.
     */
    void init(){
        mSwipyrefreshlayout.setOnRefreshListener(this);
        initDataAdapter();
        mViewTipModule= new ViewTipModule(mActivity, mMainLayout, mDataLayout, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                requestData(1);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume goes back to page 1, and through notifyData's page-1 branch that replaces
        // the whole list, dropping any further pages loaded before.
        requestData(1);
    }

    //region 初始化
    void initDataAdapter(){
        if(mDataQuickAdapter==null){
            mDataQuickAdapter= new QuickAdapter<InformAnnouncementInfo>(getActivity(), R.layout.item_inform_announcement) {
                @Override
                protected void convert(BaseAdapterHelper helper, InformAnnouncementInfo item) {
                    helper.setText(R.id.unit_text,item.dept);
                    helper.setText(R.id.title_text, item.title);
                    helper.setText(R.id.time_text, item.time);

                    // A value of "0" shows the title bold and black, and "1" shows it plain and
                    // gray. Any other value sets neither, so the title keeps whatever style its
                    // row view already had.
                    if(item.islooked.equals("0")){//未读---
                        helper.setTypeface(R.id.title_text, Typeface.DEFAULT_BOLD);
                        helper.setTextColor(R.id.title_text,getResources().getColor(R.color.black));
                    }else if(item.islooked.equals("1")){
                        helper.setTypeface(R.id.title_text, Typeface.DEFAULT);
                        helper.setTextColor(R.id.title_text,getResources().getColor(R.color.gray_t));
                    }

                    // "Y" shows the attachment icon and "N" hides it. Other values, including
                    // null, leave the icon as the row view had it.
                    if("Y".equals(item.isHasFile)){//是否有附件
                        helper.setVisible(R.id.adjunct_img, true);
                    }else if("N".equals(item.isHasFile)){
                        helper.setVisible(R.id.adjunct_img, false);
                    }
                }
            };
        }

        mDataListView.setAdapter(mDataQuickAdapter);

        mDataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped notice's id is passed to the detail screen.
                InformAnnouncementInfo item=mDataQuickAdapter.getItem(position);
                ActivityNav.startAnnouncementDetails(mActivity,item.id);
            }
        });
    }
    //endregion

    //region 请求数据
    void requestData(final int pageIndex){

        // The page is stored before the call so that a reply for an older page can tell it has
        // been overtaken. For swipes, onRefresh has already set this same value.
        mPageIndex =pageIndex;
        InformAnnoucementWebService.getInstance().querySchoolAnnouncementList(true, pageIndex,"notice",new MyAppServerTaskCallback<SchoolAnnouncementListTask.QueryParams, SchoolAnnouncementListTask.BodyJO, SchoolAnnouncementListTask.ResJO>() {
            @Override
            public void onSuccess(SchoolAnnouncementListTask.QueryParams queryParams, SchoolAnnouncementListTask.BodyJO bodyJO, SchoolAnnouncementListTask.ResJO resJO) {
                mViewTipModule.showSuccessState();
                hideRefreshBtn();
                // Example: a pull-up sends page 3, then a pull-down sends page 1 before page 3
                // answers. Page 3's reply now sees mPageIndex 1 and is dropped, so it is not
                // appended to the fresh list. Its state change and spinner hiding still happen.
                if(pageIndex == mPageIndex){
                    notifyData(resJO.result);
                    mShownPageIndex = pageIndex;
                }
            }

            @Override
            public void onFailure(SchoolAnnouncementListTask.QueryParams queryParams, SchoolAnnouncementListTask.BodyJO bodyJO, SchoolAnnouncementListTask.ResJO resJO) {
                mViewTipModule.showFailState();
                hideRefreshBtn();
                // Sets the counter back to the last page shown so the next bottom pull asks for the
                // page after it. For example, a pull from page 2 sets 3, a failure returns it to 2,
                // and the next pull requests 3 again.
                if(pageIndex == mPageIndex){
                    mPageIndex = mShownPageIndex;
                }
            }

            @Override
            public void onError(Throwable err) {
                mViewTipModule.showFailState();
                hideRefreshBtn();
                // An exception rolls the page counter back in the same way as a server failure.
                if(pageIndex == mPageIndex){
                    mPageIndex = mShownPageIndex;
                }
            }
        });
    }
    //endregion

    //region 刷新数据
    void notifyData(List<InformAnnouncementInfo> resultList){
        // The stored page equals the reply's page here, because onSuccess calls notifyData only
        // after that check.
        if(mPageIndex ==1){
            mDataQuickAdapter.replaceAll(resultList);
            mDataQuickAdapter.notifyDataSetChanged();
        }else{
            mDataQuickAdapter.addAll(resultList);
            mDataQuickAdapter.notifyDataSetChanged();
        }
    }
    //endregion

    //region 滑动刷新数据
    @Override
    public void onRefresh(SwipyRefreshLayoutDirection swipyRefreshLayoutDirection) {
        Log.d("MainActivity", "Refresh triggered at "
                + (swipyRefreshLayoutDirection == SwipyRefreshLayoutDirection.TOP ? "top" : "bottom"));
        if (swipyRefreshLayoutDirection == SwipyRefreshLayoutDirection.TOP) {//顶部刷新-----
            mPageIndex = 1;
            requestData(mPageIndex);
        } else if(swipyRefreshLayoutDirection == SwipyRefreshLayoutDirection.BOTTOM){//底部刷新-----
            // The next page comes from the current counter, so after page 2 is shown a pull-up
            // asks for 3. No upper limit is checked, and an empty page is simply appended as
            // nothing.
            mPageIndex ++;
            requestData(mPageIndex);
        }
    }
    //endregion

    //region 隐藏刷新图标
    void hideRefreshBtn(){
        // The spinner is hidden 1000 ms after the reply arrives.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The Handler is created on the thread that called hideRefreshBtn, and routing
                // through runOnUiThread makes setRefreshing run on the main thread.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mSwipyrefreshlayout.setRefreshing(false);
                    }
                });
            }
        }, AppConstans.REFRESH_HIDE_DELAYMILLIS);
    }
    //endregion
}
