/*
 * Base class for these fragments. It holds the host activity and helpers that fill in a shared
 * header bar. mActivity is set only in onActivityCreated, so subclasses can use it from then on.
 * The header helpers look up fixed ids under the root view passed in, make the button visible, and
 * set its text, background or back action.
 */
package com.belravel.schooleducation.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.belravel.schooleducation.R;
import com.belravel.schooleducation.sys.AppHelper;
import com.belravel.schooleducation.util.ViewUtils;

public class BaseFragment extends Fragment {

    /**
     * Stays null until onActivityCreated runs.
     */
    public FragmentActivity mActivity;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mActivity = getActivity();
    }

    /**
     * rootView must contain a header_title view; otherwise findViewById returns null and setText
     * throws.
     */
    protected void setHeaderTitle(View rootView, CharSequence title) {
        TextView headerTv = (TextView) rootView.findViewById(R.id.header_title);
        headerTv.setText(title);
    }

    protected void setHeaderBackBtn(View rootView) {
        ImageButton imageButton = (ImageButton) rootView.findViewById(R.id.header_back_btn);
        ViewUtils.visible(imageButton);
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routed through onBackClick so a subclass in this package can override what the
                // back button does.
                onBackClick();
            }
        });
    }

    protected void setHeaderRightBtn(View rootView, Drawable rightDrawable) {
        TextView imageButton = (TextView) rootView.findViewById(R.id.header_right_btn);
        ViewUtils.visible(imageButton);
        // Replaces the whole background with the drawable, so the header button shows it as its
        // image.
        imageButton.setBackgroundDrawable(rightDrawable);
    }

    protected void setHeaderRightBtn(View rootView, CharSequence rightText) {
        TextView imageButton = (TextView) rootView.findViewById(R.id.header_right_btn);
        ViewUtils.visible(imageButton);
        imageButton.setText(rightText);
    }

    /**
     * popBackStackImmediate pops the top entry before returning instead of scheduling it; with an
     * empty back stack it returns false and nothing happens.
     */
    void onBackClick() {
        FragmentManager mFragmentManager = getFragmentManager();
        mFragmentManager.popBackStackImmediate();
    }

    protected AppHelper getAppHelper() {
        return AppHelper.getInstance();
    }
}
