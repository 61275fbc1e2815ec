/*
 * Shows received documents as a paged, pull-to-refresh list and opens a screen when a row or the
 * bottom button is tapped. onCreateView inflates and binds the layout, and shows the register
 * button only when the permission list holds "document:received". onActivityCreated then builds
 * the adapter and the tip view. Every onResume, every top pull and every retry from the tip view
 * loads page 1, while a bottom pull loads the next page. All responses go through one callback,
 * which updates the tip view, hides the spinner after a delay, and replaces or appends rows
 * depending on mPageIndex.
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
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.bean.DocumentInfo;
import com.belravel.schooleducation.sys.ActivityNav;
import com.belravel.schooleducation.sys.AppConstans;
import com.belravel.schooleducation.util.ViewTipModule;
import com.belravel.schooleducation.util.ViewUtils;
import com.belravel.schooleducation.webapi.DocumentWebService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.ReceiveDocumentListTask;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.List;

/**
 * 接收公文
 */
public class ReceiveDocumentFragment extends BaseFragment implements SwipyRefreshLayout.OnRefreshListener{
    @Bind(R.id.swipyrefreshlayout)
    SwipyRefreshLayout mSwipyrefreshlayout;
    @Bind(R.id.data_list_view)
    ListView mDataListView;
    @Bind(R.id.data_layout)
    LinearLayout mDataLayout;
    @Bind(R.id.main_layout)
    FrameLayout mMainLayout;

    /**
     * Kept across view recreation: initDataAdapter creates it only when null and then sets it on
     * each new ListView, so loaded rows carry over to a rebuilt view.
     */
    QuickAdapter<DocumentInfo> mDataQuickAdapter;
    ViewTipModule mViewTipModule;
    @Bind(R.id.btnBottom)
    Button btnBottom;

    /**
     * Page of the latest request. requestData writes it, the failure paths step it back by one,
     * and notifyData reads it to choose between replacing and appending.
     */
    int mPageIndex = 1;

