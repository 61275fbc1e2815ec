/*
 * Shows one announcement. The id from the announcementId extra is sent to
 * InformAnnoucementWebService, and on success showView fills the title, date, receivers and HTML
 * body, plus a link to the first attached file. ViewTipModule switches between the data and
 * failure views and reruns requestData through its callback. initWeb configures the WebView once,
 * and the body is loaded only when a successful response reaches showView.
 */
package com.belravel.schooleducation.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belravel.schooleducation.BaseActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.bean.AnnouncementDetailsInfo;
import com.belravel.schooleducation.bean.NoticeFileInfo;
import com.belravel.schooleducation.sys.ActivityNav;
import com.belravel.schooleducation.util.ViewTipModule;
import com.belravel.schooleducation.util.ViewUtils;
import com.belravel.schooleducation.webapi.InformAnnoucementWebService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.AnnouncementDetailsTask;

public class AnnouncementDetailsActivity extends BaseActivity {
    @Bind(R.id.title_text)
    TextView titleText;
    @Bind(R.id.read_people_text)
    TextView readPeopleText;
    @Bind(R.id.time_text)
    TextView timeText;
    @Bind(R.id.content_text)
    WebView contentText;
    @Bind(R.id.data_layout)
    LinearLayout mDataLayout;
    @Bind(R.id.main_layout)
    FrameLayout mMainLayout;

    String announcementId;
    ViewTipModule mViewTipModule;
    @Bind(R.id.file_name_text)
    TextView fileNameText;
    @Bind(R.id.file_layout)
    LinearLayout fileLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_announcement_details);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("通知公告");
        // init starts the request before initWeb configures the WebView; showView is the only
        // place that loads content into it.
        init();
        initWeb();
    }

    void init() {
        announcementId = getIntent().getStringExtra("announcementId");
        mViewTipModule = new ViewTipModule(mActivity, mMainLayout, mDataLayout, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                requestData();
            }
        });
        requestData();
    }

    void initWeb() {
        WebSettings webSettings = contentText.getSettings();
        // Single-column layout with overview mode fits the body to the screen width and zoom
        // remains available. JavaScript stays off, so script inside the announcement body does not
        // run.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setJavaScriptEnabled(false);
    }

    void requestData() {
        InformAnnoucementWebService.getInstance().queryAnnouncementDetails(true, announcementId, new MyAppServerTaskCallback<AnnouncementDetailsTask.QueryParams, AnnouncementDetailsTask.BodyJO, AnnouncementDetailsTask.ResJO>() {
            @Override
            public void onSuccess(AnnouncementDetailsTask.QueryParams queryParams, AnnouncementDetailsTask.BodyJO bodyJO, AnnouncementDetailsTask.ResJO resJO) {
                mViewTipModule.showSuccessState();
                showView(resJO.result);
            }

            @Override
            public void onFailure(AnnouncementDetailsTask.QueryParams queryParams, AnnouncementDetailsTask.BodyJO bodyJO, AnnouncementDetailsTask.ResJO resJO) {
                mViewTipModule.showFailState();
            }

            @Override
            public void onError(Throwable throwable) {
                mViewTipModule.showFailState();
            }
        });
    }

    void showView(AnnouncementDetailsInfo announcementDetailsInfo) {
        if (announcementDetailsInfo != null) {
            titleText.setText(announcementDetailsInfo.title);
            timeText.setText(announcementDetailsInfo.date);
            // Wrapping the body in a span with word-break:break-all lets long unbroken strings
            // wrap instead of widening the page. For example, content <b>Hi</b> becomes <span
            // style='word-break:break-all;'><b>Hi</b></span>.
            String html = "<span style='word-break:break-all;'>" + announcementDetailsInfo.content + "</span>";
            // A null base URL makes relative links and images in the body resolve against
            // about:blank, so only absolute addresses load.
            contentText.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
            readPeopleText.setText(announcementDetailsInfo.allReceivePerson);

            // Only the first attachment is shown, even when fileList holds several; a null or
            // empty list hides the file row.
            if (announcementDetailsInfo.fileList != null && announcementDetailsInfo.fileList.size() > 0) {
                ViewUtils.visible(fileLayout);
                // fileInfo is final so the click listener can capture it; tapping the file name
                // opens the preview for that file's path.
                final NoticeFileInfo fileInfo = announcementDetailsInfo.fileList.get(0);
                fileNameText.setText(fileInfo.originalFile);

                fileNameText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityNav.startFilePreview(mActivity, fileInfo.path);
                    }
                });
            } else {
                ViewUtils.gone(fileLayout);
            }
        }
    }
}
