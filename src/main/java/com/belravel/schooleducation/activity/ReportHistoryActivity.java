/*
 * Lists report records fetched from ReportMessageService, each row showing a title and a date.
 * onCreate binds the views, init builds the adapter, and requestData sends the query whose success
 * callback replaces the adapter's contents. Failures and errors are ignored, leaving the list
 * unchanged. Tapping a row does nothing.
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
import com.belravel.schooleducation.webapi.ReportMessageService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.ReportMessageHistoryTask;

import java.util.List;

/**
 * 消息上报页面
 */
public class ReportHistoryActivity extends BaseActivity {

    @Bind(R.id.data_list_view)
    ListView dataListView;

    QuickAdapter<ReportRecordInfo> mDataQuickAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_history);
        // The header calls come before binding, which works only while they do not touch
        // dataListView. The list field is first used in init, after bind.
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
        // Built once; a later call reuses the adapter and only re-attaches it along with the empty
        // click listener.
        if (mDataQuickAdapter == null) {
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

    void requestData() {
        // Requests only page 1, with fixed values for the other arguments.
        ReportMessageService.getInstance().doreopetmessagehistoryservice(true, 1, "", new MyAppServerTaskCallback<ReportMessageHistoryTask.QueryParams, ReportMessageHistoryTask.BodyJO, ReportMessageHistoryTask.ResJO>() {
            @Override
            public void onSuccess(ReportMessageHistoryTask.QueryParams q, ReportMessageHistoryTask.BodyJO b, ReportMessageHistoryTask.ResJO resJO) {
                notifyData(resJO.result);
            }

            @Override
            public void onFailure(ReportMessageHistoryTask.QueryParams q, ReportMessageHistoryTask.BodyJO b, ReportMessageHistoryTask.ResJO resJO) {

            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }


    /**
     * No null or empty check is made here, so whatever list arrives, including an empty one,
     * replaces the rows currently shown.
     */
    void notifyData(List<ReportRecordInfo> resultList) {

        mDataQuickAdapter.replaceAll(resultList);
        mDataQuickAdapter.notifyDataSetChanged();
    }

}
