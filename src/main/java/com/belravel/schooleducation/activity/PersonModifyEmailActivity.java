/*
 * Shows the edit-email screen with a back button and title; the empty init loads and saves
 * nothing.
 */
package com.belravel.schooleducation.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.belravel.schooleducation.BaseActivity;
import com.belravel.schooleducation.R;

public class PersonModifyEmailActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_modify_email);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("修改电子邮箱");
        init();
    }

    /**
     * Runs last in onCreate, after binding, and has no body.
     */
    void init() {

    }
}
