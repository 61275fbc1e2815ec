/*
 * Edits an existing school calendar entry. onCreate reads the entry id from the intent, starts an
 * asynchronous details load that fills the form and seeds the responsible-person list, and builds
 * two date-then-time picker chains for the start and end buttons. The colleague chooser's result
 * replaces that list. The header confirm button runs publish, which checks the form in a fixed
 * order and copies each value into the shared schoolCalendarUpdateInfo. Only when every check
 * passes does requestData send it, and the update's id comes from the details response rather than
 * the intent.
 */
package com.belravel.schooleducation.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.belravel.schooleducation.BaseActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.bean.ChooseReceiverInfo;
import com.belravel.schooleducation.bean.Employess;
import com.belravel.schooleducation.bean.SchoolCalendarInfo;
import com.belravel.schooleducation.bean.SchoolCalendarUpdateInfo;
import com.belravel.schooleducation.sys.ActivityNav;
import com.belravel.schooleducation.sys.IntentRequestCode;
import com.belravel.schooleducation.util.DialogUtil;
import com.belravel.schooleducation.util.MyTextUtils;
import com.belravel.schooleducation.util.ToastUtils;
import com.belravel.schooleducation.webapi.SchoolCalendarService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.SchoolCalendarDetalisTask;
import com.belravel.schooleducation.webapi.task.SchoolCalendarUpdatalisTask;
import com.sleepbot.datetimepicker.time.RadialPickerLayout;
import com.sleepbot.datetimepicker.time.TimePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;

