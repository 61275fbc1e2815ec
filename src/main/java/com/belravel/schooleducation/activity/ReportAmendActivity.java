/*
 * Shows a list of report records, each row giving title, date and content. init() sets up the
 * adapter and then fills it from requestData(). requestData() builds four records in memory rather
 * than calling a service, so the list is fixed and appears as soon as onCreate runs.
 */
package com.belravel.schooleducation.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.belravel.schooleducation.BaseActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.bean.ReportRecordInfo;

import java.util.ArrayList;
import java.util.List;

public class ReportAmendActivity extends BaseActivity {

    @Bind(R.id.data_list_view)
    ListView dataListView;

    /**
     * Created in initDataAdapter and filled with replaceAll. init() must run initDataAdapter
     * first, because notifyData reads this field.
     */
    QuickAdapter<ReportRecordInfo> mDataQuickAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_amend);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("信息报送");
        init();
    }

    void init() {
        initDataAdapter();
        requestData();
    }

    void initDataAdapter() {
        // The null check keeps one adapter across repeated calls, so rows already loaded survive.
        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = new QuickAdapter<ReportRecordInfo>(mActivity,
                    R.layout.item_report_amend) {
                @Override
                protected void convert(BaseAdapterHelper helper,
                                        ReportRecordInfo item) {
                    helper.setText(R.id.amend_repot_name, item.title);
                    helper.setText(R.id.amend_repot_deta, item.date);
                    helper.setText(R.id.amend_repot_content, item.content);
                }
            };

        }
        dataListView.setAdapter(mDataQuickAdapter);

        dataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

            }
        });

    }

    /**
     * Each call builds a new list of the same four records and replaces the adapter's rows, so
     * calling it twice still shows four rows, not eight.
     */
    void requestData() {
        List<ReportRecordInfo> resultList=new ArrayList<>();

        ReportRecordInfo messageInfo=new ReportRecordInfo();
        messageInfo.title="张三";
        messageInfo.date="2015-9-8 23:00";
        messageInfo.content="好好学习，天天向上";
        resultList.add(messageInfo);

        ReportRecordInfo messageInfo1=new ReportRecordInfo();
        messageInfo1.title="李四";
        messageInfo1.date="2015-9-28 22:00";
        messageInfo1.content="好好学习，天天向上";
        resultList.add(messageInfo1);

        ReportRecordInfo messageInfo2=new ReportRecordInfo();
        messageInfo2.title="王五";
        messageInfo2.date="2015-9-28  21:30";
        messageInfo2.content="好好学习，天天向上";
        resultList.add(messageInfo2);

        ReportRecordInfo messageInfo3=new ReportRecordInfo();
        messageInfo3.title="陈七";
        messageInfo3.date="2015-11-18   19:30";
        messageInfo3.content="好好学习，天天向上";
        resultList.add(messageInfo3);

        notifyData(resultList);

    }

    /**
     * replaceAll drops the previous rows, and notifyDataSetChanged then redraws the list.
     */
    void notifyData(List<ReportRecordInfo> resultList) {
        mDataQuickAdapter.replaceAll(resultList);
        mDataQuickAdapter.notifyDataSetChanged();
    }

}
