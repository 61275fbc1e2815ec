/*
 * Shows one mail loaded by id in an editable mail layout. onCreate inflates the layout, binds
 * views and sets the header, and init reads the intent extras and builds the load-state helper.
 * onResume then fetches the mail details each time the screen comes to the front. On success the
 * result is kept in mailInfo and shown, and the header right button is visible only for mails
 * whose type is "draft". The reply, forward and header buttons pass either emId or the stored
 * mailInfo to ActivityNav.
 */
package com.belravel.schooleducation.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belravel.schooleducation.BaseActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.bean.MailInfo;
import com.belravel.schooleducation.sys.ActivityNav;
import com.belravel.schooleducation.util.ViewTipModule;
import com.belravel.schooleducation.webapi.MailService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.MailDetailsTask;

/**
 * 草稿箱详情
 */
public class EmailDraftDetailsActivity extends BaseActivity {
  @Bind(R.id.data_layout)
  RelativeLayout mDataLayout;
  @Bind(R.id.main_layout)
  FrameLayout mMainLayout;
  @Bind(R.id.header_right_btn)
  TextView headerRightBtn;
  @Bind(R.id.all_receive_layout)
  LinearLayout allReceiveLayout;
  @Bind(R.id.layoutChoose)
  LinearLayout layoutChoose;
  @Bind(R.id.header_back_btn)
  ImageButton headerBackBtn;
  @Bind(R.id.header_title)
  TextView headerTitle;
  @Bind(R.id.header_right_layout)
  LinearLayout headerRightLayout;
  @Bind(R.id.tv_shoujianren)
  TextView tvShoujianren;
  @Bind(R.id.choose_people_text)
  TextView choosePeopleText;
  @Bind(R.id.btn_choose_colleague)
  Button btnChooseColleague;
  @Bind(R.id.tv_chaosong)
  TextView tvChaosong;
  @Bind(R.id.ed_chaosong)
  TextView edChaosong;
  @Bind(R.id.iv_write_mail_chaosong)
  ImageView ivWriteMailChaosong;
  @Bind(R.id.title_edit)
  EditText titleEdit;
  @Bind(R.id.accessory_text)
  TextView accessoryText;
  @Bind(R.id.btn_choose_accessory)
  TextView btnChooseAccessory;
  @Bind(R.id.content_edit)
  EditText contentEdit;
  @Bind(R.id.person_text)
  TextView mPerson;


  //视图工具
  ViewTipModule mViewTipModule;
  /**
   * emId and flag come from the intent extras in init. They are null if the caller did not supply
   * them, and they are sent unchanged to every mailDetail request.
   */
  String emId;
  String flag;
  /**
   * Holds the result of the latest successful load. It is null before the first success, and it is
   * overwritten even when the server's result is null.
   */
  MailInfo mailInfo;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_write_draft_mail);
    // Binding must happen before init, because the ViewTipModule is built from mMainLayout and
    // mDataLayout.
    ButterKnife.bind(this);

    //设置页面标题
    setHeaderBackBtn();
    setHeaderTitle("写邮件");
    setHeaderRightBtn("发送");

    // init runs in onCreate, which comes before onResume, so mViewTipModule already exists when
    // the first request's callbacks use it.
    init();
  }

  void init() {

    //获取传参
    emId = getIntent().getStringExtra("emId");
    flag = getIntent().getStringExtra("flag");

    //初始化视图模块
    mViewTipModule = new ViewTipModule(mActivity, mMainLayout, mDataLayout, new ViewTipModule.Callback() {
      @Override
      public void getData() {
        requestData();
      }
    });
  }

  @OnClick(R.id.header_right_btn)
  void toWriteMailActivity() {
    // Passes only emId, so this works whether or not the details have finished loading.
    ActivityNav.startWriteMailActivity(mActivity, emId);
  }

  /**
   * The request is made on every resume rather than once in onCreate, so coming back from another
   * screen reloads the mail.
   */
  @Override
  public void onResume() {
    super.onResume();

    //获取数据
    requestData();
  }

  private void requestData() {
    MailService.getInstance().mailDetail(true, emId, flag, new MyAppServerTaskCallback<MailDetailsTask.QueryParams, MailDetailsTask.BodyJO, MailDetailsTask.ResJO>() {
      @Override
      public void onSuccess(MailDetailsTask.QueryParams queryParams, MailDetailsTask.BodyJO bodyJO, MailDetailsTask.ResJO resJO) {
        //获取数据成功
        mViewTipModule.showSuccessState();
        mailInfo = resJO.result;

        // Comparing with the literal first keeps a null type from throwing. A null result or any
        // type other than "draft" hides the button.
        if (resJO.result != null && "draft".equals(resJO.result.type)) {
          headerRightBtn.setVisibility(View.VISIBLE);
        } else {
          headerRightBtn.setVisibility(View.GONE);
        }
        show(resJO.result);
      }

      @Override
      public void onFailure(MailDetailsTask.QueryParams queryParams, MailDetailsTask.BodyJO bodyJO, MailDetailsTask.ResJO resJO) {
        //获取数据失败
        mViewTipModule.showFailState();
      }

      @Override
      public void onError(Throwable throwable) {
        //获取数据失败
        mViewTipModule.showFailState();
      }
    });
  }

  void show(MailInfo mailInfo) {
    // With a null result the fields keep whatever text they held before.
    if (mailInfo != null) {
      mPerson.setText(mailInfo.employees.name);
      titleEdit.setText(mailInfo.title);
      contentEdit.setText(mailInfo.content);
    }
  }

  @OnClick(R.id.reply_mail_btn)
  void toreply() {
    // Passes whatever the last successful load stored in mailInfo.
    ActivityNav.startReplyMail(mActivity, mailInfo);
  }

  @OnClick(R.id.transpond_mail_btn)
  void totranspond() {
    ActivityNav.startTranspondMail(mActivity, mailInfo);
  }

}
