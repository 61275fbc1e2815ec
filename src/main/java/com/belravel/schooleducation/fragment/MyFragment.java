/*
 * Shows the user's name, email, address and avatar, with buttons to edit them or exit to the login
 * screen. During onActivityCreated the fields are filled from values cached in the app helper. A
 * server query on every onResume then overwrites them. Views are bound in onCreateView and unbound
 * in onDestroyView, which is why the reply handler checks a view field before using it.
 */
package com.belravel.schooleducation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belravel.schooleducation.R;
import com.belravel.schooleducation.sys.ActivityNav;
import com.belravel.schooleducation.util.ImageLoaderHelper;
import com.belravel.schooleducation.util.SharedpreferencesUtil;
import com.belravel.schooleducation.webapi.UserWebService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.QueryUserLoginTask;
import com.belravel.schooleducation.widget.CircularImage;

public class MyFragment extends BaseFragment {
    @Bind(R.id.name_text)
    TextView nameText;
    @Bind(R.id.email_text)
    TextView emailText;
    @Bind(R.id.address_text)
    TextView addressText;
    @Bind(R.id.my_avatar_view)
    CircularImage myAvatarView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_person_set, container, false);
        ButterKnife.bind(this, rootView);
        setHeaderTitle(rootView, "我");
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
        requestData();
    }

    void init() {
        // Cached values give the screen content before the server replies. getUserInfo must
        // already return a user here, because getAvatar is called on it directly.
        nameText.setText(getAppHelper().getUserName());
        emailText.setText(getAppHelper().getUserEmail());
        addressText.setText(getAppHelper().getUserAddress());
        ImageLoaderHelper.displayImage(getAppHelper().getUserInfo().getAvatar(),myAvatarView);
    }
    private void requestData(){
        UserWebService.getInstance().queryLogin(true, getAppHelper().getUserId(), new MyAppServerTaskCallback<QueryUserLoginTask.QueryParams, QueryUserLoginTask.BodyJO, QueryUserLoginTask.ResJO>() {
            @Override
            public void onSuccess(QueryUserLoginTask.QueryParams queryParams, QueryUserLoginTask.BodyJO bodyJO, QueryUserLoginTask.ResJO resJO) {
                // After onDestroyView, ButterKnife.unbind sets the fields to null, so a reply that
                // arrives once the view is gone is dropped instead of throwing.
                if (nameText == null) {
                    return;
                }
                nameText.setText(resJO.result.getUserName());
                emailText.setText(resJO.result.getUserEmail());
                addressText.setText(resJO.result.getUserAddress());
                ImageLoaderHelper.displayImage(resJO.result.getAvatar(),myAvatarView);
            }
            // On failure or error, the cached values from init stay on screen.
            @Override
            public void onFailure(QueryUserLoginTask.QueryParams queryParams, QueryUserLoginTask.BodyJO bodyJO, QueryUserLoginTask.ResJO resJO) {

            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
    @OnClick(R.id.btn_modify_email)
    void toModifyEmail() {
        ActivityNav.startModifyEmail(mActivity);
    }

    @OnClick(R.id.btn_modify_data)
    void toModifyData() {
        ActivityNav.startModifyData(mActivity);
    }

    @OnClick(R.id.btn_modify_password)
    void toModifyPassword() {
        ActivityNav.startModifyPassword(mActivity);
    }

    @OnClick(R.id.btn_exit)
    void doExit() {
        // Finishes the current activity, removes the stored "userDetailInfo" entry, then starts
        // the login screen from the finishing activity.
        mActivity.finish();
        SharedpreferencesUtil.getInstance(mActivity).removePreferences("userDetailInfo");
        ActivityNav.startLoginActivity(mActivity);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields, which requestData's reply checks through nameText.
        ButterKnife.unbind(this);
    }
}
