/*
 * Shows a report form page, whose address comes from the "loadUrl" extra, in a WebView with
 * JavaScript and zoom enabled. The header's right button asks the page to save by calling a
 * JavaScript function defined in the page. A private WebViewClient keeps every navigation inside
 * this WebView, cancels loads that hit certificate errors, and sets the scale after each page
 * finishes.
 */
package com.belravel.schooleducation.activity;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belravel.schooleducation.BaseActivity;
import com.belravel.schooleducation.R;

public class WriteReportActivity extends BaseActivity {
    @Bind(R.id.header_back_btn)
    ImageButton headerBackBtn;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.header_right_btn)
    TextView headerRightBtn;
    @Bind(R.id.detail_web_view)
    WebView detailWebView;
    @Bind(R.id.header_right_layout)
    LinearLayout headerRightLayout;

    /**
     * Page address from the "loadUrl" extra, loaded once in init.
     */
    String mLoadUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.report_detail);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("报表填写");
        setHeaderRightBtn("上报");

        init();
    }

    /**
     * The client and settings are applied before loadUrl so they already hold for the first page.
     * JavaScript must stay enabled for doReport's javascript: URL to run.
     */
    void init() {
        mLoadUrl = getIntent().getStringExtra("loadUrl");

        detailWebView.setVerticalScrollbarOverlay(true);

        detailWebView.setWebViewClient(new MyWebViewClient());

        WebSettings localWebSettings = this.detailWebView.getSettings();
        // A wide viewport combined with overview mode fits the page's width to the screen, and the
        // zoom settings let the user enlarge the form.
        localWebSettings.setUseWideViewPort(true);
        localWebSettings.setLoadWithOverviewMode(true);
        localWebSettings.setBuiltInZoomControls(true);
        localWebSettings.setJavaScriptEnabled(true);
        localWebSettings.setSupportZoom(true);
        detailWebView.loadUrl(mLoadUrl);
    }

    /**
     * Nothing here waits for or reads a result from the page's save function. The call only works
     * if the loaded page defines that function.
     */
    @OnClick(R.id.header_right_btn)
    void doReport() {
        // let the loaded page save the sheet
        detailWebView.loadUrl("javascript:saveSheetJsonDate();");

    }

    private final class MyWebViewClient extends WebViewClient {
        /**
         * Every link is reloaded in this same WebView, so navigation never leaves the screen for
         * another browser app.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            System.out.println("shouldOverrideUrlLoading====WEB地址=====" + url);
            //如果返回false，说明当前WebView的实例调用自己的 loadUrl() 方法请求url，WebViewClient不处理url的加载
            //如果返回true，说明当前WebView直接忽略url的加载，让程序自行处理
            detailWebView.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 拒绝无效证书
            handler.cancel();
        }

        /**
         * After each page finishes loading, the initial scale is set to 50 percent.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            detailWebView.setInitialScale(50);
        }
    }
}
