/*
 * Sets up the time settings screen. onCreate inflates the layout, binds the click handler, and
 * sets the header title and back button. init then finds the list view by hand and calls
 * initDataAdapter before requestData. Tapping the set-template button runs tosetmodel, which hands
 * off to ActivityNav.
 */
package com.belravel.schooleducation.activity;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belravel.schooleducation.BaseActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.bean.DocumentInfo;
import com.belravel.schooleducation.sys.ActivityNav;

import java.util.List;

/***
 * 设置时间
 */
public class SetTemplateTimeActivity extends BaseActivity {

    ListView mDataListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_set_template_time);
        ButterKnife.bind(this);

        setHeaderTitle("设置时间");
        setHeaderBackBtn();

        init();
    }

    void init() {
        // Set by hand rather than by binding, so the field is only valid after init.
        mDataListView = (ListView) findViewById(R.id.data_list_view);
        initDataAdapter();

        requestData();
    }

    void initDataAdapter() {

    }

    void requestData() {

    }

    void notifyData(List<DocumentInfo> resultList) {

    }

    /**
     * Passes null as the second argument to ActivityNav.startCheckonQuery.
     */
    @OnClick(R.id.btn_set_template)
    void tosetmodel() {
        ActivityNav.startCheckonQuery(mActivity, null);
    }
}
