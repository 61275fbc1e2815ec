/*
 * Mailbox screen with three fragments from the layout (inbox, drafts and outbox), of which one is
 * visible at a time. The inbox, drafts and outbox buttons call mailInbox, mailDrafts or
 * mailOutbox. Each of these runs a show method that shows its fragment and hides the other two in
 * one transaction, so hidden fragments keep their state. The header right button opens the
 * write-mail screen.
 */
package com.belravel.schooleducation.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belravel.schooleducation.BaseActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.fragment.MailDraftsFragment;
import com.belravel.schooleducation.fragment.MailInBoxFragment;
import com.belravel.schooleducation.fragment.MailOutBoxFragment;
import com.belravel.schooleducation.sys.ActivityNav;
import com.belravel.schooleducation.util.MyTextUtils;

/**
 * 邮箱
 */
public class EmailActivity extends BaseActivity {

    @Bind(R.id.Email_inbox)
    RadioButton mEmailInbox;

    MailDraftsFragment mMailDraftsFragment;
    MailInBoxFragment mMailInBoxFragment;
    MailOutBoxFragment mMailOutBoxFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        // The title starts empty and is set in init only when the "title" extra is not blank.
        setHeaderTitle("");
        setHeaderRightBtn("发邮件");
        init();
    }

    void init() {
        String headerTitle=getIntent().getStringExtra("title");
        if (MyTextUtils.isNotBlank(headerTitle)){
            setHeaderTitle(headerTitle);
        }
        // All three fragments must be declared in the layout under these ids, since the show
        // methods pass them to the transactions.
        mMailDraftsFragment = (MailDraftsFragment) getSupportFragmentManager().findFragmentById(R.id.mail_drafts_fragment);
        mMailInBoxFragment = (MailInBoxFragment) getSupportFragmentManager().findFragmentById(R.id.mail_inbox_fragment);
        mMailOutBoxFragment = (MailOutBoxFragment) getSupportFragmentManager().findFragmentById(R.id.mail_outbox_fragment);
        showMailInbox();
        // Checking the inbox button keeps the radio state in line with the fragment shown first.
        mEmailInbox.setChecked(true);
    }


    @OnClick(R.id.Email_drafts)
    void mailDrafts() {
        showMailDrafts();
    }

    @OnClick(R.id.Email_inbox)
    void mailInbox() {
        showMailInbox();
    }

    @OnClick(R.id.Email_outbox)
    void mailOutbox() {
        showMailOutbox();
    }

    @OnClick(R.id.header_right_btn)
    void toWriteMailActivity() {
        ActivityNav.startWriteMailActivity(mActivity, null);
    }

    /**
     * Each show method names all three fragments; a fragment added later must be hidden in the
     * other methods too, or it will stay visible beside them.
     */
    void showMailDrafts() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.show(mMailDraftsFragment);
        transaction.hide(mMailInBoxFragment);
        transaction.hide(mMailOutBoxFragment);
        transaction.commit();
    }

    void showMailInbox() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.show(mMailInBoxFragment);
        transaction.hide(mMailDraftsFragment);
        transaction.hide(mMailOutBoxFragment);
        transaction.commit();
    }

    void showMailOutbox() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.show(mMailOutBoxFragment);
        transaction.hide(mMailInBoxFragment);
        transaction.hide(mMailDraftsFragment);
        transaction.commit();
    }
}
