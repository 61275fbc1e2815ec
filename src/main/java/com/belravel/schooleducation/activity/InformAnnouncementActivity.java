/*
 * Hosts the announcement list screen. onCreate inflates the layout, binds views and sets the
 * header, then init takes the title from the launching intent, finds the MyInformFragment declared
 * in the layout and shows it. The right header button opens the publish screen, and
 * showSchoolAnnouncement hides the same fragment in a separate transaction.
 */
package com.belravel.schooleducation.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belravel.schooleducation.BaseActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.fragment.MyInformFragment;
import com.belravel.schooleducation.sys.ActivityNav;
import com.belravel.schooleducation.util.MyTextUtils;

public class InformAnnouncementActivity extends BaseActivity {

    @Bind(R.id.header_right_btn)
    TextView headerRightBtn;

    MyInformFragment mMyInformFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inform_announcement);
        ButterKnife.bind(this);

        setHeaderBackBtn();
        // The title starts empty, and init replaces it only when the intent carries a non-blank
        // "title" extra.
        setHeaderTitle("");
        // The add icon is set only when the permission list holds at least one of the two
        // announcement-creation permissions.
        if (getAppHelper().getPermissionList().contains("schoolinfo:announcements:addnotice")
                || getAppHelper().getPermissionList().contains("schoolinfo:announcements:addmessage")) {
            setHeaderRightBtn(R.drawable.ic_add_norml);
        }


        init();
    }

    void init() {
        String title = getIntent().getStringExtra("title");
        if (MyTextUtils.isNotBlank(title)) {
            setHeaderTitle(title);
        }
        // The fragment comes from the inflated layout, so this lookup needs setContentView to have
        // run first; showMyInform and showSchoolAnnouncement both act on this one field.
        mMyInformFragment = (MyInformFragment) getSupportFragmentManager().findFragmentById(R.id.my_inform_fragment);
        showMyInform();
    }

    @OnClick(R.id.header_right_btn)
    void toPublishAnnoucement() {
        ActivityNav.startAnnouncementPublish(mActivity);
    }

    void showMyInform() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                .beginTransaction();
        fragmentTransaction.show(mMyInformFragment);
        fragmentTransaction.commit();
    }

    public void showSchoolAnnouncement() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                .beginTransaction();
        fragmentTransaction.hide(mMyInformFragment);
        fragmentTransaction.commit();
    }

    public void onClick() {
        ActivityNav.startAnnouncementPublish(mActivity);
    }
}
