/*
 * Lets the user edit an existing duty schedule: it loads the plan by the id passed in the
 * launching intent and fills the title, content, date buttons, attachment label and a list of
 * per-day duty rows. It then sends the edited plan back through WatchPlanService. Picking an end
 * date rebuilds the list with one empty row per day of the range. Rows support copying their two
 * person lists and pasting them into one row or over the whole range. Tapping a row hands it to
 * ActivityNav.startAddDutyModify, and a REQUEST_ADD_DUTY result replaces that row. A file picked
 * as an attachment is stored as base64 in fileInfo and sent with the plan on submit.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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
import com.belravel.schooleducation.bean.WatchPlanDetailsInfo;
import com.belravel.schooleducation.bean.WatchPlanPublishInfo;
import com.belravel.schooleducation.sys.ActivityNav;
import com.belravel.schooleducation.sys.IntentRequestCode;
import com.belravel.schooleducation.util.DialogUtil;
import com.belravel.schooleducation.util.File2Code;
import com.belravel.schooleducation.util.GetFileUtil;
import com.belravel.schooleducation.util.MyTextUtils;
import com.belravel.schooleducation.util.ToastUtils;
import com.belravel.schooleducation.util.ViewTipModule;
import com.belravel.schooleducation.util.ViewUtils;
import com.belravel.schooleducation.webapi.WatchPlanService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.WatchPlanDetailsTask;
import com.belravel.schooleducation.webapi.task.WatchPlanModifyTask;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Watchplan-修改值班安排
 *
 */
