/*
 * Lets a WebView grow to the full height of its content inside an outer scroll view: it measures
 * with an almost unbounded AT_MOST height and turns off its own vertical scroll bar.
 */
package com.belravel.schooleducation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A WebView as tall as its content, for use inside a ScrollView.
 */
public class WebViewNoVScroll extends WebView {

    public WebViewNoVScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 still fits in the size bits of a MeasureSpec, so the AT_MOST
        // limit acts as no limit at all.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
