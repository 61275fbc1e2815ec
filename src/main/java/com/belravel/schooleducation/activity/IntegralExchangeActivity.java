/*
 * Exchange screen: onCreate inflates the layout, binds mContentText, sets the back button and
 * title, then init calls requestData; showView writes the exchange intro of an
 * IntegralExchangeInfo into the text view.
 */
package com.belravel.schooleducation.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belravel.schooleducation.BaseActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.bean.IntegralExchangeInfo;

public class IntegralExchangeActivity extends BaseActivity {

    @Bind(R.id.content_text)
    TextView mContentText;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_exchange);
        ButterKnife.bind(this);

        setHeaderBackBtn();
        setHeaderTitle("兑换界面");

        init();
    }

    void init() {
        requestData();
    }

    void requestData() {

    }

    /**
     * Reads the field from its argument directly, so a non-null info is expected.
     */
    void showView(IntegralExchangeInfo integralExchangeInfo) {
        mContentText.setText(integralExchangeInfo.integralexchangeIntro);
    }


}