public class WatchPlanModifyActivity extends BaseActivity {
    @Bind(R.id.data_layout)
    LinearLayout mDataLayout;
    @Bind(R.id.main_layout)
    FrameLayout mMainLayout;
    @Bind(R.id.paste_all_btn)
    Button pasteAllBtn;
    @Bind(R.id.line_text)
    View lineText;
    @Bind(R.id.btn_start_time)
    Button mStartTime;                    //开始时间
    @Bind(R.id.btn_end_time)
    Button mEndTime;                      //结束时间
    @Bind(R.id.title_edit)
    EditText titleText;                   //标题
    @Bind(R.id.content_edit)
    EditText contentText;                 //EditText对象可以显示文本，使得用户在上面进行编辑或删除,等操作
    @Bind(R.id.accessory_text)
    TextView accessoryText;
    @Bind(R.id.data_list_view)
    ListView mDataListView;
    /**
     * Created once, in the first onResume. Every notifyData call needs it to be non-null.
     */
    QuickAdapter<WatchInfo> mDataQuickAdapter;
    ViewTipModule mViewTipModule;
    /**
     * Holds the row last chosen with a copy button, as a reference to the row itself, not a
     * duplicate. Before any copy, it is a blank WatchInfo.
     */
    WatchInfo copyWatchInfo = new WatchInfo();
    /**
     * The rows being edited. It is replaced by the details response, by pasteAll and by
     * requestWatchData, and submitted as dutyList.
     */
    ArrayList<WatchInfo> mWatchInfoList = new ArrayList<>();
    OfficeFileInfo fileInfo = new OfficeFileInfo();
    /**
     * Request body for the modify call. Its id is set in init, attachment from the details
     * response, and the other fields in requestData.
     */
    WatchPlanPublishInfo watchPlanPublish = new WatchPlanPublishInfo();
    String watchPlanId;
    public static final String DATEPICKER_TAG = "datepicker";
    private DatePickerDialog datePickerDialog;
    private DatePickerDialog datePickerDialogTwo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_watch_plan);
        setHeaderBackBtn();
        setHeaderTitle("修改值班安排");
        setHeaderRightBtn("提交");
        ButterKnife.bind(this);
        init();

        Calendar calendar = Calendar.getInstance();
        // Start-date picker. It only writes the button text and leaves the rows as they are.
        datePickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog datePickerDialog, int year, int monthOfYear, int dayOfMonth) {
                // monthOfYear is zero-based, so 8 means the ninth month. The branches zero-pad a
                // month of 1 to 9 and a day below 10: monthOfYear 8 with day 5 gives year +
                // "-09-05". This keeps the yyyy-MM-dd form that pasteAll and requestTime parse.
                if (monthOfYear < 9 && dayOfMonth >= 10) {
                    mStartTime.setText(year + "-0" + (monthOfYear + 1) + "-" + dayOfMonth);
                } else if (monthOfYear >= 9 && dayOfMonth < 10) {
                    mStartTime.setText(year + "-" + (monthOfYear + 1) + "-0" + dayOfMonth);
                } else if (monthOfYear < 9 && dayOfMonth < 10) {
                    mStartTime.setText(year + "-0" + (monthOfYear + 1) + "-0" + dayOfMonth);
                } else {
                    mStartTime.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), false);

        // End-date picker. Unlike the start picker, choosing a date here rebuilds the row list.
        datePickerDialogTwo = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog datePickerDialog, int year, int monthOfYear, int dayOfMonth) {
                if (monthOfYear < 9 && dayOfMonth >= 10) {
                    mEndTime.setText(year + "-0" + (monthOfYear + 1) + "-" + dayOfMonth);
                } else if (monthOfYear >= 9 && dayOfMonth < 10) {
                    mEndTime.setText(year + "-" + (monthOfYear + 1) + "-0" + dayOfMonth);
                } else if (monthOfYear < 9 && dayOfMonth < 10) {
                    mEndTime.setText(year + "-0" + (monthOfYear + 1) + "-0" + dayOfMonth);
                } else {
                    mEndTime.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                }
                // Regenerates empty rows for the new range, which discards any persons already
                // assigned.
                requestTime();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), false);

    }

    void init() {
        // A null extra leaves the id null for both the details query and the modify request.
        watchPlanId = getIntent().getStringExtra("watchPlanId");
        watchPlanPublish.id = watchPlanId;
        // The tip module switches between the data layout and a success or failure state. Its
        // getData callback reloads the details, so a retry from the failure view repeats the same
        // request.
        mViewTipModule = new ViewTipModule(mActivity, mMainLayout, mDataLayout, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                requestDataDetails();
            }
        });
        requestDataDetails();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter is built only when it is null. The list view and its item listener are still
        // re-attached on every resume.
        initDataAdapter();
    }

    @OnClick(R.id.paste_all_btn)
    void pasteAll() {
        // Both date buttons must already hold yyyy-MM-dd text, or DateTime.parse throws.
        DateTimeFormatter format = DateTimeFormat.forPattern("yyyy-MM-dd");
        //计算出时间差
        DateTime start = DateTime.parse(mStartTime.getText().toString(), format);
        DateTime end = DateTime.parse(mEndTime.getText().toString(), format);
        // Adding 1 makes the range inclusive: start and end three days apart give 4 rows. If end
        // is before start, days is 0 or less and the loop adds nothing.
        int days = Days.daysBetween(start, end).getDays() + 1;
        // Replaces every row, including ones edited one by one, with rows sharing the copied
        // person lists.
        mWatchInfoList = new ArrayList<>();
        for (int i = 0; i < days; i++) {
            WatchInfo watchInfos = new WatchInfo();
            watchInfos.time = start.plusDays(i).toString("yyyy-MM-dd");
            watchInfos.dutyPersons = copyWatchInfo.dutyPersons;
            watchInfos.dutyPersonShowContent = copyWatchInfo.dutyPersonShowContent;
            watchInfos.watchPersons = copyWatchInfo.watchPersons;
            watchInfos.watchPersonShowContent = copyWatchInfo.watchPersonShowContent;
            mWatchInfoList.add(watchInfos);
        }
        notifyData();
        ToastUtils.show(mActivity, "粘贴成功");
    }

    void initDataAdapter() {
        if (mDataQuickAdapter == null) {
            // Rows are drawn from item_watch_plan_create. copyStatus 1 marks a row as a paste
            // target while a copy is pending.
            mDataQuickAdapter = new QuickAdapter<WatchInfo>(mActivity, R.layout.item_watch_plan_create) {
                @Override
                protected void convert(final BaseAdapterHelper helper, final WatchInfo item) {
                    helper.setText(R.id.time_text, item.time);

                    // Names are shown only when both lists are present. A row with one list set
                    // still shows two blank fields.
                    if (item.dutyPersons != null && item.watchPersons != null) {
                        StringBuilder dutySb = new StringBuilder();
                        // Joins names with commas and no trailing separator: names A and B give
                        // "A,B".
                        for (int i = 0, len = item.dutyPersons.size(); i < len; i++) {
                            dutySb.append(item.dutyPersons.get(i).name);
                            if (i < len - 1) {
                                dutySb.append(",");
                            }
                        }

                        helper.setText(R.id.duty_officer_text, dutySb.toString());

                        StringBuilder watchSb = new StringBuilder();

                        for (int i = 0, len = item.watchPersons.size(); i < len; i++) {
                            watchSb.append(item.watchPersons.get(i).name);

                            if (i < len - 1) {
                                watchSb.append(",");
                            }
                        }

                        helper.setText(R.id.watch_text, watchSb.toString());
                    } else {
                        helper.setText(R.id.duty_officer_text, "");
                        helper.setText(R.id.watch_text, "");
                    }

                    helper.setVisible(R.id.copy_btn, true);

                    helper.setOnClickListener(R.id.copy_btn, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (item.dutyPersons != null && item.watchPersons != null) {
                                // Marks the source row 0 and all other rows 1, so every other row
                                // swaps its copy button for a paste button on the next redraw.
                                copyWatchInfo = getItem(helper.getPosition());
                                ToastUtils.show(mActivity, "复制成功");
                                //遍历集合判断哪个处于激活状态
                                for (int i = 0, len = mDataQuickAdapter.getCount(); i < len; i++) {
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

                    // A row in paste mode hides its copy button. It also shows the shared
                    // paste-all button and its divider line.
                    if (item.copyStatus == 1) {
                        helper.setVisible(R.id.paste_btn, true);
                        helper.setVisible(R.id.copy_btn, false);
                        ViewUtils.visible(pasteAllBtn, lineText);
                        helper.setOnClickListener(R.id.paste_btn, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The list objects are shared with the source row, not duplicated,
                                // so a later change to one list shows in both rows.
                                item.dutyPersons = copyWatchInfo.dutyPersons;
                                item.dutyPersonShowContent = copyWatchInfo.dutyPersonShowContent;
                                item.watchPersons = copyWatchInfo.watchPersons;
                                item.watchPersonShowContent = copyWatchInfo.watchPersonShowContent;
                                ToastUtils.show(mActivity, "粘贴成功");
                                // One paste clears paste mode on every row. The next paste needs a
                                // fresh copy.
                                for (int i = 0, len = mDataQuickAdapter.getCount(); i < len; i++) {
                                    mDataQuickAdapter.getItem(i).copyStatus = 0;
                                }
                                mDataQuickAdapter.notifyDataSetChanged();
                            }
                        });
                    } else {
                        helper.setVisible(R.id.copy_btn, true);
                        helper.setVisible(R.id.paste_btn, false);
                        // Hides paste-all only when no row is still in paste mode. Otherwise,
                        // drawing one plain row would hide it while other rows still wait.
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
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The position i is passed along as the row index that comes back in
                // onActivityResult.
                ActivityNav.startAddDutyModify(mActivity, i, mDataQuickAdapter.getItem(i));
            }
        });
    }

    @OnClick(R.id.header_right_btn)
    void publish() {
        requestData();
    }

    /**
     * 请求提交修改值班接口数据参数
     */
    void requestData() {
        // Checks run in order: title, then rows, then content. The first failure shows a toast and
        // returns, but fields already written to watchPlanPublish keep their new values.
        watchPlanPublish.title = titleText.getText().toString().trim();
        if (MyTextUtils.isBlank(watchPlanPublish.title)) {
            ToastUtils.show(mActivity, "请输入标题");
            return;
        }

        // Dates are sent as the button text in yyyy-MM-dd form, without checking that end is not
        // before start.
        watchPlanPublish.startTime = mStartTime.getText().toString();
        watchPlanPublish.endTime = mEndTime.getText().toString();

        if (mWatchInfoList != null && mWatchInfoList.size() > 0) {
            // Every row must have both the duty and watch person lists, or nothing is sent.
            for (int i = 0, len = mDataQuickAdapter.getCount(); i < len; i++) {
                if (mWatchInfoList.get(i).dutyPersons == null || mWatchInfoList.get(i).watchPersons == null) {
                    ToastUtils.show(mActivity, "请添加负责人和值班人");
                    return;
                }
            }

            watchPlanPublish.dutyList = mWatchInfoList;
        } else {
            ToastUtils.show(mActivity, "请添加负责人和值班人");
            return;
        }

        // fileInfo is sent even when no file was picked, in which case it is the blank
        // OfficeFileInfo from construction.
        watchPlanPublish.accessory = fileInfo;
        watchPlanPublish.content = contentText.getText().toString().trim();
        if (MyTextUtils.isBlank(watchPlanPublish.content)) {
            ToastUtils.show(mActivity, "请输入内容");
            return;
        }

        setWatchPlan();
    }

    /**
     * 展示头布局UI
     *
     * @param watchPlanDetailsInfo
     */
    void showView(WatchPlanDetailsInfo watchPlanDetailsInfo) {
        if (watchPlanDetailsInfo != null) {
            titleText.setText(watchPlanDetailsInfo.title);
            contentText.setText(watchPlanDetailsInfo.content);
            // The server dates carry time and a fraction, such as "… 08:30:00.0". They are parsed
            // with that pattern and shown as the date part only. Text in any other form throws.
            DateTimeFormatter format = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss.S");
            DateTime startTime = DateTime.parse(watchPlanDetailsInfo.starTime, format);
            DateTime endTime = DateTime.parse(watchPlanDetailsInfo.endTime, format);
            mStartTime.setText(startTime.toString("yyyy-MM-dd"));
            mEndTime.setText(endTime.toString("yyyy-MM-dd"));
            // An empty fileName clears the label. Any other value, including null, is passed
            // straight to setText.
            if (!"".equals(watchPlanDetailsInfo.fileName)) {
                accessoryText.setText(watchPlanDetailsInfo.fileName);
            }else{
                accessoryText.setText("");
            }
        }
    }

    /**
     * Both this and the no-argument form replace the adapter's contents wholesale and redraw.
     */
    void notifyData(List<WatchInfo> resultList) {
        mDataQuickAdapter.replaceAll(resultList);
        mDataQuickAdapter.notifyDataSetChanged();
    }

    /**
     * 请求值班安排详情
     */
    void requestDataDetails() {
        WatchPlanService.getInstance().queryWatchPlanDetails(true, watchPlanId, new MyAppServerTaskCallback<WatchPlanDetailsTask.QueryParams, WatchPlanDetailsTask.BodyJO, WatchPlanDetailsTask.ResJO>() {
            @Override
            public void onSuccess(WatchPlanDetailsTask.QueryParams queryParams, WatchPlanDetailsTask.BodyJO bodyJO, WatchPlanDetailsTask.ResJO resJO) {
                mViewTipModule.showSuccessState();
                // The cast assumes the parsed dutyList is an ArrayList. The same list object then
                // backs both mWatchInfoList and the adapter's contents.
                mWatchInfoList = (ArrayList<WatchInfo>) resJO.result.dutyList;
                // Keeps the server's existing attachment in the request body, so submitting sends
                // it back.
                watchPlanPublish.attachment = resJO.result.attachment;
                showView(resJO.result);
                notifyData(resJO.result.dutyList);
            }

            @Override
            public void onFailure(WatchPlanDetailsTask.QueryParams queryParams, WatchPlanDetailsTask.BodyJO bodyJO, WatchPlanDetailsTask.ResJO resJO) {
                // Both failure and error show the failure state, whose retry calls
                // requestDataDetails again.
                mViewTipModule.showFailState();
            }

            @Override
            public void onError(Throwable throwable) {
                mViewTipModule.showFailState();
            }
        });
    }

    void setWatchPlan() {
        // The loading dialog is cancelled in each of the three callbacks. Only success closes the
        // screen.
        final Dialog dialog = DialogUtil.getLoadDialog(mActivity, "修改中");
        dialog.show();
        WatchPlanService.getInstance().modifyWatchPlan(true, watchPlanPublish, new MyAppServerTaskCallback<WatchPlanModifyTask.QueryParams, WatchPlanModifyTask.BodyJO, WatchPlanModifyTask.ResJO>() {
            @Override
            public void onSuccess(WatchPlanModifyTask.QueryParams queryParams, WatchPlanModifyTask.BodyJO bodyJO, WatchPlanModifyTask.ResJO resJO) {
                ToastUtils.show(mActivity, "修改成功");
                dialog.cancel();
                finish();
            }

            @Override
            public void onFailure(WatchPlanModifyTask.QueryParams queryParams, WatchPlanModifyTask.BodyJO bodyJO, WatchPlanModifyTask.ResJO resJO) {
                ToastUtils.show(mActivity, "修改失败");
                dialog.cancel();
            }

            @Override
            public void onError(Throwable throwable) {
                ToastUtils.show(mActivity, "修改失败");
                dialog.cancel();
            }
        });
    }

    @OnClick(R.id.btn_start_time)
    void setBeginDate() {
        // The range and tap settings are reapplied before each show.
        datePickerDialog.setVibrate(false);
        //限定日期选择范围
        datePickerDialog.setYearRange(1985, 2036);
        datePickerDialog.setCloseOnSingleTapDay(false);
        // Both pickers share DATEPICKER_TAG.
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
     * 获取开始时间和结束时间，获得中间天数
     */
    void requestTime() {
        // Same inclusive day count as pasteAll: equal start and end give 1 row.
        DateTimeFormatter format = DateTimeFormat.forPattern("yyyy-MM-dd");
        DateTime start = DateTime.parse(mStartTime.getText().toString(), format);
        DateTime end = DateTime.parse(mEndTime.getText().toString(), format);
        int days = Days.daysBetween(start, end).getDays() + 1;
        requestWatchData(days);
    }

    /**
     * 按天数生成空的值班安排
     *
     * @param days 天数
     */
    void requestWatchData(int days) {
        // Each row gets the start date plus its index. Person lists are set to null, so
        // requestData rejects the plan until every day is filled.
        mWatchInfoList = new ArrayList<>();
        for (int i = 0; i < days; i++) {
            WatchInfo watchInfos = new WatchInfo();
            DateTimeFormatter format = DateTimeFormat.forPattern("yyyy-MM-dd");
            DateTime start = DateTime.parse(mStartTime.getText().toString(), format);
            watchInfos.time = start.plusDays(i).toString("yyyy-MM-dd");
            watchInfos.dutyPersons = null;
            watchInfos.watchPersons = null;
            mWatchInfoList.add(watchInfos);
        }
        // Uses the no-argument notifyData, which shows mWatchInfoList.
        notifyData();
    }

    void notifyData() {
        mDataQuickAdapter.replaceAll(mWatchInfoList);
        mDataQuickAdapter.notifyDataSetChanged();
    }

    /**
     * Linear scan for any row still marked as a paste target (copyStatus 1).
     */
    private boolean hasPasteRow() {
        for (int i = 0, len = mDataQuickAdapter.getCount(); i < len; i++) {
            if (mDataQuickAdapter.getItem(i).copyStatus == 1) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The editor returns the edited row and its index. The default of -1 means no row is
        // replaced, but the list is still redrawn.
        if (requestCode == IntentRequestCode.REQUEST_ADD_DUTY && resultCode == RESULT_OK) {
            WatchInfo watchInfo = (WatchInfo) data.getSerializableExtra("watchInfo");
            int watchInfoIndex = data.getIntExtra("watchInfoIndex", -1);
            if (watchInfoIndex >= 0) {
                mWatchInfoList.set(watchInfoIndex, watchInfo);
            }
            notifyData(mWatchInfoList);
        } else if (requestCode == 1005 && resultCode == RESULT_OK) {
            // Request code 1005 matches the picker started in showFileChooserMfile. The file is
            // read as base64 into fileInfo. Any exception leaves fileInfo and the label as they
            // were and shows a toast.
            Uri uri = data.getData();
            String header = null;
            try {
                // GetFileUtil.getPath is called twice for the same uri. The first call gives the
                // File used for the display name, the second the path that is base64-encoded.
                File file = new File(GetFileUtil.getPath(mActivity, uri));
                String path = GetFileUtil.getPath(mActivity, uri);
                String base64 = File2Code.encodeBase64File(path);
                System.out.println(base64);
                header = base64;
                fileInfo.setStreamByte(header);
                fileInfo.setFileName(file.getName());
                accessoryText.setText(fileInfo.getFileName());
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.show(mActivity, "文件读取失败");
            }
            System.out.println();
        }
    }

    @OnClick(R.id.btn_choose_accessory)
    void addAccessoryFile() {
        showFileChooserMfile();
    }

    private void showFileChooserMfile() {
        //声明ACTION_GET_CONTENT隐式意图，并设置setType为所有文件，setCatagory为只查询可打开的文件
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // Any MIME type is accepted. CATEGORY_OPENABLE limits the picker to content that can be
        // opened as a stream.
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        try {//由ACTION_GET_CONTENT去查询安装在手机上的所有文件管理器
            // 1005 is the request code the second branch of onActivityResult checks for.
            startActivityForResult(Intent.createChooser(intent, "请选择一个要上传的文件"), 1005);
        } catch (ActivityNotFoundException ex) {//如果没有安装文件管理器
            Toast.makeText(mActivity, "请安装文件管理器", Toast.LENGTH_SHORT).show();
        }
    }

    //获取文件大小
    public long getFileSizes(File f) throws Exception {
        // Returns 0 for a missing file, the same as for an empty one. The missing case also prints
        // a message.
        long s = 0;
        if (f.exists()) {
            FileInputStream fis = null;
            fis = new FileInputStream(f);
            try {
                // FileInputStream.available gives the bytes that can be read without blocking,
                // here starting from offset 0. The finally block closes the stream even if
                // available throws.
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
