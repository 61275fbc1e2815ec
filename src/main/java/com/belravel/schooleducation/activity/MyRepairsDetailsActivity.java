/*
 * Shows the details of one repair request and, when its state is "1", lets the user rate the
 * repair and submit that rating. onCreate inflates and binds the layout; init then reads
 * repairsId, hides the dispose panels and calls requestDetail, which ViewTipModule can also
 * trigger again. A successful response stores the first duty entry and passes the result to
 * showView, which picks the visible sections by state. The rating buttons set appraise, and
 * toSubmit sends it with the reason text and the stored duty id, closing the screen on success.
 */
package com.belravel.schooleducation.activity;

import android.app.Dialog;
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
import com.belravel.schooleducation.util.DialogUtil;
import com.belravel.schooleducation.util.MyTextUtils;
import com.belravel.schooleducation.util.ToastUtils;
import com.belravel.schooleducation.util.ViewTipModule;
import com.belravel.schooleducation.util.ViewUtils;
import com.belravel.schooleducation.webapi.RepairsWebService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.RepairsAppraiseTask;
import com.belravel.schooleducation.webapi.task.RepairsDetailsTask;

import java.util.ArrayList;

import me.next.slidebottompanel.SlideBottomPanel;

/**
 * 维修详情
 */
public class MyRepairsDetailsActivity extends BaseActivity {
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
    @Bind(R.id.appraise_layout)
    LinearLayout appraiseLayout;
    @Bind(R.id.appraise_name_text)
    TextView appraiseNameText;
    @Bind(R.id.appraise_text)
    TextView appraiseText;
    @Bind(R.id.appraise_content_text)
    TextView appraiseContentText;
    @Bind(R.id.data_layout)
    RelativeLayout mDataLayout;
    @Bind(R.id.main_layout)
    FrameLayout mMainLayout;

    /**
     * This holds the first entry of the detail response's listDuty. It is set in requestDetail's
     * success callback and read by toSubmit for repairsDutyId, so submitting relies on a detail
     * load having succeeded first.
     */
    RepairsDisposeInfo repairsDisposeInfo;

