/*
 * Shows one email's details. The email id and a flag come from the launching intent, and the mail
 * is fetched through MailService on every resume and on retry. A successful reply fills the title,
 * time, HTML body, recipient and first attachment, and switches the screen from its tip state to
 * the data layout. The fetched MailInfo is kept and handed to the reply, forward and edit screens,
 * and the edit button in the header shows only for drafts.
 */
package com.belravel.schooleducation.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belravel.schooleducation.BaseActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.bean.MailInfo;
import com.belravel.schooleducation.bean.NoticeFileInfo;
import com.belravel.schooleducation.sys.ActivityNav;
import com.belravel.schooleducation.util.ViewTipModule;
import com.belravel.schooleducation.util.ViewUtils;
import com.belravel.schooleducation.webapi.MailService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.MailDetailsTask;

/**
 * 邮件详情页
 */
public class EmailDetailsActivity extends BaseActivity {
    @Bind(R.id.header_back_btn)
    ImageButton headerBackBtn;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.header_right_layout)
    LinearLayout headerRightLayout;
    @Bind(R.id.title_text)
    TextView titleText;
    @Bind(R.id.time_text)
    TextView timeText;
    @Bind(R.id.content_text)
    WebView contentText;//邮件内容
    @Bind(R.id.file_name_text)
    TextView fileNameText;
    @Bind(R.id.file_layout)
    LinearLayout fileLayout;
    @Bind(R.id.reply_mail_btn)
    Button replyMailBtn;
    @Bind(R.id.transpond_mail_btn)
    Button transpondMailBtn;
    @Bind(R.id.data_layout)
    RelativeLayout mDataLayout;
    @Bind(R.id.main_layout)
    FrameLayout mMainLayout;
    @Bind(R.id.header_right_btn)
    TextView headerRightBtn;
    @Bind(R.id.all_receive_layout)
    LinearLayout allReceiveLayout;
    @Bind(R.id.layoutChoose)
    LinearLayout layoutChoose;
    @Bind(R.id.person_text)
    TextView mPerson;
    /**
     * Holds the result of the last successful request, null until one arrives; the three button
     * handlers pass it on as it is.
     */
    MailInfo mailInfo;
    ViewTipModule mViewTipModule;
    String emId;//邮件id
    /**
     * Sent unchanged with emId in every detail request.
     */
    String flag;

    /**
     * setContentView must come before ButterKnife.bind so the ids can be found, and init runs here
     * so emId and mViewTipModule are set before the first onResume request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_details);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("邮件详情");
        setHeaderRightBtn("编辑");
        init();
    }

    void init() {
        emId = this.getIntent().getStringExtra("emId");
        flag = this.getIntent().getStringExtra("flag");
        WebSettings settings = contentText.getSettings();
        // SINGLE_COLUMN with overview mode fits the mail's HTML to the screen width instead of
        // making the user scroll sideways.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        // Script in the mail body is not run when the HTML is loaded.
        settings.setJavaScriptEnabled(false);
        // The tip module switches between the main and data layouts; its getData callback is the
        // retry path and repeats the same request.
        mViewTipModule = new ViewTipModule(mActivity, mMainLayout, mDataLayout, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                requestData();
            }
        });
    }

    /**
     * 重新加载数据
     */
    @Override
    public void onResume() {
        super.onResume();
        // Fetching here rather than only in onCreate refreshes the details each time the screen
        // returns, for example after a draft has been edited.
        requestData();
    }

    private void requestData() {
        MailService.getInstance().mailDetail(true, emId, flag, new MyAppServerTaskCallback<MailDetailsTask.QueryParams, MailDetailsTask.BodyJO, MailDetailsTask.ResJO>() {
            @Override
            public void onSuccess(MailDetailsTask.QueryParams queryParams, MailDetailsTask.BodyJO bodyJO, MailDetailsTask.ResJO resJO) {
                mViewTipModule.showSuccessState();
                // Stored even when the result is null, so a later button tap passes null.
                mailInfo = resJO.result;
                // Comparing from the literal avoids calling equals on a null type; any type other
                // than "draft" hides the edit button.
                if (resJO.result != null && "draft".equals(resJO.result.type)) {
                    headerRightBtn.setVisibility(View.VISIBLE);
                } else {
                    headerRightBtn.setVisibility(View.GONE);
                }
                // show repeats the null check, so a success with no result leaves the views
                // unchanged.
                show(resJO.result);
            }

            @Override
            public void onFailure(MailDetailsTask.QueryParams queryParams, MailDetailsTask.BodyJO bodyJO, MailDetailsTask.ResJO resJO) {
                // A failure reply and a thrown error both lead to the same fail state, from which
                // the tip module can retry.
                mViewTipModule.showFailState();
            }

            @Override
            public void onError(Throwable throwable) {
                mViewTipModule.showFailState();
            }
        });
    }

    void show(MailInfo mailInfo) {
        if (mailInfo != null) {
            titleText.setText(mailInfo.title);
            timeText.setText(mailInfo.createDate);
            contentText.loadDataWithBaseURL(null, mailInfo.content, "text/html", "utf-8", null);// 加载富文本/html
            // The file count goes into the same TextView that takes the attachment name below, so
            // it stays visible only if the name does not replace it.
            fileNameText.setText(mailInfo.fileCount);
            mPerson.setText(mailInfo.recEmp.name);
            // Only the first attachment is shown; with a null or empty list the whole file area is
            // hidden.
            if (mailInfo.mailFiles != null && mailInfo.mailFiles.size() > 0) {
                ViewUtils.visible(fileLayout);
                NoticeFileInfo fileInfo = mailInfo.mailFiles.get(0);
                fileNameText.setText(fileInfo.name);
                fileNameText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The preview opens the URL of the attachment captured when show ran, not
                        // that of a later load.
                        ActivityNav.startFilePreview(mActivity, fileInfo.url);
                    }
                });
            } else {
                ViewUtils.gone(fileLayout);
            }

        }
    }

    /**
     * 回复邮件
     */
    @OnClick(R.id.reply_mail_btn)
    void toreply() {
        // Passes the current mailInfo to the reply screen.
        ActivityNav.startReplyMail(mActivity, mailInfo);
    }

    /**
     * 转发按钮
     */
    @OnClick(R.id.transpond_mail_btn)
    void totranspond() {
        // Passes the current mailInfo to the forward screen.
        ActivityNav.startTranspondMail(mActivity, mailInfo);
    }

    /**
     * 写邮件界面
     */
    @OnClick(R.id.header_right_btn)
    void toWriteMailActivity() {
        // Opens the edit screen for the draft with the current mailInfo.
        ActivityNav.startEmailDetailsCao(mActivity, mailInfo);
    }
}
