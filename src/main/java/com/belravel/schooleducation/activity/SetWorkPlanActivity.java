/*
 * Collects a work assignment and sends it to the server through WorkPlanWebService. The assignment
 * holds a title, start and end dates, a priority from a spinner, an attachment, chosen colleagues
 * and a remark. onCreate binds the views, adds a publish button to the header, builds the spinner
 * adapter in init and fills it with three fixed priorities in requestData. The date buttons open
 * pickers that write the picked date back onto the button. The attachment and colleague buttons
 * start other screens, whose results come back through onActivityResult into fileInfo and
 * chooseReceiverInfos. publish calls regist, which validates the inputs and fills job, then calls
 * setWorkPlan.
 */
package com.belravel.schooleducation.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.belravel.schooleducation.BaseActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.bean.ChooseReceiverInfo;
import com.belravel.schooleducation.bean.DictionaryInfo;
import com.belravel.schooleducation.bean.OfficeFileInfo;
import com.belravel.schooleducation.bean.WorkJobInfo;
import com.belravel.schooleducation.sys.ActivityNav;
import com.belravel.schooleducation.sys.IntentRequestCode;
import com.belravel.schooleducation.util.DialogUtil;
import com.belravel.schooleducation.util.File2Code;
import com.belravel.schooleducation.util.GetFileUtil;
import com.belravel.schooleducation.util.MyTextUtils;
import com.belravel.schooleducation.util.ToastUtils;
import com.belravel.schooleducation.webapi.WorkPlanWebService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.SetWorkPlanTask;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SetWorkPlanActivity extends BaseActivity {

    @Bind(R.id.btn_start_time)
    Button mStartTime;
    @Bind(R.id.btn_end_time)
    Button mEndTime;
    @Bind(R.id.accessory_text)
    TextView accessoryText;
    /**
     * Colleagues chosen on the colleague screen. onActivityResult replaces the whole list, and
     * regist refuses to publish while it is null or empty.
     */
    ArrayList<ChooseReceiverInfo> chooseReceiverInfos = new ArrayList<>();
    @Bind(R.id.spinner)
    Spinner mSpinner;
    /**
     * Backs the spinner. regist reads the priority from it using the spinner's selected position,
     * so the two must stay in step.
     */
    QuickAdapter<DictionaryInfo> mDataQuickAdapter;
    @Bind(R.id.btn_choose_accessory)
    TextView btnChooseAccessory;
    @Bind(R.id.title_edit)
    EditText titleText;
    /**
     * A single job object reused across publish attempts. regist overwrites its fields on each
     * attempt before sending it.
     */
    WorkJobInfo job = new WorkJobInfo();
    @Bind(R.id.content_edit)
    EditText contentText;
    @Bind(R.id.choose_people_text)
    TextView choosePeopleText;
    @Bind(R.id.btn_choose_colleague)
    Button btnChooseColleague;
    /**
     * Attachment holder. It keeps whatever values it was created with until a file is picked, and
     * regist attaches it to job in either case.
     */
    OfficeFileInfo fileInfo = new OfficeFileInfo();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_work_plan);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("工作安排");
        setHeaderRightBtn("发布");
        init();
        requestData();
    }

    void init() {
        // Builds the adapter only once, so calling init again keeps the existing adapter and its
        // items.
        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = new QuickAdapter<DictionaryInfo>(mActivity, R.layout.item_text) {
                @Override
                protected void convert(BaseAdapterHelper helper, DictionaryInfo item) {
                    helper.setText(R.id.text, item.priority);
                }

                @Override
                public int getViewTypeCount() {
                    return 1;
                }
            };
        }
        mSpinner.setAdapter(mDataQuickAdapter);
    }

    /**
     * Builds the three priority labels in a fixed order. The first one is what the spinner shows
     * selected by default.
     */
    void requestData() {
        List<DictionaryInfo> resultList = new ArrayList<>();

        DictionaryInfo normalInfo = new DictionaryInfo();
        normalInfo.priority = "普通";
        resultList.add(normalInfo);
        DictionaryInfo urgentInfo = new DictionaryInfo();
        urgentInfo.priority = "紧急";
        resultList.add(urgentInfo);
        DictionaryInfo importantInfo = new DictionaryInfo();
        importantInfo.priority = "重大";
        resultList.add(importantInfo);

        notifyData(resultList);
    }

    /**
     * Swaps in the new items, then notifies the spinner so it redraws with them.
     */
    void notifyData(List<DictionaryInfo> resultList) {
        mDataQuickAdapter.replaceAll(resultList);
        mDataQuickAdapter.notifyDataSetChanged();

    }

    /**
     * Shows a loading dialog, then sends job together with the chosen receivers. Success shows a
     * toast and closes the screen. Failure shows a toast and keeps the screen open. Error only
     * closes the dialog.
     */
    void setWorkPlan() {
        final Dialog dialog = DialogUtil.getLoadDialog(mActivity, "创建中");
        dialog.show();
        WorkPlanWebService.getInstance().setWorkPlan(true, job, chooseReceiverInfos, new MyAppServerTaskCallback<SetWorkPlanTask.QueryParams, SetWorkPlanTask.BodyJO, SetWorkPlanTask.ResJO>() {
            @Override
            public void onSuccess(SetWorkPlanTask.QueryParams queryParams, SetWorkPlanTask.BodyJO bodyJO, SetWorkPlanTask.ResJO resJO) {
                ToastUtils.show(mActivity, "创建成功");
                dialog.cancel();
                SetWorkPlanActivity.this.finish();
            }

            @Override
            public void onFailure(SetWorkPlanTask.QueryParams queryParams, SetWorkPlanTask.BodyJO bodyJO, SetWorkPlanTask.ResJO resJO) {
                ToastUtils.show(mActivity, "创建失败");
                dialog.cancel();
            }

            @Override
            public void onError(Throwable throwable) {
                dialog.cancel();
            }
        });
    }

    /**
     * Opens a date picker preset to today and writes the picked date onto the start button as
     * year-month-day, with month and day padded to two digits. monthOfYear is zero-based, so
     * picking April 9 gives monthOfYear 3, written as "04", and day 9, written as "09".
     */
    @OnClick(R.id.btn_start_time)
    void setBeginDate() {
        Calendar calender = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(mActivity, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                mStartTime.setText(year + "-"
                        + (monthOfYear + 1 < 10 ? "0" + (monthOfYear + 1) : (monthOfYear + 1)) + "-"
                        + (dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth));

            }
        }, calender.get(Calendar.YEAR), calender.get(Calendar.MONTH),
                calender.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    /**
     * Works like setBeginDate but writes the date onto the end button.
     */
    @OnClick(R.id.btn_end_time)
    void setEndTime() {
        Calendar calender = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(mActivity, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                mEndTime.setText(year + "-"
                        + (monthOfYear + 1 < 10 ? "0" + (monthOfYear + 1) : (monthOfYear + 1)) + "-"
                        + (dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth));

            }
        }, calender.get(Calendar.YEAR), calender.get(Calendar.MONTH),
                calender.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    @OnClick(R.id.header_right_btn)
    void publish() {
        regist();
    }

    /**
     * 发布工作安排
     */
    void regist() {
        // Checks run in a fixed order (title, then receivers, then remark), and the first failure
        // shows a toast and returns. The title is stored in job before it is checked.
        job.title = titleText.getText().toString().trim();
        if (MyTextUtils.isBlank(job.title)) {
            ToastUtils.show(mActivity, "请输入标题");
            return;
        }
        // The list can be null here if the colleague screen returned no "choosePersons" extra.
        if (chooseReceiverInfos == null || chooseReceiverInfos.size() <= 0) {
            ToastUtils.show(mActivity, "请选择经办人");
            return;
        } else System.out.println("=============");

        // Dates are taken as whatever text the buttons currently show, whether or not a date was
        // picked.
        job.startDate = mStartTime.getText().toString().trim();
        job.endDate = mEndTime.getText().toString().trim();
        // Looks up the priority by the spinner's position; position 1, for example, gives the
        // second label.
        job.priority = mDataQuickAdapter.getItem(mSpinner.getSelectedItemPosition()).priority;
        // The attachment is set even when no file was chosen.
        job.accessory = fileInfo;
        job.remark = contentText.getText().toString().trim();
        if (MyTextUtils.isBlank(job.remark)) {
            ToastUtils.show(mActivity, "请输入备注");
            return;
        }


        // Reached only after all three checks pass.
        setWorkPlan();

    }

    @OnClick(R.id.btn_choose_colleague)
    void toChooseColleague() {
        ActivityNav.startChooseColleague(mActivity);
    }

    /**
     * Handles two kinds of result, both only with RESULT_OK: request code 1005 from the file
     * chooser and REQUEST_CHOOSE_PERSON from the colleague chooser. Any other result is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1005 && resultCode == RESULT_OK) {// 如果resultCode 是RESULT_OK :表示操作是成功的
            Uri uri = data.getData();//uri就保存返回的文件路径信息:
            //通过下面的方法可以获取uri真正的文件路径，然后就可以安自己的需求来操作了
            try {
                // The path is resolved twice, once to get the file name and once for
                // Base64-encoding the contents. Both steps run before fileInfo is changed, so if
                // either throws, the catch shows a toast and the earlier attachment stays.
                File file = new File(GetFileUtil.getPath(mActivity, uri));
                String base64 = File2Code.encodeBase64File(GetFileUtil.getPath(mActivity, uri));
                System.out.println(base64);
                fileInfo.setStreamByte(base64);
                fileInfo.setFileName(file.getName());
                accessoryText.setText(fileInfo.getFileName());
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.show(mActivity, "文件读取失败，请重新选择");
            }

            System.out.println();
        } else if (requestCode == IntentRequestCode.REQUEST_CHOOSE_PERSON && resultCode == RESULT_OK) {
            // Replaces the whole receiver list with the one sent under the key "choosePersons".
            chooseReceiverInfos = (ArrayList<ChooseReceiverInfo>) data.getSerializableExtra(
                    "choosePersons");

            // The summary shows at most six names separated by commas. With eight colleagues
            // picked it shows the first six names and five commas; with one, just that name.
            if (choosePeopleText != null) {
                int len = chooseReceiverInfos.size();
                if (len > 6) {
                    len = 6;
                }
                StringBuilder choosePersonSb = new StringBuilder();
                for (int i = 0; i < len; ++i) {
                    choosePersonSb.append(chooseReceiverInfos.get(i).name);
                    if (i < len - 1) {
                        choosePersonSb.append(",");
                    }
                }
                choosePeopleText.setText(choosePersonSb.toString());
            }
        }
    }

    @OnClick(R.id.btn_choose_accessory)
    void addAccessoryFile() {
        showFileChooserMfile();
    }

    /**
     * Asks for any openable file of any MIME type through a system chooser. Request code 1005
     * matches the check in onActivityResult. If no app can handle the request, a toast is shown
     * instead.
     */
    private void showFileChooserMfile() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            startActivityForResult(Intent.createChooser(intent, "请选择一个要上传的文件"), 1005);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(mActivity, "请安装文件管理器", Toast.LENGTH_SHORT).show();

        }

    }


    /**
     * Opens the file and returns FileInputStream.available(), and the finally block closes the
     * stream even if that call throws. A missing file prints a message and returns 0, so a result
     * of 0 cannot tell a missing file from an empty one.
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
