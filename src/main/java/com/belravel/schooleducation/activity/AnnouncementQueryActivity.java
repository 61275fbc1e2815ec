/*
 * Shows which people have and have not read one announcement, whose id comes from the
 * "announcementId" intent extra. Two LookedPeopleFragment instances from the layout hold the two
 * lists, and fragment transactions switch between them. One request fetches both lists and hands
 * each one to its fragment, while the tip module switches between loading, failed and data views
 * and retries the request.
 */
package com.belravel.schooleducation.activity;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belravel.schooleducation.BaseActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.fragment.LookedPeopleFragment;
import com.belravel.schooleducation.util.ViewTipModule;
import com.belravel.schooleducation.webapi.InformAnnoucementWebService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.LookPersonListTask;

public class AnnouncementQueryActivity extends BaseActivity {

    String announcementId;

    LookedPeopleFragment mLookedPeopleFragment;
    LookedPeopleFragment mNoLookedPeopleFragment;

    @Bind(R.id.data_layout)
    LinearLayout mDataLayout;
    @Bind(R.id.main_layout)
    FrameLayout mMainLayout;

    ViewTipModule mViewTipModule;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_announcement_query);
        ButterKnife.bind(this);

        setHeaderBackBtn();
        setHeaderTitle("通知公告");
        init();
    }

    void init() {
        // No default is set here; a missing extra leaves the id null, and it is sent to the server
        // as is.
        announcementId = getIntent().getStringExtra("announcementId");

        // The fragments are declared in the layout, so they can be found only after
        // setContentView.
        mLookedPeopleFragment = (LookedPeopleFragment)getSupportFragmentManager().findFragmentById(R.id.looked_people_fragment);
        mNoLookedPeopleFragment = (LookedPeopleFragment)getSupportFragmentManager().findFragmentById(R.id.no_looked_people_fragment);


        mViewTipModule = new ViewTipModule(mActivity, mMainLayout, mDataLayout, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                requestData();
            }
        });
        requestData();
        // Starts on the unread list, before the request returns.
        showNoLooked();
    }

    @OnClick(R.id.btnCenterRight)
    void toLooked(){
        showLooked();
    }

    @OnClick(R.id.btnCenterLeft)
    void toNoLooked(){
        showNoLooked();
    }

    /**
     * Uses plain commit since it runs only from a button tap, while the activity is active.
     */
    void showLooked(){
        android.support.v4.app.FragmentTransaction fragmentTransaction=getSupportFragmentManager().beginTransaction();
        fragmentTransaction.show(mLookedPeopleFragment);
        fragmentTransaction.hide(mNoLookedPeopleFragment);
        fragmentTransaction.commit();
    }
    /**
     * Uses commitAllowingStateLoss because the network callback also calls this, possibly after
     * the activity's state was saved, where a plain commit would throw.
     */
    public void showNoLooked() {
        android.support.v4.app.FragmentTransaction fragmentTransaction=getSupportFragmentManager().beginTransaction();
        fragmentTransaction.hide(mLookedPeopleFragment);
        fragmentTransaction.show(mNoLookedPeopleFragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    void requestData() {
        InformAnnoucementWebService.getInstance().queryPersonDetail(true, announcementId, new MyAppServerTaskCallback<LookPersonListTask.QueryParams, LookPersonListTask.BodyJO, LookPersonListTask.ResJO>() {
            @Override
            public void onSuccess(LookPersonListTask.QueryParams queryParams, LookPersonListTask.BodyJO bodyJO, LookPersonListTask.ResJO resJO) {
                mViewTipModule.showSuccessState();
                // Each success, including a retry, switches back to the unread list before both
                // fragments get their data.
                showNoLooked();
                mLookedPeopleFragment.notifyData(resJO.result.looked);
                mNoLookedPeopleFragment.notifyData(resJO.result.unlooked);
            }

            @Override
            public void onFailure(LookPersonListTask.QueryParams queryParams, LookPersonListTask.BodyJO bodyJO, LookPersonListTask.ResJO resJO) {
                // Failure and error both show the failed view, whose retry calls requestData
                // again.
                mViewTipModule.showFailState();
            }

            @Override
            public void onError(Throwable t) {
                mViewTipModule.showFailState();
            }
        });
    }

}
