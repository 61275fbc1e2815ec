// Stand-in for the SlideBottomPanel library (me.next.slidebottompanel), which no registry serves: a FrameLayout
// whose last child is a panel that slides up from the bottom edge; only the members the app calls.
// Hidden, the panel is invisible below the bottom edge; shown, a tap outside it hides it again.
package me.next.slidebottompanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class SlideBottomPanel extends FrameLayout {
    private static final int ANIMATION_MS = 250;
    private View mPanel;
    private boolean mPanelShowing;

    public SlideBottomPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() == 0) {
            return;
        }
        mPanel = getChildAt(getChildCount() - 1);
        LayoutParams params = (LayoutParams) mPanel.getLayoutParams();
        if (params.gravity == LayoutParams.UNSPECIFIED_GRAVITY) {
            params.gravity = Gravity.BOTTOM;
        }
        // Taps on the shown panel stay in it.
        mPanel.setClickable(true);
        mPanel.setVisibility(INVISIBLE);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mPanel != null && !mPanelShowing) {
            mPanel.setTranslationY(mPanel.getHeight());
        }
    }

    public boolean isPanelShowing() {
        return mPanelShowing;
    }

    public void show() {
        if (mPanel == null || mPanelShowing) {
            return;
        }
        mPanelShowing = true;
        mPanel.setVisibility(VISIBLE);
        mPanel.animate().translationY(0).setDuration(ANIMATION_MS);
    }

    public void hide() {
        if (mPanel == null || !mPanelShowing) {
            return;
        }
        mPanelShowing = false;
        mPanel.animate().translationY(mPanel.getHeight()).setDuration(ANIMATION_MS).withEndAction(new Runnable() {
            @Override
            public void run() {
                mPanel.setVisibility(INVISIBLE);
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return (mPanelShowing && event.getActionMasked() == MotionEvent.ACTION_DOWN
                && event.getY() < mPanel.getTop() + mPanel.getTranslationY())
                || super.onInterceptTouchEvent(event);
    }

    /** Receives only touches outside the shown panel (the panel itself is clickable). */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mPanelShowing) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                hide();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
