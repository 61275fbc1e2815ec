package com.galleno.imagechooser.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galleno.imagechooser.R;

/**
 * Shows the loading state of a screen: a spinner while loading, or a message when there is
 * nothing to show or loading failed. Hidden once loading ends with content.
 */
public class LoadingLayout extends LinearLayout {

    private final ProgressBar mProgressBar;

    private final TextView mMessageText;

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        inflate(context, R.layout.loading_layout, this);
        mProgressBar = (ProgressBar) findViewById(R.id.ic_loading_progress);
        mMessageText = (TextView) findViewById(R.id.ic_loading_text);
    }

    /**
     * true shows the spinner; false hides the whole layout.
     */
    public void showLoading(boolean loading) {
        if (loading) {
            setVisibility(View.VISIBLE);
            mProgressBar.setVisibility(View.VISIBLE);
            mMessageText.setText(R.string.ic_loading);
        } else {
            setVisibility(View.GONE);
        }
    }

    public void showEmpty(CharSequence message) {
        showMessage(message);
    }

    public void showFailed(CharSequence message) {
        showMessage(message);
    }

    private void showMessage(CharSequence message) {
        setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
        mMessageText.setText(message);
    }
}
