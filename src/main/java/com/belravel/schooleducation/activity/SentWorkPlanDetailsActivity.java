/*
 * Shows one sent work-plan item and lets the user choose a handling option, colleagues and an
 * attachment file. onCreate inflates the layout, binds the views and sets the header. init then
 * reads workId, checkId and termination from the intent, hides the dispose panels, selects the
 * middle option and asks the web service for the details. On success the title, date and web view
 * are filled. On failure the tip module shows a fail state, and its retry callback runs
 * requestDetail again. The three radio handlers set operating to "1", "2" or "3" and toggle
 * mLinearLayout. The colleague and file choosers report back through onActivityResult, which fills
 * chooseReceiverInfos and files.
 */
package com.belravel.schooleducation.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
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

import com.belravel.schooleducation.BaseActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.bean.ChooseReceiverInfo;
import com.belravel.schooleducation.bean.OfficeFileInfo;
import com.belravel.schooleducation.bean.WorkPlanDetailsInfo;
import com.belravel.schooleducation.sys.ActivityNav;
import com.belravel.schooleducation.sys.IntentRequestCode;
import com.belravel.schooleducation.util.File2Code;
import com.belravel.schooleducation.util.GetFileUtil;
import com.belravel.schooleducation.util.ViewTipModule;
import com.belravel.schooleducation.util.ViewUtils;
import com.belravel.schooleducation.webapi.WorkPlanWebService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.WorkPlanDetailsTask;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import me.next.slidebottompanel.SlideBottomPanel;

public class SentWorkPlanDetailsActivity extends BaseActivity {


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

    //标题,时间,内容等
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

    /**
     * Taken from the "workId" intent extra. It is sent with the detail query and passed on to the
     * dispose-flow screen.
     */
    String workId;
    int state;
    ViewTipModule mViewTipModule;

    @Bind(R.id.data_layout)
    RelativeLayout mDataLayout;
    @Bind(R.id.main_layout)
    FrameLayout mMainLayout;
    String checkId;
    /**
     * Replaced as a whole, not appended to, each time the colleague chooser returns OK.
     */
    ArrayList<ChooseReceiverInfo> chooseReceiverInfos = new ArrayList<>();
    @Bind(R.id.btn_choose_accessory)
    TextView btnChooseAccessory;

    /**
     * Gains one entry for each file read successfully, while chooseAccessoryText shows only the
     * latest file name.
     */
    List<OfficeFileInfo> files=new ArrayList<>();

    /**
     * Read from the "termination" extra and set to 0 when the extra is absent.
     */
    int termination;
    @Bind(R.id.layoutChoose)
    LinearLayout mLinearLayout;


    /**
     * setContentView must come before ButterKnife.bind, because bind looks up views in the
     * inflated layout. init must come after bind, because it uses the bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_send_dispose);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("工作安排");
        setHeaderRightBtn("具体流程");
        init();
    }

    /**
     * Holds "1", "2" or "3" for the left, middle or right option. It is "2" right after init,
     * because init calls toCenter.
     */
    String operating;

