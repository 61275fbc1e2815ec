/*
 * Collects a title, content, a list of chosen viewers and attached files, then sends them together
 * to the principal recommendation service. The chosen viewers come back from the colleague picker
 * and the files from the system content chooser, both through onActivityResult, which fills
 * chooseReceiverInfos and files. The header confirm button runs publish, which validates the
 * inputs in a fixed order and then calls requestData. requestData shows a loading dialog, and the
 * screen closes only when the service reports success.
 */
package com.belravel.schooleducation.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.joanzapata.android.QuickAdapter;
import com.belravel.schooleducation.BaseActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.bean.ChooseReceiverInfo;
import com.belravel.schooleducation.bean.OfficeFileInfo;
import com.belravel.schooleducation.bean.PrincipalRecomendInfo;
import com.belravel.schooleducation.sys.ActivityNav;
import com.belravel.schooleducation.sys.IntentRequestCode;
import com.belravel.schooleducation.util.DialogUtil;
import com.belravel.schooleducation.util.File2Code;
import com.belravel.schooleducation.util.GetFileUtil;
import com.belravel.schooleducation.util.MyTextUtils;
import com.belravel.schooleducation.util.ToastUtils;
import com.belravel.schooleducation.webapi.PrincipalRecommendationService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.PrincipalRecommendationPublishTask;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

public class PrincipalRecommendationPublishActivity extends BaseActivity{

