/*
 * Screen for composing a mail. On create it reads emId and flag from the intent and requests that
 * mail's details to prefill the receiver label, title, content and first attachment. Receivers
 * come back from a chooser, and attachments come from the system file picker. Each picked file is
 * Base64-encoded into an OfficeFileInfo and appended to files. Send and Draft both run addMail
 * first, which validates the form and copies it into the shared emailPublishInfo, and then post
 * that object through MailWrite with type "normal" or "draft". A successful post closes the
 * screen.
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
import com.belravel.schooleducation.webapi.task.MailDetailsTask;
import com.belravel.schooleducation.webapi.task.MailWriteTask;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

// 发邮件

public class WriteMailActivity extends BaseActivity {

    @Bind(R.id.header_back_btn)
    ImageButton headerBackBtn;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.header_right_btn)
    TextView headerRightBtn;
    @Bind(R.id.header_right_layout)
    LinearLayout headerRightLayout;
    @Bind(R.id.tv_shoujianren)
    TextView tvShoujianren;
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
    EditText titleEdit;
    @Bind(R.id.btn_choose_accessory)
    TextView btnChooseAccessory;
    @Bind(R.id.draft_mail_btn)
    Button draftMailBtn;
    @Bind(R.id.accessory_text)
    TextView accessoryText;
    @Bind(R.id.content_edit)
    EditText contentEdit;

    /**
     * Mail id taken from the "emId" extra and sent to mailDetail. It is null when the extra is
     * absent.
     */
    String emId;

    /**
     * Receivers from the latest chooser result. Each result replaces the whole list rather than
     * merging into it, and addMail refuses to post while the list is null or empty.
     */
    ArrayList<ChooseReceiverInfo> chooseReceiverInfos = new ArrayList<>();

    /**
     * Attachments picked on this screen. An entry is appended on each successful pick and none are
     * ever removed. addMail hands this same list to emailPublishInfo.accessory.
     */
    List<OfficeFileInfo> files = new ArrayList<>();

    /**
     * Holds the most recently picked attachment. Each pick creates a new instance, so entries
     * already in files are not overwritten.
     */
    OfficeFileInfo fileInfo = new OfficeFileInfo();

    /**
     * The single request object that both send and draft post. addMail rewrites its fields before
     * each post, so it always carries the current form.
     */
    EmailPublishInfo emailPublishInfo = new EmailPublishInfo();

    /**
     * The default "1" is replaced in onCreate by the "flag" extra, which may be null, and is sent
     * to mailDetail together with emId.
     */
    String flag = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_mail);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("发邮件");
        setHeaderRightBtn("发送");

        // Both extras must be read before requestData2, which sends them in the detail request.
        emId = getIntent().getStringExtra("emId");
        flag = getIntent().getStringExtra("flag");

        requestData2();
    }

    /**
     * Asks MailService for the mail identified by emId and flag and renders the result with show.
     * Failure and error are ignored, leaving the form empty and showing no message.
     */
    private void requestData2() {
        MailService.getInstance().mailDetail(true, emId, flag, new MyAppServerTaskCallback<MailDetailsTask.QueryParams, MailDetailsTask.BodyJO, MailDetailsTask.ResJO>() {
            @Override
            public void onSuccess(MailDetailsTask.QueryParams queryParams, MailDetailsTask.BodyJO bodyJO, MailDetailsTask.ResJO resJO) {
                show(resJO.result);
            }

            @Override
            public void onFailure(MailDetailsTask.QueryParams queryParams, MailDetailsTask.BodyJO bodyJO, MailDetailsTask.ResJO resJO) {

            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    /**
     * Fills the form from a fetched mail; a null mail changes nothing. Only the label gets
     * mailInfo.employees.name, and chooseReceiverInfos stays untouched, so sending still requires
     * picking receivers through the chooser.
     */
    void show(MailInfo mailInfo){
        if(mailInfo!=null){
            choosePeopleText.setText(mailInfo.employees.name);
            titleEdit.setText(mailInfo.title);
            contentEdit.setText(mailInfo.content);
            // fileCount is shown first and is replaced by the first attachment's name whenever
            // mailFiles has entries.
            accessoryText.setText(mailInfo.fileCount);
            // Only the first entry of mailFiles is displayed, and tapping the label opens its url
            // in the file preview. The label is made visible in both branches.
            if(mailInfo.mailFiles!=null&&mailInfo.mailFiles.size()>0){
                ViewUtils.visible(accessoryText);
                final NoticeFileInfo fileInfo = mailInfo.mailFiles.get(0);
                accessoryText.setText(fileInfo.name);
                accessoryText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ActivityNav.startFilePreview(mActivity, fileInfo.url);
                    }
                });
            }else{
                ViewUtils.visible(accessoryText);
            }
        }
    }

    @OnClick(R.id.btn_choose_colleague)
    void toshoujianren() {
        ActivityNav.startChooseColleague(mActivity);
    }

    /**
     * Handles two results: the colleague chooser (REQUEST_CHOOSE_PERSON) and the file picker
     * (1005, the request code showFileChooserMfile uses). Any other request code, or a result
     * other than RESULT_OK, is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == IntentRequestCode.REQUEST_CHOOSE_PERSON && resultCode == RESULT_OK) {
            chooseReceiverInfos = (ArrayList<ChooseReceiverInfo>) data.getSerializableExtra("choosePersons");

            if(choosePeopleText != null) {
                // show at most the first six receivers
                int len = chooseReceiverInfos.size();
                if(len > 6) {
                    len = 6;
                }
                // Worked example: eight receivers give len 6, so the label shows the first six
                // names joined by five "、" separators. All eight still stay in chooseReceiverInfos
                // and are sent.
                StringBuilder choosePersonSb = new StringBuilder();
                for(int i=0;i<len;i++) {
                    choosePersonSb.append(chooseReceiverInfos.get(i).name);
                    // The separator goes only between names, so none follows the last one.
                    if (i < len - 1) {
                        choosePersonSb.append("、");
                    }
                }
                choosePeopleText.setText(choosePersonSb.toString());
            }

        } else if (requestCode == 1005 && resultCode == RESULT_OK) {
            // GetFileUtil turns the content URI into a filesystem path. That path supplies both
            // the display name and the file that is Base64-encoded into one in-memory string.
            Uri uri = data.getData();
            try {
                // Any exception raised before files.add, such as an unresolvable path or a read
                // error, leaves files unchanged and shows a read-failure toast.
                File pic = new File(GetFileUtil.getPath(mActivity, uri));
                String fileStr = File2Code.encodeBase64File(GetFileUtil.getPath(mActivity, uri));
                System.out.println(fileStr);
                fileInfo = new OfficeFileInfo();
                fileInfo.setStreamByte(fileStr);
                fileInfo.setFileName(pic.getName());
                files.add(fileInfo);

                // The label shows only the latest picked file's name, even when files holds
                // several entries.
                accessoryText.setText(fileInfo.getFileName());

            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.show(mActivity, "文件读取失败");
            }

            System.out.println("");
        }
    }

    @OnClick(R.id.draft_mail_btn)
    void toDraftMail(){
        // addMail must run first: it copies the form into emailPublishInfo, which requestData1
        // posts as a draft once addMail accepts it.
        if (addMail(emailPublishInfo)) {
            requestData1();
        }
    }

    /**
     * Runs the same checks as the draft path, then posts with type "normal" through requestData.
     * If any check fails, nothing is sent.
     */
    @OnClick(R.id.header_right_btn)
    void toPublish() {
        if (addMail(emailPublishInfo)) {
            requestData();
        }
    }

    /**
     * Checks the title, then the receivers, then the content. The first failure shows a toast and
     * stops. The title is stored before any check, but recEmpId, accessory and content are stored
     * only once the title and receivers pass. A failure returns false, so nothing is posted.
     */
    boolean addMail(EmailPublishInfo emailPublishInfo){
        // trim removes surrounding whitespace before the blank check, so a title made only of
        // spaces is rejected.
        emailPublishInfo.title = titleEdit.getText().toString().trim();
        if (MyTextUtils.isBlank(emailPublishInfo.title)) {
            ToastUtils.show(mActivity, "请输入标题");
            return false;
        } else if (chooseReceiverInfos == null || chooseReceiverInfos.size() <= 0) {
            ToastUtils.show(mActivity, "请选择查看人");
            return false;
        } else {
            System.out.println("=============");

            // The request shares these lists by reference, so later picks or chooser results show
            // up in emailPublishInfo only after the next addMail.
            emailPublishInfo.recEmpId = chooseReceiverInfos;
            emailPublishInfo.accessory = files;

            emailPublishInfo.content = contentEdit.getText().toString().trim();

            if (MyTextUtils.isBlank(emailPublishInfo.content)) {
                ToastUtils.show(mActivity, "请输入内容");
                return false;
            } else if (emailPublishInfo.fileList != null && emailPublishInfo.fileList.size() > 0) {
                ViewUtils.visible(accessoryText);
                final NoticeFileInfo fileInfo = emailPublishInfo.fileList.get(0);
                accessoryText.setText(fileInfo.originalFile);
                accessoryText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ActivityNav.startFilePreview(mActivity, fileInfo.path);
                    }
                });
            } else if (files == null || files.isEmpty()) {
                ViewUtils.gone(accessoryText);
            }
        }
        return true;
    }

    @OnClick(R.id.btn_choose_accessory)
    void addAccessoryFile() {
        showFileChooserMfile();
    }

    private void showFileChooserMfile() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*").addCategory(Intent.CATEGORY_OPENABLE);
        try {
            startActivityForResult(
                    Intent.createChooser(intent, "请选择一个要上传的文件"),
                    1005);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(mActivity, "请安装文件管理器", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns available() from a freshly opened stream as the size, or 0 with a log line when the
     * file does not exist. Errors from opening the stream propagate, and the finally block closes
     * the stream even if available() throws.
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
     * Posts emailPublishInfo with type "normal" behind a loading dialog, which is cancelled on
     * every outcome. Success shows a toast and finishes the activity. Failure and error keep the
     * form open so the user can try again.
     */
    void requestData() {
        String type = "normal";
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
            public void onError(Throwable throwable) {
                ToastUtils.show(mActivity, "创建失败");
                dialog.cancel();
            }
        });
    }

    /**
     * Same as requestData except that the type is "draft". Saving a draft also closes the screen.
     */
    void requestData1() {
        String type = "draft";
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
            public void onError(Throwable throwable) {
                ToastUtils.show(mActivity, "创建失败");
                dialog.cancel();
            }
        });
    }

}
