/*
 * Shows one school news item fetched by the ID in the launching intent and, when a news type is
 * also passed, lets the user share it to WeChat friends or moments through the Umeng social
 * service. onCreate registers the share platforms, inflates and binds the layout, configures the
 * WebView and calls init. init builds a ViewTipModule whose retry callback and the first load both
 * run requestData. A successful response switches the tip module to its success state and passes
 * the result to showView, which fills the views, loads the HTML body and sets the content that
 * shareBtn later opens.
 */
package com.belravel.schooleducation.activity;

import android.content.Intent;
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

import com.belravel.schooleducation.BaseActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.bean.SchoolNewsInfo;
import com.belravel.schooleducation.util.DeviceUtil;
import com.belravel.schooleducation.util.ViewTipModule;
import com.belravel.schooleducation.webapi.SchoolNewsService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.SchoolNewsDetailsTask;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.UMSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

public class NewsDetailsActivity extends BaseActivity {
    String newsId;
    @Bind(R.id.header_back_btn)
    ImageButton headerBackBtn;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.header_right_btn)
    TextView headerRightBtn;
    @Bind(R.id.header_right_layout)
    LinearLayout headerRightLayout;
    String newsType;

    @Bind(R.id.title_text)
    TextView titleText;
    @Bind(R.id.time_text)
    TextView timeText;
    @Bind(R.id.content_text)
    WebView contentText;
    @Bind(R.id.all_receive_person_text)
    TextView allReceivePersonTextView;
    @Bind(R.id.looked_person_text)
    TextView lookedPersonText;
    @Bind(R.id.no_looked_people_text)
    TextView noLookedPeopleText;
    @Bind(R.id.layoutChoose)
    LinearLayout layoutChoose;
    @Bind(R.id.read_people_text)
    TextView readpeopletext;
    @Bind(R.id.htmlurl)
    TextView htmlUrl;
    @Bind(R.id.iv_img)
    TextView image;
    @Bind(R.id.sharecontent)
    TextView shareContent;
    @Bind(R.id.data_layout)
    LinearLayout mDataLayout;
    @Bind(R.id.main_layout)
    FrameLayout mMainLayout;
    ViewTipModule mViewTipModule;
    /**
     * One service instance is shared by onCreate for platforms, showView for share content,
     * shareBtn for the panel and onActivityResult for SSO callbacks.
     */
    final UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share");
    SchoolNewsInfo schoolNewsInfo = new SchoolNewsInfo();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //设置微信分享参数(appID和app Secret)
        String appId = "YOUR_WX_APP_ID";
        String appSecret = "YOUR_WX_APP_SECRET";
        //不显示新浪微博和腾讯微博
        mController.getConfig().removePlatform( SHARE_MEDIA.SINA, SHARE_MEDIA.TENCENT);

        // 添加微信平台
        UMWXHandler wxHandler = new UMWXHandler(this, appId, appSecret);
        // Registering the handler adds WeChat friends as a share target on the social SDK.
        wxHandler.addToSocialSDK();

        // 支持微信朋友圈
        UMWXHandler wxCircleHandler = new UMWXHandler(this, appId, appSecret);
        // A second handler with the same credentials, switched to circle mode, adds moments as a
        // separate target.
        wxCircleHandler.setToCircle(true);
        wxCircleHandler.addToSocialSDK();

        //接收传递的类型，有值时显示分享按钮
        newsType = getIntent().getStringExtra("newType");

        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_details);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout; before this call every @Bind field is null.
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("资讯详情");

        if (newsType != null) {
            setHeaderRightBtn(R.drawable.ic_right_share);
        }

        WebSettings webSettings = contentText.getSettings();
        // A single-column layout narrows the page to the screen width, and overview mode starts
        // zoomed out to fit the content.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);

        init();
    }

    void init() {
        newsId = getIntent().getStringExtra("newsId");
        // The module switches between mMainLayout and mDataLayout by load state, and its getData
        // callback lets a retry reuse the same request.
        mViewTipModule = new ViewTipModule(mActivity, mMainLayout, mDataLayout, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                requestData();
            }
        });

        requestData();
    }

    void requestData() {
        // Each of the three outcomes moves the tip module out of its loading state, into success
        // or failure.
        SchoolNewsService.getInstance().schoolNewsDetails(true, newsId, new MyAppServerTaskCallback<SchoolNewsDetailsTask.QueryParams, SchoolNewsDetailsTask.BodyJO, SchoolNewsDetailsTask.ResJO>() {
            @Override
            public void onSuccess(SchoolNewsDetailsTask.QueryParams queryParams, SchoolNewsDetailsTask.BodyJO bodyJO, SchoolNewsDetailsTask.ResJO resJO) {
                mViewTipModule.showSuccessState();
                showView(resJO.result);
            }

            @Override
            public void onFailure(SchoolNewsDetailsTask.QueryParams queryParams, SchoolNewsDetailsTask.BodyJO bodyJO, SchoolNewsDetailsTask.ResJO resJO) {
                mViewTipModule.showFailState();
            }

            @Override
            public void onError(Throwable t) {
                mViewTipModule.showFailState();
            }
        });
    }

    void showView(SchoolNewsInfo schoolNewsInfo) {
        // A null result leaves the views unfilled even though the tip module already shows
        // success.
        if (schoolNewsInfo != null) {
            titleText.setText(schoolNewsInfo.title);
            timeText.setText(schoolNewsInfo.createDate);
            readpeopletext.setText(schoolNewsInfo.readCount);
            htmlUrl.setText(schoolNewsInfo.htmlUrl);
            image.setText(schoolNewsInfo.image);
            shareContent.setText(schoolNewsInfo.shareContent);

            String content = schoolNewsInfo.content;

            // 考虑图片过大导致显示不全的情况
            content = content.replaceAll("width:", "").replaceAll("height:", "");
            // If DeviceUtil.getWidth returns 720, the float subtraction gives 710.0 and the
            // appended rule reads "img{ width:710.0px}", making every image nearly the screen
            // width.
            content += "<style type=\"text/css\"> img{ width:" + (DeviceUtil
                    .getWidth(mActivity) - 10.0F) + "px}</style>";
            // With no base URL, the HTML is loaded from the string as UTF-8 text.
            contentText.loadDataWithBaseURL(null,content,"text/html", "utf-8",null);


            //提供分享内容
            // 微信分享内容
            WeiXinShareContent weixinContent = new WeiXinShareContent();
            weixinContent.setShareContent(schoolNewsInfo.shareContent);
            weixinContent.setTitle(schoolNewsInfo.title);
            weixinContent.setTargetUrl(schoolNewsInfo.htmlUrl);
            // The image field's text is handed to UMImage as the thumbnail shown with the shared
            // link.
            weixinContent.setShareMedia(new UMImage(mActivity, schoolNewsInfo.image));
            mController.setShareMedia(weixinContent);

            // 分享朋友圈
            CircleShareContent circleMedia = new CircleShareContent();
            circleMedia.setShareContent(schoolNewsInfo.shareContent);
            circleMedia.setTitle(schoolNewsInfo.title);
            circleMedia.setShareImage(new UMImage(mActivity, schoolNewsInfo.image));
            circleMedia.setTargetUrl(schoolNewsInfo.htmlUrl);
            // Moments get their own content object with the same title, text, link and image, so
            // both targets share identical content.
            mController.setShareMedia(circleMedia);
    }
}


    @OnClick(R.id.header_right_btn)
    void shareBtn() {
        // The panel offers the platforms left after onCreate's removals, with the content set in
        // the last showView call.
        mController.openShare(this, false);
    }

    /**处理SSO授权回调 */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code selects the SSO handler; results unrelated to sign-in return null and
        // get only the base handling above.
        UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(requestCode) ;
        if(ssoHandler != null){
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }
}
