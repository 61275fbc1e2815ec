/*
 * Lets a user compose an announcement with a title, content, chosen receivers, an optional SMS
 * notice and file attachments, then sends it through the announcement web service. On start it
 * asks the server for the school's SMS count; the SMS checkbox is disabled when no count comes
 * back. Receivers and attachments arrive through onActivityResult from the picker screens;
 * attachments are read from disk and base64-encoded into an in-memory list. publish validates the
 * inputs and stores them in fields, which requestData then reads, so those two must run in that
 * order.
 */
package com.belravel.schooleducation.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belravel.schooleducation.BaseActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.bean.ChooseReceiverInfo;
import com.belravel.schooleducation.bean.OfficeFileInfo;
import com.belravel.schooleducation.sys.ActivityNav;
import com.belravel.schooleducation.sys.IntentRequestCode;
import com.belravel.schooleducation.util.DialogUtil;
import com.belravel.schooleducation.util.File2Code;
import com.belravel.schooleducation.util.GetFileUtil;
import com.belravel.schooleducation.util.MyTextUtils;
import com.belravel.schooleducation.util.ToastUtils;
import com.belravel.schooleducation.util.ViewTipModule;
import com.belravel.schooleducation.webapi.InformAnnoucementWebService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.AnnouncementPublishTask;
import com.belravel.schooleducation.webapi.task.QuerySchoolSmsCountTask;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

public class AnnouncementPublishActivity extends BaseActivity {
    /**
     * Receiver mode, "0" or "1", set by publish; "1" requires at least one chosen receiver.
     */
    String option;
    /**
     * Mirrors the SMS checkbox as "1" when checked and "0" otherwise, and is sent with the publish
     * request.
     */
    String sendSms = "0";
    String title;
    String personIds;
    String content;

    /**
     * Replaced as a whole by each receiver pick in onActivityResult, so a second pick discards the
     * first one's choices.
     */
    ArrayList<ChooseReceiverInfo> chooseReceiverInfos = new ArrayList<ChooseReceiverInfo>();
    /**
     * Grows by one entry per picked file; nothing here removes entries, so all picked attachments
     * are sent.
     */
    List<OfficeFileInfo> files = new ArrayList<OfficeFileInfo>();

