/*
 * Shows a screen with a fixed header title, a right-hand header button label and a WebView with
 * JavaScript switched on.
 */
package com.belravel.schooleducation.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belravel.schooleducation.BaseActivity;
import com.belravel.schooleducation.R;

public class ReportDetailActivity extends BaseActivity {

    @Bind(R.id.detail_web_view)
    WebView detailWebView;

    @Bind(R.id.header_back_btn)
    ImageButton headerBackBtn;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.header_right_btn)
    TextView headerRightBtn;


    @Bind(R.id.header_right_layout)
    LinearLayout headerRightLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.report_detail);
        // Binding must follow setContentView, because the fields are looked up in the layout just
        // set. init then dereferences detailWebView, which would still be null if these calls were
        // reordered.
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("填报");
        setHeaderRightBtn("上报");
        init();
    }

    /**
     * Only enables JavaScript on the web view, relying on the binding in onCreate having filled
     * detailWebView.
     */
    void init() {
        detailWebView.getSettings().setJavaScriptEnabled(true);
    }
}
