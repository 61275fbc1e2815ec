/*
 * Collects a new school calendar entry and sends it to the server. initdate builds two
 * date-then-time picker chains, one for the begin button and one for the end button. Each chain
 * writes the picked date as the button text and then appends the picked time. Receivers chosen on
 * the colleague screen come back through onActivityResult into chooseReceiverInfos. Tapping the
 * header right button runs publish, which checks each input in order and copies it into
 * schoolCalendarUpdateInfo. When every check passes, requestData posts it under a loading dialog
 * and closes the screen on success.
 */
package com.belravel.schooleducation.activity;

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
import com.belravel.schooleducation.bean.SchoolCalendarUpdateInfo;
import com.belravel.schooleducation.sys.ActivityNav;
import com.belravel.schooleducation.sys.IntentRequestCode;
import com.belravel.schooleducation.util.DialogUtil;
import com.belravel.schooleducation.util.MyTextUtils;
import com.belravel.schooleducation.util.ToastUtils;
import com.belravel.schooleducation.webapi.SchoolCalendarService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.SchoolCalendarAddTask;
import com.sleepbot.datetimepicker.time.RadialPickerLayout;
import com.sleepbot.datetimepicker.time.TimePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;

public class SchoolCalendarPublishActivity extends BaseActivity {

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


    ListView mDataListView;


    /**
     * Starts empty, so publish rejects the form until a person list comes back. Each returned list
     * replaces this one rather than adding to it.
     */
    ArrayList<ChooseReceiverInfo> chooseReceiverInfos = new ArrayList<>();

    String addr;
    String begindate;
    String enddate;
    String master;
    String content;
    String timePoint;
    String title;
    /**
     * Date dialog for the begin button; its callback opens timePickerDialog. datePickerDialogTwo
     * and timePickerDialogTwo form the same chain for the end button.
     */
    DatePickerDialog datePickerDialog;
    DatePickerDialog datePickerDialogTwo;
    private TimePickerDialog timePickerDialog;
    private TimePickerDialog timePickerDialogTwo;

