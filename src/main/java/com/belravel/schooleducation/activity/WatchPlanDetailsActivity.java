/*
 * Shows one watch plan: its title, HTML content, start and end dates, an optional attached file
 * and a list of duty entries. From this screen the user can open a duty entry, the attachment or
 * the modify screen. The plan id comes from the launching intent under "watchPlanId" and is kept
 * for every request and for navigation. requestData asks WatchPlanService for the plan; on success
 * showView fills the header views and notifyData refills the list adapter. Failures switch
 * mViewTipModule to its fail state, and its callback re-runs requestData.
 */
package com.belravel.schooleducation.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.belravel.schooleducation.BaseActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.bean.WatchInfo;
import com.belravel.schooleducation.bean.WatchPlanDetailsInfo;
import com.belravel.schooleducation.sys.ActivityNav;
import com.belravel.schooleducation.util.ViewTipModule;
import com.belravel.schooleducation.util.ViewUtils;
import com.belravel.schooleducation.webapi.WatchPlanService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.WatchPlanDetailsTask;
import com.belravel.schooleducation.widget.ListViewNoVScroll;
import com.belravel.schooleducation.widget.WebViewNoVScroll;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class WatchPlanDetailsActivity extends BaseActivity {

    @Bind(R.id.data_layout)
    LinearLayout mDataLayout;
    @Bind(R.id.main_layout)
    FrameLayout mMainLayout;
    @Bind(R.id.file_name_text)
    TextView fileNameText;
    @Bind(R.id.file_layout)
    LinearLayout fileLayout;
    @Bind(R.id.title_text)
    TextView titleText;
    @Bind(R.id.btn_start_time)
    Button btnStartTime;
    @Bind(R.id.btn_end_time)
    Button btnEndTime;
    @Bind(R.id.content_text)
    WebViewNoVScroll contentText;

    /**
     * Built in init from the main and data layouts; its callback re-runs requestData, and the
     * request callbacks call its success and fail states.
     */
    ViewTipModule mViewTipModule;

    @Bind(R.id.data_list_view)
    ListViewNoVScroll mDataListView;
    /**
     * Created lazily in initDataAdapter and kept for the lifetime of the activity, so later
     * resumes rebind the same adapter with its current items.
     */
    QuickAdapter<WatchInfo> mDataQuickAdapter;

    String watchPlanId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watch_plan_details);
        // Binding must happen before init, because init hands mMainLayout and mDataLayout to
        // ViewTipModule.
        ButterKnife.bind(this);

        setHeaderBackBtn();//返回按钮
        setHeaderTitle("值班安排");
        setHeaderRightBtn("修改");

        init();
    }

    void init() {
        // Null if the intent carries no such extra; the value is passed unchanged to the service
        // and to the modify screen.
        watchPlanId = getIntent().getStringExtra("watchPlanId");

        mViewTipModule = new ViewTipModule(mActivity, mMainLayout, mDataLayout, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                requestData();
            }
        });
        requestData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check inside initDataAdapter makes repeated resumes reuse the adapter.
        // requestData then refetches the plan each time the activity returns to the foreground,
        // for example after coming back from the modify screen.
        initDataAdapter();
        requestData();
    }

    void initDataAdapter() {
        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = new QuickAdapter<WatchInfo>(mActivity, R.layout.item_watch_plan_create) {
                @Override
                protected void convert(BaseAdapterHelper helper, WatchInfo item) {
                    helper.setText(R.id.time_text,item.time);
                    StringBuilder dutySb = new StringBuilder();
                    // Joins the names with commas and no spaces. Duty persons named A, B and C
                    // give "A,B,C", one person gives just that name, and an empty list gives an
                    // empty string. The same loop is repeated below for the watch persons.
                    int len = item.dutyPersons.size();
                    for (int i = 0; i < len; i++) {
                        dutySb.append(item.dutyPersons.get(i).name);
                        if(i<len-1) {
                            dutySb.append(",");
                        }
                    }
                    helper.setText(R.id.duty_officer_text,dutySb.toString());

                    StringBuilder watchSb = new StringBuilder();
                    len = item.watchPersons.size();
                    for (int i = 0; i < len; i++) {
                        watchSb.append(item.watchPersons.get(i).name);
                        if(i<len-1) {
                            watchSb.append(",");
                        }
                    }
                    helper.setText(R.id.watch_text,watchSb.toString());
                }
            };
        }

        // The adapter and the item click listener are set on every call, so each resume installs a
        // new listener that replaces the previous one.
        mDataListView.setAdapter(mDataQuickAdapter);
        mDataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // position indexes straight into the adapter's items, so the WatchInfo of the
                // clicked row is handed to the duty details screen.
                WatchInfo watchInfo = mDataQuickAdapter.getItem(position);
                ActivityNav.startDutyDetails(mActivity,watchInfo);
            }
        });
    }

    /**
     * A null info leaves every view unchanged, so a successful response with no result keeps
     * whatever was shown before.
     */
    void showView(final WatchPlanDetailsInfo watchPlanDetailsInfo) {
        if (watchPlanDetailsInfo != null) {
            titleText.setText(watchPlanDetailsInfo.title);
            // The content is wrapped in a span with word-break:break-all so that long unbroken
            // text wraps inside the web view instead of running past its edge.
            contentText.loadDataWithBaseURL(null, "<span style='word-break:break-all;'>"+ watchPlanDetailsInfo.content+ "</span>", "text/html", "utf-8",null);

            // Both times are parsed with this full date-and-time pattern, and text that does not
            // match it makes parse throw. Only year, month and day are then written to the
            // buttons, so the time of day is dropped.
            DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss.S");
            DateTime startTime = DateTime.parse(watchPlanDetailsInfo.starTime,formatter);
            DateTime endTime = DateTime.parse(watchPlanDetailsInfo.endTime,formatter);

            btnStartTime.setText(startTime.toString("yyyy-MM-dd"));
            btnEndTime.setText(endTime.toString("yyyy-MM-dd"));

            // An empty file name hides the file row. Any other name shows the row, and tapping the
            // name opens a preview of the plan's contributions.
            if(!"".equals(watchPlanDetailsInfo.fileName)) {
                ViewUtils.visible(fileLayout);
                fileNameText.setText(watchPlanDetailsInfo.fileName);
                fileNameText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The listener captures the info passed to this call, so after a refresh
                        // the newest listener and its data replace the older ones.
                        ActivityNav.startFilePreview(mActivity,watchPlanDetailsInfo.contributions);
                    }
                });
            } else {
                ViewUtils.gone(fileLayout);
            }
        }
    }

    void notifyData(List<WatchInfo> resultList) {
        // replaceAll swaps out the whole item list, so rows from an earlier response do not
        // linger; notifyDataSetChanged then redraws the list.
        mDataQuickAdapter.replaceAll(resultList);
        mDataQuickAdapter.notifyDataSetChanged();
    }

    void requestData() {
        WatchPlanService.getInstance().queryWatchPlanDetails(true, watchPlanId, new MyAppServerTaskCallback<WatchPlanDetailsTask.QueryParams, WatchPlanDetailsTask.BodyJO, WatchPlanDetailsTask.ResJO>() {
            @Override
            public void onSuccess(WatchPlanDetailsTask.QueryParams queryParams, WatchPlanDetailsTask.BodyJO bodyJO, WatchPlanDetailsTask.ResJO myAppServerResponse) {
                // The success state is set before the views are filled. A null result skips the
                // list update and leaves the previous rows in place.
                mViewTipModule.showSuccessState();
                showView(myAppServerResponse.result);
                if (myAppServerResponse.result != null) {
                    notifyData(myAppServerResponse.result.dutyList);
                }
            }

            @Override
            public void onFailure(WatchPlanDetailsTask.QueryParams queryParams, WatchPlanDetailsTask.BodyJO bodyJO, WatchPlanDetailsTask.ResJO myAppServerResponse) {
                // A failure reported by the server and a thrown error are handled the same way:
                // only the fail state is shown, and the current views stay as they are.
                mViewTipModule.showFailState();
            }

            @Override
            public void onError(Throwable throwable) {
                mViewTipModule.showFailState();
            }
        });
    }

    @OnClick(R.id.header_right_btn)
    void toWatchPlanModify() {
        ActivityNav.startWatchPlanModify(mActivity,watchPlanId);
    }
}
