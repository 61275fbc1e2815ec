/*
 * Shows one outgoing document and lets the user record a decision on it. init reads the document
 * and step ids from the launching Intent, sets which panels are visible, selects operation "2" by
 * default, and requests the detail, whose success callback fills the WebView, the text fields and
 * the attachment list. The user then sets the operation through the three radio buttons, types or
 * picks a remark, and may add colleagues and files, which come back through onActivityResult into
 * chooseReceiverInfos and files. toSubmit checks these shared fields and sends them all in one
 * save request. A confirmed recovery request and a canned-remark dialog are also offered.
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
import com.belravel.schooleducation.webapi.task.SendDetailContentTask;
import com.belravel.schooleducation.webapi.task.SendSaveTask;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import me.next.slidebottompanel.SlideBottomPanel;

import prompter.iess.langyi.popwindows.PopuItem;

public class SendDetailActivity extends BaseActivity {

    @Bind(R.id.btn_choose_accessory)
    TextView btnChooseAccessory;
    @Bind(R.id.layoutChoose)
    LinearLayout mLinearLayout;
    @Bind(R.id.header_back_btn)
    ImageButton headerBackBtn;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.header_right_btn)
    TextView headerRightBtn;
    @Bind(R.id.header_right_layout)
    LinearLayout headerRightLayout;
    @Bind(R.id.layoutChooseAccessory)
    LinearLayout linearLayout;
    @Bind(R.id.right_text)
    TextView rightText;
    @Bind(R.id.dispose_text)
    EditText disposeText;
    @Bind(R.id.title_text)
    TextView mTitleText;
    @Bind(R.id.unit_text)
    TextView unitText;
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
    @Bind(R.id.before_dispose_content)
    TextView beforeDisposeContent;
    @Bind(R.id.recover_text)
    TextView recoverText;
    @Bind(R.id.dispose_slide_layout)
    SlideBottomPanel disposeSlideLayout;
    @Bind(R.id.dispose_all_layout)
    RelativeLayout disposeAllLayout;
    @Bind(R.id.dispose_bar_layout)
    LinearLayout disposeBarLayout;
    @Bind(R.id.choose_people_text)
    TextView choosePeopleText;
    @Bind(R.id.choose_accessory_text)
    TextView chooseAccessoryText;
    @Bind(R.id.data_layout)
    RelativeLayout mDataLayout;
    @Bind(R.id.main_layout)
    FrameLayout mMainLayout;
    @Bind(R.id.tv_accessory_item)
    TextView tvAccessoryItem;


    //发件id
    String mDocId;
    //处理id
    String checkId;
    //公文状态
    int state;
    //收件类状态
    int termination;
    //视图
    ViewTipModule mViewTipModule;
    //选择人员的集合
    ArrayList<ChooseReceiverInfo> chooseReceiverInfos = new ArrayList<>();
    /**
     * Each successfully picked file is appended here with its contents as Base64. Entries are
     * never removed, so every file picked on this screen is sent with the save request.
     */
    List<OfficeFileInfo> files = new ArrayList<>();

    /**
     * 附件
     */
    List<PopuItem> popuItems = new ArrayList<>();

    DocumentInfo documentInfo = new DocumentInfo();

    //批示单选项操作标识
    String operating;

    /**
     * The canned remarks offered by the quick-remark dialog; picking one overwrites the remark
     * field.
     */
    String[] suggestions = new String[]{
            "同意",
            "批准",
            "请各部门认真学习",
            "请大家认真领会精神",
            "尽快审批",
            "尽快查阅"
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, or the required-view lookups find
        // nothing and throw.
        setContentView(R.layout.activity_send_dispose);
        ButterKnife.bind(this);

        // Header setup and init run after binding because both write to bound views.
        setHeaderBackBtn();
        setHeaderTitle("发文处理");
        setHeaderRightBtn("具体流程");
        init();
    }


    /**
     * Panel visibility is settled here from termination and state before the detail arrives; the
     * detail callback may later reveal recoverText. toCenter runs before any tap so operating is
     * never null when submit is pressed.
     */
    void init() {
        mDocId = getIntent().getStringExtra("docId");
        checkId = getIntent().getStringExtra("checkId");
        state = getIntent().getIntExtra("state", 1);
        //收件发件类区分
        termination = getIntent().getIntExtra("termination", 0);

        // The callback is the retry hook: when the module's failure view asks for data again, the
        // detail request is re-sent.
        mViewTipModule = new ViewTipModule(mActivity, mMainLayout, mDataLayout, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                requestDetail();
            }
        });
        // Cases traced: termination 0 hides the panel and bar; termination 1 with state 1 shows
        // them and hides recover; termination 1 with any other state hides all three.
        if (termination == 0) {
            ViewUtils.gone(disposeAllLayout, disposeBarLayout);
        } else {

            if (state == 1) {
                ViewUtils.visible(disposeAllLayout, disposeBarLayout);
                ViewUtils.gone(recoverText);

            } else {
                ViewUtils.gone(disposeAllLayout, disposeBarLayout, recoverText);
            }
        }


        //默认选中中间按钮
        toCenter();


        // Wide viewport with overview mode fits the page to the screen width; zoom and JavaScript
        // let the loaded document page scale and run its scripts.
        detailWebView.setVerticalScrollbarOverlay(true);
        WebSettings webSettings = detailWebView.getSettings();
        webSettings.setUseWideViewPort(true);//设置此属性，可任意比例缩放。
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);

        // Requested last so the WebView settings and ViewTipModule exist before the response can
        // arrive.
        requestDetail();
    }

    @OnClick(R.id.header_right_btn)
    void toDisposeFlow() {
        // Opens the flow screen for this document using only mDocId.
        ActivityNav.startDisposeFlow(mActivity, mDocId);
    }

    //选择转办人
    @OnClick(R.id.btn_choose_colleague)
    void toChhooseColleague() {
        // The picked people are read back in onActivityResult from a REQUEST_CHOOSE_PERSON result.
        ActivityNav.startChooseColleague(mActivity);
    }

    @OnClick(R.id.dispose_btn)
    void showDisposeLayout() {


        // Toggles the bottom slide panel: a tap hides it when showing and shows it otherwise.
        if (disposeSlideLayout.isPanelShowing()) {
            disposeSlideLayout.hide();
        } else {
            disposeSlideLayout.show();
        }
    }

    //接受活的人员
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Any other request code, or a cancelled result, falls through both branches and changes
        // nothing.
        if (requestCode == IntentRequestCode.REQUEST_CHOOSE_PERSON && resultCode == RESULT_OK) {
            // The received list replaces the current one, so choosing again discards earlier
            // picks.
            chooseReceiverInfos = (ArrayList<ChooseReceiverInfo>) data.getSerializableExtra("choosePersons");

            //人员回显
            if (choosePeopleText != null) {
                // At most the first six names are shown, joined by commas with none trailing; 8
                // people show names 1 to 6 with 5 commas, and the full list is still kept for
                // submit.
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
                choosePeopleText.setText(choosePersonSb.toString());
            }

        } else if (requestCode == 1006 && resultCode == RESULT_OK) {
            // Get the Uri of the selected file
            Uri uri = data.getData();
            // Get the path
            try {
                OfficeFileInfo fileInfo = new OfficeFileInfo();

                // The Uri is resolved to a filesystem path here and again for encoding; the whole
                // file is read into one Base64 string held in memory until submit.
                File file = new File(GetFileUtil.getPath(mActivity, uri));

                String base64 = File2Code.encodeBase64File(GetFileUtil.getPath(mActivity, uri));
                System.out.println(base64);
                fileInfo.setStreamByte(base64);
                fileInfo.setFileName(file.getName());
                // The entry is added only after encoding and naming succeed, so a failed pick
                // leaves files unchanged and only shows the failure toast.
                files.add(fileInfo);

                //文件名称回显
                chooseAccessoryText.setText(fileInfo.getFileName());
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.show(mActivity, "附件添加失败");
            }

            System.out.println();

        }
    }

    /**
     * Operation "1" hides the colleague row; INVISIBLE keeps its space, so the layout does not
     * shift. Submit then needs no receivers.
     */
    @OnClick(R.id.btnCenterLeft)
    void toCenterLeft() {
        showCenterLeft();
        operating = "1";
    }

    @OnClick(R.id.btnCenter)
    void toCenter() {
        showCenter();
        // Checked explicitly because init calls this without a tap, when the radio button would
        // otherwise stay unchecked.
        btnCenter.setChecked(true);
        operating = "2";
    }

    /**
     * Operation "3" shows the colleague row like "2", and submit then requires at least one
     * receiver.
     */
    @OnClick(R.id.btnCenterRight)
    void toCenterRight() {
        showCenterRight();
        operating = "3";
    }

    //回收
    @OnClick(R.id.recover_text)
    void recover() {
        // Recovery runs only after the user confirms in the dialog.
        DialogUtil.showWithOkAndCancel(mActivity, "回收", "确认回收吗", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                Recover();
            }
        });
    }

    /**
     * Sends checkId with a loading dialog up. On any success reply the server's message is toasted
     * and the screen closes whether result.state is "false" or not; a failure or error only closes
     * the dialog and leaves the screen open.
     */
    void Recover() {
        final Dialog dialog = DialogUtil.getLoadDialog(mActivity, "回收中");
        dialog.show();
        DocumentWebService.getInstance().recoverDocument(true,
                checkId, new MyAppServerTaskCallback<DocumentRecoverTask.QueryParams,
                DocumentRecoverTask.BodyJO, DocumentRecoverTask.ResJO>() {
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


    //底部按钮提交
    @OnClick(R.id.btnBottom)
    void toSubmit() {
        // A blank remark stops submission before any operation check.
        final String disposeStr = disposeText.getText().toString();
        if (MyTextUtils.isBlank(disposeStr)) {
            ToastUtils.show(mActivity, "请输入批示");
        } else {
            // Operations "2" and "3" both need a non-empty receiver list; "1" skips both checks,
            // so a remark with no receivers is enough to submit it.
            if ("2".equals(operating)) {
                if (chooseReceiverInfos == null || chooseReceiverInfos.size() <= 0) {
                    ToastUtils.show(mActivity, "请选择转办人员");
                    return;
                } else {
                    System.out.println("=============");
                }

            }
            if ("3".equals(operating)) {
                if (chooseReceiverInfos == null || chooseReceiverInfos.size() <= 0) {
                    ToastUtils.show(mActivity, "请选择转办人员");
                    return;
                } else {
                    System.out.println("=============");
                }

            }
            // Every piece of screen state goes in one request: ids, the operation code, the
            // remark, the receivers and all queued files. Success closes the screen; failure keeps
            // the inputs so the user can retry.
            final Dialog dialog = DialogUtil.getLoadDialog(mActivity, "处理中");
            dialog.show();
            DocumentWebService.getInstance().SendSave(true, mDocId,
                    checkId, operating, disposeStr, chooseReceiverInfos, files, new MyAppServerTaskCallback<SendSaveTask.QueryParams,
                            SendSaveTask.BodyJO, SendSaveTask.ResJO>() {
                        @Override
                        public void onSuccess(SendSaveTask.QueryParams queryParams, SendSaveTask.BodyJO bodyJO, SendSaveTask.ResJO resJO) {
                            System.out.println("++++++++++++");
                            ToastUtils.show(mActivity, "处理成功");
                            dialog.cancel();
                            finish();

                        }

                        @Override
                        public void onFailure(SendSaveTask.QueryParams queryParams, SendSaveTask.BodyJO bodyJO, SendSaveTask.ResJO resJO) {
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


    }

    /**
     * Success switches ViewTipModule to its data view, builds the attachment items, may reveal
     * recovery, then fills the views through showView. Failure and error show the failure view,
     * whose retry calls this method again.
     */
    void requestDetail() {
        DocumentWebService.getInstance().querySendDetailContent(true, mDocId, checkId,
                new MyAppServerTaskCallback<SendDetailContentTask.QueryParams, SendDetailContentTask.BodyJO,
                        SendDetailContentTask.ResJO>() {
                    @Override
                    public void onSuccess(SendDetailContentTask.QueryParams queryParams, SendDetailContentTask.BodyJO bodyJO, SendDetailContentTask.ResJO resJO) {
                        mViewTipModule.showSuccessState();


                        //得到附件数组
                        System.out.println(resJO.result);
                        // With no attachments the label is hidden, so its dialog cannot open
                        // empty.
                        if (resJO.result.accessory.length == 0) {
                            tvAccessoryItem.setVisibility(View.GONE);
                        } else {
                            String[] url = resJO.result.accessory;

                            for (int i = 0; i < url.length; i++) {
                                PopuItem item = new PopuItem();
                                item.setIcon(getResources().getDrawable(R.drawable.clip));
                                // Titles are numbered from 1: three URLs give the suffixes 1, 2
                                // and 3, each item keeping its own URL.
                                item.setTitle("附件" + (i + 1));
                                item.setUrl(url[i]);
                                popuItems.add(item);
                            }
                        }


                        // The recover label is shown only when the screen was opened with state 0
                        // and the server reports operating "2"; otherwise it keeps the visibility
                        // init gave it.
                        if (state == 0&&"2".equals(resJO.result.operating)) {
                            //已处理的公文显示回收
                            ViewUtils.visible(recoverText);

                        }
                        showView(resJO.result);
                    }

                    @Override
                    public void onFailure(SendDetailContentTask.QueryParams queryParams, SendDetailContentTask.BodyJO bodyJO, SendDetailContentTask.ResJO resJO) {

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
     * A null document leaves every view as it was.
     */
    void showView(DocumentInfo documentInfo) {

        if (documentInfo != null) {

            // The document's text field is loaded as a URL, so the WebView shows the page at that
            // address.
            detailWebView.loadUrl(documentInfo.text);


            // When pName is blank it is shown as is; otherwise it is prefixed to the opinion after
            // a colon, or to a placeholder when the opinion is blank, so pName "X" with no opinion
            // shows "X:" followed by that placeholder.
            if (MyTextUtils.isBlank(documentInfo.opinion)) {
                beforeDisposeContent.setText(
                        MyTextUtils.isBlank(documentInfo.pName) ?
                                documentInfo.pName :
                                (documentInfo.pName + ":暂无批示"));

            } else {
                beforeDisposeContent.setText(
                        MyTextUtils.isBlank(documentInfo.pName) ?
                                documentInfo.pName :
                                (documentInfo.pName + ":" + documentInfo.opinion));

            }

            mTitleText.setText(documentInfo.title);

            dateText.setText(documentInfo.create);
        }
    }

    public void showCenterLeft() {

        // Operation "1" hides the colleague row, while "2" and "3" show it.
        ViewUtils.invisible(mLinearLayout);
    }

    private void showCenter() {

        ViewUtils.visible(mLinearLayout);
    }

    private void showCenterRight() {

        ViewUtils.visible(mLinearLayout);
    }

    /**
     * 上传附件
     */

    @OnClick(R.id.btn_choose_accessory)
    void addAccessoryFile() {
        showFileChooserMfile();
    }

    private void showFileChooserMfile() {
            /* Choose a file using the Intent */
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            startActivityForResult(
                    Intent.createChooser(intent, "请选择一个要上传的文件"),
                    1006);
        } catch (ActivityNotFoundException ex) {
            // Shown when no app can handle the request, so the tap fails without crashing.
            Toast.makeText(mActivity, "请安装文件管理器", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * For an existing file this returns what the stream reports as available, and 0 when the file
     * does not exist; the stream is closed in the finally block even if that call throws.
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

    //    快捷处理
    @OnClick(R.id.quick_dispose_btn)
    void dispose() {
        // Success opens the quick-remark list; failure and error do nothing visible.
        DocumentWebService.getInstance().queryQuickDisposeList(true, new MyAppServerTaskCallback<QuickDisposeListTask.QueryParams,
                QuickDisposeListTask.BodyJO, QuickDisposeListTask.ResJO>() {
            @Override
            public void onSuccess(QuickDisposeListTask.QueryParams queryParams, QuickDisposeListTask.BodyJO bodyJO, QuickDisposeListTask.ResJO resJO) {
                //列表显示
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
     * Choices come from the suggestions array, and a pick replaces the whole remark text rather
     * than appending to it.
     */
    private void listDialogDemo(List<QuickDisposeInfo> quickDisposeInfo) {
        List<String> nameList = new ArrayList<>();
        for (int i = 0; i < suggestions.length; i++) {
            nameList.add(suggestions[i]);
        }

        final String[] names = nameList.toArray(new String[nameList.size()]);
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle("快捷批示");
        builder.setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                disposeText.setText(names[which]);
            }

        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }


    //点击查看附件
    @OnClick(R.id.tv_accessory_item)
    public void onClick() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // Titles are copied in list order, so the tapped index also picks the matching URL from
        // popuItems.
        final String items[] = new String[popuItems.size()];
        for (int i = 0; i < popuItems.size(); i++) {
            items[i] = popuItems.get(i).getTitle();
        }

        builder.setTitle("附件").setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Opens the attachment screen with the chosen item's URL.
                ActivityNav.startAccessoryActivity(mActivity, popuItems.get(which).getUrl());
            }
        });

        builder.create().show();
    }
}
