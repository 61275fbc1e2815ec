/*
 * Shows one received document for processing and submits the user's decision. init reads docId,
 * checkId, state and termination from the launching intent, decides which panels show, configures
 * the WebView and requests the detail. The detail response fills the title, date and earlier
 * instruction, loads the content URL and builds the attachment list. The user picks an operating
 * code with three radio buttons, writes or picks an instruction, and may add colleagues through
 * REQUEST_CHOOSE_PERSON and one file through request 1006. toSubmit sends all of this with
 * ReceiveSave and closes on success, while Recover sends checkId alone after a confirmation.
 */
package com.belravel.schooleducation.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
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

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.belravel.schooleducation.BaseActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.bean.ChooseReceiverInfo;
import com.belravel.schooleducation.bean.DocumentInfo;
import com.belravel.schooleducation.bean.OfficeFileInfo;
import com.belravel.schooleducation.bean.QuickDisposeInfo;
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
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.DocumentRecoverTask;
import com.belravel.schooleducation.webapi.task.QuickDisposeListTask;
import com.belravel.schooleducation.webapi.task.ReceiveDetailContentTask;
import com.belravel.schooleducation.webapi.task.ReceiveSaveTask;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import me.next.slidebottompanel.SlideBottomPanel;

import prompter.iess.langyi.popwindows.PopuItem;

public class ReceiveDetailActivity extends BaseActivity {

    /**
     * Shown for operating codes 2 and 3 and hidden through ViewUtils.invisible for code 1, by the
     * showCenter methods.
     */
    @Bind(R.id.layoutChoose)
    LinearLayout mLinearLayout;

    @Bind(R.id.title_text)
    TextView mTitleText;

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
    @Bind(R.id.before_dispose_content)
    TextView beforeDisposeContent;
    @Bind(R.id.unit_text)
    TextView unitText;
    @Bind(R.id.date_text)
    TextView dateText;

    @Bind(R.id.detail_web_view)
    WebView detailWebView;
    @Bind(R.id.dispose_text)
    EditText disposeText;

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
    /**
     * Opened and closed by showDisposeLayout, which checks isPanelShowing to toggle it.
     */
    @Bind(R.id.dispose_slide_layout)
    SlideBottomPanel disposeSlideLayout;
    /**
     * Together with disposeBarLayout, shown only when termination is non-zero and state is 1; see
     * init.
     */
    @Bind(R.id.dispose_all_layout)
    RelativeLayout disposeAllLayout;
    @Bind(R.id.dispose_bar_layout)
    LinearLayout disposeBarLayout;
    @Bind(R.id.layoutChooseAccessory)
    LinearLayout linearLayout;

    @Bind(R.id.choose_people_text)
    TextView choosePeopleText;
    @Bind(R.id.choose_accessory_text)
    TextView chooseAccessoryText;
    /**
     * Hidden in init when termination is non-zero, and shown only after a detail response where
     * state is 0 and the response operating is "2".
     */
    @Bind(R.id.recover_text)
    TextView recoverText;
    @Bind(R.id.data_layout)
    RelativeLayout mDataLayout;
    @Bind(R.id.main_layout)
    FrameLayout mMainLayout;
    @Bind(R.id.quick_dispose_btn)
    Button quickDisposeBtn;
    @Bind(R.id.send_message_agree)
    RadioButton sendMessageAgree;
    @Bind(R.id.send_message_disagree)
    RadioButton sendMessageDisagree;
    /**
     * Visible only for operating code 2.
     */
    @Bind(R.id.send_mesage)
    LinearLayout sendMesage;
    @Bind(R.id.btn_choose_accessory)
    TextView btnChooseAccessory;

    @Bind(R.id.dispose_layout)
    LinearLayout disposeLayout;
    @Bind(R.id.tv_accessory_item)
    TextView tvAccessory;
    QuickAdapter<OfficeFileInfo> mQuickAdapter;

