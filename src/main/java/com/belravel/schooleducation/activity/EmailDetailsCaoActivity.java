/*
 * Opens an existing mail, passed in the intent as MailInfo, in the write-mail form so it can be
 * sent or saved as a draft. onCreate seeds emailPublishInfo with the mail's title, content, single
 * recipient and attachment ids, and fills the form. The colleague chooser started by toshoujianren
 * returns a replacement recipient list in onActivityResult. Both actions, yes and toDraftMail, run
 * addMail to check the form and copy it into emailPublishInfo. Only on success do they call
 * requestData or requestData1, which upload it through MailService and close the screen when the
 * server reports success.
 */
package com.belravel.schooleducation.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.belravel.schooleducation.util.MyTextUtils;
import com.belravel.schooleducation.util.ToastUtils;
import com.belravel.schooleducation.util.ViewUtils;
import com.belravel.schooleducation.webapi.MailService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.MailWriteTask;
import com.belravel.schooleducation.webapi.task.ReplyWriteTask;

import java.util.ArrayList;
import java.util.List;

//草稿箱界面
public class EmailDetailsCaoActivity extends BaseActivity {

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
     * Set from the intent in onCreate. addMail later reads its mailFiles to decide whether to hide
     * the attachment text.
     */
    MailInfo mailInfo;
    /**
     * The single request object that both send paths upload. addMail rewrites its title, content,
     * recipients and files before each send, so edits made after a failed check are used on the
     * next tap.
     */
    EmailPublishInfo emailPublishInfo = new EmailPublishInfo();
    /**
     * Working slot for the attachment loop in onCreate, which creates a new instance for each
     * attachment before adding it to files.
     */
    OfficeFileInfo fileInfo = new OfficeFileInfo();
    String fileId;
    /**
     * Shared by reference with emailPublishInfo.accessory. It holds only file ids copied from the
     * mail's mailFiles.
     */
    List<OfficeFileInfo> files = new ArrayList<OfficeFileInfo>();

    /**
     * Holds the draft's recipient from onCreate until the colleague chooser's result replaces it.
     * addMail requires it to be non-empty.
     */
    ArrayList<ChooseReceiverInfo> chooseReceiverInfos = new ArrayList<ChooseReceiverInfo>();

