/*
 * Builds a pdf viewer URL from the ScoreFileInfo in the intent and loads it in a zoomable WebView.
 * onCreate sets the layout, binds the views with ButterKnife and only then calls init, because
 * init uses detailWebView.
 */
package com.belravel.schooleducation.activity;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belravel.schooleducation.BaseActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.bean.ScoreFileInfo;
import com.belravel.schooleducation.webapi.BaseAppServerUrl;

/**
 * Shows the score file passed in the "scoreFileInfo" extra in the web host's pdf.js viewer, in a
 * WebView beneath the shared header bar.
 */
public class ScoreDetailActivity extends BaseActivity {

    @Bind(R.id.header_back_btn)
    ImageButton headerBackBtn;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.header_right_btn)
    TextView headerRightBtn;
    @Bind(R.id.header_right_layout)
    LinearLayout headerRightLayout;
    @Bind(R.id.detail_web_view)
    WebView detailWebView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the views in it.
        setContentView(R.layout.report_detail);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("成绩分析详情");
        init();
    }

    void init(){
        // The caller must put a ScoreFileInfo under "scoreFileInfo"; init reads its path without a
        // null check.
        ScoreFileInfo scoreFileInfo = (ScoreFileInfo) getIntent().getSerializableExtra("scoreFileInfo");
        // Every "/WEB-INF" is removed from the path before it is appended to the score server
        // base, and Uri.encode percent-encodes the result so its slashes and colons stay inside
        // the single file parameter; for example "/WEB-INF/upload/a.pdf" becomes "/upload/a.pdf".
        String url = BaseAppServerUrl.getWebUrl() + "/static/upload/pdf.js-master/web/viewer1.html?file="
                + Uri.encode(BaseAppServerUrl.getScoreAppServerUrl() + scoreFileInfo.path.replace("/WEB-INF", ""));
        detailWebView.setVerticalScrollbarOverlay(true);
        WebSettings settings = detailWebView.getSettings();
        // Wide viewport plus overview mode makes the page open zoomed out to the screen width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);//启用内置缩放装置
        // The pdf.js viewer page is a JavaScript application and cannot render the file without
        // scripts.
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);//可以缩放
        detailWebView.loadUrl(url);
    }
}