    /**
     * Read once from the intent in init. getStringExtra returns null when the extra is absent, and
     * the value is passed as it is to the query and to the flow screen.
     */
    String repairsId;
    /**
     * This is the rating code sent by toSubmit: "2" from btnCenterLeft, "1" from btnCenter, "0"
     * from btnCenterRight. It stays null until one is chosen, but showView selects "2" for state
     * "1".
     */
    String appraise;
    String operating;
    ArrayList<ChooseReceiverInfo> chooseReceiverInfos = new ArrayList<>();
    RepairsDisposeInfo appraiseDisposeInfo;
    /**
     * Switches mMainLayout between the success and fail states around mDataLayout. Its getData
     * callback calls requestDetail again.
     */
    ViewTipModule mViewTipModule;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, because the binder treats every id as
        // a required view and fails if the layout is not yet inflated.
        setContentView(R.layout.activity_my_repairs_dispose);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("报修详情");
        setHeaderRightBtn("具体流程");
        // init runs after binding because it reads the bound mMainLayout, mDataLayout and dispose
        // panels.
        init();
    }

    void init() {
        repairsId = getIntent().getStringExtra("repairsId");

        mViewTipModule = new ViewTipModule(mActivity, mMainLayout, mDataLayout, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                requestDetail();
            }
        });
        // Both dispose panels start hidden, and only showView reveals them for state "1". This
        // means no rating can be entered before the details arrive.
        ViewUtils.gone(disposeAllLayout, disposeBarLayout);
        requestDetail();
    }

    @OnClick(R.id.header_right_btn)
    void toDisposeFlow() {
        ActivityNav.startRepairsDisposeFlow(mActivity, repairsId);
    }

    @OnClick(R.id.dispose_btn)
    void showDisposeLayout() {
        // Each tap toggles the bottom panel, hiding it if it is showing and showing it otherwise.
        if (disposeSlideLayout.isPanelShowing())
            disposeSlideLayout.hide();
        else
            disposeSlideLayout.show();

    }


    @OnClick(R.id.btnCenterLeft)
    void toCenterLeft() {
        showCenterLeft();
        // setChecked matters when showView calls this method directly without a tap. It makes the
        // left button appear selected, matching appraise "2".
        btnCenterLeft.setChecked(true);
        appraise = "2";
    }

    @OnClick(R.id.btnCenter)
    void toCenter() {
        showCenter();
        appraise = "1";
    }

    @OnClick(R.id.btnCenterRight)
    void toCenterRight() {
        showCenterRight();
        appraise = "0";
    }

    /**
     * 获取详情
     */
    void requestDetail() {
        // The leading true is passed unchanged to the web service. The result arrives through one
        // of three callbacks, and each of them updates mViewTipModule.
        RepairsWebService.getInstance().queryRepairsDetails(true, repairsId, new
                MyAppServerTaskCallback<RepairsDetailsTask.QueryParams, RepairsDetailsTask.BodyJO, RepairsDetailsTask.ResJO>() {
                    @Override
                    public void onSuccess(RepairsDetailsTask.QueryParams queryParams, RepairsDetailsTask.BodyJO bodyJO, RepairsDetailsTask.ResJO resJO) {
                        mViewTipModule.showSuccessState();
                        // This is stored before showView runs so that toSubmit can later read
                        // repairsDutyId from it.
                        repairsDisposeInfo = resJO.result.listDuty.get(0);
                        showView(resJO.result);
                    }

                    @Override
                    public void onFailure(RepairsDetailsTask.QueryParams queryParams, RepairsDetailsTask.BodyJO bodyJO, RepairsDetailsTask.ResJO resJO) {
                        // Both a server failure and a thrown error show the fail state.
                        // repairsDisposeInfo keeps whatever value an earlier load set.
                        mViewTipModule.showFailState();
                    }

                    @Override
                    public void onError(Throwable error) {
                        mViewTipModule.showFailState();
                    }
                });
    }

    void showView(RepairsDetailsInfo resJO) {

        // With a null result, every view keeps its current content and visibility.
        if (resJO != null) {
            // State "1" shows the rating panels and defaults the rating to the left button ("2").
            // It also hides the choose-people section, the dispose text and the stored-appraisal
            // block.
            if ("1".equals(resJO.state)) {
                ViewUtils.visible(disposeAllLayout,disposeBarLayout,evaluateLayout);
                toCenterLeft();
                ViewUtils.gone(chooseLayout,mLinearLayout,disposeText,appraiseLayout);
            } else {
                ViewUtils.gone(disposeAllLayout,disposeBarLayout);
            }

            // State "2" shows the saved appraisal as the name followed by a colon, then a label
            // for its state code. Only "0" (不满意, dissatisfied) also shows the written content; "1"
            // and "2" hide it, and any other code leaves both texts unchanged.
            if ("2".equals(resJO.state)) {

                ViewUtils.visible(appraiseLayout);
                appraiseNameText.setText(resJO.appraise.name + ":");
                String stateStr = resJO.appraise.state;

                switch (stateStr) {
                    case "0":
                        appraiseText.setText("不满意");
                        appraiseContentText.setText(resJO.appraise.content);
                        break;

                    case "1":
                        appraiseText.setText("一般");
                        ViewUtils.gone(appraiseContentText);
                        break;

                    case "2":
                        appraiseText.setText("满意");
                        ViewUtils.gone(appraiseContentText);
                        break;

                    default:
                        break;
                }

            } else {
                ViewUtils.gone(appraiseLayout);
            }

            // The earlier handling note comes from the same first duty entry that requestDetail
            // stored.
            String beforeDisposeContentStr = resJO.listDuty.get(0).content;
            String beforeDisposeManNameStr = resJO.listDuty.get(0).manName;

            if (!MyTextUtils.isBlank(beforeDisposeContentStr)) {
                // The name is prefixed only when it is not blank. For example, manName "M" with
                // content "C" shows "M:C", while a blank name shows just "C".
                beforeDisposeContent.setText(MyTextUtils.isBlank(beforeDisposeManNameStr) ? beforeDisposeContentStr : (beforeDisposeManNameStr + ":" + beforeDisposeContentStr));
            } else {

                // With blank content, a non-blank name gets the 暂无批示 suffix, for example "M:暂无批示".
                // A blank name is set unchanged.
                beforeDisposeContent.setText(MyTextUtils.isBlank(beforeDisposeManNameStr) ? beforeDisposeManNameStr : (beforeDisposeManNameStr + ":暂无批示"));

            }

            // Each detail field is shown with a fixed Chinese label prefix; remark is shown
            // without one.
            mClassNameText.setText("班级：" + resJO.className);
            mTitleText.setText("地点：" + resJO.addr);
            typeText.setText("维修类型：" + resJO.repairsType);
            dateText.setText("报修时间：" + resJO.createDate);
            remarkText.setText(resJO.remark);
        }

    }

    /**
     * Only the right button, which maps to rating "0", reveals the reason field. The other two
     * buttons hide it.
     */
    public void showCenterRight() {
        ViewUtils.visible(reasonLayout);
    }

    public void showCenter() {
        ViewUtils.gone(reasonLayout);
    }

    public void showCenterLeft() {
        ViewUtils.gone(reasonLayout);
    }


    /**
     * 评价维修
     */
    @OnClick(R.id.btnBottom)
    void toSubmit() {

        // The reason is read before the check and is sent for every rating. For "1" or "2" it is
        // whatever text remains in the hidden field.
        String reasonStr = reasonEdit.getText().toString();

        // Only a "0" rating requires a non-blank reason. Without one, a toast asks for it and
        // nothing is sent.
        if ("0".equals(appraise)) {
            if (MyTextUtils.isBlank(reasonStr)) {
                ToastUtils.show(mActivity, "请输入原因");
                return;
            }
        }
        // The loading dialog is shown before the request and cancelled in each of the three
        // callbacks.
        final Dialog dialog = DialogUtil.getLoadDialog(mActivity, "处理中");
        dialog.show();
        RepairsWebService.getInstance().repairsAppraise(true, repairsDisposeInfo.repairsDutyId, reasonStr, appraise, new
                MyAppServerTaskCallback<RepairsAppraiseTask.QueryParams, RepairsAppraiseTask.BodyJO, RepairsAppraiseTask.ResJO>() {
                    @Override
                    public void onSuccess(RepairsAppraiseTask.QueryParams queryParams, RepairsAppraiseTask.BodyJO bodyJO, RepairsAppraiseTask.ResJO resJO) {
                        ToastUtils.show(mActivity, "处理成功");
                        dialog.cancel();
                        // The screen closes only on success.
                        finish();
                    }

                    @Override
                    public void onFailure(RepairsAppraiseTask.QueryParams queryParams, RepairsAppraiseTask.BodyJO bodyJO, RepairsAppraiseTask.ResJO resJO) {
                        // On failure or error the dialog closes but the screen stays open, so the
                        // user can submit again.
                        dialog.cancel();
                    }

                    @Override
                    public void onError(Throwable error) {
                        dialog.cancel();
                    }
                });

    }


}
