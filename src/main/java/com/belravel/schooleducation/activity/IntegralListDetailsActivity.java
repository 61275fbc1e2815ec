/*
 * Points detail screen: onCreate inflates its layout, binds mContentText and sets the back button
 * and title, then init calls requestData; showView puts the detail content of an
 * IntegralListDetailsInfo into the text view.
 */
package com.belravel.schooleducation.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belravel.schooleducation.BaseActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.bean.IntegralListDetailsInfo;

public class IntegralListDetailsActivity extends BaseActivity {

    @Bind(R.id.content_text)
    TextView mContentText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_list_details);
        ButterKnife.bind(this);

        setHeaderBackBtn();
        setHeaderTitle("积分商城");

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
    void showView(IntegralListDetailsInfo integralListDetailsInfo) {
        mContentText.setText(integralListDetailsInfo.integrallistdetailsContent);
    }

}
