/*
 * Shows a paged list of CheckonInfo rows filtered by grade, class, template id and time range from
 * the launching Intent. Each row shows a student name and up to six clock times. init reads the
 * extras, attaches the adapter and swipe listener, and loads page 1. A pull from the top reloads
 * page 1, and a pull from the bottom requests the next page. Each response is sorted by name with
 * a Chinese collator, and notifyData then replaces or appends rows based on mPageIndex, which
 * onRefresh, the request callbacks and notifyData all share.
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

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.belravel.schooleducation.BaseActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.bean.CheckonInfo;
import com.belravel.schooleducation.sys.AppConstans;
import com.belravel.schooleducation.webapi.CheckonService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.CheckonQueryPersonTask;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.text.Collator;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Implements the swipe listener itself, so pulls in both directions route into onRefresh.
 */
public class QueryPersonActivity extends BaseActivity implements SwipyRefreshLayout.OnRefreshListener {

    @Bind(R.id.data_list_view)
    ListView mDataListView;
    /**
     * Built once in initDataAdapter and kept for the activity's life, so the same instance
     * accumulates appended pages.
     */
    QuickAdapter<CheckonInfo> mDataQuickAdapter;

    @Bind(R.id.swipyrefreshlayout)
    SwipyRefreshLayout mSwipyrefreshlayout;

    int mPageIndex;//分页，页码

