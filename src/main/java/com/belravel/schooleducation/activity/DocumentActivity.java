/*
 * Switches between a received-documents fragment and a sent-documents fragment that both live in
 * the activity layout. The centre buttons call showReceive or showSend. Each shows one fragment
 * and hides the other in a single transaction, so both keep their state while hidden.
 */
package com.belravel.schooleducation.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belravel.schooleducation.BaseActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.fragment.ReceiveDocumentFragment;
import com.belravel.schooleducation.fragment.SendDocumentFragment;
import com.belravel.schooleducation.util.MyTextUtils;

public class DocumentActivity extends BaseActivity {
    ReceiveDocumentFragment mReceiveDocumentFragment;
    SendDocumentFragment mSendDocumentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        // The title starts empty and is replaced in init only when the "title" extra is not blank.
        setHeaderTitle("");
        init();
    }

    void init() {
        String headerTitle=getIntent().getStringExtra("title");
        if (MyTextUtils.isNotBlank(headerTitle)){
            setHeaderTitle(headerTitle);
        }
        // Both fragments are looked up by id, so the layout must declare them; received documents
        // are shown first.
        mSendDocumentFragment = (SendDocumentFragment) getSupportFragmentManager().findFragmentById(R.id.send_document_fragment);
        mReceiveDocumentFragment = (ReceiveDocumentFragment) getSupportFragmentManager().findFragmentById(R.id.receive_document_fragment);
        showReceive();
    }

    @OnClick(R.id.btnCenterRight)
    void toSend() {
        showSend();
    }

    @OnClick(R.id.btnCenterLeft)
    void toReceive() {
        showReceive();
    }

    void showSend() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.show(mSendDocumentFragment);
        transaction.hide(mReceiveDocumentFragment);
        // commit schedules the change to run on the main thread, so the switch is not visible the
        // moment this returns.
        transaction.commit();
    }

    public void showReceive() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.show(mReceiveDocumentFragment);
        transaction.hide(mSendDocumentFragment);
        transaction.commit();
    }
}
