/*
 * Runs the repairs list screen, which holds three list fragments declared in its layout and shows
 * exactly one of them at a time. onCreate binds the views and reads the user's permission list to
 * decide whether the add button and the statistics button appear. It then calls init, which finds
 * the fragments, starts on the "my repairs" one and applies an optional title. Clicks routed
 * through the generated binder either open another screen through ActivityNav or switch fragments.
 * Each switch is a single transaction that shows one fragment and hides the other two.
 */
package com.belravel.schooleducation.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belravel.schooleducation.BaseActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.fragment.AllRepairsFragment;
import com.belravel.schooleducation.fragment.MyReceivedRepairsFragment;
import com.belravel.schooleducation.fragment.MyRepairsFragment;
import com.belravel.schooleducation.sys.ActivityNav;
import com.belravel.schooleducation.util.MyTextUtils;
import com.belravel.schooleducation.util.ViewUtils;

/**
 * 报修列表
 */

public class RepairsActivity extends BaseActivity {

    /**
     * These three fields are set in init from the layout's static fragments and must be non-null
     * before any show method runs.
     */
    AllRepairsFragment mAllRepairsFragment;
    MyReceivedRepairsFragment mMyReceivedRepairsFragment;
    MyRepairsFragment mMyRepairsFragment;
    @Bind(R.id.repairs_statistics_btn)
    Button repairsStatisticsBtn;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repairs);
        // Binding must come after setContentView and before repairsStatisticsBtn is used below, or
        // the field is still null.
        ButterKnife.bind(this);
        setHeaderBackBtn();
        // The title starts empty and is replaced in init only when a non-blank "title" extra was
        // passed in.
        setHeaderTitle("");
        // The add icon is set only when this permission string is present, but the binder wires
        // toAddRepairs to the header button either way.
        if (getAppHelper().getPermissionList().contains("repairs:manager:add")) {
            setHeaderRightBtn(R.drawable.ic_add_norml);
        }
        if (getAppHelper().getPermissionList().contains("repairs:statistics:view")) {
            ViewUtils.visible(repairsStatisticsBtn);
        } else {
            ViewUtils.gone(repairsStatisticsBtn);
        }
        init();
    }

    void init() {
        // findFragmentById works here because the fragments are inflated by setContentView, so
        // init has to run after it.
        mMyRepairsFragment = (MyRepairsFragment) getSupportFragmentManager().findFragmentById(R.id.my_repairs_fragment);
        mMyReceivedRepairsFragment = (MyReceivedRepairsFragment) getSupportFragmentManager().findFragmentById(R.id.my_received_repairs_fragment);
        mAllRepairsFragment = (AllRepairsFragment) getSupportFragmentManager().findFragmentById(R.id.all_repairs_fragment);
        // This commits the first visible state: "my repairs" is shown and the received and
        // all-repairs fragments are hidden.
        showMy();
        String headerTitle = getIntent().getStringExtra("title");

        if (MyTextUtils.isNotBlank(headerTitle)){
            setHeaderTitle(headerTitle);
        }
    }

    @OnClick(R.id.header_right_btn)
    void toAddRepairs() {
        ActivityNav.startAddRepairs(mActivity);
    }

    @OnClick(R.id.repairs_statistics_btn)
    void toRepairsStatistics() {
        ActivityNav.startRepairsStatistics(mActivity);
    }

    @OnClick(R.id.btnCenterRight)
    void toMy() {
        showMy();
    }

    @OnClick(R.id.btnCenter)
    void toMyReceived() {
        showMyReceived();
    }

    @OnClick(R.id.btnCenterLeft)
    void toAll() {
        showAll();
    }


    /**
     * The three show methods differ only in which fragment gets show. Keeping one show and two
     * hides per transaction means a tab switch never leaves two lists visible at once.
     */
    void showMy() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.show(mMyRepairsFragment);
        fragmentTransaction.hide(mMyReceivedRepairsFragment);
        fragmentTransaction.hide(mAllRepairsFragment);
        fragmentTransaction.commit();
    }

    void showMyReceived() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.hide(mMyRepairsFragment);
        fragmentTransaction.show(mMyReceivedRepairsFragment);
        fragmentTransaction.hide(mAllRepairsFragment);
        fragmentTransaction.commit();
    }


    /**
     * Unlike the other two switch methods, this one is public.
     */
    public void showAll() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.hide(mMyRepairsFragment);
        fragmentTransaction.hide(mMyReceivedRepairsFragment);
        fragmentTransaction.show(mAllRepairsFragment);
        fragmentTransaction.commit();
    }
}
