/*
 * Shows the user's inform announcements as a paged list that reloads page 1 each time the fragment
 * resumes. After onCreateView binds the views, init sets the swipe listener, builds the list
 * adapter and creates a ViewTipModule whose retry callback also asks for page 1. A top swipe asks
 * for page 1 and a bottom swipe asks for the next page. requestData records the page in
 * mPageIndex; its callback passes the rows to notifyData, which replaces the list for page 1 and
 * appends otherwise, or steps mPageIndex back after a failure. Each callback path ends by hiding
 * the refresh spinner after a delay.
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
import com.belravel.schooleducation.webapi.task.MyInformListTask;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.List;

public class MyInformFragment extends BaseFragment implements SwipyRefreshLayout.OnRefreshListener {
    @Bind(R.id.swipyrefreshlayout)
    SwipyRefreshLayout mSwipyrefreshlayout;
    @Bind(R.id.data_list_view)
    ListView mDataListView;
    @Bind(R.id.data_layout)
    LinearLayout mDataLayout;
    @Bind(R.id.main_layout)
    FrameLayout mMainLayout;

    /**
     * Built only when null, so if the view is rebuilt the existing adapter and its rows are
     * attached to the new list.
     */
    QuickAdapter<InformAnnouncementInfo> mDataQuickAdapter;
    /**
     * Page of the latest request, starting at 1. notifyData reads it to choose between replacing
     * and appending, and a failed current request lowers it by one.
     */
    int mPageIndex;

    ViewTipModule mViewTipModule;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_my_inform, container, false);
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
        // Every resume reloads from page 1, which replaces the list and drops any pages that were
        // appended.
        requestData(1);
    }

    void initDataAdapter() {
        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = new QuickAdapter<InformAnnouncementInfo>(getActivity(), R.layout.item_inform_announcement) {
                @Override
                protected void convert(BaseAdapterHelper helper, InformAnnouncementInfo item) {
                    helper.setText(R.id.unit_text, item.dept);
                    helper.setText(R.id.title_text, item.title);
                    helper.setText(R.id.time_text, item.time);
                    // If islooked is "0", the title is bold and black; if it is "1", it is normal
                    // and gray. Any other value leaves the styling the row view already had.
                    // equals throws if islooked is null.
                    if (item.islooked.equals("0")) {
                        helper.setTypeface(R.id.title_text, Typeface.DEFAULT_BOLD);
                        helper.setTextColor(R.id.title_text, getResources().getColor(R.color.black));
                    } else if (item.islooked.equals("1")) {
                        helper.setTypeface(R.id.title_text, Typeface.DEFAULT);
                        helper.setTextColor(R.id.title_text, getResources().getColor(R.color.gray_t));
                    }

                    // The attachment icon is shown for "Y" and hidden for "N". Because the
                    // constant is on the left, a null isHasFile matches neither case and no
                    // exception is thrown.
                    if ("Y".equals(item.isHasFile)) {
                        helper.setVisible(R.id.adjunct_img, true);
                    } else if ("N".equals(item.isHasFile)) {
                        helper.setVisible(R.id.adjunct_img, false);
                    }
                }
            };
        }
        mDataListView.setAdapter(mDataQuickAdapter);

        mDataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                InformAnnouncementInfo informAnnouncementInfo = mDataQuickAdapter.getItem(i);
                ActivityNav.startInformDetails(mActivity, informAnnouncementInfo.id);
            }
        });
    }

    /**
     * mPageIndex is set before the call so the callbacks can tell whether their page is still the
     * latest. For example, if page 2 is requested and a top swipe then asks for page 1, the late
     * page 2 reply still updates the tip and the spinner but its rows are not shown.
     */
    void requestData(final int pageIndex) {
        mPageIndex = pageIndex;
        InformAnnoucementWebService.getInstance().queryMyInformList(true, pageIndex, "message",
                new MyAppServerTaskCallback<MyInformListTask.QueryParams, MyInformListTask.BodyJO, MyInformListTask.ResJO>() {
                    @Override
                    public void onSuccess(MyInformListTask.QueryParams queryParams, MyInformListTask.BodyJO bodyJO, MyInformListTask.ResJO resJO) {
                        mViewTipModule.showSuccessState();
                        hideRefreshBtn();
                        if (pageIndex == mPageIndex) {
                            notifyData(resJO.result);
                        }
                    }

                    @Override
                    public void onFailure(MyInformListTask.QueryParams queryParams, MyInformListTask.BodyJO bodyJO, MyInformListTask.ResJO resJO) {
                        mViewTipModule.showFailState();
                        // The page steps back only when no newer request has started. After page 3
                        // fails it becomes 2, so the next bottom swipe asks for 3 again. A failed
                        // page 1 gives 0, so the next bottom swipe asks for page 1, and that
                        // result replaces the list.
                        if (pageIndex == mPageIndex) {
                            mPageIndex--;
                        }
                        hideRefreshBtn();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mViewTipModule.showFailState();
                        if (pageIndex == mPageIndex) {
                            mPageIndex--;
                        }
                        hideRefreshBtn();
                    }
                });
    }

    void notifyData(List<InformAnnouncementInfo> resultList) {
        // Page 1 replaces every row and any other page appends, so the list keeps the order in
        // which pages arrive.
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
            // A bottom swipe asks for the page after the one recorded; for example, 2 becomes 3.
            mPageIndex++;
            requestData(mPageIndex);
        }
    }

    void hideRefreshBtn() {
        // The spinner stays visible for REFRESH_HIDE_DELAYMILLIS before it is stopped.
        // setRefreshing is passed through runOnUiThread so that it runs on the UI thread.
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
