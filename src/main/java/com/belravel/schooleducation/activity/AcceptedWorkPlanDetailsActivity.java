/*
 * Shows one received work arrangement and lets the user give an instruction on it, forward it to
 * colleagues, attach files or recall it. onCreate binds the views and calls init. init reads
 * workId, checkId, state and termination from the Intent, chooses which panels are visible,
 * selects the middle option and fetches the details, which showView then renders. The radio
 * handlers set operating, onActivityResult fills chooseReceiverInfos and files, and toSubmit sends
 * all of these with the typed instruction through WorkPlanWebService.ReceiveSave. Recall goes
 * through a confirm dialog and then DocumentWebService.recoverDocument; a successful submit and
 * any server reply to recall both finish the activity.
 */
package com.belravel.schooleducation.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.belravel.schooleducation.BaseActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.bean.ChooseReceiverInfo;
import com.belravel.schooleducation.bean.OfficeFileInfo;
import com.belravel.schooleducation.bean.WorkPlanDetailsInfo;
import com.belravel.schooleducation.sys.ActivityNav;
import com.belravel.schooleducation.sys.IntentRequestCode;
import com.belravel.schooleducation.util.DialogUtil;
import com.belravel.schooleducation.util.File2Code;
import com.belravel.schooleducation.util.GetFileUtil;
import com.belravel.schooleducation.util.MyTextUtils;
import com.belravel.schooleducation.util.ToastUtils;
import com.belravel.schooleducation.util.ViewTipModule;
import com.belravel.schooleducation.util.ViewUtils;
import com.belravel.schooleducation.webapi.DocumentWebService;
import com.belravel.schooleducation.webapi.WorkPlanWebService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.AcceptedWorkPlanDetailsDisposeTask;
import com.belravel.schooleducation.webapi.task.DocumentRecoverTask;
import com.belravel.schooleducation.webapi.task.WorkPlanDetailsTask;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import me.next.slidebottompanel.SlideBottomPanel;

/**
 * 已接收工作安排页面
 */
public class AcceptedWorkPlanDetailsActivity extends BaseActivity {

