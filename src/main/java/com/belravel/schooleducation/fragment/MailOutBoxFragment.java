/*
 * Shows sent mail as a paged list that a pull-down reloads and a pull-up extends. The lifecycle
 * sets the order: onCreateView binds the views, onActivityCreated wires the refresh listener,
 * adapter and tip module, and every onResume reloads page 1. requestData calls the mail service,
 * and its callbacks switch the tip module between success and failure states, merge rows through
 * notifyData and stop the spinner through hideRefreshBtn. mPageIndex is shared by onRefresh,
 * requestData and notifyData, and it decides whether results replace the list or extend it.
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
import com.belravel.schooleducation.bean.MailInfo;
import com.belravel.schooleducation.sys.ActivityNav;
import com.belravel.schooleducation.sys.AppConstans;
import com.belravel.schooleducation.util.ViewTipModule;
import com.belravel.schooleducation.webapi.MailService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.MailOutBoxTask;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.List;

/**
 * 已发送
 */
public class MailOutBoxFragment extends BaseFragment implements SwipyRefreshLayout.OnRefreshListener {

    /**
     * Passed unchanged to the details screen for every tapped item.
     */
    String flag =  "0";

    @Bind(R.id.swipyrefreshlayout)
    SwipyRefreshLayout mSwipyrefreshlayout;
    @Bind(R.id.data_list_view)
    ListView mDataListView;
    QuickAdapter<MailInfo> mDataQuickAdapter;
    /**
     * Page the list currently reflects. It starts at 1, a bottom pull raises it, and a failed
     * request lowers it again.
     */
    int mPageIndex = 1;
    @Bind(R.id.data_layout)
    LinearLayout mDataLayout;
    @Bind(R.id.main_layout)
    FrameLayout mMainLayout;
    ViewTipModule mViewTipModule;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_mail, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    /**
     * Must run before the first requestData, since every callback there uses mViewTipModule;
     * onActivityCreated precedes onResume, which keeps that order.
     */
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
        requestData(1);
    }

    void initDataAdapter() {
        // The adapter survives view recreation and keeps its rows, but it is reattached below to
        // the newly inflated list view.
        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = new QuickAdapter<MailInfo>(mActivity, R.layout.item_out_mail_receive) {
                @Override
                protected void convert(BaseAdapterHelper helper, MailInfo item) {
                    if (item.recEmp != null) {
                        helper.setText(R.id.mail_name, item.recEmp.name);
                    } else {
                        helper.setText(R.id.mail_name, "");
                    }
                    helper.setText(R.id.mail_date, item.createDate);
                    helper.setText(R.id.mail_title, item.title);
                    helper.setText(R.id.mail_content, item.content);
                    // fileCount is a numeric string: "2" shows the attachment mark and "0" hides
                    // it. A non-numeric value makes parseInt throw, and a negative one leaves the
                    // mark as the recycled row had it.
                    if (Integer.parseInt(item.fileCount) > 0){
                        helper.setVisible(R.id.mail_adjunct,true);
                    }else if (Integer.parseInt(item.fileCount) == 0){
                        helper.setVisible(R.id.mail_adjunct,false);
                    }
                }
            };
        }
        mDataListView.setAdapter(mDataQuickAdapter);
        mDataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                MailInfo mailInfo = mDataQuickAdapter.getItem(i);
                ActivityNav.startEmailDetails(mActivity, mailInfo.id,flag);
            }
        });

    }

    void requestData(final int pageIndex) {
        mPageIndex = pageIndex;
        MailService.getInstance().MailOutBox(true, pageIndex, new MyAppServerTaskCallback<MailOutBoxTask.QueryParams, MailOutBoxTask.BodyJO, MailOutBoxTask.ResJO>() {
            @Override
            public void onSuccess(MailOutBoxTask.QueryParams queryParams, MailOutBoxTask.BodyJO bodyJO, MailOutBoxTask.ResJO resJO) {
                mViewTipModule.showSuccessState();
                // The spinner is cleared one second later, not at once.
                hideRefreshBtn();
                // Another request may have changed mPageIndex since this one started, so this
                // request's own page is swapped in only while notifyData picks replace or append,
                // then restored. For example, a page-1 reply that lands after a pull-up set
                // mPageIndex to 3 still replaces the list, and 3 stays current.
                int latestPageIndex = mPageIndex;
                mPageIndex = pageIndex;
                notifyData(resJO.result);
                mPageIndex = latestPageIndex;
            }

            @Override
            public void onFailure(MailOutBoxTask.QueryParams queryParams, MailOutBoxTask.BodyJO bodyJO, MailOutBoxTask.ResJO resJO) {
                mViewTipModule.showFailState();
                hideRefreshBtn();
                // Steps the counter back by one. After a failed pull-up that raised it to 3, it
                // falls to 2, so the next pull-up asks for page 3 again.
                mPageIndex--;
            }

            @Override
            public void onError(Throwable e) {
                mViewTipModule.showFailState();
                hideRefreshBtn();
                mPageIndex--;
            }
        });
    }

    void notifyData(List<MailInfo> resultList) {
        // Page 1 replaces every row, so a reload drops stale mail; any other page appends after
        // the rows already shown.
        if (mPageIndex == 1) {
            mDataQuickAdapter.replaceAll(resultList);
            mDataQuickAdapter.notifyDataSetChanged();
        } else {
            mDataQuickAdapter.addAll(resultList);
            mDataQuickAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection swipyRefreshLayoutDirection) {
        Log.d("MainActivity", "Refresh triggered at " + (swipyRefreshLayoutDirection == SwipyRefreshLayoutDirection.TOP ? "top" : "bottom"));
        // A top pull resets to page 1; a bottom pull raises the counter and fetches the next page.
        if (swipyRefreshLayoutDirection == SwipyRefreshLayoutDirection.TOP) {
            mPageIndex = 1;
            requestData(mPageIndex);
        } else if (swipyRefreshLayoutDirection == SwipyRefreshLayoutDirection.BOTTOM) {
            mPageIndex++;
            requestData(mPageIndex);
        }
    }

    void hideRefreshBtn() {
        // The Handler is tied to the calling thread's looper, and runOnUiThread makes
        // setRefreshing run on the UI thread either way. Each call posts its own delayed hide, so
        // overlapping requests each clear the spinner.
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
