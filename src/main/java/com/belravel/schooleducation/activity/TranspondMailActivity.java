/*
 * Forwards an existing mail: it reads a MailInfo from the launching intent, copies its title,
 * content and attachment ids into an EmailPublishInfo, and shows them on a compose screen. The
 * user picks receivers through the colleague chooser and can add local files through the system
 * picker. Both come back in onActivityResult, which updates chooseReceiverInfos and the shared
 * files list. Pressing the header confirm button calls requestData, which fills in the current
 * content and receivers and sends the whole EmailPublishInfo through MailService, finishing the
 * activity only on success.
 */
package com.belravel.schooleducation.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belravel.schooleducation.BaseActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.bean.ChooseReceiverInfo;
import com.belravel.schooleducation.bean.EmailPublishInfo;
import com.belravel.schooleducation.bean.MailInfo;
import com.belravel.schooleducation.bean.NoticeFileInfo;
import com.belravel.schooleducation.bean.OfficeFileInfo;
import com.belravel.schooleducation.sys.ActivityNav;
import com.belravel.schooleducation.sys.IntentRequestCode;
import com.belravel.schooleducation.util.DialogUtil;
import com.belravel.schooleducation.util.File2Code;
import com.belravel.schooleducation.util.GetFileUtil;
import com.belravel.schooleducation.util.ToastUtils;
import com.belravel.schooleducation.webapi.MailService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.TranspondWriteTask;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

public class TranspondMailActivity extends BaseActivity {