    /**
     * operating holds "1", "2" or "3" from the radio handlers and starts as "2" because init calls
     * toCenter. isSendMessage stays null until one of the send-message buttons is tapped and is
     * passed to ReceiveSave as it is.
     */
    String mDocId, checkId, operating, isSendMessage;
    DocumentInfo documentInfo;

    /**
     * Intent extras that default to 1 and 0 when absent; both only steer which views are visible.
     */
    int state,termination;

    /**
     * Replaced, not merged, by each REQUEST_CHOOSE_PERSON result; toSubmit checks it for null as
     * well as empty before codes 2 and 3.
     */
    ArrayList<ChooseReceiverInfo> chooseReceiverInfos = new ArrayList<ChooseReceiverInfo>();
    ViewTipModule mViewTipModule;
    /**
     * Holds at most one attachment, because each successful pick clears it first; each entry
     * carries the file name and its base64 content.
     */
    List<OfficeFileInfo> files = new ArrayList<OfficeFileInfo>();
    /**
     * The quick-instruction choices; listDialogDemo builds its dialog items from this array.
     */
    String[] suggestions = {"同意", "批准", "请各部门认真学习", "请大家认真领会精神", "尽快审批", "尽快查阅"};
    /**
     * Filled from the detail response's accessory URLs and appended to on each successful
     * response; onClick lists their titles and opens the URL at the chosen index.
     */
    List<PopuItem> popuItems = new ArrayList<>();

    @OnClick(R.id.send_message_agree)
    public void setSendMessageAgree() {
        isSendMessage = "1";
    }

    @OnClick(R.id.send_message_disagree)
    public void setSendMessageDisagree() {
        isSendMessage = "0";
    }

