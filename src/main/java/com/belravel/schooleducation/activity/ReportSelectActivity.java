/*
 * Lists report records by title and date in the same row layout as the history list, but the data
 * is built locally rather than requested from a server. init builds the adapter once, then
 * requestData assembles four fixed records and replaces the adapter's contents with them. Tapping
 * a row does nothing.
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

/**
 * 选取报表列表
 */
public class ReportSelectActivity extends BaseActivity {

    @Bind(R.id.data_list_view)
    ListView dataListView;

    QuickAdapter<ReportRecordInfo> mDataQuickAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_select);
        // The header calls precede ButterKnife.bind, and dataListView is not needed until init
        // runs.
        setHeaderBackBtn();
        setHeaderTitle("信息报送");
        ButterKnife.bind(this);
        init();
    }

    void init() {
        initDataAdapter();
        requestData();
    }

    void initDataAdapter() {
        if (mDataQuickAdapter == null) {
            // Reuses the history row layout, so the ids history_repot_title and history_repot_deta
            // must exist in that layout.
            mDataQuickAdapter = new QuickAdapter<ReportRecordInfo>(mActivity, R.layout.item_report_history) {
                @Override
                protected void convert(BaseAdapterHelper helper, ReportRecordInfo item) {
                    helper.setText(R.id.history_repot_title, item.title);
                    helper.setText(R.id.history_repot_deta, item.date);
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
     * Makes no network call: it fills a new list, in order, with four fixed records and hands it
     * straight to notifyData. The date strings are shown exactly as written, including their
     * uneven spacing.
     */
    void requestData() {
        List<ReportRecordInfo> resultList = new ArrayList<ReportRecordInfo>();

        ReportRecordInfo messageInfo = new ReportRecordInfo();
        messageInfo.title = "2015年6月10教师评价比率评价日表";
        messageInfo.date = "2015-9-8 23:00";
        resultList.add(messageInfo);

        ReportRecordInfo messageInfo1 = new ReportRecordInfo();
        messageInfo1.title = "2015年7月10教师评价比率评价日表";
        messageInfo1.date = "2015-9-28 22:00";
        resultList.add(messageInfo1);

        ReportRecordInfo messageInfo2 = new ReportRecordInfo();
        messageInfo2.title = "2015年8月10教师评价比率评价日表";
        messageInfo2.date = "2015-9-28  21:30";
        resultList.add(messageInfo2);

        ReportRecordInfo messageInfo3 = new ReportRecordInfo();
        messageInfo3.title = "2015年6月10教师评价比率评价日表";
        messageInfo3.date = "2015-11-18   19:30";
        resultList.add(messageInfo3);

        notifyData(resultList);
    }

    /**
     * Replaces every row with the given list and redraws; requestData is its only caller.
     */
    void notifyData(List<ReportRecordInfo> resultList) {
        mDataQuickAdapter.replaceAll(resultList);
        mDataQuickAdapter.notifyDataSetChanged();
    }
}
