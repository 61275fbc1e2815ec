/*
 * Opens the attendance line-chart screen: it inflates check_line_chart, then gives the
 * BaseActivity header a back button and its title.
 */
package com.belravel.schooleducation.activity;

import android.os.Bundle;

import com.belravel.schooleducation.BaseActivity;
import com.belravel.schooleducation.R;

/**
 * 考勤折线图: the screen ActivityNav.startCheckLineChart opens, with its header only.
 */
public class CheckLineChart extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.check_line_chart);
        setHeaderBackBtn();
        setHeaderTitle("考勤折线图");
    }
}
