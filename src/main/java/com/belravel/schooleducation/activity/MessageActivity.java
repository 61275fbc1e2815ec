/*
 * Sets up the message screen with its layout and a header holding a back button, a title and a 发消息
 * right button. init then finds the list view and calls initDataAdapter and requestData in that
 * order.
 */
package com.belravel.schooleducation.activity;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.belravel.schooleducation.BaseActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.bean.DocumentInfo;

import java.util.List;

/**
 * 消息
 */
public class MessageActivity extends BaseActivity {
    ListView mDataListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);

        ButterKnife.bind(this);

        setHeaderBackBtn();
        setHeaderTitle("消息");
        setHeaderRightBtn("发消息");
        init();
    }

    void init() {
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
}
