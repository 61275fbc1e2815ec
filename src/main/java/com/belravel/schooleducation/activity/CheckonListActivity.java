/*
 * Loads one day's counts from CheckonService and shows them in six pairs of labels, and opens
 * related screens from the header and bottom buttons. onCreate sets the layout, binds the views
 * and fills the header; init then sets both ends of the range to today's date and calls
 * requestData. A successful reply fills the labels from its first record, with each count shown
 * next to the same theoryCount value. The header button and the three bottom buttons each start
 * another screen through ActivityNav, and only the details button passes the stored range.
 */
package com.belravel.schooleducation.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belravel.schooleducation.BaseActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.bean.CheckonInfo;
import com.belravel.schooleducation.sys.ActivityNav;
import com.belravel.schooleducation.util.MyTextUtils;
import com.belravel.schooleducation.webapi.CheckonService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.CheckonTask;

import org.joda.time.DateTime;

public class CheckonListActivity extends BaseActivity {


    /**
     * Fields are package-private so the binder in this package can assign them directly; they are
     * null until ButterKnife.bind runs.
     */
    @Bind(R.id.header_back_btn)
    ImageButton headerBackBtn;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.header_right_btn)
    TextView headerRightBtn;
    @Bind(R.id.header_right_layout)
    LinearLayout headerRightLayout;
    @Bind(R.id.tv_am_daoxiao_one1)
    TextView tvAmDaoxiaoOne1;
    @Bind(R.id.tv_am_daoxiao_two1)
    TextView tvAmDaoxiaoTwo1;
    @Bind(R.id.linearLayout_school)
    LinearLayout linearLayoutSchool;
    @Bind(R.id.tv_am_lixiao_one2)
    TextView tvAmLixiaoOne2;
    @Bind(R.id.tv_am_lixiao_two2)
    TextView tvAmLixiaoTwo2;
    @Bind(R.id.tv_pm_daoxiao_one3)
    TextView tvPmDaoxiaoOne3;
    @Bind(R.id.tv_pm_daoxiao_two3)
    TextView tvPmDaoxiaoTwo3;
    @Bind(R.id.tv_pm_lixiao_one4)
    TextView tvPmLixiaoOne4;
    @Bind(R.id.tv_pm_lixiao_two4)
    TextView tvPmLixiaoTwo4;
    @Bind(R.id.tv_night_daoxiao_one5)
    TextView tvNightDaoxiaoOne5;
    @Bind(R.id.tv_night_daoxiao_two5)
    TextView tvNightDaoxiaoTwo5;
    @Bind(R.id.tv_night_lixiao_one6)
    TextView tvNightLixiaoOne6;
    @Bind(R.id.tv_night_lixiao_two6)
    TextView tvNightLixiaoTwo6;
    @Bind(R.id.btn_see_details)
    Button btnSeeDetails;
    @Bind(R.id.btn_checkon_statistics)
    Button btnCheckonStatistics;
    @Bind(R.id.btn_late_ranking)
    Button btnLateRanking;

    /**
     * Query range as yyyy-MM-dd strings; init sets both to the same day, so the request covers a
     * single day, and report forwards the same pair.
     */
    String mStartTime;
    String mEndTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkon_list);
        // Must follow setContentView, because the binder looks each id up in the inflated layout
        // and throws if one is missing.
        ButterKnife.bind(this);

        setHeaderBackBtn();
        // Sets an empty title first so the header has a defined title even when the intent carries
        // none; init replaces it only when the "title" extra is non-blank.
        setHeaderTitle("");
        setHeaderRightBtn("查询");
        init();
    }


    void init() {
        String headerTitle = getIntent().getStringExtra("title");
        if (MyTextUtils.isNotBlank(headerTitle)) {
            setHeaderTitle(headerTitle);
        }
        // For example, a date formats as a four-digit year, two-digit month and two-digit day
        // joined by hyphens; the two calls read the clock separately.
        mStartTime = DateTime.now().toString("yyyy-MM-dd");
        mEndTime = DateTime.now().toString("yyyy-MM-dd");
        requestData();
    }

    void requestData() {
        CheckonService.getInstance().doCheckon(true, mStartTime, mEndTime
                , new MyAppServerTaskCallback<CheckonTask.QueryParams, CheckonTask.BodyJO, CheckonTask.ResJO>() {
                    @Override
                    public void onSuccess(CheckonTask.QueryParams queryParams, CheckonTask.BodyJO bodyJO, CheckonTask.ResJO resJO) {
                        // Guards against both a null list and an empty one; when several records
                        // arrive, only the first is shown.
                        if (resJO.result != null && resJO.result.size() > 0) {
                            showView(resJO.result.get(0));

                        }
                    }

                    // Failure and error are ignored, so the labels keep whatever text they had
                    // before the request.
                    @Override
                    public void onFailure(CheckonTask.QueryParams queryParams, CheckonTask.BodyJO bodyJO, CheckonTask.ResJO resJO) {

                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }
                });
    }

    /**
     * Each pair shows one record's own count, count1 through count6, beside the shared
     * theoryCount, so all six second labels show the same value.
     */
    void showView(CheckonInfo item) {
        tvAmDaoxiaoOne1.setText(item.count1);
        tvAmDaoxiaoTwo1.setText(item.theoryCount);

        tvAmLixiaoOne2.setText(item.count2);
        tvAmLixiaoTwo2.setText(item.theoryCount);

        tvPmDaoxiaoOne3.setText(item.count3);
        tvPmDaoxiaoTwo3.setText(item.theoryCount);

        tvPmLixiaoOne4.setText(item.count4);
        tvPmLixiaoTwo4.setText(item.theoryCount);

        tvNightDaoxiaoOne5.setText(item.count5);
        tvNightDaoxiaoTwo5.setText(item.theoryCount);

        tvNightLixiaoOne6.setText(item.count6);
        tvNightLixiaoTwo6.setText(item.theoryCount);

    }

    @OnClick(R.id.header_right_btn)
    void toreport() {
        // Opens the query screen with null as its second argument; no range is passed.
        ActivityNav.startCheckonQuery(mActivity, null);
    }

    @OnClick(R.id.btn_see_details)
    void report() {
        // The only navigation that forwards the current start and end times.
        ActivityNav.startQueryGrade1Two(mActivity, mStartTime, mEndTime, null, null);
    }

    @OnClick(R.id.btn_late_ranking)
    void toLateRanking() {
        // Passes nulls for both extra arguments, as tocheckonstatistics does.
        ActivityNav.startLateTwo(mActivity, null, null);
    }

    @OnClick(R.id.btn_checkon_statistics)
    void tocheckonstatistics() {
        // Like toLateRanking, sends no range, so the target screen receives only nulls.
        ActivityNav.startStatisicsGradeTwo(mActivity, null, null);
    }
}