    QuickAdapter<PrincipalRecomendInfo> mDataQuickAdapter;
    @Bind(R.id.choose_people_text)
    TextView choosePeopleText;
    @Bind(R.id.file_name_text)
    TextView chooseAccessoryText;
    @Bind(R.id.header_back_btn)
    ImageButton headerBackBtn;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.header_right_btn)
    TextView headerRightBtn;
    @Bind(R.id.header_right_layout)
    LinearLayout headerRightLayout;
    @Bind(R.id.tv_chakanren)
    TextView tvChakanren;
    @Bind(R.id.iv_chakanren)
    ImageView ivChakanren;
    @Bind(R.id.btn_choose_accessory)
    TextView btnChooseAccessory;
    @Bind(R.id.title_edit)
    EditText titleEdit;
    @Bind(R.id.content_edit)
    EditText contentEdit;

    /**
     * Starts empty, so publish refuses to send until the picker returns. Each picker result
     * replaces the whole list rather than adding to it.
     */
    ArrayList<ChooseReceiverInfo> chooseReceiverInfos = new ArrayList<>();
    /**
     * Each chosen file is appended as its Base64 content plus its name; picks accumulate, and all
     * of them are sent in one request.
     */
    List<OfficeFileInfo> files=new ArrayList<OfficeFileInfo>();
    /**
     * title and content are captured by publish just before the request and read from these fields
     * by requestData.
     */
    String title;
    String content;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the annotated views
        // inside it.
        setContentView(R.layout.activity_principal_recommendation_publish);

        setHeaderBackBtn();
        setHeaderTitle("校长推荐发布");
        setHeaderRightBtn("确定");
        ButterKnife.bind(this);

    }

    @OnClick(R.id.header_right_btn)
    void toPrincipalRecommendationPublish(){
        publish();
    }

    /**
     * Checks run in the order title, viewers, content, and only the first failure is reported; for
     * example, an empty title with no viewers shows only the title prompt. Content is read only
     * after the first two checks pass.
     */
    void publish(){
        title=titleEdit.getText().toString();
        if(MyTextUtils.isBlank(title)){
            ToastUtils.show(mActivity,"请输入标题");
        }else if(chooseReceiverInfos == null || chooseReceiverInfos.size() <= 0){
            ToastUtils.show(mActivity,"请选择查看人");
        }else {
            System.out.println("=============");
            content=contentEdit.getText().toString();
            if (MyTextUtils.isBlank(content)) {
                ToastUtils.show(mActivity,"请输入内容");
            } else {
                requestData();
            }
        }
    }

    void requestData() {
        // The dialog is cancelled in each of the three callbacks, so it closes whatever the
        // outcome.
        final Dialog dialog = DialogUtil.getLoadDialog(mActivity, "发布中");
        dialog.show();
        PrincipalRecommendationService.getInstance().doPrincipalRecommendationPunlish(true,
                title, content, chooseReceiverInfos, files,new MyAppServerTaskCallback<PrincipalRecommendationPublishTask.QueryParams, PrincipalRecommendationPublishTask.BodyJO, PrincipalRecommendationPublishTask.ResJO>() {
                    @Override
                    public void onSuccess(PrincipalRecommendationPublishTask.QueryParams queryParams, PrincipalRecommendationPublishTask.BodyJO bodyJO, PrincipalRecommendationPublishTask.ResJO resJO) {
                        ToastUtils.show(mActivity, "发布成功");
                        dialog.cancel();
                        // Only success closes the screen; on failure or error the entered form
                        // stays in place for another attempt.
                        finish();
                    }

                    @Override
                    public void onFailure(PrincipalRecommendationPublishTask.QueryParams queryParams, PrincipalRecommendationPublishTask.BodyJO bodyJO, PrincipalRecommendationPublishTask.ResJO resJO) {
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


    //跳转到同事选择
    @OnClick(R.id.iv_chakanren)
    void tochakanren() {
        // onActivityResult expects the picked people under REQUEST_CHOOSE_PERSON, in the
        // "choosePersons" extra.
        ActivityNav.startChooseColleague(mActivity);
    }

    @OnClick(R.id.btn_choose_accessory)
    void addAccessoryFile() {
        showFileChooserMfile();
    }

    /**
     * Requests any MIME type limited to openable content and wraps it in a chooser. The request
     * code 1006 is the one onActivityResult matches, and if no app can handle the intent, a toast
     * asks the user to install a file manager.
     */
    private void showFileChooserMfile() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            startActivityForResult(
                    Intent.createChooser(intent, "请选择一个要上传的文件"),
                    1006);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(mActivity, "请安装文件管理器", Toast.LENGTH_SHORT)
                    .show();
        }
    }

    /**
     * 取得指定文件的大小
     */
    public long getFileSizes(File f) throws Exception{
        // Returns what FileInputStream.available reports for a newly opened stream, or 0 when the
        // file does not exist. The finally block closes the stream even if available throws.
        long size = 0;
        if (f.exists())    {
            FileInputStream fis = null;
            fis = new FileInputStream(f);
            try {
                size = fis.available();
            } finally {
                fis.close();
            }
        }else{
            System.out.println("文件不存在");
        }
        return size;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode,Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the colleague picker's result and replaces the stored viewer list with the
        // returned one.
        if (requestCode == IntentRequestCode.REQUEST_CHOOSE_PERSON && resultCode == Activity.RESULT_OK) {
            chooseReceiverInfos = (ArrayList) data.getSerializableExtra("choosePersons");
            if (choosePeopleText != null) {
                int len = chooseReceiverInfos.size();
                // Caps the label at six names: with eight people picked, the first six are shown,
                // while all eight stay in the list that gets published.
                if (len > 6) len = 6;

                StringBuilder choosePersonSb = new StringBuilder();
                for (int i = 0; i < len; i++) {
                    choosePersonSb.append(chooseReceiverInfos.get(i).name);
                    // The comma goes only between names, so three picks give "A,B,C" with no
                    // trailing comma.
                    if (i < len - 1) {
                        choosePersonSb.append(",");
                    }
                }
                choosePeopleText.setText(choosePersonSb.toString());
            }
        }
        // Matches the request code used by showFileChooserMfile.
        if (requestCode == 1006 && resultCode == Activity.RESULT_OK) {
            Uri uri = data.getData();
            try {
                OfficeFileInfo fileInfo = new OfficeFileInfo();
                // The URI is resolved to a file path once for the file name and again for the
                // Base64 encoding.
                File file=new File(GetFileUtil.getPath(mActivity, uri));
                String base64 = File2Code.encodeBase64File(GetFileUtil.getPath(mActivity, uri));
                System.out.println(base64);
                fileInfo.setStreamByte(base64);
                fileInfo.setFileName(file.getName());
                // The file is added only after encoding succeeds, so any exception above leaves
                // files unchanged. The label shows only the most recently chosen name, while
                // earlier files remain in the list.
                files.add(fileInfo);
                chooseAccessoryText.setText(fileInfo.getFileName());

            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.show(mActivity, "文件读取失败，请重新选择");
            }
            System.out.println();
        }
    }
}
