/*
 * Shows one news item that awaits approval and lets the reviewer approve it. onCreate inflates and
 * binds the layout, configures the WebView and calls init. init reads the news id and builds the
 * load-state helper, whose retry callback reruns requestData. requestData fetches the details and
 * showView fills the views. The header's share-icon button opens a confirmation dialog, and
 * confirming calls request, which submits the approval for the same newsId and closes the screen
 * on success.
 */
package com.belravel.schooleducation.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.belravel.schooleducation.BaseActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.bean.SchoolNewsInfo;
import com.belravel.schooleducation.util.DeviceUtil;
import com.belravel.schooleducation.util.DialogUtil;
import com.belravel.schooleducation.util.ToastUtils;
import com.belravel.schooleducation.util.ViewTipModule;
import com.belravel.schooleducation.webapi.SchoolNewsService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.SchoolNewsColumnCheckTask;
import com.belravel.schooleducation.webapi.task.SchoolNewsDetailsTask;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

public class NewsDetailsCheckActivity extends BaseActivity {
    //新闻详情界面

    @Bind(R.id.main_layout)
    FrameLayout mMainLayout;
    @Bind(R.id.data_layout)
    LinearLayout mDataLayout;
    /**
     * Built in init from the main and data layouts; the fetch callbacks switch it to success or
     * fail state, and its getData callback reloads the details.
     */
    ViewTipModule mViewTipModule;


    @Bind(R.id.header_back_btn)
    ImageButton headerBackBtn;
    @Bind(R.id.header_title)
    TextView headerTitle;
    /**
     * The button shows a share icon, but its click runs shareBtn, which asks to confirm the
     * approval.
     */
    @Bind(R.id.header_right_btn)
    TextView headerRightBtn;//分享
    @Bind(R.id.header_right_layout)
    LinearLayout headerRightLayout;
    @Bind(R.id.title_text)
    TextView titleText;//标题
    @Bind(R.id.time_text)
    TextView timeText;//时间s
    @Bind(R.id.content_text)
    WebView contentText;//内容
    @Bind(R.id.read_people_text)
    TextView readpeopletext;//浏览人数
    @Bind(R.id.all_receive_person_text)
    TextView allReceivePersonTextView;//所有接收方人数
    @Bind(R.id.looked_person_text)
    TextView lookedPersonText;//已读人数
    @Bind(R.id.no_looked_people_text)
    TextView noLookedPeopleText;//未读人数
    @Bind(R.id.layoutChoose)
    LinearLayout layoutChoose;//选择布局
    @Bind(R.id.htmlurl)
    TextView htmlUrl;//分享网址
    @Bind(R.id.iv_img)
    TextView image;//分享图片
    @Bind(R.id.sharecontent)
    TextView shareContent;//分享内容

    final UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share");
    /**
     * newsId comes from the "newsId" extra in init and is sent with both the detail fetch and the
     * approval. newsType is read from the extra key "newType".
     */
    String newsId,newsType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        newsType = getIntent().getStringExtra("newType");
        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind, or the required lookups in the binder
        // fail.
        setContentView(R.layout.news_details);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("审核资讯详情");