    void init() {
        workId = getIntent().getStringExtra("workId");
        checkId = getIntent().getStringExtra("checkId");
        termination = getIntent().getIntExtra("termination", 0);

        // The callback lets the tip module reload the data itself, for example after a failed
        // load, by calling requestDetail again.
        mViewTipModule = new ViewTipModule(mActivity, mMainLayout, mDataLayout, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                requestDetail();
            }
        });

        ViewUtils.gone(disposeAllLayout, disposeBarLayout, recoverText);

        // Called directly rather than through a tap, so toCenter checks btnCenter itself and sets
        // the starting option.
        toCenter();
        detailWebView.setVerticalScrollbarOverlay(true);

        WebSettings ws = detailWebView.getSettings();
        // Wide viewport plus overview mode scale the loaded page to fit the view's width. Zoom
        // support lets the user enlarge it again.
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        ws.setJavaScriptEnabled(true);
        ws.setSupportZoom(true);

        requestDetail();
    }


    @OnClick(R.id.header_right_btn)
    void toDisposeFlow() {
        ActivityNav.startDisposeFlow(mActivity, workId);
    }

    @OnClick(R.id.btn_choose_colleague)
    void toChhooseColleague() {
        ActivityNav.startChooseColleague(mActivity);
    }

    /**
     * Handles two results. One is the colleague chooser, keyed by
     * IntentRequestCode.REQUEST_CHOOSE_PERSON. The other is the file picker, keyed by 1006, which
     * matches the code passed in showFileChooserMfile.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == IntentRequestCode.REQUEST_CHOOSE_PERSON && resultCode == Activity.RESULT_OK) {
            // The extra is cast to ArrayList<ChooseReceiverInfo> without a check, so the chooser
            // must put a list of that type under "choosePersons".
            chooseReceiverInfos = (ArrayList<ChooseReceiverInfo>) data.getSerializableExtra("choosePersons");
            if (choosePeopleText != null) {
                int len = chooseReceiverInfos.size();
                // Shows at most six names, but the full list is kept. With 8 picks A to H the text
                // is "A,B,C,D,E,F", and with 3 picks it is "A,B,C". The comma goes only between
                // names, so there is never a trailing comma.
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
        } else if (requestCode == 1006 && resultCode == Activity.RESULT_OK) { //选择文件请求
            Uri uri = data.getData();
            try {
                OfficeFileInfo officeFileInfo = new OfficeFileInfo();
                // The content Uri is turned into a file path. The File is used only for its name,
                // and the file's bytes are stored as a Base64 string in streamByte.
                File file = new File(GetFileUtil.getPath(mActivity, uri));
                String str = File2Code.encodeBase64File(GetFileUtil.getPath(mActivity, uri));
                System.out.println(str);
                officeFileInfo.setStreamByte(str);
                officeFileInfo.setFileName(file.getName());
                files.add(officeFileInfo);
                chooseAccessoryText.setText(officeFileInfo.getFileName());
            }catch (Exception e){
                e.printStackTrace();
                Toast.makeText(mActivity, "文件读取失败", Toast.LENGTH_SHORT).show();
            }
            System.out.println();
        }
    }

    @OnClick(R.id.btnCenterLeft)
    void toCenterLeft() {
        showCenterLeft();
        operating = "1";
    }

    /**
     * Unlike the other two handlers, this one also checks its radio button, because init calls it
     * with no tap.
     */
    @OnClick(R.id.btnCenter)
    void toCenter() {
        showCenter();
        btnCenter.setChecked(true);
        operating = "2";
    }

    @OnClick(R.id.btnCenterRight)
    void toCenterRight() {
        showCenterRight();
        operating = "3";
    }


    /**
     * Each call sends a new query; nothing here cancels an earlier one. Success switches the tip
     * module to its data view before showView fills it, and a failure or error both show the fail
     * state.
     */
    void requestDetail() {
        WorkPlanWebService.getInstance().queryWorkPlanDetails(true, workId, checkId, new MyAppServerTaskCallback<WorkPlanDetailsTask.QueryParams, WorkPlanDetailsTask.BodyJO, WorkPlanDetailsTask.ResJO>() {
            @Override
            public void onSuccess(WorkPlanDetailsTask.QueryParams queryParams, WorkPlanDetailsTask.BodyJO bodyJO, WorkPlanDetailsTask.ResJO resJO) {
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

    /**
     * A null result leaves the title, date and web view unchanged, even though the success state
     * is already showing.
     */
    void showView(WorkPlanDetailsInfo workPlanDetailsInfo) {
        if (workPlanDetailsInfo != null) {
            // The accessory value is loaded as a URL, so the attachment is shown as a web page.
            detailWebView.loadUrl(workPlanDetailsInfo.accessory);
            mTitleText.setText(workPlanDetailsInfo.title);

            dateText.setText(workPlanDetailsInfo.createTime);

        }
    }


    /**
     * The left and right options use INVISIBLE, which hides mLinearLayout but keeps its space in
     * the layout. Only the middle option shows it.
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

    @OnClick(R.id.btn_choose_accessory)
    void addAccessoryFile() {
        showFileChooserMfile();
    }
    /**
     * Asks for any MIME type that can be opened as a stream, and wraps the request in a chooser so
     * the user picks the app. If no app can handle the request, a toast is shown in place of the
     * picker.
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
     * Uses available() on a newly opened stream as the size and closes the stream in finally. It
     * returns 0 and prints a message when the file does not exist, and an open failure is passed
     * to the caller.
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
