/*
 * Shows the details of one repair request. The id arrives as the intent extra repairsId,
 * requestDetail fetches the record from RepairsWebService, and showView fills the text fields, the
 * instruction line of the first duty entry and, for state 2, the appraisal block. ViewTipModule
 * switches mMainLayout between the data layout and a failure state, and calls requestDetail again
 * through its getData callback. The header right button opens the disposal flow screen for the
 * same id. Views are bound by ButterKnife in onCreate, so init and every request must come after
 * binding.
 */
package com.belravel.schooleducation.activity;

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
import com.belravel.schooleducation.util.MyTextUtils;
import com.belravel.schooleducation.util.ViewTipModule;
import com.belravel.schooleducation.util.ViewUtils;
import com.belravel.schooleducation.webapi.RepairsWebService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.RepairsDetailsTask;

import java.util.ArrayList;

import me.next.slidebottompanel.SlideBottomPanel;

public class AllRepairsDetailsActivity extends BaseActivity {
    @Bind(R.id.header_right_btn)
    TextView headerRightBtn;
    String repairsId;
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
    ArrayList<ChooseReceiverInfo> chooseReceiverInfos = new ArrayList<>();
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
    //评论相关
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
    ViewTipModule mViewTipModule;
    /**
     * Holds the first duty entry of the last successful response and is overwritten on every
     * successful reload.
     */
    RepairsDisposeInfo repairsDisposeInfo;
    String operating;
    String appraise;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_repairs_dispose);
        // setContentView must come before ButterKnife.bind, and init must come after it. init
        // passes the bound mMainLayout and mDataLayout to ViewTipModule and hides bound layouts,
        // so those fields must already be set.
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("报修详情");
        setHeaderRightBtn("具体流程");
        init();
    }

    void init() {
        // getStringExtra returns null when the caller did not put repairsId, and that null is then
        // passed on to the request and to the flow navigation.
        repairsId = getIntent().getStringExtra("repairsId");
        mViewTipModule = new ViewTipModule(mActivity, mMainLayout, mDataLayout, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                requestDetail();
            }
        });
        //初始化样式
        ViewUtils.gone(disposeAllLayout, disposeBarLayout);
        // The first load starts here; later loads come only from the ViewTipModule callback above.
        requestDetail();
    }

    @OnClick(R.id.header_right_btn)
    void toDisposeFlow() {
        ActivityNav.startRepairsDisposeFlow(mActivity, repairsId);
    }

    void requestDetail() {
        // onFailure and onError end in the same fail state, so a server-reported failure and a
        // thrown error look alike to the user. On success the state is switched before the views
        // are filled.
        RepairsWebService.getInstance().queryRepairsDetails(true, repairsId, new MyAppServerTaskCallback<RepairsDetailsTask.QueryParams, RepairsDetailsTask.BodyJO, RepairsDetailsTask.ResJO>() {
            @Override
            public void onSuccess(RepairsDetailsTask.QueryParams queryParams, RepairsDetailsTask.BodyJO bodyJO, RepairsDetailsTask.ResJO resJO) {
                mViewTipModule.showSuccessState();
                repairsDisposeInfo = resJO.result.listDuty.get(0);
                showView(resJO.result);
            }

            @Override
            public void onFailure(RepairsDetailsTask.QueryParams queryParams, RepairsDetailsTask.BodyJO bodyJO, RepairsDetailsTask.ResJO resJO) {
                mViewTipModule.showFailState();
            }

            @Override
            public void onError(Throwable throwable) {
                mViewTipModule.showFailState();
            }
        });
    }

    /**
     * A null result leaves every view as it was, even though the success state has already been
     * shown.
     */
    void showView(RepairsDetailsInfo repairsDetailsInfo) {
        if (repairsDetailsInfo != null) {

            //状态为 2 时显示评论
            if ("2".equals(repairsDetailsInfo.state)) {
                ViewUtils.visible(appraiseLayout);
                appraiseNameText.setText(repairsDetailsInfo.appraise.name + ":");
                // Maps the appraisal state to a label: 0 shows "dissatisfied" plus the written
                // content, 1 shows "average" and 2 shows "satisfied", both with the content view
                // hidden. Any other value leaves the label text unchanged, since there is no
                // default branch.
                switch (repairsDetailsInfo.appraise.state) {
                    case "0": {
                        appraiseText.setText("不满意");
                        appraiseContentText.setText(repairsDetailsInfo.appraise.content);
                        break;
                    }
                    case "1": {
                        appraiseText.setText("一般");
                        ViewUtils.gone(appraiseContentText);
                        break;
                    }
                    case "2": {
                        appraiseText.setText("满意");
                        ViewUtils.gone(appraiseContentText);
                        break;
                    }
                }
            } else {
                ViewUtils.gone(appraiseLayout);
            }

            //显示处理的批示
            String content = repairsDetailsInfo.listDuty.get(0).content;
            String manName = repairsDetailsInfo.listDuty.get(0).manName;
            // Builds the instruction line from the first duty entry. With manName X and empty
            // content the text is X:暂无批示 ("no instruction yet"), and with content C it is X:C.
            // When manName is blank the line shows the content alone, or the blank name itself
            // when the content is blank too.
            if (MyTextUtils.isBlank(content)) {
                beforeDisposeContent.setText(MyTextUtils.isBlank(manName) ? manName : (manName + ":" + "暂无批示"));
            } else {
                beforeDisposeContent.setText(MyTextUtils.isBlank(manName) ? content : (manName + ":" + content));
            }

            // These labels use a full-width colon, unlike the ASCII colon after the names above;
            // the remark is shown with no label.
            mClassNameText.setText("班级：" + repairsDetailsInfo.className);
            mTitleText.setText("地点：" + repairsDetailsInfo.addr);
            typeText.setText("维修类型：" + repairsDetailsInfo.repairsType);
            dateText.setText("报修时间：" + repairsDetailsInfo.createDate);
            remarkText.setText(repairsDetailsInfo.remark);
        }
    }
}
