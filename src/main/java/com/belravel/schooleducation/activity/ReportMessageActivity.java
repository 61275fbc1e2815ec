/*
 * Hosts three fragments declared in the layout and shows one at a time, switched by three tab
 * views; the header's right button opens the report-add screen. init looks up the fragments by id
 * and starts on the history fragment. Each show method runs one transaction that shows its own
 * fragment and hides the other two. All three fragment fields must therefore be set before any
 * show method is called.
 */
package com.belravel.schooleducation.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belravel.schooleducation.BaseActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.fragment.HistoryReportMessageFragment;
import com.belravel.schooleducation.fragment.ReceivedReportMessageFragment;
import com.belravel.schooleducation.fragment.WTXReportMessageFragment;
import com.belravel.schooleducation.sys.ActivityNav;
import com.belravel.schooleducation.util.MyTextUtils;

public class ReportMessageActivity extends BaseActivity {


    ReceivedReportMessageFragment mReceivedReportMessageFragment;
    HistoryReportMessageFragment mHistoryReportMessageFragment;
    WTXReportMessageFragment mWtxReportMessageFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_report);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        // Starts with an empty title; init replaces it with the intent's "title" extra when that
        // extra is not blank.
        setHeaderTitle("");
        setHeaderRightBtn("补报");
        init();
    }

    void init() {
        String headerTitle = getIntent().getStringExtra("title");
        if (MyTextUtils.isNotBlank(headerTitle)) {
            setHeaderTitle(headerTitle);
        }

        // findFragmentById returns the instances the layout created, and each cast requires its id
        // to hold the matching fragment class.
        mHistoryReportMessageFragment = (HistoryReportMessageFragment) getSupportFragmentManager().findFragmentById(R.id.historyreportmessagefragment);
        mReceivedReportMessageFragment = (ReceivedReportMessageFragment) getSupportFragmentManager().findFragmentById(R.id.receivedreportmessagefragment);
        mWtxReportMessageFragment = (WTXReportMessageFragment) getSupportFragmentManager().findFragmentById(R.id.wtxreportmessagefragment);
        // Fragments declared in a layout start out visible, so this first transaction is what
        // leaves only the history fragment on screen.
        showHistory();
    }

    void showHistory() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.show(mHistoryReportMessageFragment);
        fragmentTransaction.hide(mWtxReportMessageFragment);
        fragmentTransaction.hide(mReceivedReportMessageFragment);
        // commit schedules the change on the main thread; it is not applied before this method
        // returns.
        fragmentTransaction.commit();
    }

    void showWTX() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.show(mWtxReportMessageFragment);
        fragmentTransaction.hide(mHistoryReportMessageFragment);
        fragmentTransaction.hide(mReceivedReportMessageFragment);
        fragmentTransaction.commit();
    }

    void showReceive() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.show(mReceivedReportMessageFragment);
        fragmentTransaction.hide(mWtxReportMessageFragment);
        fragmentTransaction.hide(mHistoryReportMessageFragment);
        fragmentTransaction.commit();
    }

    @OnClick(R.id.repot_history_btn)
    void historybtn() {
        showHistory();
    }

    @OnClick(R.id.repot_weitianxie_btn)
    void weitianxiebtn() {
        showWTX();
    }

    @OnClick(R.id.repot_receive_btn)
    void receivebtn() {
        showReceive();
    }

    @OnClick(R.id.header_right_btn)
    void bubao() {
        // Passes only the activity, so nothing from the visible fragment reaches the next screen.
        ActivityNav.startReportAdd(mActivity);
    }
}
