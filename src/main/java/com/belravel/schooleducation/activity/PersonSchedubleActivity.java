/*
 * Shows a month calendar above the agenda entries of one day. init sets the label to the current
 * month and requests today's entries; tapping a calendar day does the same for that day, and each
 * successful reply replaces the list's contents. Because onResume calls init again, coming back to
 * this screen resets the label and list to today. A list tap opens the details of that entry, and
 * the header's add button opens the screen for a new one.
 */
package com.belravel.schooleducation.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.belravel.schooleducation.BaseActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.bean.PersonSchedubleInfo;
import com.belravel.schooleducation.sys.ActivityNav;
import com.belravel.schooleducation.util.MyTextUtils;
import com.belravel.schooleducation.webapi.SchedubleService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.AgendaQueryEventsOnDaytTask;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;

public class PersonSchedubleActivity extends BaseActivity {
    @Bind(R.id.date_time_tv)
    TextView mDateTimetv;

    private static final int INTERVAL = 1000 * 60 * 60 * 24;
    @Bind(R.id.data_list_view)
    ListView mDataListView;
    /**
     * Created once in initDataAdapter and reused, so repeated init calls keep the same adapter.
     */
    QuickAdapter<PersonSchedubleInfo> mDataQuickAdapter;
    Long date;
    PersonSchedubleInfo mPersonSchedubleInfo = new PersonSchedubleInfo();

    @Override
    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.activity_person_schedule);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("");
        setHeaderRightBtn(R.drawable.ic_add_norml);
        final CompactCalendarView compactCalendarView = (CompactCalendarView) findViewById(R.id.compactcalendar_view);
        compactCalendarView.drawSmallIndicatorForEvents(true);
        compactCalendarView.setLocale(Locale.CHINESE);
        compactCalendarView.setUseThreeLetterAbbreviation(true);
        compactCalendarView.setListener(new CompactCalendarView.CompactCalendarViewListener() {
            @Override
            public void onDayClick(Date date) {
                System.out.println("===========" + date);
                // The label shows only year and month, so picking another day in the same month
                // leaves it unchanged.
                mDateTimetv.setText(new DateTime(date).toString("yyyy年MM月"));
                // Passes the clicked date as a yyyy-MM-dd string.
                requestData(new DateTime(date).toString("yyyy-MM-dd"));


            }

            @Override
            public void onMonthScroll(Date date) {
            }
        });
        init();
    }

    void init() {
        initDataAdapter();
        // An optional "title" extra replaces the empty header title set in onCreate, but only when
        // it isn't blank.
        String title = getIntent().getStringExtra("title");
        if (MyTextUtils.isNotBlank(title)) {
            setHeaderTitle(title);
        }
        mDateTimetv.setText(DateTime.now().toString("yyyy年MM月"));
        requestData(DateTime.now().toString("yyyy-MM-dd"));

    }

    @Override
    protected void onResume() {
        super.onResume();
        init();
    }

    void initDataAdapter() {
        // The null check keeps one adapter across the init calls from onCreate and onResume; the
        // adapter and the click listener are still reattached each time.
        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = new QuickAdapter<PersonSchedubleInfo>(mActivity, R.layout.item_person_scheduble) {
                @Override
                protected void convert(BaseAdapterHelper helper, PersonSchedubleInfo item) {

                    try {

                        Calendar mCalendar = Calendar.getInstance();
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        Date date = simpleDateFormat.parse(item.start);
                        mCalendar.setTime(date);

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // Start, end and title are shown as the raw strings held by the entry.
                    helper.setText(R.id.tv_start_deta_text, item.start);
                    helper.setText(R.id.tv_end_deta_text, item.end);
                    helper.setText(R.id.tv_content_text, item.title);
                }
            };

        }
        mDataListView.setAdapter(mDataQuickAdapter);
        mDataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The entry at the tapped position is handed to the details screen.
                ActivityNav.startPersonSchedubleDetails(mActivity, mDataQuickAdapter.getItem(position));
            }
        });


    }

    /**
     * date must be a yyyy-MM-dd string; on failure or error nothing changes, so the list keeps
     * showing the previous day's entries.
     */
    void requestData(String date) {
        SchedubleService.getInstance().toAgendaQueryEventsOnDayt(true, date, new MyAppServerTaskCallback<AgendaQueryEventsOnDaytTask.QueryParams, AgendaQueryEventsOnDaytTask.BodyJO, AgendaQueryEventsOnDaytTask.ResJO>() {
            @Override
            public void onSuccess(AgendaQueryEventsOnDaytTask.QueryParams queryParams, AgendaQueryEventsOnDaytTask.BodyJO bodyJO, AgendaQueryEventsOnDaytTask.ResJO resJO) {
                notifyData(resJO.result);
            }

            @Override
            public void onFailure(AgendaQueryEventsOnDaytTask.QueryParams queryParams, AgendaQueryEventsOnDaytTask.BodyJO bodyJO, AgendaQueryEventsOnDaytTask.ResJO resJO) {

            }

            @Override
            public void onError(Throwable throwable) {

            }
        });

    }

    //会议提醒
    void remindMassage(PersonSchedubleInfo personSchedubleInfo) {
        Intent intent = new Intent(mActivity, Alarmrecevicer.class);
        // Request code 0 with FLAG_CANCEL_CURRENT cancels any earlier pending broadcast for the
        // same intent, so at most one such reminder is pending at a time.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(mActivity, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager am = (AlarmManager) mActivity.getSystemService(mActivity.ALARM_SERVICE);
        Calendar calendar = Calendar.getInstance();
        try {
            // Only the yyyy-MM-dd prefix of start is parsed and any text after it is ignored, so
            // the alarm fires at local midnight of the start day; an unparsable start returns
            // before the alarm is set.
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(personSchedubleInfo.start));
        } catch (ParseException e) {
            e.printStackTrace();
            return;
        }

        //设置alarm执行时间，并安装pendingIntent
        am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
        Toast.makeText(mActivity, "五秒后提醒开启", Toast.LENGTH_LONG).show();


    }

    /**
     * Replaces every row with the new result rather than appending.
     */
    void notifyData(List<PersonSchedubleInfo> resultList) {
        mDataQuickAdapter.replaceAll(resultList);
        mDataQuickAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.header_right_btn)
    void toreport() {
        // Opens the add screen; on return onResume reloads today's entries.
        ActivityNav.startAddSchedubleActivity(mActivity);

    }
}