    @Bind(R.id.header_back_btn)
    ImageButton headerBackBtn;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.header_right_btn)
    TextView headerRightBtn;
    @Bind(R.id.header_right_layout)
    LinearLayout headerRightLayout;
    @Bind(R.id.title_edit)
    EditText titleEdit;
    @Bind(R.id.choose_people_text)
    TextView choosePeopleText;
    @Bind(R.id.btn_choose_colleague)
    Button btnChooseColleague;
    @Bind(R.id.content_edit)
    EditText contentEdit;
    @Bind(R.id.agreement_cb)
    CheckBox agreementCb;
    @Bind(R.id.layoutChoose)
    LinearLayout layoutChoose;
    @Bind(R.id.choose_colleague__bottom_text)
    TextView chooseColleagueBottomText;
    @Bind(R.id.line_text)
    TextView lineText;
    @Bind(R.id.sms_count)
    TextView mSmsCountText;
    @Bind(R.id.choose_accessory_text)
    TextView chooseAccessoryText;
    @Bind(R.id.data_layout)
    LinearLayout mDataLayout;
    @Bind(R.id.main_layout)
    FrameLayout mMainLayout;

    /**
     * Switches between the loading, failed and data views; its retry callback reruns the SMS count
     * query.
     */
    ViewTipModule mViewTipModule;

    /**
     * ButterKnife.bind must come after setContentView and before init, since init uses the bound
     * checkbox and layouts.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_announcement_publish);
        ButterKnife.bind(this);

        setHeaderBackBtn();
        setHeaderTitle("公告发布");
        setHeaderRightBtn("发布");
        init();
    }

    /**
     * The listener is attached before setChecked(false), and sendSms already starts at "0", so the
     * flag and the box agree from the start.
     */
    void init() {
        agreementCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    sendSms = "1";
                } else {
                    sendSms = "0";
                }
            }
        });
        agreementCb.setChecked(false);
        // A retry from the tip module's failed view repeats only the SMS count query.
        mViewTipModule = new ViewTipModule(mActivity, mMainLayout, mDataLayout, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                requestSchoolSmsCount();
            }
        });

        requestSchoolSmsCount();
    }


    /**
     * All three outcomes call showSuccessState, so the form is shown even when the count query
     * fails; only the checkbox and count text differ.
     */
    void requestSchoolSmsCount() {
        InformAnnoucementWebService.getInstance().querySchoolSmsCount(true, new MyAppServerTaskCallback<QuerySchoolSmsCountTask.QueryParams, QuerySchoolSmsCountTask.BodyJO, QuerySchoolSmsCountTask.ResJO>() {
            @Override
            public void onSuccess(QuerySchoolSmsCountTask.QueryParams queryParams, QuerySchoolSmsCountTask.BodyJO bodyJO, QuerySchoolSmsCountTask.ResJO resJO) {
                mViewTipModule.showSuccessState();
                // The size check runs first, so get(0) is never called on an empty result; an
                // empty list or a null count both show "0" and disable SMS.
                if (resJO.result.size() <= 0 || null == resJO.result.get(0).smsCount) {
                    agreementCb.setEnabled(false);
                    mSmsCountText.setText("0");
                } else {
                    mSmsCountText.setText(resJO.result.get(0).smsCount);
                }
            }

            @Override
            public void onFailure(QuerySchoolSmsCountTask.QueryParams queryParams, QuerySchoolSmsCountTask.BodyJO bodyJO, QuerySchoolSmsCountTask.ResJO resJO) {
                mViewTipModule.showSuccessState();
                agreementCb.setEnabled(false);
                mSmsCountText.setText("0");
            }

            @Override
            public void onError(Throwable t) {
                mViewTipModule.showSuccessState();
                agreementCb.setEnabled(false);
                mSmsCountText.setText("0");
            }
        });
    }


    /**
     * Checks the inputs in a fixed order (title, receivers, content); the first failure shows a
     * toast and returns without sending.
     */
    void publish() {
        title = titleEdit.getText().toString();
        if (MyTextUtils.isBlank(title)) {
            ToastUtils.show(mActivity, "请输入标题");
            return;
        }


        if (choosePeopleText.getText().equals(null)) {
            option = "0";
        } else {
            option = "1";
        }


        // In receiver mode "1" an empty list blocks sending, for example when no receivers were
        // picked yet.
        if ("1".equals(option) && chooseReceiverInfos.size() == 0) {
            ToastUtils.show(mActivity, "请选择接收人");
            return;
        }

        content = contentEdit.getText().toString();
        if (MyTextUtils.isBlank(content)) {
            ToastUtils.show(mActivity, "请输入内容");
            return;
        }

        // Runs only after every check passed, so title, content and option hold the values just
        // read.
        requestData();
    }

    /**
     * A modal loading dialog covers the screen while the request runs. Success closes the
     * activity; failure and error only dismiss the dialog, so the typed inputs stay and the user
     * can send again.
     */
    void requestData() {
        final Dialog dialog = DialogUtil.getLoadDialog(mActivity, "发布中");
        dialog.show();

        InformAnnoucementWebService.getInstance().doAnnouncementPublish(true, title, content, option, sendSms, chooseReceiverInfos, files, new MyAppServerTaskCallback<AnnouncementPublishTask.QueryParams, AnnouncementPublishTask.BodyJO, AnnouncementPublishTask.ResJO>() {
            @Override
            public void onSuccess(AnnouncementPublishTask.QueryParams queryParams, AnnouncementPublishTask.BodyJO bodyJO, AnnouncementPublishTask.ResJO resJO) {
                ToastUtils.show(mActivity, "发布成功");
                dialog.cancel();
                finish();
            }

            @Override
            public void onFailure(AnnouncementPublishTask.QueryParams queryParams, AnnouncementPublishTask.BodyJO bodyJO, AnnouncementPublishTask.ResJO resJO) {
                ToastUtils.show(mActivity, "发布失败，请稍后再试");
                dialog.cancel();
            }

            @Override
            public void onError(Throwable t) {
                ToastUtils.show(mActivity, "发布失败，请稍后再试");
                dialog.cancel();
            }
        });
    }

    // 顶部发布
    @OnClick(R.id.header_right_btn)
    void topublish() {
        publish();
    }

    // 选择同事
    @OnClick(R.id.btn_choose_colleague)
    void toChooseColleague() {
        ActivityNav.startChooseColleague(mActivity);
    }

    /**
     * Handles two results: a receiver pick, which replaces the list and updates the summary text,
     * and a file pick under request code 1006, which adds one attachment.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == IntentRequestCode.REQUEST_CHOOSE_PERSON && resultCode == RESULT_OK) {
            chooseReceiverInfos = (ArrayList<ChooseReceiverInfo>) data.getSerializableExtra("choosePersons");
            // Guards against the bound text view having been cleared before the result arrives.
            if (null != choosePeopleText) {
                // Caps the names shown at six while the count shows the full size; eight receivers
                // A to H give "8人: A,B,C,D,E,F".
                int len = chooseReceiverInfos.size();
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
                choosePeopleText.setText(chooseReceiverInfos.size() + "人: " + choosePersonSb.toString());
            }
        } else if (requestCode == 1006 && resultCode == RESULT_OK) {
            Uri uri = data.getData();


            try {
                OfficeFileInfo fileInfo = new OfficeFileInfo();

                // The content URI is turned into a file path twice: once for the file name and
                // once for encoding the file's bytes.
                File file = new File(GetFileUtil.getPath(mActivity, uri));
                String base64 = File2Code.encodeBase64File(GetFileUtil.getPath(mActivity, uri));
                System.out.println(base64);

                fileInfo.setStreamByte(base64);
                fileInfo.setFileName(file.getName());

                // The text shows only the latest file's name, though every earlier pick stays in
                // the list.
                files.add(fileInfo);
                chooseAccessoryText.setText(fileInfo.getFileName());
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.show(mActivity, "附件读取失败");
            }
            System.out.println();


        }
    }


    // 添加附件
    @OnClick(R.id.btn_choose_accessory)
    void addAccessoryFile() {
        showFileChooserMfile();

    }

    /**
     * Asks for any openable file of any type and wraps the request in a chooser; if no app can
     * handle it, the user is told to install a file manager.
     */
    private void showFileChooserMfile() {

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        try {
            /**
             *  这段代码可以使终端显示“选择文件对话框”提示
             */

            startActivityForResult(
                    Intent.createChooser(intent, "请选择一个要上传的文件"),
                    1006
            );
        } catch (ActivityNotFoundException e) {
            // 终端没有应用程序管理器时提示下载
            Toast.makeText(mActivity,
                    "请安装文件管理器", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns the stream's available() byte count for an existing file, or 0 after printing a
     * message when the file is missing; the stream is closed in finally even if available()
     * throws.
     */
    public long getFileSizes(File f) throws Exception {//取得文件大小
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
