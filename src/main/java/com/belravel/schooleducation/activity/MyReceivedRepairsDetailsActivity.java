/*
 * Shows one repair request to the user who received it and lets them act on it. onCreate binds the
 * views and calls init, which reads the request id and state from the launching intent, hides the
 * action panels and calls requestDetail. A successful reply picks the duty record, and showView
 * then fills the text and decides which panels and appraisal to show. The user picks mode "1" or
 * "2" and may pick colleagues on another screen, whose result arrives in onActivityResult.
 * toSubmit then sends the duty record, plus the colleagues in mode "2", and closes the screen on
 * success.
 */
package com.belravel.schooleducation.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belravel.schooleducation.BaseActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.bean.ChooseReceiverInfo;
import com.belravel.schooleducation.bean.RepairsDetailsInfo;
import com.belravel.schooleducation.bean.RepairsDisposeInfo;
import com.belravel.schooleducation.sys.ActivityNav;
import com.belravel.schooleducation.sys.IntentRequestCode;
import com.belravel.schooleducation.util.DialogUtil;
import com.belravel.schooleducation.util.MyTextUtils;
import com.belravel.schooleducation.util.ToastUtils;
import com.belravel.schooleducation.util.ViewTipModule;
import com.belravel.schooleducation.util.ViewUtils;
import com.belravel.schooleducation.webapi.RepairsWebService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.RepairsComplaintTask;
import com.belravel.schooleducation.webapi.task.RepairsDetailsTask;
import com.belravel.schooleducation.webapi.task.RepairsTransferredTask;

import java.util.ArrayList;

import me.next.slidebottompanel.SlideBottomPanel;

/**
 * Relies on BaseActivity for mActivity, the header helpers and getAppHelper; the view fields below
 * are filled by the generated binder and must stay non-private for it.
 */
public class MyReceivedRepairsDetailsActivity extends BaseActivity {
    @Bind(R.id.header_right_btn)
    TextView headerRightBtn;
    @Bind(R.id.className_text)
    TextView mClassNameText;
    @Bind(R.id.title_text)
    TextView mTitleText;
    @Bind(R.id.date_text)
    TextView dateText;
    @Bind(R.id.type_text)
    TextView typeText;
    @Bind(R.id.remark_text)
    TextView remarkText;
    @Bind(R.id.before_dispose_content)
    TextView beforeDisposeContent;
    @Bind(R.id.reason_edit)
    EditText reasonEdit;

