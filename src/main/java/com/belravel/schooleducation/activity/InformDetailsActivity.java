/*
 * Shows one announcement fetched by the id passed in the launching intent. init builds a
 * ViewTipModule around the main and data layouts whose retry callback re-runs requestData,
 * configures the content WebView, then issues the first request. On success the tip module
 * switches to the data state and showView fills title, date, HTML body, receiver counts and the
 * first attachment; on failure or error it switches to the fail state. Tapping the choose row
 * opens the query screen for the same id.
 */
package com.belravel.schooleducation.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

public class InformDetailsActivity extends BaseActivity {


    String informId;

    @Bind(R.id.layoutChoose)
    LinearLayout mLinearLayout;

    @Bind(R.id.title_text)
    TextView titleText;

    @Bind(R.id.time_text)
    TextView timeText;

    @Bind(R.id.content_text)
    WebView contentText;

    @Bind(R.id.all_receive_person_text)
    TextView allReceivePersonText;

    @Bind(R.id.looked_person_text)
    TextView lookedPersonText;

    @Bind(R.id.no_looked_people_text)
    TextView noLookedPeopleText;

    @Bind(R.id.all_receive_layout)
    LinearLayout allReceiveLayout;

    @Bind(R.id.no_looked_people_layout)
    LinearLayout noLookedPeopleLayout;

    @Bind(R.id.data_layout)
    RelativeLayout mDataLayout;

    @Bind(R.id.main_layout)
    FrameLayout mMainLayout;

    @Bind(R.id.file_name_text)
    TextView fileNameText;

    @Bind(R.id.file_layout)
    LinearLayout fileLayout;
    ViewTipModule mViewTipModule;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inform_details);
        ButterKnife.bind(this);

        setHeaderBackBtn();
        setHeaderTitle("通知公告");

        init();
    }

    void init() {
        // The id is used as read, both for the detail request and for the query screen opened from
        // the choose row.
        informId = getIntent().getStringExtra("informId");

        // The callback lets the tip module trigger a retry through the same requestData used for
        // the first load.
        mViewTipModule = new ViewTipModule(mActivity, mMainLayout, mDataLayout, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                requestData();
            }
        });

        WebSettings webSettings = contentText.getSettings();
        //显示方式（充满）
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //自适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        // Zoom is allowed on top of the single-column, overview layout set above.
        webSettings.setSupportZoom(true);

        // Scripts stay off while the body is injected as server HTML in showView.
        webSettings.setJavaScriptEnabled(false);

        requestData();
    }

    void requestData() {
        InformAnnoucementWebService.getInstance().queryAnnouncementDetails(true, informId, new MyAppServerTaskCallback<AnnouncementDetailsTask.QueryParams, AnnouncementDetailsTask.BodyJO, AnnouncementDetailsTask.ResJO>() {
            @Override
            public void onSuccess(AnnouncementDetailsTask.QueryParams queryParams, AnnouncementDetailsTask.BodyJO bodyJO, AnnouncementDetailsTask.ResJO resJO) {
                // The tip state switches before the views are filled, so the data layout is
                // revealed even when showView gets a null result and leaves the views as they
                // were.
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
                // The body is wrapped in a span with word-break:break-all so long unbroken strings
                // wrap in the single column; with a null base URL, relative links in the content
                // have no site to resolve against.
                contentText.loadDataWithBaseURL(null,"<span style='word-break:break-all;'>"+announcementDetailsInfo.content+"</span>","text/html","utf-8",null);
                allReceivePersonText.setText(announcementDetailsInfo.allReceivePerson);
                lookedPersonText.setText(announcementDetailsInfo.lookedPerson);
                noLookedPeopleText.setText(announcementDetailsInfo.notLooked);

                // Only the first entry of a non-empty list is shown; a null or empty list hides
                // the whole file row.
                if (announcementDetailsInfo.fileList != null && announcementDetailsInfo.fileList.size() > 0) {
                    ViewUtils.visible(fileLayout);
                    final NoticeFileInfo noticeFileInfo = announcementDetailsInfo.fileList.get(0);
                    fileNameText.setText(noticeFileInfo.originalFile);
                    fileNameText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The preview screen gets the path of that first file, captured as a
                            // final local for the listener.
                            ActivityNav.startFilePreview(mActivity,noticeFileInfo.path);
                        }
                    });

                } else {
                    ViewUtils.gone(fileLayout);
                }
            }

    }

    @OnClick(R.id.layoutChoose)
    void toAnnouncementQuery() {
        // The query screen gets the same informId this screen loaded.
        ActivityNav.startAnnouncementQuery(mActivity,informId);
    }


}
