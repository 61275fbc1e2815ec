/*
 * Group-member profile screen: onCreate sets the layout and a back-button header titled 群友资料,
 * binds views, then calls init.
 */
package com.belravel.schooleducation.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.belravel.schooleducation.BaseActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.bean.DocumentInfo;

import java.util.List;

public class GroupFriendActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_friend);

        setHeaderBackBtn();
        setHeaderTitle("群友资料");

        ButterKnife.bind(this);
        init();
    }

    /**
     * Sets up the adapter before requesting data, an order a later data callback would rely on.
     */
    void init() {

        initDataAdapter();

        requestData();
    }

    void initDataAdapter() {
    }

    void requestData() {
    }

    void notifyData(List<DocumentInfo> resultList) {

    }
}
