/*
 * Lets the user reply to one mail. The screen is opened with a MailInfo extra, prefills the title
 * and the single recipient from it, takes a typed body and optional attachments, and sends the
 * result through MailService. emailPublishInfo is the payload the methods share: onCreate fills
 * its title, recipient list and attachment list, and onActivityResult appends attachments to that
 * same list. The send button runs addMail() to check and copy the body, and only when that returns
 * true does requestData() post the payload.
 */
package com.belravel.schooleducation.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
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
import com.belravel.schooleducation.util.MyTextUtils;
import com.belravel.schooleducation.util.ToastUtils;
import com.belravel.schooleducation.util.ViewUtils;
import com.belravel.schooleducation.webapi.MailService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.ReplyWriteTask;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

public class ReplyMailActivity extends BaseActivity {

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
     * Payload built up by onCreate, onActivityResult and addMail, then handed to
     * MailService.ReplyMail.
     */
    EmailPublishInfo emailPublishInfo = new EmailPublishInfo();
    OfficeFileInfo fileInfo = new OfficeFileInfo();
    /**
     * Attachments chosen so far. onCreate stores this same list object in
     * emailPublishInfo.accessory, so files.add in onActivityResult also grows the payload's list.
     */
    List<OfficeFileInfo> files = new ArrayList<>();
    ArrayList<ChooseReceiverInfo> chooseReceiverInfos = new ArrayList<>();
    /**
     * Status value passed unchanged to ReplyMail on every send.
     */
    String status = "1";

