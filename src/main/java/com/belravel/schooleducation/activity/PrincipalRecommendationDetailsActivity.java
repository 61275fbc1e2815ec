/*
 * Shows one principal recommendation: its title, publish date, HTML body, who has and has not
 * looked at it, and an optional attachment. init reads the record id and creator name from the
 * launching intent and sets up a ViewTipModule over mMainLayout and mDataLayout. It then calls
 * requestData, whose callback reports success or failure to that module and passes the server
 * result to show. The module's retry callback runs requestData again. Tapping layoutChoose opens
 * the query screen for the same id. ButterKnife.bind must run before init, because init configures
 * the bound WebView and passes the bound layouts on.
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
import com.belravel.schooleducation.bean.NoticeFileInfo;
import com.belravel.schooleducation.bean.PrincipalRecomendInfo;
import com.belravel.schooleducation.sys.ActivityNav;
import com.belravel.schooleducation.util.ViewTipModule;
import com.belravel.schooleducation.util.ViewUtils;
import com.belravel.schooleducation.webapi.PrincipalRecommendationService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.PrincipalRecommendationDetailsTask;

public class PrincipalRecommendationDetailsActivity extends BaseActivity {
    @Bind(R.id.creator)
    TextView mCreator;
    @Bind(R.id.layoutChoose)
    LinearLayout mLinearLayout;
    @Bind(R.id.title_text)
    TextView titleText;
    @Bind(R.id.time_text)
    TextView timeText;
    @Bind(R.id.content_text)
    WebView contentText;
    @Bind(R.id.looked_person_text)
    TextView lookedPersonText;
    @Bind(R.id.no_looked_people_text)
    TextView noLookedPeopleText;
    @Bind(R.id.data_layout)
    RelativeLayout mDataLayout;
    @Bind(R.id.main_layout)
    FrameLayout mMainLayout;
    /**
     * Record id from the "prId" extra; sent with every request and handed on to the query screen
     * by toChakan.
     */
    String id;
    @Bind(R.id.file_name_text)
    TextView fileNameText;
    @Bind(R.id.file_layout)
    LinearLayout fileLayout;
    @Bind(R.id.publish_data)
    TextView publishdata;
    ViewTipModule mViewTipModule;
    /**
     * Creator name comes from the intent rather than the server response, and show displays it
     * exactly as received.
     */
    String creator;

    /**
     * setContentView has to come before ButterKnife.bind, or bind would throw for views that are
     * not yet in the hierarchy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_principal_recommendation_details);
        setHeaderBackBtn();
        setHeaderTitle("校长推荐");
        ButterKnife.bind(this);
        init();
    }

    /**
     * getStringExtra returns null for a missing extra, so id or creator can be null here; the
     * request is still sent with whatever id was read.
     */
    void init() {
        creator = getIntent().getStringExtra("creator");
        id = getIntent().getStringExtra("prId");
        mViewTipModule = new ViewTipModule(mActivity, mMainLayout, mDataLayout, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                requestData();
            }
        });
        // JavaScript stays off, so scripts in the HTML body do not run; SINGLE_COLUMN layout and
        // overview mode fit the content to the screen width, and zoom lets the user enlarge it.
        WebSettings setting = contentText.getSettings();
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        setting.setLoadWithOverviewMode(true);
        setting.setSupportZoom(true);
        setting.setJavaScriptEnabled(false);

        // Initial load; any later load comes only from the ViewTipModule retry callback.
        requestData();
    }

    void requestData() {
        PrincipalRecommendationService.getInstance().doPrincipalRecommendationDetails(true, id, new MyAppServerTaskCallback<PrincipalRecommendationDetailsTask.QueryParams, PrincipalRecommendationDetailsTask.BodyJO, PrincipalRecommendationDetailsTask.ResJO>() {
            @Override
            public void onSuccess(final PrincipalRecommendationDetailsTask.QueryParams qp, PrincipalRecommendationDetailsTask.BodyJO body, PrincipalRecommendationDetailsTask.ResJO result) {
                // The success state is shown before the views are filled, so it is also shown when
                // result.result is null and show changes nothing.
                mViewTipModule.showSuccessState();
                show(result.result);
            }

            @Override
            public void onFailure(final PrincipalRecommendationDetailsTask.QueryParams qp, PrincipalRecommendationDetailsTask.BodyJO body, PrincipalRecommendationDetailsTask.ResJO result) {
                // onFailure and onError end the same way, leaving the fail state up for a retry.
                mViewTipModule.showFailState();
            }

            @Override
            public void onError(Throwable e) {
                mViewTipModule.showFailState();
            }
        });

    }

    /**
     * Fills every text view from one record; a null info leaves all views as they were.
     */
    void show(PrincipalRecomendInfo info) {
        if (info != null) {
            titleText.setText(info.title);
            mCreator.setText(creator);
            publishdata.setText(info.dateTime);
            // With a null base URL, relative links and images in the HTML have nothing to resolve
            // against.
            contentText.loadDataWithBaseURL(null, info.content, "text/html", "utf-8", null);
            lookedPersonText.setText(info.looked);
            noLookedPeopleText.setText(info.unlook);
            // Only the first attachment is offered: with three files, fileList.get(0) is shown and
            // the other two are ignored. A null or empty list hides the whole file row.
            if (info.fileList != null && info.fileList.size() > 0) {
                ViewUtils.visible(fileLayout);
                final NoticeFileInfo fileInfo = info.fileList.get(0);
                fileNameText.setText(fileInfo.originalFile);
                // The listener captures this record's fileInfo; a later call to show replaces it,
                // so the preview always opens the most recently shown path.
                fileNameText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ActivityNav.startFilePreview(mActivity, fileInfo.path);
                    }
                });
            } else {
                ViewUtils.gone(fileLayout);
            }
        }
    }

    /**
     * Opens the list of people who have or have not looked, using the same id that loaded this
     * screen.
     */
    @OnClick(R.id.layoutChoose)
    void toChakan() {
        ActivityNav.startPrincipalRecommendationDetailsQuery(mActivity, id);
    }
}
