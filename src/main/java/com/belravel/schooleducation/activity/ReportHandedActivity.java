/*
 * Shows two lists of report records, fillYes and fillNo, for the table id passed in the intent
 * extra "tableUid", and two toggle views switch which list is visible. init reads the id, builds
 * both adapters, then asks ReportMessageService for page 1. The success callback hands fillYes and
 * fillNo each to its own adapter. The adapters are fields shared between set-up and the callback,
 * so they must exist before the request returns. Tapping a row in the fillYes list opens the
 * report detail screen.
 */
package com.belravel.schooleducation.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.belravel.schooleducation.BaseActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.bean.ReportRecordInfo;
import com.belravel.schooleducation.sys.ActivityNav;
import com.belravel.schooleducation.webapi.ReportMessageService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.ReportMessageHandedhaveTask;

import java.util.List;

/**
 * 报表上交情况
 */
public class ReportHandedActivity extends BaseActivity {

    @Bind(R.id.data_list_view_have)
    ListView dataListViewHave;
    @Bind(R.id.data_list_view_no)
    ListView dataListViewNo;

    /**
     * Each adapter is created once and reused; the init methods build it only while the field is
     * still null.
     */
    QuickAdapter<ReportRecordInfo> mDataQuickAdapterHave;
    QuickAdapter<ReportRecordInfo> mDataQuickAdapterNo;

    /**
     * Read from the launching intent and passed unchanged to the server request; it is null when
     * the extra is absent.
     */
    String tableUid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_handed);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("报表上交情况");
        init();
    }

    void init() {
        tableUid = getIntent().getStringExtra("tableUid");

        // Adapters are set up before requestDatahave, so the callback's notify methods find
        // non-null adapters to fill.
        initDataAdapterNo();
        initDataAdapterhave();
        requestDatahave(1);
        // The fillYes list starts visible and the other hidden, the same state that have() sets.
        dataListViewHave.setVisibility(View.VISIBLE);
        dataListViewNo.setVisibility(View.GONE);
    }

    void initDataAdapterNo() {
        if (mDataQuickAdapterNo == null) {
            mDataQuickAdapterNo = new QuickAdapter<ReportRecordInfo>(mActivity, R.layout.item_report_no_handed) {
                @Override
                protected void convert(BaseAdapterHelper helper, ReportRecordInfo item) {
                    helper.setText(R.id.repot_name, item.userUidByWriteName);
                }
            };
        }
        // The adapter and listener are attached on every call, even when the adapter already
        // existed. The row click handler for this list does nothing.
        dataListViewNo.setAdapter(mDataQuickAdapterNo);
        dataListViewNo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

            }
        });
    }

    void initDataAdapterhave() {
        if (mDataQuickAdapterHave == null) {
            mDataQuickAdapterHave = new QuickAdapter<ReportRecordInfo>(mActivity, R.layout.item_report_have_handed) {
                @Override
                protected void convert(BaseAdapterHelper helper, ReportRecordInfo item) {
                    helper.setText(R.id.repot_name, item.userUidByWriteName);
                    // Rows in this list show both the writer name and startWriteDate, while the
                    // other list shows only the name.
                    helper.setText(R.id.repot_deta, item.startWriteDate);
                }
            };
        }
        dataListViewHave.setAdapter(mDataQuickAdapterHave);
        dataListViewHave.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
               // Opens the detail screen without passing which row was tapped.
               ActivityNav.startReportDetail(mActivity);
            }
        });
    }

    void requestDatahave(int pageNo) {
        // The boolean and pageNo are passed straight to the service, and init only ever asks for
        // page 1. The failure and error callbacks leave both lists as they were.
        ReportMessageService.getInstance().doRepoetMessageHandedhave(true, pageNo, tableUid, new MyAppServerTaskCallback<ReportMessageHandedhaveTask.QueryParams, ReportMessageHandedhaveTask.BodyJO, ReportMessageHandedhaveTask.ResJO>() {
            @Override
            public void onSuccess(ReportMessageHandedhaveTask.QueryParams q, ReportMessageHandedhaveTask.BodyJO b, ReportMessageHandedhaveTask.ResJO resJO) {
                // Both lists are read from the same resJO.result of a single response.
                notifyDatahave(resJO.result.fillYes);
                notifyDatano(resJO.result.fillNo);
            }

            @Override
            public void onFailure(ReportMessageHandedhaveTask.QueryParams q, ReportMessageHandedhaveTask.BodyJO b, ReportMessageHandedhaveTask.ResJO resJO) {

            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    void notifyDatahave(List<ReportRecordInfo> resultList) {
        // A null or empty list is ignored rather than clearing the adapter. For example, a
        // response whose fillYes has size 0 leaves the previously shown rows on screen.
        if (resultList != null && resultList.size() > 0) {
            mDataQuickAdapterHave.replaceAll(resultList);
            mDataQuickAdapterHave.notifyDataSetChanged();
        }
    }

    void notifyDatano(List<ReportRecordInfo> resultList) {
        // Same rule as notifyDatahave: only a non-empty list replaces the adapter's contents.
        if (resultList != null && resultList.size() > 0) {
            mDataQuickAdapterNo.replaceAll(resultList);
            mDataQuickAdapterNo.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.repot_handed_have)
    void have() {
        dataListViewHave.setVisibility(View.VISIBLE);
        dataListViewNo.setVisibility(View.GONE);
    }

    @OnClick(R.id.repot_handed_no)
    void no() {
        dataListViewHave.setVisibility(View.GONE);
        dataListViewNo.setVisibility(View.VISIBLE);
    }
}