    /**
     * setContentView must come before ButterKnife.bind, whose required lookups throw when a view
     * is missing, and bind must come before init, which reads the bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receive_dispose);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("收文处理");
        setHeaderRightBtn("具体流程");
        init();
    }

    /**
     * Panel visibility by example: termination 0 hides both dispose layouts and leaves recoverText
     * as the layout set it. Termination 1 with state 1 shows both layouts and hides recoverText,
     * and termination 1 with any other state hides all three. Whenever ViewTipModule asks for data
     * through its callback, requestDetail runs again.
     */
    void init() {
        mDocId = getIntent().getStringExtra("docId");
        checkId = getIntent().getStringExtra("checkId");
        state = getIntent().getIntExtra("state", 1);
        termination=getIntent().getIntExtra("termination",0);

        mViewTipModule = new ViewTipModule(mActivity, mMainLayout, mDataLayout, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                requestDetail();
            }
        });

        if(termination==0){
            ViewUtils.gone(disposeAllLayout, disposeBarLayout);
        }else{
            if (state == 1) {
                ViewUtils.visible(disposeAllLayout, disposeBarLayout);
                ViewUtils.gone(recoverText);
            }
            else{
                ViewUtils.gone(disposeAllLayout, disposeBarLayout,recoverText);
            }
        }


        // Built only once even if init runs again; each row shows an OfficeFileInfo's file name in
        // name_text.
        if (mQuickAdapter == null) {
            mQuickAdapter = new QuickAdapter<OfficeFileInfo>(mActivity, R.layout.choose_grid_item) {
                @Override
                protected void convert(BaseAdapterHelper helper, OfficeFileInfo item) {
                    helper.setText(R.id.name_text, item.getFileName());
                }
            };

        }
        detailWebView.setVerticalScrollbarOverlay(true);
        detailWebView.setWebViewClient(new DIYWebViewClient());
        WebSettings settings = detailWebView.getSettings();
        settings.setUseWideViewPort(true);//设定 WebView 是否使用宽视口
        settings.setJavaScriptEnabled(true);//设定是否支持 JavaScript
        settings.setLoadWithOverviewMode(true);//设定加载方式为 WebView 预览的模式加载，与 setUseWideViewPort 配合使用有较好的加载效果

        settings.setBuiltInZoomControls(true);//设置是否支持手势缩放，默认为 false
        // Pinch zoom stays on through the settings around this line, while the on-screen zoom
        // buttons are hidden.
        settings.setDisplayZoomControls(false);
        settings.setSupportZoom(true);
        // Called directly rather than by a tap, so operating starts as "2" and the colleague and
        // send-message sections are visible before the detail arrives.
        toCenter();
        requestDetail();
    }

    @OnClick(R.id.header_right_btn)
    void toDisposeFlow() {
        ActivityNav.startDisposeFlow(mActivity, mDocId);
    }

    @OnClick(R.id.btn_choose_colleague)
    void toChhooseColleague() {
        ActivityNav.startChooseColleague(mActivity);
    }

    @OnClick(R.id.dispose_btn)
    void showDisposeLayout() {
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
            chooseReceiverInfos = (ArrayList<ChooseReceiverInfo>) data.getSerializableExtra("choosePersons");
            if (choosePeopleText != null) {
                int len = chooseReceiverInfos.size();
                if (len > 6)
                    len = 6;
                StringBuilder choosePersonSb = new StringBuilder();
                for (int i = 0; i < len; i++) {
                    choosePersonSb.append(chooseReceiverInfos.get(i).name);
                    if (i < len - 1)
                        choosePersonSb.append(",");
                }
                choosePeopleText.setText(choosePersonSb.toString());
            }
        } else if (requestCode == 1006 && resultCode == RESULT_OK) {
            Uri uri = data.getData();
            // If reading or encoding throws before files.clear, the earlier attachment and its
            // label stay as they were and only a toast is shown.
            try {
                OfficeFileInfo fileInfo = new OfficeFileInfo();
                File file = new File(GetFileUtil.getPath(mActivity, uri));
                String base64 = File2Code.encodeBase64File(GetFileUtil.getPath(mActivity, uri));
                System.out.println(base64);
                fileInfo.setStreamByte(base64);
                fileInfo.setFileName(file.getName());
                files.clear();
                files.add(fileInfo);
                chooseAccessoryText.setText(file.getName());
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.show(mActivity, "无法读取所选文件");
            }
            System.out.println();

        }
    }


    /**
     * Code 1 hides both sections, and toSubmit asks for no receivers in this case.
     */
    @OnClick(R.id.btnCenterLeft)
    void toCenterLeft() {
        showCenterLeft();
        operating = "1";
    }

    @OnClick(R.id.btnCenter)
    void toCenter() {
        showCenter();
        // Setting the check here matters when toCenter runs from init, where no tap has checked
        // the button.
        btnCenter.setChecked(true);
        operating = "2";
    }

    /**
     * Code 3 shows the colleague section but hides the send-message choice.
     */
    @OnClick(R.id.btnCenterRight)
    void toCenterRight() {
        showCenterRight();
        operating = "3";
    }

    @OnClick(R.id.recover_text)
    void recover() {

        DialogUtil.showWithOkAndCancel(mActivity, "回收", "确认回收吗", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                Recover();
            }
        });
    }

    /**
     * Sends only checkId. On any reply the server's message is shown and the screen closes,
     * whether the state is "false" or not. On failure or a thrown error the dialog closes and the
     * screen stays open.
     */
    void Recover() {
        final Dialog dialog = DialogUtil.getLoadDialog(mActivity, "回收中");
        dialog.show();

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
     * Checks run in order: a blank instruction stops the submit first, then codes "2" and "3" need
     * at least one chosen receiver, and code "1" goes straight to the request. For example,
     * operating "3" with text "同意" and no receivers shows the receiver toast and sends nothing.
     * The loading dialog is closed on every outcome, and only success closes the activity.
     */
    @OnClick(R.id.btnBottom)
    void toSubmit() {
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
        if ("3".equals(operating)) {
            if (chooseReceiverInfos == null || chooseReceiverInfos.size() <= 0) {
                ToastUtils.show(mActivity, "请选择转办人员");
                return;
            }
            System.out.println("=============");
        }
        final Dialog dialog = DialogUtil.getLoadDialog(mActivity, "处理中");
        dialog.show();
        // files may be empty and isSendMessage null at this point; both are passed on unchanged.
        DocumentWebService.getInstance().ReceiveSave(true, mDocId, checkId, operating, disposeStr, chooseReceiverInfos, files, isSendMessage, new MyAppServerTaskCallback<ReceiveSaveTask.QueryParams, ReceiveSaveTask.BodyJO, ReceiveSaveTask.ResJO>() {
            @Override
            public void onSuccess(ReceiveSaveTask.QueryParams queryParams, ReceiveSaveTask.BodyJO bodyJO, ReceiveSaveTask.ResJO resJO) {
                System.out.println("++++++++++++");
                ToastUtils.show(mActivity, "处理成功");

                dialog.cancel();
                finish();

            }

            @Override
            public void onFailure(ReceiveSaveTask.QueryParams queryParams, ReceiveSaveTask.BodyJO bodyJO, ReceiveSaveTask.ResJO resJO) {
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

    /**
     * Each success shows the data state and appends one PopuItem per accessory URL, titled 附件1,
     * 附件2 and so on by position; with no URLs, tvAccessory is hidden instead. With state 0 and a
     * response operating of "2", the recover link appears. Failure or error switches ViewTipModule
     * to its fail state.
     */
    void requestDetail() {
        DocumentWebService.getInstance().queryReceiveDetailContent(true, mDocId, checkId, new MyAppServerTaskCallback<ReceiveDetailContentTask.QueryParams, ReceiveDetailContentTask.BodyJO, ReceiveDetailContentTask.ResJO>() {
            @Override
            public void onSuccess(ReceiveDetailContentTask.QueryParams queryParams, ReceiveDetailContentTask.BodyJO bodyJO, ReceiveDetailContentTask.ResJO resJO) {
                mViewTipModule.showSuccessState();
                if (resJO.result.accessory.length == 0) {
                    tvAccessory.setVisibility(View.GONE);
                } else {
                    String[] accessoryUrls = resJO.result.accessory;
                    for (int i = 0; i < accessoryUrls.length; i++) {
                        PopuItem item = new PopuItem();
                        item.setIcon(getResources().getDrawable(R.drawable.clip));
                        item.setTitle("附件" + (i + 1));
                        item.setUrl(accessoryUrls[i]);
                        popuItems.add(item);
                    }
                }
                System.out.println(resJO.result);
                if(state==0){
                    if("2".equals(resJO.result.operating)){
                        ViewUtils.visible(recoverText);
                    }
                }
                showView(resJO.result);
            }


            @Override
            public void onFailure(ReceiveDetailContentTask.QueryParams queryParams, ReceiveDetailContentTask.BodyJO bodyJO, ReceiveDetailContentTask.ResJO resJO) {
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

    /**
     * A null document leaves the views untouched. The one-shot layout listener removes itself on
     * its first call and only reads and logs the WebView size.
     */
    void showView(DocumentInfo documentInfo) {
        if (documentInfo != null) {
            System.out.println("detailWebView==========="+detailWebView.getMeasuredHeight());
            ViewTreeObserver vto=detailWebView.getViewTreeObserver();
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    detailWebView
                            .getViewTreeObserver()
                            .removeGlobalOnLayoutListener(this);
                    detailWebView.getHeight();
                    detailWebView.getWidth();
                    System.out.println("detailWebView1111111==========="+detailWebView.getHeight());
                }
            });

            detailWebView.loadUrl(documentInfo.contributions);
            // An empty pName gives an empty line whatever the opinion. Otherwise, with pName "A",
            // the text is "A:暂无批示" when the opinion is empty and "A:同意" when it is "同意".
            if (documentInfo.opinion.isEmpty()) {
                beforeDisposeContent.setText(documentInfo.pName.isEmpty() ? documentInfo.pName : documentInfo.pName + ":暂无批示");
            } else {
                beforeDisposeContent.setText(documentInfo.pName.isEmpty() ? documentInfo.pName : documentInfo.pName + ":" + documentInfo.opinion);
            }
            mTitleText.setText(documentInfo.title);
            dateText.setText(documentInfo.createTime);

        }
    }

    /**
     * Per operating code: 1 hides both sections, 2 shows both, and 3 shows only the colleague
     * section.
     */
    public void showCenterLeft() {
        ViewUtils.invisible(mLinearLayout);
        ViewUtils.invisible(sendMesage);

    }

    private void showCenter() {
        ViewUtils.visible(mLinearLayout);
        ViewUtils.visible(sendMesage);
    }

    private void showCenterRight() {
        ViewUtils.visible(mLinearLayout);
        ViewUtils.invisible(sendMesage);
    }

    @OnClick(R.id.btn_choose_accessory)
    void addAccessoryFile() {
        showFileChooserMfile();
    }


    /**
     * Accepts any MIME type that can be opened as a stream, and 1006 is the request code
     * onActivityResult matches. If no app can handle the intent, a toast is shown instead.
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
            Toast.makeText(mActivity, "请安装文件管理器", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns 0 when the file does not exist; otherwise it returns the available() count of a
     * freshly opened stream, an int, so never more than Integer.MAX_VALUE. The stream is closed in
     * finally even if available throws.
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
     * Loads every link inside this same WebView and returns true, so the system does not hand the
     * URL to another app.
     */
    private class DIYWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

    }

    /**
     * Only a success opens the dialog; failure and error are ignored without any message.
     */
    @OnClick(R.id.quick_dispose_btn)
    void dispose() {
        DocumentWebService.getInstance().queryQuickDisposeList(true, new MyAppServerTaskCallback<QuickDisposeListTask.QueryParams, QuickDisposeListTask.BodyJO, QuickDisposeListTask.ResJO>() {
            @Override
            public void onSuccess(QuickDisposeListTask.QueryParams queryParams, QuickDisposeListTask.BodyJO bodyJO, QuickDisposeListTask.ResJO resJO) {
                listDialogDemo(resJO.result);
            }

            @Override
            public void onFailure(QuickDisposeListTask.QueryParams queryParams, QuickDisposeListTask.BodyJO bodyJO, QuickDisposeListTask.ResJO resJO) {

            }

            @Override
            public void onError(Throwable throwable) {

            }
        });

    }

    /**
     * Items come from suggestions. Choosing one replaces the whole instruction text, and the
     * negative button only closes the dialog.
     */
    private void listDialogDemo(List<QuickDisposeInfo> quickDisposeInfo) {
        List<String> nameList = new ArrayList<>();
        for (int i = 0; i < suggestions.length; i++) {
            nameList.add(suggestions[i]);
        }
        final String[] names = nameList.toArray(new String[nameList.size()]);
        new AlertDialog.Builder(mActivity).setTitle("快捷批示").setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                disposeText.setText(names[which]);
            }
        })
                .setNegativeButton("取消", null).show();
    }

    /**
     * Index which follows popuItems order, so item i opens the URL stored for attachment i+1. With
     * an empty list the dialog shows only its title.
     */
    @OnClick(R.id.tv_accessory_item)
    public void onClick() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        String[] items = new String[popuItems.size()];
        for (int i = 0; i < popuItems.size(); i++) {
            items[i] = popuItems.get(i).getTitle();
        }
        builder.setTitle("附件").setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ActivityNav.startAccessoryActivity(mActivity, popuItems.get(which).getUrl());
            }
        }).create().show();

    }
}