    public ReceiveDocumentFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_receive_document, container, false);
        ButterKnife.bind(this, rootView);
        // Visibility is decided once per inflation, so a change to the permission list shows only
        // when the view is created again.
        if (getAppHelper().getPermissionList().contains("document:received")) //收文申请权限
        {
            ViewUtils.visible(btnBottom);
        } else {
            ViewUtils.gone(btnBottom);
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // init needs the views bound in onCreateView, and it runs before onResume so that
        // mViewTipModule exists when the first response arrives.
        init();
    }

    void init() {
        mSwipyrefreshlayout.setOnRefreshListener(this);
        initDataAdapter();
        mViewTipModule = new ViewTipModule(mActivity, mMainLayout, mDataLayout, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                // A retry from the tip view always starts over at page 1.
                requestData(1);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so each return to the foreground reloads page
        // 1; the next success then drops any pages appended earlier.
        requestData(1);
    }

    void initDataAdapter() {
        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = new QuickAdapter<DocumentInfo>(
                    mActivity,
                    R.layout.item_receive_document) {
                @Override
                protected void convert(
                        BaseAdapterHelper helper,
                        DocumentInfo item) {
                    helper.setText(R.id.title_text, item.title);
                    helper.setText(R.id.time_text, item.createTime);
                    helper.setText(R.id.content_text,item.unit);
                    // viewState "N" gives a bold black title and "Y" a normal gray one. Any other
                    // value leaves the title with whatever style the row view already had.
                    if ("N".equals(item.viewState)) {
                        helper.setTypeface(R.id.title_text, Typeface.DEFAULT_BOLD);
                        helper.setTextColor(R.id.title_text, getResources().getColor(R.color.black));
                    } else if ("Y".equals(item.viewState)) {
                        helper.setTypeface(R.id.title_text, Typeface.DEFAULT);
                        helper.setTextColor(R.id.title_text, getResources().getColor(R.color.gray_t));
                    }
                    // termination 0 sets the have_stop label whatever the state is. With
                    // termination 1 the label follows state, and states 2 and -1 share the archive
                    // label. Any other termination or state leaves dispose_text as the row view
                    // already had it.
                    switch (item.termination)
                    {
                        case 0:
                            helper.setText(R.id.dispose_text, "已终止");
                            helper.setBackgroundRes(R.id.dispose_text,R.drawable.common_main_color_round_shape_have_stop);
                            break;
                        case 1:
                            if(item.state ==0)
                            {
                                helper.setText(R.id.dispose_text,"已处理");
                                helper.setBackgroundRes(R.id.dispose_text,R.drawable.common_main_color_round_shape_have_dispose);
                            }
                            else if(item.state ==1) {
                                helper.setText(R.id.dispose_text,"未处理");
                                helper.setBackgroundRes(R.id.dispose_text,R.drawable.common_main_color_round_shape_have_no_dispose);
                            }
                            else if(item.state ==2) {
                                helper.setText(R.id.dispose_text, "正式文");
                                helper.setBackgroundRes(R.id.dispose_text,R.drawable.common_main_color_round_shape_have_archive);
                            }
                            else if(item.state ==-1) {
                                helper.setText(R.id.dispose_text, "正式文");
                                helper.setBackgroundRes(R.id.dispose_text,R.drawable.common_main_color_round_shape_have_archive);

                            }
                            break;
                    }


                }
            };
        }
        mDataListView.setAdapter(mDataQuickAdapter);
        mDataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // position is used directly as an adapter index, since no header views are added
                // to this ListView here.
                DocumentInfo item=mDataQuickAdapter.getItem(position);
                ActivityNav.startReceiveDispose(mActivity, item.id,item.checkId,item.state,item.termination);
            }
        });
    }


    void requestData(int pageIndex) {
        // The page is recorded before the call so that notifyData and the failure paths act on it.
        // If requests overlap, the value from the latest call is the one they see.
        mPageIndex = pageIndex;
        DocumentWebService.getInstance().queryReceiveDocument(true, pageIndex,
                new MyAppServerTaskCallback<ReceiveDocumentListTask.QueryParams, ReceiveDocumentListTask.BodyJO, ReceiveDocumentListTask.ResJO>() {
                    @Override
                    public void onSuccess(ReceiveDocumentListTask.QueryParams queryParams, ReceiveDocumentListTask.BodyJO bodyJO, ReceiveDocumentListTask.ResJO resJO) {
                        mViewTipModule.showSuccessState();
                        hideRefreshBtn();
                        notifyData(resJO.result);
                    }

                    @Override
                    public void onFailure(ReceiveDocumentListTask.QueryParams queryParams, ReceiveDocumentListTask.BodyJO bodyJO, ReceiveDocumentListTask.ResJO resJO) {
                        mViewTipModule.showFailState();
                        hideRefreshBtn();
                        // Stepping back makes the next bottom pull ask for the same page again.
                        // For example, at page 1 a bottom pull sets 2, a failure returns it to 1,
                        // and the next pull asks for 2 again. A failed page-1 load leaves 0, so
                        // the next bottom pull asks for page 1 and replaces the list.
                        mPageIndex--;
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mViewTipModule.showFailState();
                        hideRefreshBtn();
                        mPageIndex--;
                    }
                });
    }

    void notifyData(List<DocumentInfo> resultList) {
        // Only exactly 1 replaces the list. A success for any other page number, including 0,
        // appends to what is shown.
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
        // mPageIndex is set here and then set again to the same value inside requestData. Bottom
        // pulls count up from the current page: after page 1 loads, successive pulls ask for 2, 3
        // and so on.
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            mPageIndex = 1;
            requestData(mPageIndex);
        } else if (direction == SwipyRefreshLayoutDirection.BOTTOM) {
            mPageIndex += 1;
            requestData(mPageIndex);
        }
    }

    void hideRefreshBtn() {
        // new Handler() binds to the calling thread's Looper, so the callback must arrive on a
        // thread that has one. After REFRESH_HIDE_DELAYMILLIS, runOnUiThread moves the work to the
        // main thread.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The delay can outlast the view: after onDestroyView unbinds, this field
                        // is null and the task does nothing.
                        if (mSwipyrefreshlayout != null) {
                            mSwipyrefreshlayout.setRefreshing(false);
                        }
                    }
                });
            }
        }, AppConstans.REFRESH_HIDE_DELAYMILLIS);
    }

    @OnClick(R.id.btnBottom)
    void toReceiveRegister() {
        ActivityNav.startReceiveRegister(mActivity);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields. The adapter, mViewTipModule and mPageIndex stay
        // on the fragment.
        ButterKnife.unbind(this);
    }
}
