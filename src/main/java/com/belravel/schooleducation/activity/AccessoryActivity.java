/*
 * Shows an attachment in a WebView whose address arrives as the intent's "loadUrl" extra. onCreate
 * sets up the header, configures the WebView through setWebViewConfig and only then loads the
 * page, so JavaScript, zoom and the in-view client are already in place for the first load.
 */
package com.belravel.schooleducation.activity;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.belravel.schooleducation.BaseActivity;
import com.belravel.schooleducation.R;

public class AccessoryActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accessory);
        setHeaderBackBtn();
        setHeaderTitle("附件详情");
        webView = (WebView) findViewById(R.id.wv_accessory);
        setWebViewConfig(webView);
        webView.loadUrl(getIntent().getStringExtra("loadUrl"));
        webView.setVerticalScrollbarOverlay(true);
    }
    WebView webView;

    public void setWebViewConfig(WebView _webView) {
        _webView.setVerticalScrollbarOverlay(true);
        //分辨率自适应
        WebSettings set = _webView.getSettings();
        set.setUseWideViewPort(true);
        set.setJavaScriptEnabled(true);
        set.setAllowFileAccess(true);// 允许访问文件
        set.setBuiltInZoomControls(true);// 设置显示缩放按钮
        // Pinch zoom stays on from the line above, but the on-screen zoom buttons are hidden.
        set.setDisplayZoomControls(false);
        String filedir = this.getApplicationContext()
                .getDir("database", Context.MODE_PRIVATE).getPath();

        new Thread(new Runnable() {

            @Override
            public void run() {
            }

        }).start();

        // With any WebViewClient set, links the page opens load inside this WebView instead of
        // being handed to an outside browser.
        _webView.setWebViewClient(new WebViewClient() {


        });

        // The openFileChooser methods are not overrides; older WebView platforms look them up by
        // signature when a page's file input is tapped. The two longer forms pass straight to the
        // one-argument form, which only shows a toast.
        _webView.setWebChromeClient(new WebChromeClient() {

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                openFileChooser(uploadMsg);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                openFileChooser(uploadMsg);
            }

            public void openFileChooser(ValueCallback<Uri> uploadFile) {
                Toast.makeText(mActivity, "上传文件/图片", Toast.LENGTH_SHORT).show();

            }
        });

    }
}
