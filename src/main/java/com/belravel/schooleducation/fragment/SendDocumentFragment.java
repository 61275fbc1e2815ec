/*
 * Shows sent documents as a paged list. The list reloads page 1 on every resume and on a pull from
 * the top, and appends the next page on a pull from the bottom. onCreateView inflates and binds
 * the views, and onActivityCreated then wires the refresh listener, adapter, click handler and
 * ViewTipModule that later calls rely on. requestData, its callbacks, notifyData and onRefresh
 * share mPageIndex: it is set before each request, reset on success and stepped back on failure,
 * and notifyData reads it to choose between replacing and appending rows.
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
import com.belravel.schooleducation.bean.DocumentInfo;
import com.belravel.schooleducation.sys.ActivityNav;
import com.belravel.schooleducation.sys.AppConstans;
import com.belravel.schooleducation.util.ViewTipModule;
import com.belravel.schooleducation.webapi.DocumentWebService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.SendDocumentListTask;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.List;

/**
 * 已发文
 */
public class SendDocumentFragment extends BaseFragment implements SwipyRefreshLayout.OnRefreshListener {
    @Bind(R.id.swipyrefreshlayout)
    SwipyRefreshLayout mSwipyrefreshlayout;
    @Bind(R.id.data_list_view)
    ListView mDataListView;
    @Bind(R.id.data_layout)
    LinearLayout mDataLayout;
    @Bind(R.id.main_layout)
    FrameLayout mMainLayout;

    /**
     * Built only once per fragment instance; if the view is recreated, initDataAdapter reuses it
     * with its current rows and attaches it to the new ListView.
     */
    QuickAdapter<DocumentInfo> mDataQuickAdapter;
    ViewTipModule mViewTipModule;

    /**
     * One-based number of the page last asked for; pulls from the bottom count up from it.
     */
    int mPageIndex = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View rootView = inflater.inflate(R.layout.fragment_send_document, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // init uses the views bound in onCreateView, and onActivityCreated runs before onResume,
        // so mViewTipModule already exists when onResume calls requestData.
        init();
    }

    void init() {
        mSwipyrefreshlayout.setOnRefreshListener(this);

        initDataAdapter();
        // When ViewTipModule calls getData, the list reloads from page 1, not from the current
        // page.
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
        // Each resume replaces the list with page 1 and drops any pages appended before.
        requestData(1);
    }

    void initDataAdapter() {
        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = new QuickAdapter<DocumentInfo>(mActivity, R.layout.item_send_document) {
                @Override
                protected void convert(BaseAdapterHelper helper, DocumentInfo item) {
                    helper.setText(R.id.title_text, item.title);
                    helper.setText(R.id.time_text, item.createTime);

                    // viewState "N" gives a bold black title and "Y" a plain gray one; any other
                    // value sets neither the typeface nor the color for this row.
                    if("N".equals(item.viewState)){
                        helper.setTypeface(R.id.title_text, Typeface.DEFAULT_BOLD);
                        helper.setTextColor(R.id.title_text, getResources().getColor(R.color.black));
                    }else if("Y".equals(item.viewState)) {
                        helper.setTypeface(R.id.title_text, Typeface.DEFAULT);
                        helper.setTextColor(R.id.title_text, getResources().getColor(R.color.gray_t));
                    }

                    // The badge depends first on termination: 0 shows terminated, and 1 picks a
                    // label from state (0 processed, 1 unprocessed, 2 or -1 formal document).
                    // Other termination values and other states set no badge text or background.
                    switch (item.termination) {
                        case 0:
                            helper.setText(R.id.dispose_text, "已终止");
                            helper.setBackgroundRes(R.id.dispose_text, R.drawable.common_main_color_round_shape_have_stop);
                            break;
                        case 1:
                            if(item.state == 0){
                                helper.setText(R.id.dispose_text, "已处理");
                                helper.setBackgroundRes(R.id.dispose_text, R.drawable.common_main_color_round_shape_have_dispose);
                            }else if(item.state == 1){
                                helper.setText(R.id.dispose_text, "未处理");
                                helper.setBackgroundRes(R.id.dispose_text, R.drawable.common_main_color_round_shape_have_no_dispose);
                            }else if(item.state == 2){
                                helper.setText(R.id.dispose_text, "正式文");
                                helper.setBackgroundRes(R.id.dispose_text, R.drawable.common_main_color_round_shape_have_archive);
                            }else if(item.state == -1){
                                helper.setText(R.id.dispose_text, "正式文");
                                helper.setBackgroundRes(R.id.dispose_text, R.drawable.common_main_color_round_shape_have_archive);
                            }

                            break;
                    }


                }
            };
        }
        mDataListView.setAdapter(mDataQuickAdapter);
        // Opens the tapped document's screen through ActivityNav, passing its id, checkId, state
        // and termination; the position indexes straight into the adapter.
        mDataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DocumentInfo d = mDataQuickAdapter.getItem(position);
                ActivityNav.startSendDispose(mActivity, d.id, d.checkId, d.state, d.termination);
            }
        });
    }


    void requestData(final int pageIndex) {
        mPageIndex = pageIndex;
        DocumentWebService.getInstance()
                .querySendDocument(true, pageIndex, new MyAppServerTaskCallback<SendDocumentListTask.QueryParams, SendDocumentListTask.BodyJO, SendDocumentListTask.ResJO>() {

                    @Override
                    public void onSuccess(SendDocumentListTask.QueryParams queryParams, SendDocumentListTask.BodyJO bodyJO, SendDocumentListTask.ResJO o) {
                        // Switches the tip module to its success view and schedules the spinner to
                        // stop before the rows are applied.
                        mViewTipModule.showSuccessState();
                        hideRefreshBtn();
                        mPageIndex = pageIndex;
                        notifyData(o.result);
                    }

                    @Override
                    public void onFailure(SendDocumentListTask.QueryParams queryParams, SendDocumentListTask.BodyJO bodyJO, SendDocumentListTask.ResJO resJO) {
                        mViewTipModule.showFailState();
                        hideRefreshBtn();
                        // Steps back to the page last loaded so the next bottom pull asks for the
                        // failed page again. For example, if page 3 fails, mPageIndex becomes 2
                        // and the next pull requests 3. After a failed page 1 it becomes 0, and
                        // the next bottom pull asks for 1, which replaces the list.
                        mPageIndex--;
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A thrown error gets the same fail view, spinner stop and page step-back
                        // as a server failure.
                        mViewTipModule.showFailState();
                        hideRefreshBtn();
                        mPageIndex--;
                    }
                });
    }


    void notifyData(List<DocumentInfo> resultList) {
        // Depends on mPageIndex holding this response's page; onSuccess sets it to that page first.
        if (mPageIndex == 1) {
            // Page 1 replaces every row, for example after a pull from the top; later pages are
            // appended after the rows already shown.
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
        // A pull from the top restarts at page 1, and a pull from the bottom asks for the page
        // after mPageIndex, for example 2 after page 1 has loaded; any other direction requests
        // nothing.
        if(direction == SwipyRefreshLayoutDirection.TOP){
            mPageIndex = 1;
            requestData(mPageIndex);
        }else{
            if(direction == SwipyRefreshLayoutDirection.BOTTOM){
                mPageIndex++;
                requestData(mPageIndex);
            }
        }
    }

    /**
     * Hides the spinner one second after a load ends. The Handler runs on the calling
     * thread's looper, and runOnUiThread puts setRefreshing on the main thread.
     */
    void hideRefreshBtn() {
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
