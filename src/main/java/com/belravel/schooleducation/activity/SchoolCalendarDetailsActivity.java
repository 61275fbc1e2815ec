/*
 * Shows one school calendar entry. onCreate inflates the layout, binds the views, sets the header,
 * and adds the right-side edit label only when the user's permission list holds the add
 * permission. init then reads the entry id from the "scId" extra, and requestData fetches that
 * entry asynchronously. On success the callback passes the result to show, which fills the text
 * views; failure and error leave the screen as laid out. The id field is shared by the request and
 * by toSchoolCalendar, which opens the update screen for the same entry.
 */
package com.belravel.schooleducation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belravel.schooleducation.BaseActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.bean.Employess;
import com.belravel.schooleducation.bean.SchoolCalendarInfo;
import com.belravel.schooleducation.sys.ActivityNav;
import com.belravel.schooleducation.webapi.SchoolCalendarService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.SchoolCalendarDetalisTask;

import org.joda.time.DateTime;

public class SchoolCalendarDetailsActivity extends BaseActivity {

    @Bind(R.id.header_back_btn)
    ImageButton headerBackBtn;

    @Bind(R.id.header_title)
    TextView headerTitle;

    @Bind(R.id.header_right_btn)
    TextView headerRightBtn;

    @Bind(R.id.header_right_layout)
    LinearLayout headerRightLayout;

    @Bind(R.id.tv_title_text)
    TextView tvTitleText;

    @Bind(R.id.tv_date_text)
    TextView tvDateText;

    @Bind(R.id.tv_site_text)
    TextView tvSiteText;

    @Bind(R.id.tv_name_text)
    TextView tvNameText;

    @Bind(R.id.tv_content_text)
    TextView tvContentText;

    @Bind(R.id.out_date_tv)
    TextView outDateTv;

    @Bind(R.id.data_describe_tv)
    TextView dataDescribeTv;

    ListView mDataListView;

    String id ;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_school_calendar_details);

        // bind must come after setContentView, or the views it looks up would not exist yet.
        ButterKnife.bind(this);

        setHeaderBackBtn();
        setHeaderTitle("校历详情");
        // The label is set only when this exact permission string is in the list; other users get
        // no label from this call.
        if(getAppHelper().getPermissionList().contains("schoolinfo:schoolcalendar:add")){
            setHeaderRightBtn("修改");
        }

        init();
    }

    void init(){
        Intent intent = getIntent();
        // If the intent has no "scId" extra, id is null and that null is what gets sent with the
        // request.
        id = intent.getStringExtra("scId");

        requestData();
    }

    /**
     * 请求校历详情数据
     */
    void requestData(){
        SchoolCalendarService.getInstance().toSchoolCalendarDetalis(true,id,new MyAppServerTaskCallback<SchoolCalendarDetalisTask.QueryParams, SchoolCalendarDetalisTask.BodyJO, SchoolCalendarDetalisTask.ResJO>() {
            @Override
            public void onSuccess(SchoolCalendarDetalisTask.QueryParams queryParams, SchoolCalendarDetalisTask.BodyJO bodyJO, SchoolCalendarDetalisTask.ResJO resJO) {
                // show receives whatever result the response carries and does nothing when it is
                // null.
                show(resJO.result);

            }

            // Both failure paths are empty, so the views keep their layout defaults and no message
            // is shown.
            @Override
            public void onFailure(SchoolCalendarDetalisTask.QueryParams queryParams, SchoolCalendarDetalisTask.BodyJO bodyJO, SchoolCalendarDetalisTask.ResJO resJO) {
            }

            @Override
            public void onError(Throwable throwable) {
            }
        });
    }

    /**
     * 显示校历详情到UI界面
     * @param scheduleInfo
     */
    void show(SchoolCalendarInfo scheduleInfo){
        // A null entry leaves every view untouched.
        if(scheduleInfo != null){
            tvTitleText.setText(scheduleInfo.title);
            tvContentText.setText(scheduleInfo.content);
            //第一步指定解析格式
            org.joda.time.format.DateTimeFormatter format = org.joda.time.format.DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
            //第二步指定解析对象以及格式   生成对应的DateTime对象
            DateTime dateTime = org.joda.time.DateTime.parse(scheduleInfo.dateTime, format);
            //第三步指定转换数据格式
            String date_Str = dateTime.toString("yyyy-MM-dd HH:mm");
            tvDateText.setText(date_Str);
            tvSiteText.setText(scheduleInfo.addr);
            outDateTv.setText(scheduleInfo.timePoint);

            // Each name is followed by "、", and the final separator is cut off afterwards. For
            // names A and B the builder holds "A、B、" and the view shows "A、B"; an empty list shows
            // "".
            StringBuilder sb = new StringBuilder();
            for(Employess employess : scheduleInfo.master){
                sb.append(employess.name+"、");
            }
            tvNameText.setText(sb.length() > 0 ? sb.substring(0,sb.length()-1) : "");
        }
    }

    @OnClick(R.id.header_right_btn)
    void toSchoolCalendar() {
        // Passes the same id that loaded these details, so the update screen edits this entry.
        ActivityNav.startSchoolCalendarUpdateActivity(mActivity,id);
    }
}