        setHeaderRightBtn(R.drawable.ic_right_share);
        // SINGLE_COLUMN reflows text to the view width, and overview mode zooms out so wide
        // content fits; zoom stays available to the reader.
        WebSettings webSettings = contentText.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);

        // init runs after binding because it passes mMainLayout and mDataLayout to the state
        // helper.
        init();
    }

    void init() {

        // newsId must be set before the first requestData, because the request and the later
        // approval both send it.
        newsId = getIntent().getStringExtra("newsId");
        mViewTipModule = new ViewTipModule(mActivity, mMainLayout, mDataLayout, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                requestData();
            }
        });
        // First load. Later loads happen only through the state helper's retry callback.
        requestData();
    }

    void requestData() {
        SchoolNewsService.getInstance().schoolNewsDetails(true, newsId, new MyAppServerTaskCallback<SchoolNewsDetailsTask.QueryParams, SchoolNewsDetailsTask.BodyJO, SchoolNewsDetailsTask.ResJO>() {
            @Override
            public void onSuccess(SchoolNewsDetailsTask.QueryParams queryParams, SchoolNewsDetailsTask.BodyJO bodyJO, SchoolNewsDetailsTask.ResJO resJO) {
                mViewTipModule.showSuccessState();
                // A null result is ignored by showView, so the success state then shows empty
                // views.
                showView(resJO.result);
            }

            @Override
            public void onFailure(SchoolNewsDetailsTask.QueryParams queryParams, SchoolNewsDetailsTask.BodyJO bodyJO, SchoolNewsDetailsTask.ResJO resJO) {
                // Failure and error both show the fail state, from which the helper's callback can
                // call requestData again.
                mViewTipModule.showFailState();
            }

            @Override
            public void onError(Throwable error) {
                mViewTipModule.showFailState();
            }
        });
    }

    /**
     * Submits the approval. It runs only after the reviewer confirms the dialog opened by
     * shareBtn.
     */
    void request() {
        SchoolNewsService.getInstance().schoolNewsCheckon(true, newsId, new MyAppServerTaskCallback<SchoolNewsColumnCheckTask.QueryParams, SchoolNewsColumnCheckTask.BodyJO, SchoolNewsColumnCheckTask.ResJO>() {
            @Override
            public void onSuccess(SchoolNewsColumnCheckTask.QueryParams queryParams, SchoolNewsColumnCheckTask.BodyJO bodyJO, SchoolNewsColumnCheckTask.ResJO resJO) {
                // On success the server's message is toasted and the activity finishes, returning
                // to the previous screen.
                ToastUtils.show(mActivity, resJO.result.message);
             NewsDetailsCheckActivity.this.finish();
            }

            @Override
            public void onFailure(SchoolNewsColumnCheckTask.QueryParams queryParams, SchoolNewsColumnCheckTask.BodyJO bodyJO, SchoolNewsColumnCheckTask.ResJO resJO) {
                // On failure the screen stays open with the server's message, so the reviewer can
                // confirm again.
                ToastUtils.show(mActivity, resJO.result.message);
            }

            @Override
            public void onError(Throwable error) {
                // A network error leaves the screen open with a retry hint; nothing was submitted.
                ToastUtils.show(mActivity, "网络错误，审核未提交，请重试");
            }
        });
    }


    /**
     * Fills the header texts and loads the HTML body; with a null info nothing changes.
     */
    void showView(SchoolNewsInfo info) {
        if (info != null) {
            titleText.setText(info.title);
            timeText.setText(info.createDate);
            readpeopletext.setText(info.readCount);
            htmlUrl.setText(info.htmlUrl);
            image.setText(info.image);
            shareContent.setText(info.shareContent);

            // Drop inline sizes and scale images to the screen width
            String content = info.content;
            // replaceAll takes a regex, but these patterns have no special characters. For
            // example, style="width:300px;height:200px" becomes style="300px;200px", which the
            // WebView ignores as invalid, so the inline size is lost.
            content = content.replaceAll("width:", "");
            content = content.replaceAll("height:", "");
            // Appended after the removal so that its own width survives. If DeviceUtil.getWidth
            // returns 1080, the rule reads img{ width:1070.0px}, because float concatenation
            // prints the ".0".
            content += "<style type=\"text/css\"> img{ width:" + (DeviceUtil.getWidth(mActivity) - 10.0F) + "px}</style>";

            // The HTML string is loaded as given, in utf-8. With a null base URL, relative links
            // in the content have no host to resolve against.
            contentText.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        }
    }



    /**
     * Despite its name, this handler asks whether to approve the item. Only OK calls request, and
     * cancelling does nothing.
     */
    @OnClick(R.id.header_right_btn)
    void shareBtn() {

        DialogUtil.showWithOkAndCancel(mActivity, "资讯审核", "确认通过吗", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                request();
            }
        });
    }

}
