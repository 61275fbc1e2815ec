/*
 * Shows the current week's school calendar as a list with pull-to-refresh and offers two ways to
 * leave the screen. onCreate inflates and binds the layout, shows the add button only when the
 * user's permission list grants calendar adding, then calls init. init sets the title, school id,
 * refresh listener, adapter and the Monday and Sunday labels. onResume reloads page 1 each time
 * the screen comes to the front, and every successful response replaces the whole list through
 * notifyData. Swiping at the top resets mPageIndex to 1 and swiping at the bottom increments it,
 * while a failed later page rolls the increment back.
 */
package com.belravel.schooleducation.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.belravel.schooleducation.BaseActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.bean.SchoolCalendarInfo;
import com.belravel.schooleducation.sys.ActivityNav;
import com.belravel.schooleducation.sys.AppConstans;
import com.belravel.schooleducation.util.MyTextUtils;
import com.belravel.schooleducation.util.ToastUtils;
import com.belravel.schooleducation.util.ViewUtils;
import com.belravel.schooleducation.webapi.SchoolCalendarService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.SchoolCalendarAllTask;
import com.belravel.schooleducation.webapi.task.SchoolCalendarTask;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class SchoolCalendarActivity extends BaseActivity implements SwipyRefreshLayout.OnRefreshListener {

    @Bind(R.id.data_list_view)
    ListView mDataListView;
    @Bind(R.id.swipyrefreshlayout)
    SwipyRefreshLayout mSwipyrefreshlayout;
    @Bind(R.id.tv_monday)
    TextView tvMonday;
    @Bind(R.id.tv_sunday)
    TextView tvSunday;


    /**
     * Created once in initAdapter and reused after that; notifyData swaps its contents.
     */
    QuickAdapter<SchoolCalendarInfo> mDataQuickAdapter;
    String schId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_calendar_one);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("");
        // Only users holding this permission see the add icon that leads to topublish.
        if (getAppHelper().getPermissionList().contains("schoolinfo:schoolcalendar:add")) {
            setHeaderRightBtn(R.drawable.ic_add_norml);
        }
        init();
    }

    void init() {
        // The title extra replaces the empty header title only when it is not blank.
        String headerTitle = getIntent().getStringExtra("title");
        if (MyTextUtils.isNotBlank(headerTitle)) {
            setHeaderTitle(headerTitle);
        }
        schId = getAppHelper().getSchId();
        mSwipyrefreshlayout.setOnRefreshListener(this);
        initAdapter();
        Calendar cal = Calendar.getInstance();
        // The pattern shows the month and day only, for example 03月04日.
        SimpleDateFormat df = new SimpleDateFormat("MM月dd日");//设置日期格式
        // The value 2 is Calendar.MONDAY, so this moves the date to the Monday of the current
        // week. For example, a Wednesday the 6th becomes Monday the 4th and the Sunday label
        // becomes the 10th.
        cal.set(Calendar.DAY_OF_WEEK, 2);
        tvMonday.setText(df.format(cal.getTime()));
        // The Sunday shown is six days after the Monday above, whatever day the week starts on.
        cal.add(Calendar.DAY_OF_MONTH, 6);
        tvSunday.setText(df.format(cal.getTime()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs right after onCreate, so the first load comes from here. It fetches again
        // after returning from the publish, detail or semester screens.
        requestData(1);
    }

    void initAdapter() {
        // The null check keeps one adapter if initAdapter runs more than once.
        if (null == mDataQuickAdapter) {
            mDataQuickAdapter = new QuickAdapter<SchoolCalendarInfo>(mActivity, R.layout.item_shcool_calendar_one) {
                @Override
                protected void convert(BaseAdapterHelper helper, final SchoolCalendarInfo item) {
                    View weekLayout = helper.getView(R.id.week_layout);
                    View contentLayoutView = helper.getView(R.id.content_layout);
                    // A row with null content is a week header; any other row is an event.
                    if (item.content == null) {
                        ViewUtils.visible(weekLayout);
                        ViewUtils.gone(contentLayoutView);
                        helper.setText(R.id.tv_week, item.week);
                        // The icon depends on position in the whole list. With 5 rows, row 0 gets
                        // ic_aabb, row 4 gets ic_aaaa and rows 1 to 3 get ic_aabbb. A one-row list
                        // takes the first branch.
                        if (helper.getPosition() == 0) {
                            helper.setImageResource(R.id.iv_week_img, R.drawable.ic_aabb);
                        } else if (helper.getPosition() == (mDataQuickAdapter.getCount() - 1)) {
                            helper.setImageResource(R.id.iv_week_img, R.drawable.ic_aaaa);
                        } else {
                            helper.setImageResource(R.id.iv_week_img, R.drawable.ic_aabbb);
                        }
                    } else {
                        ViewUtils.gone(weekLayout);
                        ViewUtils.visible(contentLayoutView);
                        // The date must match this pattern or Joda's parse throws. Only the time
                        // is shown, so a value ending in 08:30:00 displays as 08点30分.
                        DateTimeFormatter format = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
                        helper.setText(R.id.tv_school_name, DateTime.parse(item.date, format).toString("HH点mm分"));
                        helper.setText(R.id.principal_person_tv, item.masterShowContent);
                        helper.setText(R.id.tv_title_text, item.title);
                        helper.setText(R.id.tv_content_text, item.content);
                        // Rows are reused, so the listener is set on every bind, and the final
                        // item it captures carries the current row's id.
                        helper.setOnClickListener(R.id.content_layout, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ActivityNav.startSchoolCalendarDetails(SchoolCalendarActivity.this.mActivity, item.id);
                            }
                        });
                    }

                }
            };
        }
        mDataListView.setAdapter(mDataQuickAdapter);
        mDataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view,
                                    int i, long l) {
            }
        });
    }

    /**
     * Shared by onRefresh and the failure callbacks; page 1 is the first page.
     */
    int mPageIndex = 1;

    /**
     * pageNo is not sent with the service call. It only decides whether a failure rolls mPageIndex
     * back.
     */
    void requestData(final int pageNo) {
        SchoolCalendarService.getInstance().toSchoolCalendar(true, new MyAppServerTaskCallback<SchoolCalendarTask.QueryParams, SchoolCalendarTask.BodyJO, SchoolCalendarTask.ResJO>() {
            @Override
            public void onSuccess(SchoolCalendarTask.QueryParams queryParams, SchoolCalendarTask.BodyJO bodyJO, SchoolCalendarTask.ResJO resJO) {
                // Every outcome hides the refresh spinner, so it never stays spinning after a
                // reply.
                hideRefreshBtn();
                notifyData(resJO.result);
            }

            @Override
            public void onFailure(SchoolCalendarTask.QueryParams queryParams, SchoolCalendarTask.BodyJO bodyJO, SchoolCalendarTask.ResJO resJO) {
                hideRefreshBtn();
                // Only later pages are rolled back, because page 1 comes from a reset, not an
                // increment. For example, a bottom swipe moves 1 to 2, and a failure returns it to
                // 1.
                if (pageNo > 1) {
                    mPageIndex--;
                }
            }

            @Override
            public void onError(Throwable throwable) {
                hideRefreshBtn();
                ToastUtils.show(mActivity, "加载失败");
                if (pageNo > 1) {
                    mPageIndex--;
                }
            }
        });
    }

    void requestDataAll() {
        SchoolCalendarService.getInstance().toSchoolCalendarAll(true, new MyAppServerTaskCallback<SchoolCalendarAllTask.QueryParams, SchoolCalendarAllTask.BodyJO, SchoolCalendarAllTask.ResJO>() {
            @Override
            public void onSuccess(SchoolCalendarAllTask.QueryParams queryParams, SchoolCalendarAllTask.BodyJO bodyJO, SchoolCalendarAllTask.ResJO resJO) {

            }

            @Override
            public void onFailure(SchoolCalendarAllTask.QueryParams queryParams, SchoolCalendarAllTask.BodyJO bodyJO, SchoolCalendarAllTask.ResJO resJO) {

            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    //更新数据
    void notifyData(List<SchoolCalendarInfo> resultList) {
        // replaceAll discards the previous rows, so each response fully replaces the list.
        mDataQuickAdapter.replaceAll(resultList);
        mDataQuickAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        Log.d("MainActivity", "Refresh triggered at "
                + (direction == SwipyRefreshLayoutDirection.TOP ? "top" : "bottom"));
        // Any direction other than TOP or BOTTOM does nothing beyond logging.
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            mPageIndex = 1;
            requestData(mPageIndex);
        } else if (direction == SwipyRefreshLayoutDirection.BOTTOM) {
            mPageIndex++;
            requestData(mPageIndex);
        }
    }

    void hideRefreshBtn() {
        // new Handler() binds to the calling thread's Looper. runOnUiThread makes sure
        // setRefreshing still runs on the UI thread after the delay.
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

    /**
     * The add icon appears only with the permission, but this button is bound in every case.
     */
    @OnClick(R.id.header_right_btn)
    void topublish() {
        ActivityNav.startSchoolCalendarOk(mActivity);
    }

    /**
     * Opens the screen that shows the whole semester's calendar.
     */
    @OnClick(R.id.xueqixiaoli_btn)
    void toXQXL() {
        ActivityNav.startSchoolCalendarAllActivity(mActivity);
    }
}