    /**
     * These view fields are set by ButterKnife.bind in onCreate and are null before that call and
     * after unbind.
     */
    @Bind(R.id.header_back_btn)
    ImageButton headerBackBtn;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.header_right_btn)
    TextView headerRightBtn;
    @Bind(R.id.header_right_layout)
    LinearLayout headerRightLayout;
    @Bind(R.id.right_text)
    TextView rightText;
    @Bind(R.id.dispose_text)
    EditText disposeText;
    @Bind(R.id.before_dispose_content)
    TextView beforeDisposeContent;
    @Bind(R.id.title_text)
    TextView mTitleText;
    @Bind(R.id.date_text)
    TextView dateText;
    @Bind(R.id.detail_web_view)
    WebView detailWebView;
    @Bind(R.id.btnCenterLeft)
    RadioButton btnCenterLeft;
    @Bind(R.id.btnCenter)
    RadioButton btnCenter;
    @Bind(R.id.btnCenterRight)
    RadioButton btnCenterRight;
    @Bind(R.id.rgCenter)
    RadioGroup rgCenter;
    @Bind(R.id.btn_choose_colleague)
    Button btnChooseColleague;
    @Bind(R.id.btnBottom)
    Button btnBottom;
    @Bind(R.id.dispose_layout)
    LinearLayout disposeLayout;
    @Bind(R.id.choose_people_text)
    TextView choosePeopleText;
    @Bind(R.id.recover_text)
    TextView recoverText;
    @Bind(R.id.layoutChoose)
    LinearLayout mLinearLayout;
    @Bind(R.id.dispose_slide_layout)
    SlideBottomPanel disposeSlideLayout;
    @Bind(R.id.dispose_all_layout)
    RelativeLayout disposeAllLayout;
    @Bind(R.id.dispose_bar_layout)
    LinearLayout disposeBarLayout;
    @Bind(R.id.layoutChooseAccessory)
    LinearLayout linearLayout;
    @Bind(R.id.choose_accessory_text)
    TextView chooseAccessoryText;
    @Bind(R.id.data_layout)
    RelativeLayout mDataLayout;
    @Bind(R.id.main_layout)
    FrameLayout mMainLayout;
    @Bind(R.id.btn_choose_accessory)
    TextView btnChooseAccessory;

    /**
     * Swaps mMainLayout between mDataLayout and its tip states; its getData callback reloads by
     * calling requestDetail.
     */
    ViewTipModule mViewTipModule;

    /**
     * Both ids come from the launching Intent and are passed unchanged to every web call here; a
     * missing extra leaves them null.
     */
    String workId;
    String checkId;
    /**
     * state defaults to 1 when the extra is absent; only 1 shows the dispose panels, and every
     * other value hides them together with recoverText.
     */
    int state;
    int termination;

    /**
     * Starts empty and is replaced by the list returned from the colleague picker; a submit with
     * operating "2" is refused while it is empty.
     */
    ArrayList<ChooseReceiverInfo> chooseReceiverInfos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accepted_work_plan_details);
        // Must follow setContentView so the ids exist, and precede init, which uses the bound
        // views.
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("工作安排");
        setHeaderRightBtn("具体流程");

        init();
    }

    void init() {
        workId = getIntent().getStringExtra("workId");
        checkId = getIntent().getStringExtra("checkId");
        state = getIntent().getIntExtra("state", 1);
        termination = getIntent().getIntExtra("termination", 0);
        mViewTipModule = new ViewTipModule(mActivity, mMainLayout, mDataLayout, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                requestDetail();
            }
        });
        // State 1 shows the dispose panels and hides recoverText; any other state hides all three
        // views.
        if (state == 1) {
            ViewUtils.visible(disposeAllLayout, disposeBarLayout);
            ViewUtils.gone(recoverText);
        } else {
            ViewUtils.gone(disposeAllLayout, disposeBarLayout, recoverText);
        }
        // Selects the middle option as the default, so operating is "2" and mLinearLayout is
        // visible even if the user never taps a radio button.
        toCenter();

        /**
         * WebView配置
         */
        detailWebView.setVerticalScrollbarOverlay(true);
        WebSettings settings = detailWebView.getSettings();
        settings.setUseWideViewPort(true); // 设定支持viewport
        settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        // Called after the WebView is configured, so the accessory URL loaded by showView uses
        // these settings.
        requestDetail();

    }

    /**
     * 跳转具体流程
     */
    @OnClick(R.id.header_right_btn)
    void toDisposeFlow() {
        ActivityNav.startDisposeFlow(mActivity, workId);
    }

    /**
     * 跳转同事选择页面
     */
    @OnClick(R.id.btn_choose_colleague)
    void toChhooseColleague() {
        ActivityNav.startChooseColleague(mActivity);
    }

    /**
     * 显示或隐藏批示面板
     */
    @OnClick(R.id.dispose_btn)
    void showDisposeLayout() {
        // Toggles the instruction panel: hides it if it is showing, otherwise shows it.
        if (disposeSlideLayout.isPanelShowing()) {
            disposeSlideLayout.hide();
        } else {
            disposeSlideLayout.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == IntentRequestCode.REQUEST_CHOOSE_PERSON && resultCode == RESULT_OK) {
            // The returned list replaces any earlier selection rather than being merged with it.
            chooseReceiverInfos = (ArrayList<ChooseReceiverInfo>) data.getSerializableExtra("choosePersons");
            if(choosePeopleText!=null){
                // Only the first six names are displayed, but the whole list is still submitted;
                // with eight people chosen, the label shows six names.
                int len = chooseReceiverInfos.size();
                if(len>6){
                    len=6;
                }
                StringBuilder choosePersonSb = new StringBuilder();
                for(int i=0; i<len; i++){
                    choosePersonSb.append(chooseReceiverInfos.get(i).name);
                    // Commas go only between names: with three names, i = 0 and 1 append one and i
                    // = 2 does not, giving "a,b,c".
                    if(i<len-1){
                        choosePersonSb.append(",");
                    }
                }
                choosePeopleText.setText(choosePersonSb.toString());
            }
        }else if(requestCode==FILE_SELECT_CODE && resultCode==RESULT_OK){
            Uri uri = data.getData();
            try {
                OfficeFileInfo fileInfo = new OfficeFileInfo();
                // The file is used only for its name; the full content is read from the resolved
                // path and Base64-encoded into streamByte.
                File file = new File(GetFileUtil.getPath(mActivity, uri));
                String  base64 = File2Code.encodeBase64File(GetFileUtil.getPath(mActivity, uri));
                System.out.println(base64);
                fileInfo.setStreamByte(base64);
                fileInfo.setFileName(file.getName());
                // Every picked file is appended to files, but the label shows only the latest
                // file's name.
                files.add(fileInfo);
                chooseAccessoryText.setText(fileInfo.getFileName());
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.show(mActivity, "附件添加失败");
            }
            System.out.println();
        }
    }

    @OnClick(R.id.btnCenterLeft)
    void toCenterLeft() {
        showCenterLeft();

        // operating takes "1", "2" or "3" for the left, middle and right option and is sent as-is
        // to ReceiveSave.
        operating = "1";
    }

    @OnClick(R.id.btnCenter)
    void toCenter() {
        showCenter();
        // setChecked is needed because init also calls toCenter directly, without a click to check
        // the button.
        btnCenter.setChecked(true);

        operating = "2";
    }

    @OnClick(R.id.btnCenterRight)
    void toCenterRight() {
        showCenterRight();

        operating = "3";
    }

    /**
     * 回收
     */
    @OnClick(R.id.recover_text)
    void recover() {
        // Recover runs only when the user confirms in the dialog.
        DialogUtil.showWithOkAndCancel(mActivity, "回收", "确认回收吗", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                Recover();
            }
        });
    }

    void Recover() {
        final Dialog dialog = DialogUtil.getLoadDialog(mActivity, "回收中");
        dialog.show();
        // In onSuccess the server message is shown whatever result.state is, and then the dialog
        // is closed and the activity finished.
        DocumentWebService.getInstance().recoverDocument(true, checkId, new MyAppServerTaskCallback<DocumentRecoverTask.QueryParams, DocumentRecoverTask.BodyJO, DocumentRecoverTask.ResJO>() {

            @Override
            public void onSuccess(DocumentRecoverTask.QueryParams queryParams, DocumentRecoverTask.BodyJO bodyJO, DocumentRecoverTask.ResJO resJO) {

                if ("false".equals(resJO.result.state)) {
                    ToastUtils.show(mActivity, resJO.result.message);
                    dialog.cancel();
                } else {
                    ToastUtils.show(mActivity, resJO.result.message);
                }

                dialog.cancel();
                finish();
            }

            @Override
            public void onFailure(DocumentRecoverTask.QueryParams queryParams, DocumentRecoverTask.BodyJO bodyJO, DocumentRecoverTask.ResJO resJO) {
                dialog.cancel();
                ToastUtils.show(mActivity, "回收失败");
            }

            @Override
            public void onError(Throwable throwable) {
                dialog.cancel();
                ToastUtils.show(mActivity, "回收失败");
            }
        });
    }

    /**
     * Null until init calls toCenter; the radio handlers then keep it at "1", "2" or "3".
     */
    String operating;
    /**
     * Collects the attachments picked in onActivityResult, in the order they were chosen, for
     * ReceiveSave.
     */
    List<OfficeFileInfo> files = new ArrayList<>();

    /**
     * 提交处理
     */
    @OnClick(R.id.btnBottom)
    void toSubmit() {
        // Checks run in order, blank instruction first and then receivers when operating is "2";
        // each returns before the loading dialog opens.
        String disposeStr = disposeText.getText().toString();
        if (MyTextUtils.isBlank(disposeStr)) {
            ToastUtils.show(mActivity, "请输入批示");
            return;
        }

        if ("2".equals(operating)) {
            if (chooseReceiverInfos == null || chooseReceiverInfos.size() <= 0) {
                ToastUtils.show(mActivity, "请选择转办人员");
                return;
            }
            System.out.println("=============");
        }
        final Dialog dialog = DialogUtil.getLoadDialog(mActivity, "处理中");
        dialog.show();
        // The receiver list and the files are sent even when operating is not "2".
        WorkPlanWebService.getInstance().ReceiveSave(true, workId, checkId, operating, disposeStr, chooseReceiverInfos, files, new MyAppServerTaskCallback<AcceptedWorkPlanDetailsDisposeTask.QueryParams, AcceptedWorkPlanDetailsDisposeTask.BodyJO, AcceptedWorkPlanDetailsDisposeTask.ResJO>() {

            @Override
            public void onSuccess(AcceptedWorkPlanDetailsDisposeTask.QueryParams queryParams, AcceptedWorkPlanDetailsDisposeTask.BodyJO bodyJO, AcceptedWorkPlanDetailsDisposeTask.ResJO resJO) {
                System.out.println("++++++++++++");
                ToastUtils.show(mActivity, "处理成功");
                dialog.cancel();
                // Only success finishes the activity; on failure the typed instruction and
                // selections are kept for another try.
                finish();
            }

            @Override
            public void onFailure(AcceptedWorkPlanDetailsDisposeTask.QueryParams queryParams, AcceptedWorkPlanDetailsDisposeTask.BodyJO bodyJO, AcceptedWorkPlanDetailsDisposeTask.ResJO resJO) {
                dialog.cancel();
                ToastUtils.show(mActivity, "处理失败");
            }

            @Override
            public void onError(Throwable throwable) {
                dialog.cancel();
                ToastUtils.show(mActivity, "处理失败");
            }
        });

    }

    void requestDetail() {
        WorkPlanWebService.getInstance().queryWorkPlanDetails(true, workId, checkId, new MyAppServerTaskCallback<WorkPlanDetailsTask.QueryParams, WorkPlanDetailsTask.BodyJO, WorkPlanDetailsTask.ResJO>() {
            @Override
            public void onSuccess(WorkPlanDetailsTask.QueryParams queryParams, WorkPlanDetailsTask.BodyJO bodyJO, WorkPlanDetailsTask.ResJO resJO) {
                // The data layout is shown before showView fills it; a null result leaves those
                // views unchanged.
                mViewTipModule.showSuccessState();
                System.out.println(resJO.result);
                showView(resJO.result);

            }

            @Override
            public void onFailure(WorkPlanDetailsTask.QueryParams queryParams, WorkPlanDetailsTask.BodyJO bodyJO, WorkPlanDetailsTask.ResJO resJO) {
                mViewTipModule.showFailState();
                System.out.println("222222");
            }

            @Override
            public void onError(Throwable throwable) {
                mViewTipModule.showFailState();
                System.out.println("333333333");
            }
        });
    }

    void showView(WorkPlanDetailsInfo workPlanDetailsInfo) {
        if (workPlanDetailsInfo != null) {
            // accessory holds a URL, and the body of the arrangement is displayed by loading it in
            // the WebView.
            detailWebView.loadUrl(workPlanDetailsInfo.accessory);
            if(MyTextUtils.isBlank(workPlanDetailsInfo.opinion)){
                // A blank pName is shown as it is, or only the opinion if there is one. Otherwise
                // this gives "pName:opinion", or "pName:暂无批示" with no opinion. For example,
                // pName "A" with no opinion shows "A:暂无批示".
                beforeDisposeContent.setText(MyTextUtils.isBlank(workPlanDetailsInfo.pName)?workPlanDetailsInfo.pName:workPlanDetailsInfo.pName+":暂无批示");
            }else{
                beforeDisposeContent.setText(MyTextUtils.isBlank(workPlanDetailsInfo.pName)?workPlanDetailsInfo.opinion:workPlanDetailsInfo.pName+":"+workPlanDetailsInfo.opinion);
            }
            mTitleText.setText(workPlanDetailsInfo.title);
            dateText.setText(workPlanDetailsInfo.createTime);
        }
    }

    /**
     * The left and right options hide mLinearLayout as INVISIBLE, which keeps its space in the
     * layout; only the middle option shows it.
     */
    public void showCenterLeft() {
        mLinearLayout.setVisibility(View.INVISIBLE);
    }

    private void showCenter() {
        mLinearLayout.setVisibility(View.VISIBLE);
    }

    private void showCenterRight() {
        mLinearLayout.setVisibility(View.INVISIBLE);
    }


    /**
     * onActivityResult tells the file picker's result apart from the colleague picker's by this
     * request code.
     */
    private final static int FILE_SELECT_CODE = 1006;
    /**
     * 添加附件
     */
    @OnClick(R.id.btn_choose_accessory)
    void addAccessoryFile() {
        showFileChooserMfile();
    }

    private void showFileChooserMfile() {
        // Asks for any openable content of any MIME type, and the system chooser lets the user
        // pick the app that supplies it.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        try {
            startActivityForResult(Intent.createChooser(intent, "请选择一个要上传的文件"), FILE_SELECT_CODE);
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(mActivity, "请安装文件管理器", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Returns 0 when the file does not exist; otherwise it returns available() from a freshly
     * opened stream, an int widened to long, and the stream is closed in finally.
     */
    public long getFileSizes(File f) throws Exception{
        long s=0;
        if (f.exists()) {
            FileInputStream fis = null;
            fis = new java.io.FileInputStream(f);
            try {
                s= fis.available();
            } finally {
                fis.close();
            }
        } else {
            System.out.println("文件不存在");
        }
        return s;
    }
}
