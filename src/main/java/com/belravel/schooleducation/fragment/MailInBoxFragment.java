/*
 * Lists received mail page by page in a pull-to-refresh ListView. Every resume fetches page 1
 * through MailService; a top pull reloads page 1 and a bottom pull requests the next page.
 * mPageIndex, shared by requestData, notifyData and onRefresh, decides whether a response replaces
 * or extends the list, and a failure steps it back one. Each row shows item.avatar or a default
 * icon, text styled by recState, and an attachment icon driven by fileCount. Tapping a row opens
 * the detail screen with flag "0".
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
import android.widget.ImageView;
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
import com.belravel.schooleducation.util.ImageLoaderHelper;
import com.belravel.schooleducation.util.MyTextUtils;
import com.belravel.schooleducation.util.ViewTipModule;
import com.belravel.schooleducation.webapi.MailService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.MailInBoxTask;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.List;

public class MailInBoxFragment extends BaseFragment implements SwipyRefreshLayout.OnRefreshListener {

    @Bind(R.id.swipyrefreshlayout)
    SwipyRefreshLayout mSwipyrefreshlayout;
    @Bind(R.id.data_list_view)
    ListView mDataListView;
    @Bind(R.id.data_layout)
    LinearLayout mDataLayout;
    @Bind(R.id.main_layout)
    FrameLayout mMainLayout;

    /**
     * Created once and reused when the view is rebuilt, so earlier rows stay until a page-1 load
     * replaces them.
     */
    QuickAdapter<MailInfo> mDataQuickAdapter;

    /**
     * Last page asked for. It starts at 1, is raised by bottom pulls and drops by one when a load
     * fails.
     */
    int mPageIndex = 1;

    ViewTipModule mViewTipModule;
    /**
     * Sent with the clicked mail's id to ActivityNav.startOutEmailDetails.
     */
    String flag = "0";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_mail, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // init has to run before onResume's first requestData, because the callbacks call
        // mViewTipModule.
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
        // Each return to the fragment reloads page 1, which replaces whatever pages were shown.
        requestData(1);
    }

    void initDataAdapter() {
        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = new QuickAdapter<MailInfo>(mActivity, R.layout.item_mail_receive) {
                @Override
                protected void convert(BaseAdapterHelper helper, MailInfo item) {
                    // A blank avatar string gets the default drawable. Setting it explicitly also
                    // clears an image left on a recycled row.
                    ImageView imageView = helper.getView(R.id.mail_head);
                    if (MyTextUtils.isNotBlank(item.avatar)) {
                        ImageLoaderHelper.displayImage(item.avatar, imageView);
                    } else {
                        imageView.setImageResource(R.drawable.friend_default_ico_63);
                    }

                    helper.setText(R.id.mail_name, item.employees.name);
                    helper.setText(R.id.mail_date, item.createDate);
                    helper.setText(R.id.mail_title, item.title);
                    helper.setText(R.id.mail_content, item.content);
                    // recState is parsed as an integer. 1 draws all four texts bold and black, and
                    // 0 draws them plain and gray_t. Any other number keeps the recycled row's
                    // style, and a non-numeric value throws NumberFormatException.
                    if(Integer.parseInt(item.recState)==1){
                        helper.setTypeface(R.id.mail_name, Typeface.DEFAULT_BOLD);
                        helper.setTextColor(R.id.mail_name, getResources().getColor(R.color.black));
                        helper.setTextColor(R.id.mail_date, getResources().getColor(R.color.black));
                        helper.setTextColor(R.id.mail_title, getResources().getColor(R.color.black));
                        helper.setTextColor(R.id.mail_content, getResources().getColor(R.color.black));
                    }else if(Integer.parseInt(item.recState)==0){
                        helper.setTypeface(R.id.mail_name, Typeface.DEFAULT);
                        helper.setTextColor(R.id.mail_name, getResources().getColor(R.color.gray_t));
                        helper.setTextColor(R.id.mail_date, getResources().getColor(R.color.gray_t));
                        helper.setTextColor(R.id.mail_title, getResources().getColor(R.color.gray_t));
                        helper.setTextColor(R.id.mail_content, getResources().getColor(R.color.gray_t));
                    }
                    // Above zero shows the attachment icon and zero hides it. A negative count
                    // leaves the recycled row's visibility unchanged.
                    if(Integer.parseInt(item.fileCount)>0){
                        helper.setVisible(R.id.mail_adjunct,true);
                    }else if(Integer.parseInt(item.fileCount)==0){
                        helper.setVisible(R.id.mail_adjunct,false);
                    }
                }
            };
        }
        mDataListView.setAdapter(mDataQuickAdapter);

        mDataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i maps straight to the adapter item whose id is opened.
                MailInfo mailInfo = mDataQuickAdapter.getItem(i);
                ActivityNav.startOutEmailDetails(mActivity, mailInfo.id, flag);
            }
        });
    }


    void requestData(final int pagerIndex) {
        // Stored first so that onRefresh and the failure callbacks work from the page just
        // requested.
        mPageIndex = pagerIndex;

        MailService.getInstance().MailInBox(true,pagerIndex,new MyAppServerTaskCallback<MailInBoxTask.QueryParams, MailInBoxTask.BodyJO, MailInBoxTask.ResJO>() {
            @Override
            public void onSuccess(MailInBoxTask.QueryParams queryParams, MailInBoxTask.BodyJO bodyJO, MailInBoxTask.ResJO resJO) {
                mViewTipModule.showSuccessState();
                hideRefreshBtn();
                List<MailInfo> resultList = resJO.result;
                // Restoring the requested page before notifyData ties replace-or-append to this
                // response. If mPageIndex changed while the request was in flight, a page-1 answer
                // still replaces and a page-2 answer still appends.
                mPageIndex = pagerIndex;
                notifyData(resultList);
            }

            @Override
            public void onFailure(MailInBoxTask.QueryParams queryParams, MailInBoxTask.BodyJO bodyJO, MailInBoxTask.ResJO resJO) {
                mViewTipModule.showFailState();
                hideRefreshBtn();
                // Undoes the advance. For example, a failed page 3 leaves 2, so the next bottom
                // pull retries page 3. A failed page 1 leaves 0, and the next bottom pull then
                // loads page 1 and replaces the list.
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
        // Page 1 swaps in the whole list; any later page is added after the rows already shown.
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
        // A top pull resets to page 1. A bottom pull moves one page on, for example from 1 to 2,
        // and requestData stores the same value again.
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            mPageIndex = 1;
            requestData(mPageIndex);
        } else if (direction == SwipyRefreshLayoutDirection.BOTTOM) {
            mPageIndex++;
            requestData(mPageIndex);
        }
    }

    /**
     * Called by the success, failure and error callbacks alike, so the spinner always stops after
     * a load ends.
     */
    void hideRefreshBtn() {
        // new Handler() uses the calling thread's Looper. runOnUiThread then stops the spinner on
        // the UI thread one second after a load finishes.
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
