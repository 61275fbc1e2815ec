/*
 * Shows a web page whose address comes from the launching intent's loadUrl extra. The WebView is
 * set up to fit the page to the screen width and to allow zooming. onCreate binds the views and
 * sets the header before init configures the WebView and loads the address.
 */
package com.belravel.schooleducation.activity;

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

public class FilePreviewActivity extends BaseActivity {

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

	String mLoadUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.report_detail);
		ButterKnife.bind(this);
		setHeaderBackBtn();
		setHeaderTitle("文件预览");

		init();
	}

	void init() {
		mLoadUrl = getIntent().getStringExtra("loadUrl");
		System.out.println("--------------" + mLoadUrl);
		detailWebView.setVerticalScrollbarOverlay(true);
		// The settings are applied before loadUrl so that the first load already uses the wide
		// viewport, overview scaling and zoom.
		WebSettings webSettings = detailWebView.getSettings();
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setSupportZoom(true);
			detailWebView.loadUrl(mLoadUrl);
	}

}
