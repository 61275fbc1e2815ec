/*
 * Shows one mail read-only. Each resume fetches the mail by the id and flag from the intent. A
 * successful result is stored in mailInfo and rendered: sender name, title, time, an HTML body in
 * a script-free WebView, and a link to the first attachment if there is one. Reply and forward
 * hand the stored mailInfo to ActivityNav.
 */
package com.belravel.schooleducation.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belravel.schooleducation.BaseActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.bean.MailInfo;
import com.belravel.schooleducation.bean.NoticeFileInfo;
import com.belravel.schooleducation.sys.ActivityNav;
import com.belravel.schooleducation.util.ViewTipModule;
import com.belravel.schooleducation.util.ViewUtils;
import com.belravel.schooleducation.webapi.MailService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.MailDetailsTask;

public class EmailOutDetailsActivity extends BaseActivity {
  @Bind(R.id.header_back_btn)
  ImageButton headerBackBtn;
  @Bind(R.id.header_title)
  TextView headerTitle;
  @Bind(R.id.header_right_btn)
  TextView headerRightBtn;
  @Bind(R.id.header_right_layout)
  LinearLayout headerRightLayout;
  @Bind(R.id.title_text)
  TextView titleText;
  @Bind(R.id.time_text)
  TextView timeText;
  @Bind(R.id.content_text)
  WebView contentText;
  @Bind(R.id.file_name_text)
  TextView fileNameText;
  @Bind(R.id.file_layout)
  LinearLayout fileLayout;
  @Bind(R.id.reply_mail_btn)
  Button replyMailBtn;
  @Bind(R.id.transpond_mail_btn)
  Button transpondMailBtn;
  @Bind(R.id.data_layout)
  RelativeLayout mDataLayout;
  @Bind(R.id.main_layout)
  FrameLayout mMainLayout;
  @Bind(R.id.person_text)
  TextView mPerson;

  //视图工具
  ViewTipModule mViewTipModule;

  String emId;
  String flag;
  /**
   * Latest successful result, or null before the first one; it is used by reply and forward.
   */
  MailInfo mailInfo;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_email_out_details);
    ButterKnife.bind(this);

    //设置页面标题
    setHeaderBackBtn();
    setHeaderTitle("邮件详情");

    init();
  }

  void init() {

    //获取传参
    emId = getIntent().getStringExtra("emId");
    flag = getIntent().getStringExtra("flag");

    // The WebView is configured in init, before any content is loaded, so every later
    // loadDataWithBaseURL renders under these settings. With JavaScript off, scripts in the mail
    // body do not run.
    WebSettings settings = contentText.getSettings();
    // SINGLE_COLUMN reflows the mail HTML into the width of the view so long lines do not need
    // sideways scrolling.
    settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    //设置缩放比例，使其内容完全显示在界面上
    settings.setLoadWithOverviewMode(true);
    //设置自动缩放
    settings.setSupportZoom(true);
    //不加载js
    settings.setJavaScriptEnabled(false);

    //初始化视图模块
    mViewTipModule = new ViewTipModule(mActivity, mMainLayout, mDataLayout, new ViewTipModule.Callback() {
      @Override
      public void getData() {
        requestData();
      }
    });
  }

  /**
   * Fetching on every resume keeps the details current after returning from the reply or forward
   * screens.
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
        // The result is stored before show runs, so reply and forward see the same mail that is
        // displayed, including a null result.
        mailInfo = resJO.result;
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
    if (mailInfo != null) {
      mPerson.setText(mailInfo.employees.name);
      titleText.setText(mailInfo.title);
      timeText.setText(mailInfo.createDate);
      // The body is loaded as an HTML string with no base URL and no history URL, decoded as
      // UTF-8.
      contentText.loadDataWithBaseURL(null, mailInfo.content, "text/html", "utf-8", null);

      // fileCount is written first and then replaced by the first file's name when files exist.
      // When there are none, the layout holding this text is hidden.
      fileNameText.setText(mailInfo.fileCount);

      // Only the first attachment is shown. For example, with three files only mailFiles.get(0)
      // gets its name shown and a preview link.
      if (mailInfo.mailFiles != null && mailInfo.mailFiles.size() > 0) {
        ViewUtils.visible(fileLayout);

        final NoticeFileInfo fileInfo = mailInfo.mailFiles.get(0);
        fileNameText.setText(fileInfo.name);
        // show runs after each successful load and sets a new listener each time, so a tap always
        // previews the url of the latest first file.
        fileNameText.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            ActivityNav.startFilePreview(mActivity, fileInfo.url);
          }
        });
      } else {
        // A null or empty file list hides the whole attachment row.
        ViewUtils.gone(fileLayout);
      }
    }
  }

  @OnClick(R.id.reply_mail_btn)
  void toreply() {
    // Passes the stored mailInfo, which is null until a load has succeeded.
    ActivityNav.startReplyMail(mActivity, mailInfo);
  }

  @OnClick(R.id.transpond_mail_btn)
  void totranspond() {
    ActivityNav.startTranspondMail(mActivity, mailInfo);
  }
}
