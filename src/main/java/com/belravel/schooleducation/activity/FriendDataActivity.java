/*
 * Friend profile screen: the friend passed in the intent is fetched again from the server and the
 * reply fills the view fields. onCreate sets the layout, binds views, then init reads the intent
 * and starts the request. A ViewTipModule switches between data and failure states and reruns
 * requestData on retry. The cloud-share row and chat button act on the intent's memberInfo, not on
 * the fetched copy.
 */
package com.belravel.schooleducation.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belravel.schooleducation.BaseActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.bean.ContactMemberInfo;
import com.belravel.schooleducation.sys.ActivityNav;
import com.belravel.schooleducation.util.ChatUtil;
import com.belravel.schooleducation.util.ImageLoaderHelper;
import com.belravel.schooleducation.util.MyTextUtils;
import com.belravel.schooleducation.util.ViewTipModule;
import com.belravel.schooleducation.util.ViewUtils;
import com.belravel.schooleducation.webapi.ContactWebService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.QueryFriendDataTask;
import com.belravel.schooleducation.widget.CircularImage;

public class FriendDataActivity extends BaseActivity {

    /**
     * Read from the "memberInfo" extra; its id drives the request and the cloud-share navigation,
     * and the whole object is passed to the chat.
     */
    ContactMemberInfo memberInfo;

    @Bind(R.id.user_avatar_view)
    CircularImage userAvatarView;
    @Bind(R.id.name_text)
    TextView nameText;
    @Bind(R.id.email_text)
    TextView emailText;
    @Bind(R.id.address_text)
    TextView addressText;
    @Bind(R.id.phone_text)
    TextView phoneText;
    @Bind(R.id.group_manager_text)
    TextView groupManagerText;
    @Bind(R.id.group_name_text)
    TextView groupNameText;
    @Bind(R.id.cloud_plate_layout)
    LinearLayout cloudPlateLayout;
    @Bind(R.id.btnBottom)
    Button btnBottom;
    @Bind(R.id.line_text)
    View lineText;

    @Bind(R.id.data_layout)
    LinearLayout mDataLayout;

    @Bind(R.id.main_layout)

    FrameLayout mMainLayout;

    ViewTipModule mViewTipModule;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, since binding looks up the views in the
        // content view.
        setContentView(R.layout.activity_friend_data);
        setHeaderBackBtn();
        setHeaderTitle("好友资料");
        // Binding comes before init because init hands mMainLayout and mDataLayout to
        // ViewTipModule.
        ButterKnife.bind(this);
        init();
    }

    void init() {
        memberInfo = (ContactMemberInfo) getIntent()
                .getSerializableExtra("memberInfo");

        // The callback lets the tip module rerun requestData, so the same request serves the first
        // load and every retry.
        mViewTipModule = new ViewTipModule(mActivity, mMainLayout, mDataLayout, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                requestData();
            }
        });
        requestData();


    }

    void requestData() {
        // Success marks the module's success state and then fills the views from resJO.result;
        // failure and error both show the fail state.
        ContactWebService.getInstance().queryFriendData(true, memberInfo.id, new MyAppServerTaskCallback<QueryFriendDataTask.QueryParams, QueryFriendDataTask.BodyJO, QueryFriendDataTask.ResJO>() {
            @Override
            public void onSuccess(QueryFriendDataTask.QueryParams queryParams, QueryFriendDataTask.BodyJO bodyJO, QueryFriendDataTask.ResJO resJO) {
                mViewTipModule.showSuccessState();
                showView(resJO.result);
            }

            @Override
            public void onFailure(QueryFriendDataTask.QueryParams queryParams, QueryFriendDataTask.BodyJO bodyJO, QueryFriendDataTask.ResJO resJO) {
                mViewTipModule.showFailState();
            }

            @Override
            public void onError(Throwable throwable) {
                mViewTipModule.showFailState();
            }
        });

    }

    /**
     * The parameter shadows the field, so the fetched data only fills the views and the field
     * keeps the intent copy.
     */
    void showView(ContactMemberInfo memberInfo) {
        ImageLoaderHelper.displayImage(memberInfo.avatar, userAvatarView);
        nameText.setText(memberInfo.username);
        // A blank email shows as empty text; otherwise it is wrapped in parentheses.
        if (MyTextUtils.isBlank(memberInfo.email)) {
            emailText.setText("");
        } else {
            emailText.setText("(" + memberInfo.email + ")");
        }
        addressText.setText(memberInfo.addr);
        // Only 11-character numbers are masked: "13812345678" keeps substring(0,3) "138" and
        // substring(8) "678", giving "138*****678"; other lengths show unchanged.
        if (memberInfo.phone.length() == 11) {
            phoneText.setText(memberInfo.phone.substring(0, 3) + "*****" + memberInfo.phone.substring(8, memberInfo.phone.length()));
        } else {
            phoneText.setText(memberInfo.phone);
        }

        // Only a share value of exactly "Y" shows the cloud-share row and its divider; any other
        // value, null included, hides both.
        if ("Y".equals(memberInfo.share)) {
            ViewUtils.visible(cloudPlateLayout, lineText);
        } else {
            ViewUtils.gone(cloudPlateLayout, lineText);
        }

    }

    @OnClick(R.id.cloud_plate_layout)
    void toCloudPlateShare() {
        // Opens the friend's shared cloud file list for memberInfo.id.
        ActivityNav.startCloudPlateFileFriendShareListActivity(mActivity, memberInfo.id);
    }

    @OnClick(R.id.btnBottom)
    void toSingleChat() {
        // Starts a one-to-one chat with the friend taken from the intent.
        ChatUtil.toSingleChat(mActivity, memberInfo);
    }
}
