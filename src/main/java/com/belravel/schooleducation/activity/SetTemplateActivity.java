/*
 * Sets up the template settings screen. onCreate inflates the layout, binds, and sets the header
 * title and back button, then calls init. init finds the list view and calls initDataAdapter
 * before requestData, so an adapter can exist before any data arrives through notifyData.
 */
package com.belravel.schooleducation.activity;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.belravel.schooleducation.BaseActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.bean.DocumentInfo;

import java.util.List;

/***
 * 设置模版
 */
public class SetTemplateActivity extends BaseActivity{

    ListView mDataListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_set_template);
        ButterKnife.bind(this);

        setHeaderBackBtn();
        setHeaderTitle("设置模版");

        init();
    }

    void init(){
        // The list view is looked up by hand rather than through a binding annotation, so it stays
        // null until init has run.
        mDataListView = (ListView)findViewById(R.id.data_list_view);

        initDataAdapter();
        requestData();
    }

    void initDataAdapter(){

    }

    void requestData(){

    }

    void notifyData(List<DocumentInfo> resultList){

    }
}
