/*
 * Shows the full semester calendar as a web page for the current school. onCreate binds the views,
 * adds the back button and fixed title, then calls init. init sets up the WebView with
 * single-column layout, overview mode, zoom and JavaScript, then loads the term info page. The URL
 * is built from the server base URL and the school id. requestData is a second way to fill the
 * same WebView: it asks the service for a term URL and switches the tip module between success and
 * failure states.
 */
package com.belravel.schooleducation.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belravel.schooleducation.BaseActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.util.ViewTipModule;
import com.belravel.schooleducation.webapi.BaseAppServerUrl;
import com.belravel.schooleducation.webapi.SchoolCalendarService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.SchoolCalendarAllTask;

public class SchoolCalendarAllActivity extends BaseActivity {
    @Bind(R.id.data_layout)
    WebView mDataLayout;
    @Bind(R.id.header_back_btn)
    ImageButton headerBackBtn;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.header_right_layout)
    LinearLayout headerRightLayout;
    @Bind(R.id.main_layout)
    FrameLayout mMainLayout;

    ViewTipModule mViewTipModule;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_calendar_all);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("学期校历");
        init();
    }

    void init() {
        WebSettings webSettings = mDataLayout.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setJavaScriptEnabled(true);
        // The school id goes straight into the query string, for example base +
        // /schcalendar/queryTermInfo?schId= followed by the id.
        mDataLayout.loadUrl(BaseAppServerUrl.getAppServerUrl() + "/schcalendar/queryTermInfo?schId=" + getAppHelper().getSchId());
    }


    /**
     * On success it loads resJO.result.termUrl into the WebView; failure and error both show the
     * fail state and load nothing.
     */
    private void requestData() {
        SchoolCalendarService.getInstance().toSchoolCalendarAll(true, new MyAppServerTaskCallback<SchoolCalendarAllTask.QueryParams, SchoolCalendarAllTask.BodyJO, SchoolCalendarAllTask.ResJO>() {
            @Override
            public void onSuccess(SchoolCalendarAllTask.QueryParams queryParams, SchoolCalendarAllTask.BodyJO bodyJO, SchoolCalendarAllTask.ResJO resJO) {
                mViewTipModule.showSuccessState();
                mDataLayout.loadUrl(resJO.result.termUrl);
            }

            @Override
            public void onFailure(SchoolCalendarAllTask.QueryParams queryParams, SchoolCalendarAllTask.BodyJO bodyJO, SchoolCalendarAllTask.ResJO resJO) {
                mViewTipModule.showFailState();
            }

            @Override
            public void onError(Throwable throwable) {
                mViewTipModule.showFailState();
            }
        });
    }
}
