/*
 * Hosts the sent-work and accepted-work fragments in one layout and switches which one is visible.
 * init looks up both fragments by id in the inflated layout, shows the sent one first, and
 * replaces the empty header title with the title extra when that extra is not blank. The header
 * add button gets an icon only when the user's permission list contains job:manage:add, and
 * tapping it opens the work-plan setup screen.
 */
package com.belravel.schooleducation.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belravel.schooleducation.BaseActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.fragment.AcceptedWorkFragment;
import com.belravel.schooleducation.fragment.SentWorkFragment;
import com.belravel.schooleducation.sys.ActivityNav;
import com.belravel.schooleducation.util.MyTextUtils;

public class WorkPlanActivity extends BaseActivity {

    SentWorkFragment mSentWorkFragment;
    AcceptedWorkFragment mAcceptedWorkFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_plan);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("");
        // The permission check runs once per creation, before init, and the icon is not updated
        // afterwards.
        if (getAppHelper().getPermissionList().contains("job:manage:add")) {
            setHeaderRightBtn(R.drawable.ic_add_norml);
        }
        init();
    }

    void init() {
        // The fragments are declared in the layout, so they can be found right after
        // setContentView; showSent and showAccepted depend on both lookups having succeeded.
        mSentWorkFragment = (SentWorkFragment) getSupportFragmentManager().findFragmentById(R.id.sent_work_fragment);
        mAcceptedWorkFragment = (AcceptedWorkFragment) getSupportFragmentManager().findFragmentById(R.id.accepted_work_fragment);
        showSent();

        String headerTitle = getIntent().getStringExtra("title");
        if (MyTextUtils.isNotBlank(headerTitle)) {
            setHeaderTitle(headerTitle);
        }
    }

    @OnClick(R.id.header_right_btn)
    void toSetWorkPlan() {
        ActivityNav.startSetWorkPlan(mActivity);
    }
    @OnClick(R.id.btnCenterRight)
    void toSent() {
        showSent();
    }

    @OnClick(R.id.btnCenterLeft)
    void toAccepted() {
        showAccepted();
    }

    /**
     * Show and hide are committed in one transaction, so both fragments change visibility
     * together. The fragments stay attached and keep their state between switches.
     */
    void showSent() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.show(mSentWorkFragment);
        fragmentTransaction.hide(mAcceptedWorkFragment);
        fragmentTransaction.commit();
    }

    public void showAccepted() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.hide(mSentWorkFragment);
        fragmentTransaction.show(mAcceptedWorkFragment);
        fragmentTransaction.commit();
    }
}
