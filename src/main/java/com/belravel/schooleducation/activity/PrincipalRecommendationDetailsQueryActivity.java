/*
 * Lists who has and has not looked at a principal recommendation, using two
 * PrincipalRecommendationLookedPeopleFragment instances declared in the layout. init reads the id
 * from the "prId" extra, finds both fragments, starts the request and shows the not-looked list.
 * One server response fills both fragments. The header buttons switch which fragment is visible
 * through show/hide transactions, so neither fragment is recreated and each keeps its list.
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
import com.belravel.schooleducation.fragment.PrincipalRecommendationLookedPeopleFragment;
import com.belravel.schooleducation.util.ViewTipModule;
import com.belravel.schooleducation.webapi.PrincipalRecommendationService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.PrincipalRecommendationPersonTask;

public class PrincipalRecommendationDetailsQueryActivity extends BaseActivity {
    @Bind(R.id.data_layout)
    LinearLayout mDataLayout;
    @Bind(R.id.main_layout)
    FrameLayout mMainLayout;
    /**
     * Both fields hold the same fragment class; they differ only by the layout id they were found
     * under and the list each receives.
     */
    PrincipalRecommendationLookedPeopleFragment mLookedPeopleFragment;
    PrincipalRecommendationLookedPeopleFragment mNoLookedPeopleFragment;
    String principalRecommendationId;
    ViewTipModule mViewTipModule;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_principal_recommendation_details_query);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("校长推荐");
        init();
    }

    void init() {
        principalRecommendationId = getIntent().getStringExtra("prId");
        // The fragments come from the inflated layout, so they are found only after
        // setContentView. They must be set before requestData, whose success callback dereferences
        // both.
        mLookedPeopleFragment = (PrincipalRecommendationLookedPeopleFragment) getSupportFragmentManager().findFragmentById(R.id.looked_people_fragment);
        mNoLookedPeopleFragment = (PrincipalRecommendationLookedPeopleFragment) getSupportFragmentManager().findFragmentById(R.id.no_looked_people_fragment);
        mViewTipModule = new ViewTipModule(mActivity, mMainLayout, mDataLayout, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                requestData();
            }
        });
        requestData();
        // The not-looked list is visible by default, even while data is still loading.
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

    /**
     * Uses commit(), which throws if the activity state is already saved; this method runs only
     * from a button click.
     */
    void showLooked() {
        FragmentTransaction mT = getSupportFragmentManager().beginTransaction();
        mT.show(mLookedPeopleFragment);
        mT.hide(mNoLookedPeopleFragment);
        mT.commit();
    }

    /**
     * Commits with commitAllowingStateLoss because it is also called from the network callback,
     * which can arrive after the activity state has been saved.
     */
    public void showNoLooked() {
        FragmentTransaction mT = getSupportFragmentManager().beginTransaction();
        mT.hide(mLookedPeopleFragment);
        mT.show(mNoLookedPeopleFragment);
        mT.commitAllowingStateLoss();
    }

    void requestData() {
        PrincipalRecommendationService.getInstance().doPrincipalRecommendationPerson(true, principalRecommendationId, new MyAppServerTaskCallback<PrincipalRecommendationPersonTask.QueryParams, PrincipalRecommendationPersonTask.BodyJO, PrincipalRecommendationPersonTask.ResJO>() {
            @Override
            public void onSuccess(final PrincipalRecommendationPersonTask.QueryParams qp, PrincipalRecommendationPersonTask.BodyJO body, PrincipalRecommendationPersonTask.ResJO result) {
                mViewTipModule.showSuccessState();
                // Every successful load switches back to the not-looked list, including a retry
                // made while the looked list was showing.
                showNoLooked();
                // A single response feeds both fragments: result.result.looked goes to the first
                // and result.result.unlook to the second.
                mLookedPeopleFragment.notifyData(result.result.looked);
                mNoLookedPeopleFragment.notifyData(result.result.unlook);
            }

            @Override
            public void onFailure(final PrincipalRecommendationPersonTask.QueryParams qp, PrincipalRecommendationPersonTask.BodyJO body, PrincipalRecommendationPersonTask.ResJO result) {
                // A failure leaves both fragments with whatever data they already had, and the
                // fail state offers a retry through requestData.
                mViewTipModule.showFailState();
            }

            @Override
            public void onError(Throwable e) {
                mViewTipModule.showFailState();
            }
        });

    }
}