    /**
     * The request body that publish fills field by field. A failed check leaves earlier fields set
     * but sends nothing.
     */
    SchoolCalendarUpdateInfo schoolCalendarUpdateInfo = new SchoolCalendarUpdateInfo();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_school_calendar);

        ButterKnife.bind(this);

        setHeaderBackBtn();
        setHeaderTitle("添加校历");
        setHeaderRightBtn("确定");

        initdate();

    }

    void initdate(){
        // Every picker starts at the date and time captured once here; reopening a picker later
        // still starts from this moment.
        Calendar calendar = Calendar.getInstance();

        timePickerDialog = com.sleepbot.datetimepicker.time.TimePickerDialog.newInstance(
                new TimePickerDialog.OnTimeSetListener(){

                    @Override
                    public void onTimeSet(RadialPickerLayout radialPickerLayout, int hourOfDay, int minute) {

                        // Minutes below 10 get a leading zero, but hours are never padded. Hour 8,
                        // minute 5 appends " 8:05"; hour 14, minute 30 appends " 14:30".
                        if(minute<10){
                            etDateTimeText.setText(etDateTimeText.getText()+" "+hourOfDay+":0"+minute);
                        }else{
                            etDateTimeText.setText(etDateTimeText.getText()+" "+hourOfDay+":"+minute);
                        }

                    }
                },calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false,false);

        timePickerDialogTwo = com.sleepbot.datetimepicker.time.TimePickerDialog.newInstance(
                new TimePickerDialog.OnTimeSetListener(){

                    @Override
                    public void onTimeSet(RadialPickerLayout radialPickerLayout, int hourOfDay, int minute) {

                        // Same formatting as the begin picker, appended to the end button's text.
                        if(minute<10){
                            etEndDateTimeText.setText(etEndDateTimeText.getText()+" "+hourOfDay+":0"+minute);
                        }else{
                            etEndDateTimeText.setText(etEndDateTimeText.getText()+" "+hourOfDay+":"+minute);
                        }

                    }
                },calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false,false);

        datePickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {
                // monthOfYear is zero-based, hence the +1, and the parts are not zero-padded. Year
                // Y, monthOfYear 2, day 7 gives "Y-3-7".
                etDateTimeText.setText(year+"-"+(monthOfYear+1)+"-"+dayOfMonth);
                // The date replaces the whole button text before the time dialog appends to it.
                // Re-picking a date therefore drops any earlier time rather than stacking a second
                // one.
                timePickerDialog.setVibrate(false);
                timePickerDialog.setCloseOnSingleTapMinute(false);
                timePickerDialog.show(getSupportFragmentManager(), TIMEPICKER_TAG);

            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), false);

        datePickerDialogTwo = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {
                etEndDateTimeText.setText(year+"-"+(monthOfYear+1)+"-"+dayOfMonth);
                timePickerDialogTwo.setVibrate(false);
                timePickerDialogTwo.setCloseOnSingleTapMinute(false);
                timePickerDialogTwo.show(getSupportFragmentManager(), TIMEPICKER_TAG);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), false);
    }

    /**
     * Checks run in order: title, begin, end, site, receivers, content. The first blank one shows
     * its toast and returns, so each tap gives at most one message and no partial request.
     */
    void publish(){
        title = tvTitleText.getText().toString();
        if(MyTextUtils.isBlank(title)){
            ToastUtils.show(mActivity,"请输入标题");
            return;
        }else{
            schoolCalendarUpdateInfo.title=title;
        }
        begindate = etDateTimeText.getText().toString();
        if(MyTextUtils.isBlank(begindate)){
            ToastUtils.show(mActivity,"请输入开始时间");
            return;
        }else{
            // The begin text goes into date and the end text into timePoint, both in the picker's
            // "Y-M-D H:MM" form.
            schoolCalendarUpdateInfo.date =begindate;
        }

        enddate = etEndDateTimeText.getText().toString();
        if(MyTextUtils.isBlank(enddate)){
            ToastUtils.show(mActivity,"请输入结束时间");
            return;
        }else{
            schoolCalendarUpdateInfo.timePoint =enddate;
        }

        addr = etSiteText.getText().toString();
        if(MyTextUtils.isBlank(addr)){
            ToastUtils.show(mActivity,"请输入地点");
            return;
        }else{
            schoolCalendarUpdateInfo.addr =addr;
        }

        // The null check also covers a result intent that came back without the "choosePersons"
        // extra.
        if(chooseReceiverInfos == null ||chooseReceiverInfos.size() <= 0){
            ToastUtils.show(mActivity,"请选择负责人");
            return;
        }else{
            System.out.println("=============");
            // Stores a reference to the chosen list itself, so a later result that replaces
            // chooseReceiverInfos does not change what was assigned here.
            schoolCalendarUpdateInfo.master =chooseReceiverInfos;
        }


        content = tvContentText.getText().toString();
        if(MyTextUtils.isBlank(content)){
            ToastUtils.show(mActivity,"请输入内容");
            return;
        }else{
            schoolCalendarUpdateInfo.content =content;
        }

        requestData();
    }

    @OnClick(R.id.btn_choose_colleague)
    void toChooseColleague() {
        // The chosen people return later through onActivityResult under REQUEST_CHOOSE_PERSON.
        ActivityNav.startChooseColleague(mActivity);
    }

    void requestData(){

        // The loading dialog opens before the call and is cancelled in every callback. Only
        // success finishes the activity, so after a failure the form stays filled for another try.
        final Dialog dialog = DialogUtil.getLoadDialog(mActivity, "添加中");
        dialog.show();

        SchoolCalendarService.getInstance().toSchoolCalendarupdateDetalis1(true,schoolCalendarUpdateInfo,new MyAppServerTaskCallback<SchoolCalendarAddTask.QueryParams, SchoolCalendarAddTask.BodyJO, SchoolCalendarAddTask.ResJO>() {
            @Override
            public void onSuccess(SchoolCalendarAddTask.QueryParams queryParams, SchoolCalendarAddTask.BodyJO bodyJO, SchoolCalendarAddTask.ResJO resJO) {
                ToastUtils.show(mActivity,"发布成功");
                dialog.cancel();
                finish();
            }

            @Override
            public void onFailure(SchoolCalendarAddTask.QueryParams queryParams, SchoolCalendarAddTask.BodyJO bodyJO, SchoolCalendarAddTask.ResJO resJO) {
                ToastUtils.show(mActivity,"发布失败，请稍后再试");
                dialog.cancel();
            }

            @Override
            public void onError(Throwable throwable) {
                ToastUtils.show(mActivity,"发布失败，请稍后再试");
                dialog.cancel();
            }
        });
    }

    @OnClick(R.id.et_begin_dateTime_text)
    void setBeginDate() {

        datePickerDialog.setVibrate(false);
        // Limits the selectable years to 1985 through 2036.
        datePickerDialog.setYearRange(1985, 2036);
        datePickerDialog.setCloseOnSingleTapDay(true);
        // Both date dialogs are shown under DATEPICKER_TAG, and both time dialogs under
        // TIMEPICKER_TAG.
        datePickerDialog.show(getSupportFragmentManager(), DATEPICKER_TAG);
    }

    @OnClick(R.id.et_end_dateTime_text)
    void setEndDate() {
        datePickerDialogTwo.setVibrate(false);
        datePickerDialogTwo.setYearRange(1985, 2036);
        datePickerDialogTwo.setCloseOnSingleTapDay(true);
        datePickerDialogTwo.show(getSupportFragmentManager(), DATEPICKER_TAG);
    }
    @OnClick(R.id.header_right_btn)
    void tosetmodel() {
        // The header right button is the confirm action; all checks and the send happen in
        // publish.
        publish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result for the person-choosing request is handled; any other result
        // keeps the current list.
        if (requestCode == IntentRequestCode.REQUEST_CHOOSE_PERSON && resultCode == RESULT_OK) {

            // The chosen people arrive as a serialized ArrayList of ChooseReceiverInfo under
            // "choosePersons".
            chooseReceiverInfos = (ArrayList<ChooseReceiverInfo>) data.getSerializableExtra("choosePersons");

            if (choosePeopleText != null) {
                // At most six names are shown, separated by commas. With eight chosen, the first
                // six appear as "a,b,c,d,e,f", while all eight stay in chooseReceiverInfos for
                // publishing.
                int len = chooseReceiverInfos.size();
                if (len > 6) {
                    len = 6;//最多显示6个
                }

                StringBuilder choosePersonSb = new StringBuilder();
                for (int i = 0; i < len; i++) {
                    choosePersonSb.append(chooseReceiverInfos.get(i).name);
                    if (i < len-1) {
                        choosePersonSb.append(",");
                    }
                }
                String text = choosePersonSb.toString();

                choosePeopleText.setText(text);
            }
        }
    }

    /**
     * Fragment tags passed to show for the date and time dialogs.
     */
    public static final String DATEPICKER_TAG = "datepicker";
    public static final String TIMEPICKER_TAG = "timepicker";
}