    /**
     * Passed unchanged to MailService.ReplyMail by requestData; nothing in this class changes it.
     */
    String status = "2";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_mail);
        // Must follow setContentView, because the binder looks the views up in the inflated layout
        // and every lookup is a required one.
        ButterKnife.bind(this);

        setHeaderBackBtn();
        setHeaderTitle("邮件");
        setHeaderRightBtn("发送");
        // Precondition: the intent carries a MailInfo under the key mailInfo and its recEmp is
        // set, since both are read directly below.
        mailInfo = (MailInfo) getIntent().getSerializableExtra("mailInfo");
        emailPublishInfo.title = mailInfo.title;
        emailPublishInfo.content = mailInfo.content;
        // The mail supplies exactly one recipient, so the list starts with one entry. A chooser
        // result later replaces the whole list.
        ChooseReceiverInfo receiverInfo = new ChooseReceiverInfo();
        receiverInfo.id = mailInfo.recEmp.id;
        receiverInfo.name = mailInfo.recEmp.name;
        chooseReceiverInfos.add(receiverInfo);
        // recEmpId shares this list instance. onActivityResult assigns a new list to the field,
        // which is why addMail copies chooseReceiverInfos again before sending.
        emailPublishInfo.recEmpId = chooseReceiverInfos;
        emailPublishInfo.accessory = files;
        choosePeopleText.setText(receiverInfo.name);

        // Only ids are copied into files; names are shown separately below. With no mailFiles,
        // files stays empty but accessory still points to it.
        if (mailInfo.mailFiles != null) {
            int len = mailInfo.mailFiles.size();
            for (int i = 0; i < len; i++) {
                fileInfo = new OfficeFileInfo();
                fileInfo.fileId = mailInfo.mailFiles.get(i).id;
                files.add(fileInfo);
                emailPublishInfo.accessory = files;
            }
        }
        titleEdit.setText(emailPublishInfo.title);
        contentEdit.setText(emailPublishInfo.content);
        // Names are appended with no separator, so attachments a.doc and b.pdf display as
        // a.docb.pdf. With no attachments the text is set to empty.
        StringBuilder sb = new StringBuilder();
        if (mailInfo.mailFiles != null) {
            for (NoticeFileInfo mailFile : mailInfo.mailFiles) {
                sb.append(mailFile.name);
            }
        }
        accessoryText.setText(sb);
    }

    /**
     * Copies the edited title and content, the chosen recipients and the files into
     * emailPublishInfo. Checks run in the order title, recipients, content. The first failure
     * shows a toast and returns. Whatever was already copied stays in place: the title before its
     * own check, and the recipients and files once the first two checks pass. A failure returns
     * false, so nothing is sent.
     */
    boolean addMail(EmailPublishInfo emailPublishInfo) {
        // Trimmed before the check, so surrounding spaces are never sent and a title of only
        // spaces fails.
        emailPublishInfo.title = titleEdit.getText().toString().trim();
        if (MyTextUtils.isBlank(emailPublishInfo.title)) {
            ToastUtils.show(mActivity, "请输入标题");
            return false;
        } else if (chooseReceiverInfos == null || chooseReceiverInfos.size() <= 0) {
            ToastUtils.show(mActivity, "请选择查看人");
            return false;
        }
        System.out.println("=============");
        emailPublishInfo.recEmpId = chooseReceiverInfos;
        emailPublishInfo.accessory = files;
        emailPublishInfo.content = contentEdit.getText().toString().trim();

        if (MyTextUtils.isBlank(emailPublishInfo.content)) {
            ToastUtils.show(mActivity, "请输入内容");
            return false;
        }

        // When fileList has entries, only the first is shown, and tapping the text opens a preview
        // of its path.
        if (emailPublishInfo.fileList != null && emailPublishInfo.fileList.size() > 0) {
            ViewUtils.visible(accessoryText);
            final NoticeFileInfo fileInfo = emailPublishInfo.fileList.get(0);
            accessoryText.setText(fileInfo.originalFile);
            accessoryText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityNav.startFilePreview(mActivity, fileInfo.path);
                }
            });
        } else if (mailInfo.mailFiles == null || mailInfo.mailFiles.size() <= 0) {
            ViewUtils.gone(accessoryText);
        }
        return true;
    }

    /**
     * Sends emailPublishInfo as it currently stands, with type "normal". yes() runs addMail first,
     * so it carries the form.
     */
    void requestData() {
        final String type = "normal";
        final Dialog dialog = DialogUtil.getLoadDialog(mActivity, "发送中");
        dialog.show();
        // Every callback cancels the loading dialog, so it closes on success, failure and error
        // alike. Only success finishes the activity, which leaves the form open for another try.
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
            public void onError(Throwable error) {
                ToastUtils.show(mActivity, "发送失败");
                dialog.cancel();
            }
        });

    }

    /**
     * Saves emailPublishInfo through MailService.MailWrite with type draft, where requestData uses
     * ReplyMail with status. On success it toasts, closes the dialog and finishes; on failure or
     * error it only toasts and closes the dialog.
     */
    void requestData1() {
        final String type = "draft";
        final Dialog dialog = DialogUtil.getLoadDialog(mActivity, "创建中");
        dialog.show();
        MailService.getInstance().MailWrite(true, emailPublishInfo, type, new MyAppServerTaskCallback<MailWriteTask.QueryParams, MailWriteTask.BodyJO, MailWriteTask.ResJO>() {
            @Override
            public void onSuccess(MailWriteTask.QueryParams queryParams, MailWriteTask.BodyJO bodyJO, MailWriteTask.ResJO resJO) {
                ToastUtils.show(mActivity, "创建成功");
                dialog.cancel();
                finish();
            }

            @Override
            public void onFailure(MailWriteTask.QueryParams queryParams, MailWriteTask.BodyJO bodyJO, MailWriteTask.ResJO resJO) {
                ToastUtils.show(mActivity, "创建失败");
                dialog.cancel();
            }

            @Override
            public void onError(Throwable error) {
                ToastUtils.show(mActivity, "创建失败");
                dialog.cancel();
            }
        });

    }

    @OnClick(R.id.btn_choose_colleague)
    void toshoujianren() {
        // Replacement recipients come back in onActivityResult, which acts only on
        // REQUEST_CHOOSE_PERSON with RESULT_OK.
        ActivityNav.startChooseColleague(mActivity);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2001: result from the colleague chooser
        if (requestCode == IntentRequestCode.REQUEST_CHOOSE_PERSON && resultCode == RESULT_OK) {
            // Replaces the whole list, so the mail's original recipient is dropped unless the
            // chooser returned it.
            chooseReceiverInfos = (ArrayList<ChooseReceiverInfo>) data.getSerializableExtra("choosePersons");
            // The list is stored even when the text view is null, so addMail still sees the new
            // recipients.
            if (choosePeopleText != null) {
                StringBuilder choosePersonSb = new StringBuilder();
                int len = chooseReceiverInfos.size();
                // At most six names are shown. With eight chosen, names one to six appear, while
                // all eight stay in chooseReceiverInfos and are sent.
                if (len > 6) {
                    len = 6;
                }
                for (int i = 0; i < len; i++) {
                    choosePersonSb.append(chooseReceiverInfos.get(i).name);
                    // The separator goes only between names, so three names A, B, C give A、B、C
                    // with no trailing mark.
                    if (i < len - 1) {
                        choosePersonSb.append("、");
                    }
                }
                choosePeopleText.setText(choosePersonSb.toString());
            }
        }
    }

    @OnClick(R.id.header_right_btn)
    void yes() {
        // addMail both validates the form and fills emailPublishInfo, so requestData must run only
        // after it returns true.
        if (addMail(emailPublishInfo)) {
            requestData();
        }
    }

    @OnClick(R.id.draft_mail_btn)
    void toDraftMail() {
        // Same check-then-send order as yes, but the form is saved through requestData1.
        if (addMail(emailPublishInfo)) {
            requestData1();
        }
    }
}
