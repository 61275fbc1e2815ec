/*
 * Lists late-arrival and early-leave counts per class for one grade and time span, paged from
 * CheckonService. init reads gradeId, startTime and endTime from the launching intent, sets up the
 * adapter and loads page 1, and pull gestures then reload page 1 or fetch the next page.
 * requestData records the page in mPageIndex, the failure callbacks step it back and show a toast,
 * and notifyData uses it to replace or append rows. Tapping a row passes the same span and that
 * row's clazzId on to the per-person screen.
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
import com.belravel.schooleducation.util.ToastUtils;
import com.belravel.schooleducation.webapi.CheckonService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.CheckonLateClassTask;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.List;

/**
 * 迟到早退-班级
 */
public class LateClassActivity extends BaseActivity implements SwipyRefreshLayout.OnRefreshListener {
    /**
     * Sent as the template argument of every request; init sets it to an empty string and nothing
     * else changes it.
     */
    String templateId;
    /**
     * Page most recently asked for, which notifyData reads when a reply lands.
     */
    int mPageIndex;

    String mGradeId;

    @Bind(R.id.swipyrefreshlayout)
    SwipyRefreshLayout mSwipyrefreshlayout;

    @Bind(R.id.data_list_view)
    ListView mDataListView;
    String starttime;
    String endtime;

    QuickAdapter<CheckonInfo> mDataQuickAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_late_class);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("班级考勤");
        init();
    }

    void init() {
        templateId = "";
        // An extra missing from the intent leaves its field null, and that null is passed to the
        // service unchanged.
        mGradeId = getIntent().getStringExtra("gradeId");

        starttime = getIntent().getStringExtra("startTime");
        endtime = getIntent().getStringExtra("endTime");
        mSwipyrefreshlayout.setOnRefreshListener(this);
        initDataAdapter();
        // The first load passes 1 directly, and requestData stores it in mPageIndex.
        requestData(1);
    }

    void initDataAdapter() {
        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = new QuickAdapter<CheckonInfo>(mActivity, R.layout.item_late) {
                @Override
                protected void convert(BaseAdapterHelper helper, CheckonInfo item) {
                    helper.setText(R.id.tv_late_name,item.clazz.name);//班级名
                    helper.setText(R.id.tv_late_sum,item.count1);//迟到数
                    helper.setText(R.id.tv_zaotui_sum,item.count2);//早退数
                }
            };
        }

        mDataListView.setAdapter(mDataQuickAdapter);

        mDataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // getItem reads the adapter's current list, so clazzId belongs to the row as it is
                // shown now.
                CheckonInfo checkonInfo = mDataQuickAdapter.getItem(position);
                ActivityNav.startLatePerson(mActivity,starttime,endtime,checkonInfo.clazzId);
            }
        });
    }

    void requestData(int pageNo) {

        // The page is stored before the call, so notifyData and the failure callbacks see the
        // value set by the latest request.
        mPageIndex = pageNo;

        CheckonService.getInstance().doCheckonLateClass(true, pageNo, starttime, endtime, templateId,mGradeId, new MyAppServerTaskCallback<CheckonLateClassTask.QueryParams, CheckonLateClassTask.BodyJO, CheckonLateClassTask.ResJO>() {

            @Override
            public void onSuccess(CheckonLateClassTask.QueryParams queryParams, CheckonLateClassTask.BodyJO bodyJO, CheckonLateClassTask.ResJO resJO) {
                hideRefreshBtn();
                notifyData(resJO.result);
            }

            @Override
            public void onFailure(CheckonLateClassTask.QueryParams queryParams, CheckonLateClassTask.BodyJO bodyJO, CheckonLateClassTask.ResJO resJO) {
                // Example: a bottom pull from 1 to 2 that fails brings mPageIndex back to 1, so
                // the next bottom pull asks for page 2 again.
                mPageIndex--;
                hideRefreshBtn();
                ToastUtils.show(mActivity, "加载失败");
            }

            @Override
            public void onError(Throwable throwable) {
                mPageIndex--;
                hideRefreshBtn();
                ToastUtils.show(mActivity, "加载失败");
            }
        });
    }

    void notifyData(List<CheckonInfo> resultList) {
        // Only exactly 1 replaces the rows, and any other value appends. Both branches notify so
        // that the ListView redraws.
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
        ActivityNav.startCheckonQuery(mActivity,null);
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        Log.d("MainActivity", "Refresh triggered at " + (direction == SwipyRefreshLayoutDirection.TOP ? "top" : "bottom"));
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            mPageIndex = 1;
            requestData(mPageIndex);
        } else if (direction == SwipyRefreshLayoutDirection.BOTTOM) {
            // From page 1 this asks for page 2 with the same span and grade, and on success the
            // rows are appended.
            mPageIndex++;
            requestData(mPageIndex);
        }
    }

    /**
     * Every request callback calls this, and the spinner stops one second later. runOnUiThread keeps the
     * view call on the main thread.
     */
    void hideRefreshBtn() {

        // Each callback posts its own delayed hide, so overlapping requests each schedule one.
        new Handler().postDelayed(
                new Runnable() {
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