    MailInfo mailInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reply_mail);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("邮件");
        setHeaderRightBtn("发送");

        // The mailInfo extra must be present. Every line below reads its fields, so a missing
        // extra or a null employees field ends onCreate with a NullPointerException.
        mailInfo = (MailInfo) getIntent().getSerializableExtra("mailInfo");
        // The original content is copied here, but addMail() overwrites it with the edit box text
        // before any send.
        emailPublishInfo.title = mailInfo.title;
        emailPublishInfo.content = mailInfo.content;

        List<ChooseReceiverInfo> receiverInfos = new ArrayList<>();

        // The reply goes to exactly one recipient, built from mailInfo.empId and
        // mailInfo.employees.name.
        ChooseReceiverInfo receiverInfo = new ChooseReceiverInfo();
        receiverInfo.id = mailInfo.empId;
        receiverInfo.name = mailInfo.employees.name;

        receiverInfos.add(receiverInfo);

        emailPublishInfo.recEmpId = receiverInfos;
        emailPublishInfo.accessory = files;

        titleEdit.setText(emailPublishInfo.title);
        choosePeopleText.setText(receiverInfo.name);
    }

    /**
     * Reads the body from contentEdit. A blank body shows a toast and returns false, which stops
     * yes() from sending. Otherwise it stores the body in the payload and sets accessoryText from
     * fileList: with at least one entry the view shows the first file's originalFile and a tap
     * previews its path; with none the view is hidden.
     */
    boolean addMail() {
        final String mailContent = contentEdit.getText().toString();
        if (MyTextUtils.isBlank(mailContent)) {
            ToastUtils.show(mActivity, "请输入内容");
            return false;
        }

        emailPublishInfo.content = mailContent;

        if (emailPublishInfo.fileList != null && emailPublishInfo.fileList.size() > 0) {
            ViewUtils.visible(accessoryText);
            // Only the first entry of fileList is shown and made clickable, whatever the list's
            // length.
            final NoticeFileInfo fileInfo = emailPublishInfo.fileList.get(0);
            accessoryText.setText(fileInfo.originalFile);
            accessoryText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ActivityNav.startFilePreview(mActivity, fileInfo.path);

                }
            });
        } else {
            ViewUtils.gone(accessoryText);
        }
        return true;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Two results are handled here; any other request code, or a result other than RESULT_OK,
        // is ignored.
        if (requestCode == IntentRequestCode.REQUEST_CHOOSE_PERSON && resultCode == RESULT_OK) {

            // The chosen people replace the chooseReceiverInfos list, which is then joined into
            // the text shown under the recipient field.
            chooseReceiverInfos = (ArrayList<ChooseReceiverInfo>) data.getSerializableExtra("choosePersons");

            if (choosePeopleText != null) {
                StringBuilder choosePersonSb = new StringBuilder();
                int len = chooseReceiverInfos.size();

                // At most six names are joined. With eight chosen people the text holds the first
                // six with five separators between them; with one person no separator is added.
                if (len > 6) {
                    len = 6;
                }

                for (int i = 0; i < len; i++) {
                    choosePersonSb.append(chooseReceiverInfos.get(i).name);

                    if (i < len - 1) {
                        choosePersonSb.append("、");
                    }
                }
                choosePeopleText.setText(choosePersonSb.toString());
            }
        } else if (requestCode == 1005 && resultCode == RESULT_OK) {

            // Request code 1005 is the one showFileChooserMfile() starts the chooser with, so the
            // two values must stay equal.
            Uri uri;
            uri = data.getData();
            try {
                // GetFileUtil.getPath turns the content Uri into a file path. That path gives the
                // file name and the Base64 text that goes into streamByte.
                File file = new File(GetFileUtil.getPath(mActivity, uri));

                String base64 = File2Code.encodeBase64File(GetFileUtil.getPath(mActivity, uri));
                System.out.println(base64);
                // A fresh OfficeFileInfo is made for each pick, so earlier entries in files are
                // not changed. accessoryText then shows only the latest name.
                fileInfo = new OfficeFileInfo();
                fileInfo.setStreamByte(base64);
                fileInfo.setFileName(file.getName());
                files.add(fileInfo);
                accessoryText.setText(fileInfo.getFileName());
            } catch (Exception e) {
                // Any failure in path lookup or encoding lands here: a toast is shown and nothing
                // is added to files.
                e.printStackTrace();
                ToastUtils.show(mActivity, "附件添加失败");
            }
            System.out.println();

        }
    }

    /**
     * Shows a loading dialog, then sends the payload with type normal and the status field. The
     * dialog is cancelled in all three callbacks. Only success also finishes the activity, so
     * after a failure the user stays on the screen with the text intact and can send again.
     */
    void requestData() {

        final Dialog dialog = DialogUtil.getLoadDialog(mActivity, "发送中");
        dialog.show();
        String type = "normal";
        MailService.getInstance().ReplyMail(true, emailPublishInfo, status, type, new MyAppServerTaskCallback<ReplyWriteTask.QueryParams, ReplyWriteTask.BodyJO, ReplyWriteTask.ResJO>() {
            @Override
            public void onSuccess(ReplyWriteTask.QueryParams queryParams, ReplyWriteTask.BodyJO bodyJO, ReplyWriteTask.ResJO resJO) {

                ToastUtils.show(mActivity, "发送成功");
                dialog.cancel();
                finish();
            }

            @Override
            public void onFailure(ReplyWriteTask.QueryParams queryParams, ReplyWriteTask.BodyJO bodyJO, ReplyWriteTask.ResJO resJO) {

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

    @OnClick(R.id.btn_choose_accessory)
    void addAccessoryFile() {
        showFileChooserMfile();
    }

    //选择邮件附件
    private void showFileChooserMfile() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            startActivityForResult(Intent.createChooser(intent, "请选择一个要上传的文件"), 1005);
        } catch (ActivityNotFoundException ex) {
            // When no app can handle the intent, this toast is shown instead of a chooser.
            Toast.makeText(mActivity, "请安装文件管理器", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns the FileInputStream's available() count for an existing file. A missing file only
     * prints a message and returns 0. The stream is closed in finally, but opening it can still
     * throw, which the caller must handle.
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

    /**
     * Send button handler: the check and body copy in addMail() must succeed before requestData()
     * is called.
     */
    @OnClick(R.id.header_right_btn)
    void yes() {
        if (addMail()) {
            requestData();
        }
    }
}
