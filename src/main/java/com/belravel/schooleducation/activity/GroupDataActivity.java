/*
 * Group profile screen: the group id from the intent drives a detail request, a mutual-view
 * setting request and a leave request. init sets up a ViewTipModule that reruns requestData on
 * retry, loads the data, then attaches the checkbox listener. The mutual-view row appears only
 * when the response's userId matches the current user. Quitting asks for confirmation first, and a
 * successful leave closes the screen.
 */
package com.belravel.schooleducation.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.joanzapata.android.QuickAdapter;
import com.belravel.schooleducation.BaseActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.bean.QunInfo;
import com.belravel.schooleducation.util.DialogUtil;
import com.belravel.schooleducation.util.ToastUtils;
import com.belravel.schooleducation.util.ViewTipModule;
import com.belravel.schooleducation.util.ViewUtils;
import com.belravel.schooleducation.webapi.ContactWebService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.LeaveQunTask;
import com.belravel.schooleducation.webapi.task.QunDataIsLookedTask;
import com.belravel.schooleducation.webapi.task.QunDataTask;

public class GroupDataActivity extends BaseActivity {

    @Bind(R.id.header_back_btn)
    ImageButton headerBackBtn;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.header_right_btn)
    TextView headerRightBtn;
    @Bind(R.id.header_right_layout)
    LinearLayout headerRightLayout;
    @Bind(R.id.qun_name_text)
    TextView qunNameText;
    @Bind(R.id.qun_zhu_text)
    TextView qunZhuText;
    @Bind(R.id.qun_person_text)
    TextView qunPersonText;
    @Bind(R.id.btn_see)
    CheckBox btnSee;
    @Bind(R.id.qun_quit_btn)
    Button qunQuitBtn;
    @Bind(R.id.iv_hand_img)
    ImageView ivHandImg;
    @Bind(R.id.layout_see)
    RelativeLayout layoutSee;

    @Bind(R.id.data_layout)
    LinearLayout mDataLayout;
    @Bind(R.id.main_layout)
    FrameLayout mMainLayout;

    QuickAdapter<QunInfo> mDataQuickAdapter;

    ViewTipModule mViewTipModule;

    String groupId;

    /**
     * Read from the "qunId" extra; every request in this screen sends it.
     */
    String id;
    /**
     * Holds the last mutual-view value sent, "1" for on and "0" for off.
     */
    String isLook;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_data);
        ButterKnife.bind(this);

        setHeaderBackBtn();
        setHeaderTitle("群资料");
        init();


    }

    void init() {
        id = getIntent().getStringExtra("qunId");

        mViewTipModule = new ViewTipModule(mActivity, mMainLayout, mDataLayout, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                requestData();
            }
        });
        requestData();

        // The CheckBox has already toggled when onClick runs, so isChecked is the new state.
        // Turning on reverts to unchecked and asks first; only the confirm button re-checks it and
        // sends "1", so cancelling leaves it off. Turning off sends "0" with no prompt.
        btnSee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isChecked = btnSee.isChecked();
                if(isChecked){
                    btnSee.setChecked(false);
                    final AlertDialog dialog = new AlertDialog.Builder(mActivity).create();
                    DialogUtil.showDialog(dialog, "相互查看", "开启后群成员将可以相互查看其它成员信息，确定开启么？", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            btnSee.setChecked(true);
                            isLook="1";
                            isLooked(isLook);
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }else{
                    isLook="0";
                    isLooked(isLook);
                }
            }
        });
    }

    void requestData() {
        // On success the fail state is cleared, the mutual-view row is set up, and then the detail
        // texts are filled.
        ContactWebService.getInstance().qunData(true, id, new MyAppServerTaskCallback<QunDataTask.QueryParams, QunDataTask.BodyJO, QunDataTask.ResJO>() {
            @Override
            public void onSuccess(QunDataTask.QueryParams queryParams, QunDataTask.BodyJO bodyJO, QunDataTask.ResJO resJO) {
                mViewTipModule.showSuccessState();
                // The response's userId is kept and compared with the logged-in user's id to
                // decide who may see the mutual-view row.
                groupId = resJO.result.userId;
                if (groupId.equals(getAppHelper().getUserId()))
                {
                    ViewUtils.visible(layoutSee);
                    // Only "1" and "0" change the checkbox; any other isLook value leaves its
                    // current state.
                    if("1".equals(resJO.result.isLook)){
                        btnSee.setChecked(true);
                    }else if("0".equals(resJO.result.isLook)){
                        btnSee.setChecked(false);
                    }
                }
                else
                {
                    ViewUtils.gone(layoutSee);
                }
                show(resJO.result);
            }

            @Override
            public void onFailure(QunDataTask.QueryParams queryParams, QunDataTask.BodyJO bodyJO, QunDataTask.ResJO resJO) {
                mViewTipModule.showFailState();
            }

            @Override
            public void onError(Throwable throwable) {
                mViewTipModule.showFailState();
            }
        });
    }

    /**
     * Sends the mutual-view setting under a loading dialog, which is closed on success, failure
     * and error alike. Success shows a toast carrying the server's message. Failure and error
     * put the switch back to its previous state and show a toast.
     */
    void isLooked(final String items) {

        final Dialog dialog = DialogUtil.getLoadDialog(mActivity, "设置中");
        dialog.show();
        ContactWebService.getInstance().qunDataIsLooked(true, id,items, new MyAppServerTaskCallback<QunDataIsLookedTask.QueryParams, QunDataIsLookedTask.BodyJO, QunDataIsLookedTask.ResJO>() {
            @Override
            public void onSuccess(QunDataIsLookedTask.QueryParams queryParams, QunDataIsLookedTask.BodyJO bodyJO, QunDataIsLookedTask.ResJO resJO) {
                ToastUtils.show(mActivity, resJO.result.message);
                dialog.cancel();
            }

            @Override
            public void onFailure(QunDataIsLookedTask.QueryParams queryParams, QunDataIsLookedTask.BodyJO bodyJO, QunDataIsLookedTask.ResJO resJO) {
                dialog.cancel();
                // "0".equals(items) is the opposite of the request: sending "1" resets to
                // unchecked, sending "0" resets to checked.
                btnSee.setChecked("0".equals(items));
                ToastUtils.show(mActivity, "设置失败");
            }

            @Override
            public void onError(Throwable throwable) {
                dialog.cancel();
                btnSee.setChecked("0".equals(items));
                ToastUtils.show(mActivity, "设置失败");
            }
        });
    }

    void show(QunInfo items) {

            // The group image is always the fixed ic_group drawable, not loaded from the response.
            ivHandImg.setImageResource(R.drawable.ic_group);
            qunNameText.setText(items.name);
            qunPersonText.setText(items.count);
            qunZhuText.setText(items.user);


    }

    /**
     * Shows an OK/Cancel dialog; only OK goes on to exitQun.
     */
    @OnClick(R.id.qun_quit_btn)
    void tuiqun() {
        DialogUtil.showWithOkAndCancel(mActivity, "退群", "确认退出吗", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                exitQun();
            }
        });
    }

    void exitQun() {
        // Success shows a toast and finishes the activity; failure shows a toast and stays; error
        // does nothing.
        ContactWebService.getInstance().leaveQun(true, id, new MyAppServerTaskCallback<LeaveQunTask.QueryParams, LeaveQunTask.BodyJO, LeaveQunTask.ResJO>() {
            @Override
            public void onSuccess(LeaveQunTask.QueryParams queryParams, LeaveQunTask.BodyJO bodyJO, LeaveQunTask.ResJO resJO) {
                ToastUtils.show(mActivity, "退群成功");
                GroupDataActivity.this.finish();
            }

            @Override
            public void onFailure(LeaveQunTask.QueryParams queryParams, LeaveQunTask.BodyJO bodyJO, LeaveQunTask.ResJO resJO) {

                ToastUtils.show(mActivity,"退群失败");
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }
}