    @Bind(R.id.dispose_text)
    EditText disposeText;
    @Bind(R.id.btnCenterLeft)
    RadioButton btnCenterLeft;
    @Bind(R.id.btnCenter)
    RadioButton btnCenter;
    @Bind(R.id.btnCenter1)
    RadioButton btnCenter1;
    @Bind(R.id.btnCenterRight)
    RadioButton btnCenterRight;
    @Bind(R.id.reason_layout)
    LinearLayout reasonLayout;
    @Bind(R.id.appraise_layout)
    LinearLayout appraiseLayout;
    @Bind(R.id.appraise_name_text)
    TextView appraiseNameText;
    @Bind(R.id.appraise_text)
    TextView appraiseText;
    @Bind(R.id.appraise_content_text)
    TextView appraiseContentText;
    @Bind(R.id.choose_people_text)
    TextView choosePeopleText;
    @Bind(R.id.choose_layout)
    LinearLayout chooseLayout;
    @Bind(R.id.btn_choose_colleague)
    Button btnChooseColleague;
    @Bind(R.id.layoutChoose)
    LinearLayout mLinearLayout;
    @Bind(R.id.evaluate_layout)
    LinearLayout evaluateLayout;
    @Bind(R.id.dispose_slide_layout)
    SlideBottomPanel disposeSlideLayout;
    @Bind(R.id.dispose_all_layout)
    RelativeLayout disposeAllLayout;
    @Bind(R.id.dispose_bar_layout)
    LinearLayout disposeBarLayout;
    @Bind(R.id.data_layout)
    RelativeLayout mDataLayout;
    @Bind(R.id.main_layout)
    FrameLayout mMainLayout;
    /**
     * Chosen action: "1" from toCenterLeft1, "2" from toCenter1, null until one runs; toSubmit
     * does nothing for any other value.
     */
    String operating;
    /**
     * The state extra from the launching intent; only "0" shows the dispose panels in showView.
     */
    String repairsState;
    String repairsId;
    /**
     * Set by the detail request's success handler; toSubmit writes the typed instruction into it
     * and sends this same object.
     */
    RepairsDisposeInfo repairsDisposeInfo;
    /**
     * Starts empty, so mode "2" refuses to submit until a colleague list arrives in
     * onActivityResult.
     */
    ArrayList<ChooseReceiverInfo> chooseReceiverInfos = new ArrayList<ChooseReceiverInfo>();
    String appraise;
    /**
     * Switches between the data view and a fail state, and holds the callback through which it can
     * ask for requestDetail again.
     */
    ViewTipModule mViewTipModule;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_repairs_dispose);
        // Binding must follow setContentView, since the binder looks the views up in the content
        // just set, and must precede init, which uses the bound layouts.
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("报修详情");
        setHeaderRightBtn("具体流程");
        init();
    }

    void init() {
        repairsState = getIntent().getStringExtra("state");
        repairsId = getIntent().getStringExtra("repairsId");

        // mMainLayout and mDataLayout are handed over so the module can toggle between loaded data
        // and a fail state; its getData callback reruns the same request.
        mViewTipModule = new ViewTipModule(mActivity, mMainLayout, mDataLayout, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                requestDetail();
            }
        });
        // Both action panels stay hidden until showView has the reply and the request state.
        ViewUtils.gone(disposeAllLayout,disposeBarLayout);
        requestDetail();

    }

    /**
     * 具体流程
     */
    @OnClick(R.id.header_right_btn)
    void toDisposeFlow() {
        ActivityNav.startRepairsDisposeFlow(mActivity,repairsId);
    }

    /**
     * 选择协同人员
     */
    @OnClick(R.id.btn_choose_colleague)
    void toChhooseColleague() {
        ActivityNav.startChooseColleague(mActivity);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed result from the colleague picker is taken; a cancel keeps the earlier
        // list.
        if (requestCode == IntentRequestCode.REQUEST_CHOOSE_PERSON && resultCode == RESULT_OK) {
            // The new list replaces the old one whole, so picking again drops earlier choices.
            chooseReceiverInfos = (ArrayList<ChooseReceiverInfo>) data.getSerializableExtra("choosePersons");
            if (choosePeopleText != null) {
                int len = chooseReceiverInfos.size();
                // The label shows at most six names, while the full list is still sent on submit;
                // with eight chosen, i runs 0 to 5 and the text reads "a,b,c,d,e,f".
                if (len > 6) {
                    len = 6;
                }
                StringBuilder choosePersonSb = new StringBuilder();
                for (int i = 0; i < len; i++) {
                    choosePersonSb.append(chooseReceiverInfos.get(i).name);
                    // A comma goes only between names, so one name shows alone and an empty list
                    // leaves the label empty.
                    if (i < len-1){
                        choosePersonSb.append(",");
                    }
                }
                choosePeopleText.setText(choosePersonSb.toString());
            }
        }
    }

    @OnClick(R.id.dispose_btn)
    void showDisposeLayout() {
        // Toggles the bottom panel, so the same button both opens and closes it.
        if (disposeSlideLayout.isPanelShowing()) {
            disposeSlideLayout.hide();
        } else {
            disposeSlideLayout.show();
        }
    }

    /**
     * 处理
     */
    @OnClick(R.id.btnCenterLeft1)
    void toCenterLeft1() {
        // Hides the colleague chooser, since mode "1" sends no colleagues.
        showCenterLeft1();
        operating = "1";
    }

    /**
     * 转发
     */
    @OnClick(R.id.btnCenter1)
    void toCenter1() {
        // Checking btnCenter1 in code matters when showView calls this method rather than a tap,
        // so the radio state matches mode "2".
        showCenter1();
        btnCenter1.setChecked(true);
        operating = "2";
    }

    void requestDetail() {
        // On success the module leaves its fail state before the reply is read; failure and error
        // both show the fail state, from which the module's callback can rerun this request.
        RepairsWebService.getInstance().queryRepairsDetails(true, repairsId, new MyAppServerTaskCallback<RepairsDetailsTask.QueryParams, RepairsDetailsTask.BodyJO, RepairsDetailsTask.ResJO>() {
            @Override
            public void onSuccess(RepairsDetailsTask.QueryParams requestValues, RepairsDetailsTask.BodyJO requestBody, RepairsDetailsTask.ResJO resJO) {
                mViewTipModule.showSuccessState();
                // listDuty must hold at least one entry. The signed-in user's open step, else the
                // first entry, is the record that toSubmit edits and sends back.
                repairsDisposeInfo = resJO.result.listDuty.get(0);
                for (RepairsDisposeInfo duty : resJO.result.listDuty) {
                    // A duty counts as the user's open step when its state is "0" and its manager
                    // equals the signed-in user id; the loop stops at the first such entry.
                    if ("0".equals(duty.state) && getAppHelper().getUserId().equals(duty.manager)) {
                        repairsDisposeInfo = duty;
                        break;
                    }
                }
               showView(resJO.result);
            }

            @Override
            public void onFailure(RepairsDetailsTask.QueryParams requestValues, RepairsDetailsTask.BodyJO requestBody, RepairsDetailsTask.ResJO resJO) {
                mViewTipModule.showFailState();
            }

            @Override
            public void onError(Throwable e) {
                mViewTipModule.showFailState();
            }
        });
    }

    void showView(RepairsDetailsInfo repairsDetailsInfo) {
        if(repairsDetailsInfo != null){
            // Request state "0" opens the dispose panels and starts in mode "2", which shows the
            // chooser; any other state keeps both panels hidden.
            if ("0".equals(repairsState)) {
                ViewUtils.visible(disposeAllLayout,disposeBarLayout,chooseLayout,mLinearLayout,disposeText);
                toCenter1();
                ViewUtils.gone(evaluateLayout);
            } else {
                ViewUtils.gone(disposeAllLayout,disposeBarLayout);
            }
            // An appraisal is shown only when the detail's own state is "2"; appraisal state "0"
            // also shows its text, "1" and "2" hide it, and any other value leaves the label texts
            // unchanged.
            if ("2".equals(repairsDetailsInfo.state)) {
                ViewUtils.visible(appraiseLayout);
                appraiseNameText.setText(repairsDetailsInfo.appraise.name + ":");
                switch (repairsDetailsInfo.appraise.state) {
                    case "0":
                        appraiseText.setText("不满意");
                        appraiseContentText.setText(repairsDetailsInfo.appraise.content);
                        break;
                    case "1":
                        appraiseText.setText("一般");
                        ViewUtils.gone(appraiseContentText);
                        break;
                    case "2":
                        appraiseText.setText("满意");
                        ViewUtils.gone(appraiseContentText);
                        break;
                }
            } else {
                ViewUtils.gone(appraiseLayout);
            }
            // The same duty entry supplies the name and earlier instruction shown here.
            String content = repairsDisposeInfo.content;
            String manName = repairsDisposeInfo.manName;
            // With blank content the label shows manName followed by a fixed no-instruction note,
            // e.g. manName "A" gives "A:暂无批示"; with content "fix door" it gives "A:fix door", and
            // a blank manName shows the content alone.
            if (MyTextUtils.isBlank(content)) {
                beforeDisposeContent.setText(MyTextUtils.isBlank(manName) ? manName : (manName + ":暂无批示"));
            } else {
                beforeDisposeContent.setText(MyTextUtils.isBlank(manName) ? content : (manName + ":" + content));
            }
            // Each of these fields gets a fixed label prefix, while remark is shown as sent.
            mClassNameText.setText("班级：" + repairsDetailsInfo.className);
            mTitleText.setText("地点：" + repairsDetailsInfo.addr);
            typeText.setText("维修类型：" + repairsDetailsInfo.repairsType);
            dateText.setText("报修时间：" + repairsDetailsInfo.createDate);
            remarkText.setText(repairsDetailsInfo.remark);
        }
    }

    public void showCenter1() {
        ViewUtils.visible(mLinearLayout);
    }

    public void showCenterLeft1() {
        ViewUtils.gone(mLinearLayout);
    }

    @OnClick(R.id.btnBottom)
    void toSubmit() {

        // Both modes first copy the typed instruction into repairsDisposeInfo, then stop with a
        // toast if it is blank; the copy stays in the record either way.
        if ("1".equals(operating)) {
            repairsDisposeInfo.content = disposeText.getText().toString();
            if (MyTextUtils.isBlank(repairsDisposeInfo.content)) {
                ToastUtils.show(mActivity, "请输入批示");
            } else {
                // The loading dialog is cancelled in each of the three callbacks, whatever the
                // outcome.
                final Dialog dialog = DialogUtil.getLoadDialog(mActivity, "处理中");
                dialog.show();
                RepairsWebService.getInstance().repairsTransferred(true, repairsDisposeInfo, new MyAppServerTaskCallback<RepairsTransferredTask.QueryParams, RepairsTransferredTask.BodyJO, RepairsTransferredTask.ResJO>() {
                    @Override
                    public void onSuccess(RepairsTransferredTask.QueryParams requestValues, RepairsTransferredTask.BodyJO requestBody, RepairsTransferredTask.ResJO resJO) {
                        ToastUtils.show(mActivity, "处理成功");
                        dialog.cancel();
                        // Only success closes the screen; on failure or error the user stays with
                        // the typed text and can submit again.
                        finish();
                    }

                    @Override
                    public void onFailure(RepairsTransferredTask.QueryParams requestValues, RepairsTransferredTask.BodyJO requestBody, RepairsTransferredTask.ResJO resJO) {
                        dialog.cancel();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dialog.cancel();
                    }
                });
            }
        } else if ("2".equals(operating)) {
            repairsDisposeInfo.content = disposeText.getText().toString();
            if (MyTextUtils.isBlank(repairsDisposeInfo.content)) {
                ToastUtils.show(mActivity, "请输入批示");
            } else if (chooseReceiverInfos != null && chooseReceiverInfos.size() > 0) {
                System.out.println("=============");
                final Dialog dialog = DialogUtil.getLoadDialog(mActivity, "处理中");
                dialog.show();
                RepairsWebService.getInstance().repairsComplaint(true, repairsDisposeInfo, chooseReceiverInfos, new MyAppServerTaskCallback<RepairsComplaintTask.QueryParams, RepairsComplaintTask.BodyJO, RepairsComplaintTask.ResJO>() {
                    @Override
                    public void onSuccess(RepairsComplaintTask.QueryParams requestValues, RepairsComplaintTask.BodyJO requestBody, RepairsComplaintTask.ResJO resJO) {
                        ToastUtils.show(mActivity, "处理成功");
                        dialog.cancel();
                        finish();
                    }

                    @Override
                    public void onFailure(RepairsComplaintTask.QueryParams requestValues, RepairsComplaintTask.BodyJO requestBody, RepairsComplaintTask.ResJO resJO) {
                        dialog.cancel();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dialog.cancel();
                    }
                });
            } else {
                // Reached when the instruction is filled in but no colleague has been chosen.
                ToastUtils.show(mActivity, "请选择转办人员");
            }
        }
    }
}
