/*
 * Shows which people have and have not looked at a watch plan, using two LookedPeopleFragment
 * instances from the layout that are toggled like tabs. init reads the plan id from the intent,
 * finds both fragments, sets up mViewTipModule with a retry callback and starts requestData. The
 * unlooked tab is shown first. On success the looked and unlooked lists from the response go to
 * the matching fragments, and any failure only switches to the fail state.
 */
package com.belravel.schooleducation.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belravel.schooleducation.BaseActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.fragment.LookedPeopleFragment;
import com.belravel.schooleducation.util.ViewTipModule;
import com.belravel.schooleducation.webapi.WatchPlanService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.LookPersonListTask;

public class WatchPlanQueryActivity extends BaseActivity {

    @Bind(R.id.main_layout)
    FrameLayout mMainLayout;

    @Bind(R.id.data_layout)
    LinearLayout mDataLayout;

    LookedPeopleFragment mLookedPeopleFragment;

    LookedPeopleFragment mNoLookedPeopleFragment;

    ViewTipModule mViewTipModule;

    String watchPlanId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_announcement_query);
        ButterKnife.bind(this);

        setHeaderBackBtn();//返回按钮
        setHeaderTitle("工作安排查看情况");

        init();
    }

    void init() {
        watchPlanId = getIntent().getStringExtra("watchPlanId");

        // Both fragments come from the inflated layout, so they exist once setContentView has run.
        // The casts assume each id holds a LookedPeopleFragment.
        mLookedPeopleFragment = ((LookedPeopleFragment) getSupportFragmentManager().findFragmentById(R.id.looked_people_fragment));
        mNoLookedPeopleFragment = ((LookedPeopleFragment) getSupportFragmentManager().findFragmentById(R.id.no_looked_people_fragment));

        mViewTipModule = new ViewTipModule(mActivity, mMainLayout, mDataLayout, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                requestData();
            }
        });

        requestData();
        // The unlooked tab is the default view while the request is still running.
        showNoLooked();
    }

    @OnClick(R.id.btnCenterRight)
    void toLooked() {
        showLooked();
    }

    @OnClick(R.id.btnCenterLeft)
    void toNoLooked() {
        showNoLooked();
    }

    void showLooked() {
        // Each switch is a single transaction that shows one fragment and hides the other, so
        // exactly one list is visible once it commits.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.show(mLookedPeopleFragment);
        transaction.hide(mNoLookedPeopleFragment);
        transaction.commit();
    }

    public void showNoLooked() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(mLookedPeopleFragment);
        transaction.show(mNoLookedPeopleFragment);
        // Unlike showLooked, this commit allows state loss, so running it from the response
        // callback after the activity has saved its state does not throw.
        transaction.commitAllowingStateLoss();
    }

    void requestData() {
        WatchPlanService.getInstance().queryPersonDetail(true, watchPlanId, new MyAppServerTaskCallback<LookPersonListTask.QueryParams, LookPersonListTask.BodyJO, LookPersonListTask.ResJO>() {
            @Override
            public void onSuccess(LookPersonListTask.QueryParams queryParams, LookPersonListTask.BodyJO bodyJO, LookPersonListTask.ResJO response) {
                mViewTipModule.showSuccessState();
                // A fresh response always resets the view to the unlooked tab, even if the user
                // had switched to the looked tab.
                showNoLooked();
                mLookedPeopleFragment.notifyData(response.result.looked);
                mNoLookedPeopleFragment.notifyData(response.result.unlooked);
            }

            @Override
            public void onFailure(LookPersonListTask.QueryParams queryParams, LookPersonListTask.BodyJO bodyJO, LookPersonListTask.ResJO myAppServerResponse) {
                mViewTipModule.showFailState();
            }

            @Override
            public void onError(Throwable throwable) {
                mViewTipModule.showFailState();
            }
        });
    }
}
