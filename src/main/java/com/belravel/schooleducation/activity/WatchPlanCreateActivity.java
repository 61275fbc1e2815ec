/*
 * Screen for composing a duty rota. The user picks a start and an end date, which produces one row
 * per day, and fills each row with responsible and on-duty people on a separate screen. Title,
 * content, rows and an optional attachment are then submitted to the server. Rows live in
 * mWatchInfoList and reach the QuickAdapter through notifyData. The copy and paste buttons on the
 * rows, and the paste-all button, spread one row's people to other rows through the shared
 * copyWatchInfo.
 */
package com.belravel.schooleducation.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.belravel.schooleducation.BaseActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.bean.OfficeFileInfo;
import com.belravel.schooleducation.bean.WatchInfo;
import com.belravel.schooleducation.bean.WatchPlanPublishInfo;
import com.belravel.schooleducation.sys.ActivityNav;
import com.belravel.schooleducation.sys.IntentRequestCode;
import com.belravel.schooleducation.util.DialogUtil;
import com.belravel.schooleducation.util.File2Code;
import com.belravel.schooleducation.util.GetFileUtil;
import com.belravel.schooleducation.util.MyTextUtils;
import com.belravel.schooleducation.util.ToastUtils;
import com.belravel.schooleducation.util.ViewUtils;
import com.belravel.schooleducation.webapi.WatchPlanService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.WatchPlanPublishTask;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Calendar;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class WatchPlanCreateActivity extends BaseActivity {

    @Bind(R.id.btn_start_time)
    Button mStartTime;
    @Bind(R.id.btn_end_time)
    Button mEndTime;
    @Bind(R.id.title_edit)
    EditText titleText;
    @Bind(R.id.content_edit)
    EditText contentText;
    @Bind(R.id.accessory_text)
    TextView accessoryText;
    @Bind(R.id.data_list_view)
    ListView mDataListView;
    @Bind(R.id.paste_all_btn)
    Button pasteAllBtn;
    @Bind(R.id.line_text)
    View lineText;

    /**
     * Created once in initDataAdapter; notifyData replaces its contents from mWatchInfoList.
     */
    QuickAdapter<WatchInfo> mDataQuickAdapter;
    /**
     * Rows to be submitted, one per day of the chosen range. requestWatchData and pasteAll replace
     * it with a new list, and single entries are swapped on return from the add-duty screen.
     */
    ArrayList<WatchInfo> mWatchInfoList = new ArrayList<>();
    /**
     * Source of paste operations. After a copy click it refers to that row's own object, not a
     * duplicate.
     */
    WatchInfo copyWatchInfo = new WatchInfo();
    /**
     * Holds the chosen attachment's name and Base64 content. It is filled in onActivityResult and
     * attached to the plan in requestData.
     */
    OfficeFileInfo fileInfo=new OfficeFileInfo();
    /**
     * Assigned field by field in requestData and sent by setWatchPlan.
     */
    WatchPlanPublishInfo watchPlanPublish=new WatchPlanPublishInfo();
    public static final String DATEPICKER_TAG = "datepicker";
    private com.fourmob.datetimepicker.date.DatePickerDialog datePickerDialog;
    private com.fourmob.datetimepicker.date.DatePickerDialog datePickerDialogTwo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_watch_plan);
        setHeaderBackBtn();
        setHeaderTitle("创建值班安排");
        setHeaderRightBtn("提交");
        ButterKnife.bind(this);

        final Calendar calendar = Calendar.getInstance();
        // monthOfYear is zero-based, so values below 9 are January to September and need a leading
        // zero once one is added. Days below 10 also get a zero. For example, monthOfYear 2 with
        // dayOfMonth 5 takes the third branch and yields year-03-05, which matches the yyyy-MM-dd
        // pattern the parsers expect. Both pickers open on the current date.
        datePickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog datePickerDialog, int year, int monthOfYear, int dayOfMonth) {
                if(monthOfYear<9&&dayOfMonth>=10){
                    mStartTime.setText(year + "-0" + (monthOfYear+1) + "-" + dayOfMonth);
                }else if(monthOfYear>=9&&dayOfMonth<10){
                    mStartTime.setText(year + "-" + (monthOfYear+1) + "-0" + dayOfMonth);
                }else if(monthOfYear<9&&dayOfMonth<10){
                    mStartTime.setText(year + "-0" + (monthOfYear+1) + "-0" + dayOfMonth);
                }else{
                    mStartTime.setText(year + "-" + (monthOfYear+1) + "-" + dayOfMonth);
                }

            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), false);

        // Uses the same zero-padding branches as the start picker.
        datePickerDialogTwo = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog datePickerDialog, int year, int monthOfYear, int dayOfMonth) {
                if(monthOfYear<9&&dayOfMonth>=10){
                    mEndTime.setText(year + "-0" + (monthOfYear+1) + "-" + dayOfMonth);
                }else if(monthOfYear>=9&&dayOfMonth<10){
                    mEndTime.setText(year + "-" + (monthOfYear+1) + "-0" + dayOfMonth);
                }else if(monthOfYear<9&&dayOfMonth<10){
                    mEndTime.setText(year + "-0" + (monthOfYear+1) + "-0" + dayOfMonth);
                }else{
                    mEndTime.setText(year + "-" + (monthOfYear+1) + "-" + dayOfMonth);
                }
                // Only picking an end date rebuilds the rows. The start date must already be set,
                // otherwise no rows are built.
                requestTime();

            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the list view gets the adapter and a new row click listener
        // each time. The adapter itself is built only on the first call.
        initDataAdapter();

    }


    @OnClick(R.id.paste_all_btn)
    void pasteAll() {
        DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd");
        DateTime startDateTime = DateTime.parse(mStartTime.getText().toString(), dateTimeFormatter);
        DateTime endDateTime = DateTime.parse(mEndTime.getText().toString(), dateTimeFormatter);
        int count = Days.daysBetween(startDateTime, endDateTime).getDays() + 1;
        mWatchInfoList = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            WatchInfo watchInfos = new WatchInfo();
            watchInfos.time = startDateTime.plusDays(i).toString("yyyy-MM-dd");
            watchInfos.dutyPersons = copyWatchInfo.dutyPersons;
            watchInfos.dutyPersonShowContent = copyWatchInfo.dutyPersonShowContent;
            watchInfos.watchPersons = copyWatchInfo.watchPersons;
            watchInfos.watchPersonShowContent = copyWatchInfo.watchPersonShowContent;

            mWatchInfoList.add(watchInfos);

        }
        notifyData();

        ToastUtils.show(mActivity, "粘贴成功");
    }

    /**
     * The convert callback runs for each row as it is drawn, so it reinstalls the click listeners
     * and resets visibility on every redraw.
     */
    void initDataAdapter() {
        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = new QuickAdapter<WatchInfo>(mActivity, R.layout.item_watch_plan_create) {
                @Override
                protected void convert(final BaseAdapterHelper helper, final WatchInfo item) {
                    helper.setText(R.id.time_text, item.time);
                    helper.setText(R.id.duty_officer_text, item.dutyPersonShowContent);
                    helper.setText(R.id.watch_text, item.watchPersonShowContent);
                    helper.setVisible(R.id.copy_btn, true);
                    helper.setOnClickListener(R.id.copy_btn, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A row can serve as a copy source only once both of its person lists
                            // are set.
                            if (item.dutyPersons != null && item.watchPersons != null) {
                                copyWatchInfo = getItem(helper.getPosition());
                                ToastUtils.show(mActivity, "复制成功");
                                int count = mDataQuickAdapter.getCount();
                                for (int i = 0; i < count; i++) {
                                    // The source row gets copyStatus 0 and every other row gets 1,
                                    // so all other rows show a paste button.
                                    if (i != helper.getPosition()) {
                                        mDataQuickAdapter.getItem(i).copyStatus = 1;
                                    } else {
                                        mDataQuickAdapter.getItem(i).copyStatus = 0;
                                    }
                                }
                                mDataQuickAdapter.notifyDataSetChanged();

                            } else {
                                ToastUtils.show(mActivity, "请添加责任人和值班人");

                            }

                        }
                    });
                    if (item.copyStatus == 1) {
                        helper.setVisible(R.id.paste_btn, true);
                        helper.setVisible(R.id.copy_btn, false);
                        // Rows in paste mode also reveal the paste-all button and its divider
                        // line. Rows in normal mode hide them again once no row is in paste mode.
                        ViewUtils.visible(pasteAllBtn, lineText);
                        helper.setOnClickListener(R.id.paste_btn, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Pasting assigns the source's list references to this row. It
                                // then sets every row back to 0, so all rows return to copy mode.
                                item.dutyPersons = copyWatchInfo.dutyPersons;
                                item.dutyPersonShowContent = copyWatchInfo.dutyPersonShowContent;
                                item.watchPersons = copyWatchInfo.watchPersons;
                                item.watchPersonShowContent = copyWatchInfo.watchPersonShowContent;

                                ToastUtils.show(mActivity, "粘贴成功");
                                int count = mDataQuickAdapter.getCount();
                                for (int i = 0; i < count; i++) {
                                    mDataQuickAdapter.getItem(i).copyStatus = 0;
                                }
                                mDataQuickAdapter.notifyDataSetChanged();

                            }
                        });
                    } else {
                        helper.setVisible(R.id.copy_btn, true);
                        helper.setVisible(R.id.paste_btn, false);
                        // hasPasteRow scans the whole adapter. Without it, a normal row drawn
                        // after a paste row would hide the shared button again.
                        if (!hasPasteRow()) {
                            ViewUtils.gone(pasteAllBtn, lineText);
                        }
                    }
                }
            };
        }
        mDataListView.setAdapter(mDataQuickAdapter);
        mDataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the add-duty screen for the tapped row. Its result is handled under
                // REQUEST_ADD_DUTY in onActivityResult, which replaces the row at the returned
                // index.
                ActivityNav.startAddDuty(mActivity, position, mDataQuickAdapter.getItem(position));
            }
        });
    }

    /**
     * Returns true at the first row with copyStatus 1, and false for an empty adapter.
     */
    private boolean hasPasteRow() {
        for (int i = 0; i < mDataQuickAdapter.getCount(); i++) {
            if (mDataQuickAdapter.getItem(i).copyStatus == 1) {
                return true;
            }
        }
        return false;
    }

    @OnClick(R.id.header_right_btn)
    void publish(){
        requestData();
    }

    /**
     * Checks the title, that rows exist, that each row has both person lists, and the content, in
     * that order. It stops with a toast at the first failure, and setWatchPlan runs only when
     * every check passes. Fields of watchPlanPublish are assigned as the checks pass, so a failed
     * attempt leaves the earlier ones set until the next try overwrites them.
     */
    void requestData(){
         watchPlanPublish.title=titleText.getText().toString().trim();
        if (MyTextUtils.isBlank(watchPlanPublish.title)){
            ToastUtils.show(mActivity,"请输入标题");
        }else {
            watchPlanPublish.startTime=mStartTime.getText().toString();
            watchPlanPublish.endTime=mEndTime.getText().toString();
            if (mWatchInfoList==null||mWatchInfoList.size()<=0){
                ToastUtils.show(mActivity,"请添加负责人和值班人");
            }else{
                // The loop bound comes from the adapter, but it reads mWatchInfoList. notifyData
                // loads that same list into the adapter after each rebuild or edit.
                int count=mDataQuickAdapter.getCount();
                for (int i=0;i<count;i++){
                    if (mWatchInfoList.get(i).dutyPersons==null||mWatchInfoList.get(i).watchPersons==null){
                        ToastUtils.show(mActivity,"请添加负责人和值班人");
                        return;
                    }
                }
                watchPlanPublish.dutyList=mWatchInfoList;
                watchPlanPublish.accessory=fileInfo;
                watchPlanPublish.content=contentText.getText().toString().trim();
                if (MyTextUtils.isBlank(watchPlanPublish.content)){
                    ToastUtils.show(mActivity,"请输入内容");
                    return;
                }
                setWatchPlan();

            }
        }
    }

    /**
     * The loading dialog is cancelled in every callback. Only onSuccess closes the screen, so
     * after a failure the input stays in place for another try.
     */
    void setWatchPlan(){
        final Dialog dialog = DialogUtil.getLoadDialog(mActivity, "创建中");
        dialog.show();
        WatchPlanService.getInstance().publishWatchPlan(true, watchPlanPublish,
                new MyAppServerTaskCallback<WatchPlanPublishTask.QueryParams, WatchPlanPublishTask.BodyJO, WatchPlanPublishTask.ResJO>() {
                    @Override
                    public void onSuccess(WatchPlanPublishTask.QueryParams queryParams, WatchPlanPublishTask.BodyJO bodyJO, WatchPlanPublishTask.ResJO resJO) {
                        ToastUtils.show(mActivity, "创建成功");
                        dialog.cancel();
                        finish();
                    }

                    @Override
                    public void onFailure(WatchPlanPublishTask.QueryParams queryParams, WatchPlanPublishTask.BodyJO bodyJO, WatchPlanPublishTask.ResJO resJO) {
                        ToastUtils.show(mActivity, "创建失败");
                        dialog.cancel();
                    }

                    @Override
                    public void onError(Throwable t) {
                        ToastUtils.show(mActivity, "创建失败");
                        dialog.cancel();
                    }
                });

    }

    @OnClick(R.id.btn_start_time)
    void setBeginDate() {
        // Both pickers share DATEPICKER_TAG, and the settings are reapplied before each show. With
        // close-on-single-tap off, tapping a day does not dismiss the dialog.
        datePickerDialog.setVibrate(false);
        datePickerDialog.setYearRange(1985, 2036);
        datePickerDialog.setCloseOnSingleTapDay(false);
        datePickerDialog.show(getSupportFragmentManager(), DATEPICKER_TAG);

    }

    @OnClick(R.id.btn_end_time)
    void setEndTime() {
        datePickerDialogTwo.setVibrate(false);
        datePickerDialogTwo.setYearRange(1985, 2036);
        datePickerDialogTwo.setCloseOnSingleTapDay(false);
        datePickerDialogTwo.show(getSupportFragmentManager(), DATEPICKER_TAG);

    }

    /**
     * Parsing throws IllegalArgumentException when a button's text is not in yyyy-MM-dd form,
     * which is the case while no start date has been picked; that case shows a toast and builds no
     * rows. count includes both ends: the same day gives 1, and an end before the start gives zero
     * or less, so the loop adds nothing.
     */
    void requestTime(){
        DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd");
        DateTime startDateTime;
        DateTime endDateTime;
        try {
            startDateTime = DateTime.parse(mStartTime.getText().toString(), dateTimeFormatter);
            endDateTime = DateTime.parse(mEndTime.getText().toString(), dateTimeFormatter);
        } catch (IllegalArgumentException e) {
            ToastUtils.show(mActivity, "请选择开始时间");
            return;
        }
        int count = Days.daysBetween(startDateTime, endDateTime).getDays() + 1;
        requestWatchData(count);
    }

    /**
     * Each row gets only its date, the start plus i days, and the person fields are left for the
     * add-duty screen. The start text is parsed again on each pass and yields the same value every
     * time.
     */
    void requestWatchData(int count) {
            mWatchInfoList = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                WatchInfo watchInfos = new WatchInfo();
                DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd");
                DateTime startDateTime = DateTime.parse(mStartTime.getText().toString(), dateTimeFormatter);
                watchInfos.time = startDateTime.plusDays(i).toString("yyyy-MM-dd");
                mWatchInfoList.add(watchInfos);
            }
            notifyData();

    }

    void notifyData() {
        // replaceAll loads the list's entries into the adapter, so changes to mWatchInfoList show
        // only after this runs.
        mDataQuickAdapter.replaceAll(mWatchInfoList);
        mDataQuickAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == IntentRequestCode.REQUEST_ADD_DUTY && resultCode == RESULT_OK) {
            WatchInfo watchInfo = (WatchInfo) data.getSerializableExtra("watchInfo");
            // The default of -1 applies when the extra is absent. It skips the replacement but
            // still refreshes the list.
            int watchInfoIndex = data.getIntExtra("watchInfoIndex", -1);
            if (watchInfoIndex >= 0) {
                mWatchInfoList.set(watchInfoIndex, watchInfo);
            }
            notifyData();
        }else if (requestCode == 1005 && resultCode == RESULT_OK) {
            Uri uri = data.getData();
            try {
                File file = new File(GetFileUtil.getPath(mActivity, uri));
                String convertBase64= File2Code.encodeBase64File(GetFileUtil.getPath(mActivity,uri));
                System.out.println(convertBase64);
                fileInfo.setStreamByte(convertBase64);
                fileInfo.setFileName(file.getName());
                accessoryText.setText(fileInfo.getFileName());
            }
            catch (Exception e) {
                e.printStackTrace();
                ToastUtils.show(mActivity, "文件读取失败");
            }
            System.out.println();
        }

    }
    @OnClick(R.id.btn_choose_accessory)
    void addAccessoryFile(){
        showFileChooserMfile();
    }
    private void showFileChooserMfile() {
        Intent target = new Intent(Intent.ACTION_GET_CONTENT);
        target.setType("*/*");
        target.addCategory(Intent.CATEGORY_OPENABLE);

        try {
            startActivityForResult(
                    Intent.createChooser(target, "请选择一个要上传的文件"),
                    1005);
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(mActivity, "请安装文件管理器", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Returns the byte count reported by available() for an existing file and 0 for a missing one.
     * The finally block closes the stream even if available() throws.
     */
    public long getFileSizes(File f) throws Exception {
        long s = 0;
        if (f.exists()) {
            FileInputStream fis = null;
            fis = new FileInputStream(f);
            try {
                s = fis.available();
            } finally {
                fis.close();
            }
        } else {
            System.out.println("文件不存在");
        }
        return s;
    }
}