    @Bind(R.id.header_back_btn)
    ImageButton headerBackBtn;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.header_right_btn)
    TextView headerRightBtn;
    @Bind(R.id.header_right_layout)
    LinearLayout headerRightLayout;
    @Bind(R.id.choose_people_text)
    TextView choosePeopleText;
    @Bind(R.id.btn_choose_colleague)
    Button btnChooseColleague;
    @Bind(R.id.tv_chaosong)
    TextView tvChaosong;
    @Bind(R.id.ed_chaosong)
    TextView edChaosong;
    @Bind(R.id.iv_write_mail_chaosong)
    ImageView ivWriteMailChaosong;
    @Bind(R.id.title_edit)
    TextView titleEdit;
    @Bind(R.id.btn_choose_accessory)
    TextView btnChooseAccessory;
    @Bind(R.id.accessory_text)
    TextView accessoryText;
    @Bind(R.id.content_edit)
    EditText contentEdit;
    /**
     * Built up across onCreate, onActivityResult and requestData, then sent as one object.
     */
    EmailPublishInfo emailPublishInfo = new EmailPublishInfo();
    /**
     * Holds the last OfficeFileInfo created; onCreate and the file-picker result both replace it
     * with a fresh instance before adding it to files.
     */
    OfficeFileInfo fileInfo = new OfficeFileInfo();
    /**
     * Shared with emailPublishInfo.accessory from onCreate on, so files added later are sent
     * without being copied over.
     */
    List<OfficeFileInfo> files = new ArrayList<>();
    ArrayList<ChooseReceiverInfo> chooseReceiverInfos = new ArrayList<>();
    MailInfo mailInfo;
    /**
     * Passed unchanged as the status argument of each forward request.
     */
    String status = "2";
    String fileId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reply_mail);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("邮件");
        setHeaderRightBtn("确定");
        // The launching intent must carry a MailInfo under "mailInfo"; the lines below read its
        // fields directly.
        mailInfo = (MailInfo) getIntent().getSerializableExtra("mailInfo");
        emailPublishInfo.title = mailInfo.title;
        emailPublishInfo.content = mailInfo.content;
        //处理传过来的回调里的附件
        emailPublishInfo.accessory = files;
        // Carried-over attachments get only a fileId, taken from each NoticeFileInfo's id, and no
        // file content is read for them. For example, two attachments with ids a and b become two
        // OfficeFileInfo entries with those ids.
        if (mailInfo.mailFiles != null) {
            int len = mailInfo.mailFiles.size();
            for (int i = 0; i < len; i++) {
                fileInfo = new OfficeFileInfo();
                fileInfo.fileId = (mailInfo.mailFiles.get(i).id);
                files.add(fileInfo);
            }

        }

        titleEdit.setText(emailPublishInfo.title);
        contentEdit.setText(emailPublishInfo.content);
        // Names are joined with no separator, so attachments x.doc and y.pdf show as x.docy.pdf.
        StringBuilder sb = new StringBuilder();
        if (mailInfo.mailFiles != null) {
            for (NoticeFileInfo f : mailInfo.mailFiles) {
                sb.append(f.name);
            }
        }
        accessoryText.setText(sb);
    }

    /**
     * Only the content and receivers are refreshed from the screen here; the title sent is the one
     * copied in onCreate. The loading dialog is cancelled on every callback path, and finish runs
     * only on success, so a failed send leaves the form as it was for another try.
     */
    void requestData() {
        String type = "normal";
        emailPublishInfo.content = contentEdit.getText().toString();
        emailPublishInfo.recEmpId = chooseReceiverInfos;
        Dialog dialog = DialogUtil.getLoadDialog(mActivity, "发送中");
        dialog.show();
        MailService.getInstance().TranspondMail(true, emailPublishInfo, status, type, new MyAppServerTaskCallback<TranspondWriteTask.QueryParams, TranspondWriteTask.BodyJO, TranspondWriteTask.ResJO>() {
            @Override
            public void onSuccess(TranspondWriteTask.QueryParams queryParams, TranspondWriteTask.BodyJO bodyJO, TranspondWriteTask.ResJO resJO) {
                ToastUtils.show(mActivity, "发送成功");
                dialog.cancel();
                finish();
            }

            @Override
            public void onFailure(TranspondWriteTask.QueryParams queryParams, TranspondWriteTask.BodyJO bodyJO, TranspondWriteTask.ResJO resJO) {
                ToastUtils.show(mActivity, "发送失败");
                dialog.cancel();
            }

            @Override
            public void onError(Throwable throwable) {
                ToastUtils.show(mActivity, "发送失败");
                dialog.cancel();
            }
        });
    }

    @OnClick(R.id.btn_choose_colleague)
    void toshoujianren() {
        ActivityNav.startChooseColleague(mActivity);
    }

    /**
     * Handles results from the colleague chooser and the file picker; other request codes, and any
     * result that is not RESULT_OK, leave the state unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == IntentRequestCode.REQUEST_CHOOSE_PERSON) {
            if (resultCode == RESULT_OK) {
                //回调传递收件人
                chooseReceiverInfos = (ArrayList<ChooseReceiverInfo>) data.getSerializableExtra("choosePersons");
                // The returned list replaces the old one rather than adding to it. The label lists
                // at most six names joined by 、, so with eight receivers it shows the first six,
                // while all eight are still sent.
                if (choosePeopleText != null) {
                    int len = chooseReceiverInfos.size();
                    if (len > 6) {
                        len = 6;
                    }
                    StringBuilder choosePersonSb = new StringBuilder();
                    for (int i = 0; i < len; i++) {
                        choosePersonSb.append(chooseReceiverInfos.get(i).name);
                        if (i < len - 1) {
                            choosePersonSb.append("、");
                        }
                    }
                    choosePeopleText.setText(choosePersonSb.toString());
                }
            }
        } else if (requestCode == 1005) {
            if (resultCode == RESULT_OK) {
                // 获得文件的Uri
                Uri uri = data.getData();
                try {
                    File file = new File(GetFileUtil.getPath(mActivity, uri));
                    // The picked file is read as Base64 text onto fileInfo. An exception before
                    // files.add leaves the attachment list as it was and shows a toast.
                    String inputStream = File2Code.encodeBase64File(GetFileUtil.getPath(mActivity, uri));
                    System.out.println(inputStream);
                    fileInfo = new OfficeFileInfo();
                    fileInfo.setStreamByte(inputStream);
                    fileInfo.setFileName(file.getName());
                    files.add(fileInfo); //数组赋值
                    // The label shows only the newest file's name, while files keeps every
                    // attachment, including those carried over from the original mail.
                    accessoryText.setText(fileInfo.getFileName()); //附件名字显示TextView
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.show(mActivity, "附件添加失败");
                }

                System.out.println();
                return;
            }

        }
    }

    /**
     * Opens the system chooser for any openable content type. The result comes back to
     * onActivityResult under 1005, and a device with no handler gets a toast instead.
     */
    private void showFileChooserMfile() {
        Intent target = new Intent(Intent.ACTION_GET_CONTENT);
        target.setType("*/*");
        target.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            startActivityForResult(Intent.createChooser(target,
                    "请选择一个要上传的文件"), 1005);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(mActivity, "请安装文件管理器", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns the stream's available() count for an existing file and 0 when the file does not
     * exist; the stream is closed in finally.
     */
    public long getFileSizes(File f) throws Exception {   //  取得文件大小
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

    @OnClick(R.id.btn_choose_accessory)
    void addAccessoryFile() {
        showFileChooserMfile();
    }

    @OnClick(R.id.header_right_btn)
    void yes() {
        requestData();
    }
}