public class SchoolCalendarUpdateActivity extends BaseActivity {
    @Bind(R.id.header_back_btn)
    ImageButton headerBackBtn;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.header_right_btn)
    TextView headerRightBtn;
    @Bind(R.id.header_right_layout)
    LinearLayout headerRightLayout;
    @Bind(R.id.tv_title_text)
    EditText tvTitleText;
    @Bind(R.id.et_begin_dateTime_text)
    Button etDateTimeText;
    @Bind(R.id.et_site_text)
    EditText etSiteText;
    @Bind(R.id.tv_content_text)
    TextView tvContentText;
    @Bind(R.id.choose_people_text)
    TextView choosePeopleText;
    @Bind(R.id.et_end_dateTime_text)
    Button etEndDateTimeText;

    //负责人
    ArrayList<ChooseReceiverInfo> chooseReceiverInfos = new ArrayList<>();
    //日程的ID
    String id;
    //日历的对象
    SchoolCalendarInfo scl;

    /**
     * Scratch copies of form text, assigned by publish just before each blank check.
     */
    String title;
    String begindate;
    String enddate;
    String addr;
    String master;
    String content;
    ListView mDataListView;
    String timePoint;

    /**
     * Built up field by field across publish calls. Values copied before a failed check stay in it
     * until the next attempt overwrites them.
     */
    SchoolCalendarUpdateInfo schoolCalendarUpdateInfo = new SchoolCalendarUpdateInfo();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_calendar_update);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("修改校历");
        setHeaderRightBtn("确定");
        // The "scId" extra is sent only to the details request.
        id = getIntent().getStringExtra("scId");

        // The details load completes later. todate runs synchronously, so the picker dialogs exist
        // before the user can tap either date button.
        requestDatails();
        todate();

    }

    /**
     * Both date dialogs and both time dialogs start at the current date and time. Choosing a date
     * writes it to the button and then opens the paired time dialog, which appends the time.
     */
    void todate() {
        Calendar calendar = Calendar.getInstance();
        timePickerDialog = TimePickerDialog.newInstance(new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute) {
                // Only the minute is zero-padded. Hour 9 and minute 5 append " 9:05", and hour 14
                // with minute 30 appends " 14:30".
                if (minute < 10) {
                    // The text read here is the date that onDateSet has just written, so the
                    // button ends up holding "date time".
                    etDateTimeText.setText(etDateTimeText.getText() + " " + hourOfDay + ":0" + minute);
                } else {
                    etDateTimeText.setText(etDateTimeText.getText() + " " + hourOfDay + ":" + minute);
                }
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false, false);
        timePickerDialogTwo = TimePickerDialog.newInstance(new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute) {
                if (minute < 10) {
                    etEndDateTimeText.setText(etEndDateTimeText.getText() + " " + hourOfDay + ":0" + minute);
                } else {
                    etEndDateTimeText.setText(etEndDateTimeText.getText() + " " + hourOfDay + ":" + minute);
                }
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false, false);


        datePickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog dialog, int year, final int monthOfYear, int dayOfMonth) {
                // monthOfYear is zero-based, hence the +1. Neither month nor day is padded, so
                // month index 2 and day 7 give "-3-7".
                etDateTimeText.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                timePickerDialog.setVibrate(false);
                timePickerDialog.setCloseOnSingleTapMinute(false);
                // The time dialog is shown only from here. A date pick is therefore always
                // followed by a time pick, and cancelling it leaves the date alone on the button.
                timePickerDialog.show(getSupportFragmentManager(), TIMEPICKER_TAG);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), false);

        // The end-time chain mirrors the start one but writes to etEndDateTimeText.
        datePickerDialogTwo = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog dialog, int year, final int monthOfYear, int dayOfMonth) {
                etEndDateTimeText.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                timePickerDialogTwo.setVibrate(false);
                timePickerDialogTwo.setCloseOnSingleTapMinute(false);
                timePickerDialogTwo.show(getSupportFragmentManager(), TIMEPICKER_TAG);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), false);

    }

    /**
     * Each check stops at the first blank value with its own toast. The order is title, start,
     * end, place, responsible people and then content, so a later problem is reported only once
     * the earlier ones are fixed.
     */
    void publish() {
        //////////////点击确定时候设置//////////////
        title = tvTitleText.getText().toString();
        if (MyTextUtils.isBlank(title)) {
            ToastUtils.show(mActivity, "请输入标题");
        } else {
            schoolCalendarUpdateInfo.title = title;
            begindate = etDateTimeText.getText().toString();
            if (MyTextUtils.isBlank(begindate)) {
                ToastUtils.show(mActivity, "请输入开始时间");
            } else {
                schoolCalendarUpdateInfo.date = begindate;
                enddate = etEndDateTimeText.getText().toString();
                if (MyTextUtils.isBlank(enddate)) {
                    ToastUtils.show(mActivity, "请输入结束时间");
                } else {
                    // The end text is stored as timePoint, the same field that show uses to fill
                    // the end button.
                    schoolCalendarUpdateInfo.timePoint = enddate;
                    addr = etSiteText.getText().toString();
                    if (MyTextUtils.isBlank(addr)) {
                        ToastUtils.show(mActivity, "请输入地点");
                    } else {
                        schoolCalendarUpdateInfo.addr = addr;
                        // The list holds either the ids from the details load or the chooser's
                        // result. An empty list blocks publishing even when the other fields are
                        // filled.
                        if (chooseReceiverInfos != null && chooseReceiverInfos.size() > 0) {
                            System.out.println("=============");
                            // The list object itself is assigned, so a later chooser result
                            // replaces the field without changing this earlier reference until
                            // publish runs again.
                            schoolCalendarUpdateInfo.master = chooseReceiverInfos;
                            content = tvContentText.getText().toString();
                            if (MyTextUtils.isBlank(content)) {
                                ToastUtils.show(mActivity, "请输入内容");
                            } else {
                                // This point is reached only after all six checks pass.
                                schoolCalendarUpdateInfo.content = content;
                                //开始请求数据
                                requestData();
                            }
                        } else {
                            ToastUtils.show(mActivity, "请选择负责人");
                        }
                    }
                }
            }
        }
    }


    /**
     * 选择同事
     */

    @OnClick(R.id.btn_choose_colleague)
    void toChooseColleague() {
        ActivityNav.startChooseColleague(mActivity);
    }

    /**
     * 请求日程详情接口
     */
    void requestDatails() {
        // On failure or error a toast is shown and the screen closes, so no update is sent
        // without an id.
        SchoolCalendarService.getInstance().toSchoolCalendarDetalis(true, id, new MyAppServerTaskCallback<SchoolCalendarDetalisTask.QueryParams, SchoolCalendarDetalisTask.BodyJO, SchoolCalendarDetalisTask.ResJO>() {
            @Override
            public void onSuccess(SchoolCalendarDetalisTask.QueryParams queryParams, SchoolCalendarDetalisTask.BodyJO bodyJO, SchoolCalendarDetalisTask.ResJO resJO) {
                // show is called before the null check because it ignores a null result itself.
                show(resJO.result);
                //将负责人传给发布
                scl = resJO.result;
                if (scl == null) {
                    return;
                }
                // This is the only place the update gets its id.
                schoolCalendarUpdateInfo.id = scl.id;
                int len = scl.master.size();
                // Only ids are copied into the new ChooseReceiverInfo objects. Names come from
                // show's text, and these entries carry none.
                for (int i = 0; i < len; i++) {
                    ChooseReceiverInfo cri = new ChooseReceiverInfo();
                    cri.id = scl.master.get(i).id;
                    chooseReceiverInfos.add(cri);
                }

            }

            @Override
            public void onFailure(SchoolCalendarDetalisTask.QueryParams queryParams, SchoolCalendarDetalisTask.BodyJO bodyJO, SchoolCalendarDetalisTask.ResJO resJO) {
                ToastUtils.show(mActivity, "加载失败，请稍后再试");
                finish();
            }

            @Override
            public void onError(Throwable throwable) {
                ToastUtils.show(mActivity, "加载失败，请稍后再试");
                finish();
            }
        });
    }

    //日程详情
    void show(SchoolCalendarInfo schoolCalendarInfo) {
        // A null result leaves the form as the layout defines it.
        if (schoolCalendarInfo != null) {
            tvTitleText.setText(schoolCalendarInfo.title);
            tvContentText.setText(schoolCalendarInfo.content);
            etDateTimeText.setText(schoolCalendarInfo.dateTime);
            etSiteText.setText(schoolCalendarInfo.addr);
            etEndDateTimeText.setText(schoolCalendarInfo.timePoint);
            StringBuilder sb = new StringBuilder();
            // Every name gets a trailing comma that is then cut off. Names A and B give "A,B," and
            // then "A,B", and an empty list gives "".
            for (Employess employess : schoolCalendarInfo.master) {
                sb.append(employess.name + ",");
            }
            //去掉末尾的逗号
            choosePeopleText.setText(sb.length() > 0 ? sb.substring(0, sb.length() - 1) : "");
        }
    }

    /**
     * 修改校历接口
     */
    void requestData() {
        // The loading dialog is cancelled in all three callbacks. Only success closes the screen,
        // while failure or error keeps the form open for another try.
        final Dialog dialog = DialogUtil.getLoadDialog(mActivity, "添加中");
        dialog.show();
        SchoolCalendarService.getInstance().toSchoolCalendarupdateDetalis(true, schoolCalendarUpdateInfo,
                new MyAppServerTaskCallback<SchoolCalendarUpdatalisTask.QueryParams, SchoolCalendarUpdatalisTask.BodyJO, SchoolCalendarUpdatalisTask.ResJO>() {
                    @Override
                    public void onSuccess(SchoolCalendarUpdatalisTask.QueryParams queryParams, SchoolCalendarUpdatalisTask.BodyJO bodyJO, SchoolCalendarUpdatalisTask.ResJO resJO) {
                        ToastUtils.show(mActivity, "修改成功");
                        dialog.cancel();
                        finish();
                    }

                    @Override
                    public void onFailure(SchoolCalendarUpdatalisTask.QueryParams queryParams, SchoolCalendarUpdatalisTask.BodyJO bodyJO, SchoolCalendarUpdatalisTask.ResJO resJO) {
                        ToastUtils.show(mActivity, "发布失败，请稍后再试");
                        dialog.cancel();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ToastUtils.show(mActivity, "发布失败，请稍后再试");
                        dialog.cancel();
                    }
                });
    }

    private DatePickerDialog datePickerDialog;
    private TimePickerDialog timePickerDialog;
    //各种Tag，用于找回对话框
    public static final String DATEPICKER_TAG = "datepicker";
    public static final String TIMEPICKER_TAG = "timepicker";

    //开始时间
    @OnClick(R.id.et_begin_dateTime_text)
    void setBeginDate() {
        datePickerDialog.setVibrate(false);
        // Limits the selectable years to 1985 through 2036.
        datePickerDialog.setYearRange(1985, 2036);
        // Closing on a single day tap fires onDateSet straight away, and that opens the time
        // dialog.
        datePickerDialog.setCloseOnSingleTapDay(true);
        datePickerDialog.show(getSupportFragmentManager(), DATEPICKER_TAG);
    }


    private DatePickerDialog datePickerDialogTwo;
    private TimePickerDialog timePickerDialogTwo;

    //结束时间
    @OnClick(R.id.et_end_dateTime_text)
    void setEndDate() {
        // This mirrors setBeginDate for the end dialog.
        datePickerDialogTwo.setVibrate(false);
        datePickerDialogTwo.setYearRange(1985, 2036);
        datePickerDialogTwo.setCloseOnSingleTapDay(true);
        datePickerDialogTwo.show(getSupportFragmentManager(), DATEPICKER_TAG);
    }

    //确定修改
    @OnClick(R.id.header_right_btn)
    void tosetmodel() {
        // The confirm button only runs the checks in publish, which decide whether anything is
        // sent.
        publish();
    }


    /**
     * 选择同事页面修改内容返回接口
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the person chooser is handled. A cancelled chooser keeps the
        // previous list.
        if (requestCode == IntentRequestCode.REQUEST_CHOOSE_PERSON) {
            if (resultCode == Activity.RESULT_OK) {
                // The whole list is replaced, so the people chosen here, not the ones loaded,
                // become the masters that publish sends.
                chooseReceiverInfos = (ArrayList<ChooseReceiverInfo>) data.getSerializableExtra("choosePersons");
                // The view check guards against a result arriving while the field is not bound.
                if (choosePeopleText != null) {
                    int len = chooseReceiverInfos.size();
                    // Only the display is capped at six names, and every chosen entry is still
                    // sent. With 8 people chosen, the first six are shown comma-joined without a
                    // trailing comma.
                    if (len > 6) {
                        len = 6;
                    }
                    StringBuilder choosePersonSb = new StringBuilder();
                    for (int i = 0; i < len; i++) {
                        choosePersonSb.append(chooseReceiverInfos.get(i).name);
                        if (i < len - 1) {
                            choosePersonSb.append(",");
                        }
                    }
                    String text = choosePersonSb.toString();
                    choosePeopleText.setText(text);
                }
            }
        }
    }
}