    /**
     * Filter values read once in init. getStringExtra yields null for an absent extra, and each
     * value is passed unchanged to every page request, so all pages share one filter set.
     */
    String gradeId;
    String classId;
    String tempId;
    String mStartTime;
    String mEndTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_person);
        // Must run before init, because init dereferences mSwipyrefreshlayout, which this binding
        // assigns.
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("考勤");
        init();
    }


    void init() {
        gradeId = getIntent().getStringExtra("gradeId");
        classId = getIntent().getStringExtra("classId");
        tempId = getIntent().getStringExtra("tempId");
        mStartTime = getIntent().getStringExtra("startTime");
        mEndTime = getIntent().getStringExtra("endTime");
        mSwipyrefreshlayout.setOnRefreshListener(this);
        mDataListView = (ListView) findViewById(R.id.data_list_view);
        initDataAdapter();
        // The first load asks for page 1 and records it in mPageIndex.
        mPageIndex = 1;
        requestData(mPageIndex);
    }

    void initDataAdapter() {
        // The guard keeps a single adapter even if this method runs again, so rows already loaded
        // survive.
        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = new QuickAdapter<CheckonInfo>(mActivity, R.layout.item_query) {
                @Override
                protected void convert(BaseAdapterHelper helper, CheckonInfo item) {
                    helper.setText(R.id.statistics_name, item.student.name);
                    // All six slots follow one rule: a non-empty value in yyyy-MM-dd HH:mm:ss form
                    // is parsed and only its time part is shown, so a value ending in 07:45:12
                    // shows 07:45:12. A null or empty value clears the cell, so a reused row view
                    // does not keep an earlier item's time. Values must match the pattern, since
                    // DateTime.parse throws on any other format.
                    if (!"".equals(item.checkTemplate.begin1) && item.checkTemplate.begin1 != null) {
                        DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
                        DateTime dt2 = DateTime.parse(item.checkTemplate.begin1, formatter);
                        helper.setText(R.id.statistics_amdaoxiao, dt2.toString("HH:mm:ss"));
                    } else {
                        helper.setText(R.id.statistics_amdaoxiao, "");
                    }

                    if (!"".equals(item.checkTemplate.begin2) && item.checkTemplate.begin2 != null) {
                        DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
                        DateTime dt2 = DateTime.parse(item.checkTemplate.begin2, formatter);
                        helper.setText(R.id.statistics_amlixiao, dt2.toString("HH:mm:ss"));
                    } else {
                        helper.setText(R.id.statistics_amlixiao, "");
                    }

                    if (!"".equals(item.checkTemplate.begin3) && item.checkTemplate.begin3 != null) {
                        DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
                        DateTime dt2 = DateTime.parse(item.checkTemplate.begin3, formatter);
                        helper.setText(R.id.statistics_pmdaoxiao, dt2.toString("HH:mm:ss"));
                    } else {
                        helper.setText(R.id.statistics_pmdaoxiao, "");
                    }

                    if (!"".equals(item.checkTemplate.begin4) && item.checkTemplate.begin4 != null) {
                        DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
                        DateTime dt2 = DateTime.parse(item.checkTemplate.begin4, formatter);
                        helper.setText(R.id.statistics_pmlixiao, dt2.toString("HH:mm:ss"));
                    } else {
                        helper.setText(R.id.statistics_pmlixiao, "");
                    }

                    if (!"".equals(item.checkTemplate.begin5) && item.checkTemplate.begin5 != null) {
                        DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
                        DateTime dt2 = DateTime.parse(item.checkTemplate.begin5, formatter);
                        helper.setText(R.id.statistics_nightdaoxiao, dt2.toString("HH:mm:ss"));
                    } else {
                        helper.setText(R.id.statistics_nightdaoxiao, "");
                    }

                    if (!"".equals(item.checkTemplate.begin6) && item.checkTemplate.begin6 != null) {
                        DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
                        DateTime dt2 = DateTime.parse(item.checkTemplate.begin6, formatter);
                        helper.setText(R.id.statistics_nightlixiao, dt2.toString("HH:mm:ss"));
                    } else {
                        helper.setText(R.id.statistics_nightlixiao, "");
                    }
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

    /**
     * Page 1 replaces the whole list; later pages are appended to it.
     */
    void requestData(int pageNo) {
        // Sends the page number and the five filters. Each of the three callbacks below stops the
        // spinner whatever the outcome.
        CheckonService.getInstance().doCheckonPerson(true, pageNo, mStartTime, mEndTime, tempId,
                gradeId, classId, new MyAppServerTaskCallback<CheckonQueryPersonTask.QueryParams,
                        CheckonQueryPersonTask.BodyJO, CheckonQueryPersonTask.ResJO>() {

                    @Override
                    public void onSuccess(CheckonQueryPersonTask.QueryParams queryParams, CheckonQueryPersonTask.BodyJO bodyJO, CheckonQueryPersonTask.ResJO resJO) {
                        // The spinner is stopped about one second later.
                        hideRefreshBtn();
                        // Sorts only this page by CheckonInfo.name under Chinese collation. Order
                        // therefore holds within a page, but an appended page is not merged into
                        // the rows already shown.
                        Collections.sort(resJO.result, new Comparator<CheckonInfo>() {
                            @Override
                            public int compare(CheckonInfo checkonInfo, CheckonInfo t1) {
                                String letter1 = checkonInfo.name;
                                String letter2 = t1.name;
                                return Collator.getInstance(Locale.CHINESE).compare(letter1, letter2);
                            }
                        });
                        notifyData(resJO.result);
                    }

                    @Override
                    public void onFailure(CheckonQueryPersonTask.QueryParams queryParams, CheckonQueryPersonTask.BodyJO bodyJO, CheckonQueryPersonTask.ResJO resJO) {
                        // Rolls back the page number so a retry asks for the same page. A failed
                        // request for page 3 leaves mPageIndex at 2. After a failed top reload it
                        // drops to 0, so the next bottom pull requests page 1, and notifyData
                        // replaces the list because 1 <= 1.
                        mPageIndex--;
                        hideRefreshBtn();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Applies the same rollback as onFailure when the request ends in an
                        // exception.
                        mPageIndex--;
                        hideRefreshBtn();
                    }
                });
    }

    /**
     * Chooses replace or append from mPageIndex at the moment the response arrives. The <= 1 test
     * also treats 0, left by a failed page-1 request, as a first page.
     */
    void notifyData(List<CheckonInfo> resultList) {
        if (mPageIndex <= 1) {
            mDataQuickAdapter.replaceAll(resultList);
        } else {
            mDataQuickAdapter.addAll(resultList);
        }
        mDataQuickAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        Log.d("MainActivity", "Refresh triggered at " + (direction == SwipyRefreshLayoutDirection.TOP ? "top" : "bottom"));
        // A top pull resets to page 1, so its result replaces the list. A bottom pull increments
        // first, for example from 1 to 2, so its result is appended. Any other direction does
        // nothing.
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            mPageIndex = 1;
            requestData(mPageIndex);
        } else if (direction == SwipyRefreshLayoutDirection.BOTTOM) {
            mPageIndex++;
            requestData(mPageIndex);
        }
    }

    /**
     * new Handler() binds to the calling thread's Looper, and one must exist there. The delayed
     * task then hops to the UI thread before it stops the spinner.
     */
    void hideRefreshBtn() {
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
