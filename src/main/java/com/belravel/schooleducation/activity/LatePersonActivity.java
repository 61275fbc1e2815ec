/*
 * Lists per-student attendance counts for a class and grade over a date range, all handed in as
 * intent extras, loaded page by page from CheckonService. init reads the extras, builds the
 * adapter once and requests page 1. Pulling down reloads page 1, and pulling up asks for the next
 * page. requestData records the page asked for in mPageIndex; its callback applies a reply only if
 * that page is still the one asked for, then records it in mShownPageIndex. The header right
 * button opens the check-on query screen.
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
import butterknife.OnClick;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.belravel.schooleducation.BaseActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.bean.CheckonInfo;
import com.belravel.schooleducation.sys.ActivityNav;
import com.belravel.schooleducation.sys.AppConstans;
import com.belravel.schooleducation.webapi.CheckonService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.CheckonLatePersonTask;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.List;

/**
 * 考勤（个人）
 */
public class LatePersonActivity extends BaseActivity implements SwipyRefreshLayout.OnRefreshListener {

    @Bind(R.id.data_list_view)
    ListView mDataListView;
    QuickAdapter<CheckonInfo> mDataQuickAdapter;

    String mGradeId;//年级ID
    String mClassId;//班级ID

    /**
     * Always sent as an empty string.
     */
    String templateId;

    /**
     * The date range comes only from the launching intent and is never changed on this screen.
     */
    String starttime;
    String endtime;

    /**
     * Page most recently asked for; replies for any other page are ignored.
     */
    int mPageIndex;
    // Last page whose rows are shown, 0 before any.
    int mShownPageIndex;
    @Bind(R.id.swipyrefreshlayout)
    SwipyRefreshLayout mSwipyrefreshlayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_late_person);
        ButterKnife.bind(this);

        setHeaderBackBtn();
        setHeaderTitle("个人考勤");

        init();
    }

    void init() {
        templateId = "";
        mClassId = getIntent().getStringExtra("classId");
        mGradeId = getIntent().getStringExtra("gradeId");
        starttime = getIntent().getStringExtra("startTime");
        endtime = getIntent().getStringExtra("endTime");

        mSwipyrefreshlayout.setOnRefreshListener(this);
        // ButterKnife.bind already set this field from the same id, so this lookup yields the same
        // list view.
        mDataListView = (ListView) findViewById(R.id.data_list_view);

        initDataAdapter();

        requestData(1);
    }
    void initDataAdapter() {
        // Built only once, so a second init keeps the same adapter and its rows.
        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = new QuickAdapter<CheckonInfo>(mActivity, R.layout.item_late) {
                @Override
                protected void convert(BaseAdapterHelper helper, CheckonInfo item) {
                    // The name is read from item.student rather than from item.name, so each row's
                    // student object is dereferenced here.
                    helper.setText(R.id.tv_late_name, item.student.name);
                    helper.setText(R.id.tv_late_sum, item.count1);
                    helper.setText(R.id.tv_zaotui_sum, item.count2);
                }
            };
        }
        mDataListView.setAdapter(mDataQuickAdapter);
        // Row clicks are accepted but do nothing.
        mDataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

            }
        });
    }

    void requestData(final int pageNo) {
        // Example: page 3 is pending when a top pull sets mPageIndex to 1; the page-3 reply then
        // fails the pageNo check and is dropped.
        mPageIndex = pageNo;

        CheckonService.getInstance().doCheckonLatePerson(true, pageNo, starttime, endtime, templateId, mGradeId, mClassId,
                new MyAppServerTaskCallback<CheckonLatePersonTask.QueryParams, CheckonLatePersonTask.BodyJO, CheckonLatePersonTask.ResJO>() {
                    @Override
                    public void onSuccess(CheckonLatePersonTask.QueryParams queryParams, CheckonLatePersonTask.BodyJO bodyJO, CheckonLatePersonTask.ResJO resJO) {
                        hideRefreshBtn();
                        // A reply to a request that a newer one has replaced is dropped.
                        if (pageNo == mPageIndex) {
                            notifyData(resJO.result);
                            mShownPageIndex = pageNo;
                        }
                    }

                    // Example: if page 1 fails before anything is shown, mShownPageIndex is 0, so
                    // mPageIndex becomes 0 and the next bottom pull asks for page 1.
                    @Override
                    public void onFailure(CheckonLatePersonTask.QueryParams queryParams, CheckonLatePersonTask.BodyJO bodyJO, CheckonLatePersonTask.ResJO resJO) {
                        // This returns to the last page shown, so the next bottom pull asks for the
                        // page after it.
                        if (pageNo == mPageIndex) mPageIndex = mShownPageIndex;
                        hideRefreshBtn();
                    }

                    @Override
                    public void onError(Throwable throwable) { if (pageNo == mPageIndex) mPageIndex = mShownPageIndex; hideRefreshBtn(); }
                });
    }

    void notifyData(List<CheckonInfo> resultList) {
        // The guard in onSuccess makes mPageIndex equal the reply's page here, so page 1 replaces
        // every row and later pages append.
        if (mPageIndex == 1) {
            mDataQuickAdapter.replaceAll(resultList);
            mDataQuickAdapter.notifyDataSetChanged();
        } else {
            mDataQuickAdapter.addAll(resultList);
            mDataQuickAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.header_right_btn)
    void toreport() {
        // Opens the check-on query screen with null as its second argument.
        ActivityNav.startCheckonQuery(mActivity,null);
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection swipyRefreshLayoutDirection) {
        Log.d("MainActivity", "Refresh triggered at "
                + (swipyRefreshLayoutDirection == SwipyRefreshLayoutDirection.TOP ? "top" : "bottom"));
        // A top pull sets page 1, and a bottom pull asks for mPageIndex + 1, which after a
        // rollback is the page after the last one shown.
        if (swipyRefreshLayoutDirection == SwipyRefreshLayoutDirection.TOP) {
            mPageIndex = 1;
            requestData(mPageIndex);
        } else if (swipyRefreshLayoutDirection == SwipyRefreshLayoutDirection.BOTTOM) {
            mPageIndex++;
            requestData(mPageIndex);
        }
    }

    void hideRefreshBtn() {
        // After a request ends the spinner is hidden 1000 ms later, on the main thread.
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
