/*
 * Shows one school-news item, fetched by the id passed in the launching intent, and prepares
 * WeChat sharing for it. onCreate configures the sharing SDK, reads the news type, inflates and
 * binds the layout, sets up the WebView and calls init. init reads the news id, creates the
 * load-state helper and issues the first request. A successful response moves the helper to its
 * success state and is drawn by showView, which also hands share contents to mController.
 * onActivityResult forwards results to the sharing SDK's sign-on handlers.
 */
package com.belravel.schooleducation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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
import com.belravel.schooleducation.util.ViewUtils;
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

/**
 * 查看详情
 */
public class CheckDetailsActivity extends BaseActivity {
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
    @Bind(R.id.content_text)
    WebView contentText;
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
    @Bind(R.id.menu_layout)
    LinearLayout mMenuLayout;
    @Bind(R.id.mask_view)
    View mMaskView;
    /**
     * Created in init. Its callback re-runs requestData, and the request callbacks switch it
     * between success and fail states.
     */
    ViewTipModule mViewTipModule;
    /**
     * Read from the "newsId" extra in init and sent with the request as-is; it is null if the
     * extra is absent.
     */
    String newsId;
    /**
     * Non-null only when the launching intent carries a "newType" extra, and it decides whether
     * the share button is shown.
     */
    String newsType;

    //友盟分享
    final UMSocialService mController = UMServiceFactory
            .getUMSocialService("com.umeng.share");
    // 微信id
    String appID = "YOUR_WECHAT_APP_ID";
    // 微信appSecret
    String appSecret = "YOUR_WECHAT_APP_SECRET";
    SchoolNewsInfo schoolNewsInfo = new SchoolNewsInfo();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //友盟分享初始化
        mController.getConfig().removePlatform(SHARE_MEDIA.SINA,
                SHARE_MEDIA.TENCENT);
        // 支持微信分享到朋友圈
        UMWXHandler wxHandler = new UMWXHandler(this, appID, appSecret);
        // Registers the handler for WeChat chats. The second handler, flagged setToCircle(true),
        // adds the friends-circle target, and both use the same app credentials.
        wxHandler.addToSocialSDK();
        UMWXHandler wxCircleHandler = new UMWXHandler(this, appID, appSecret);
        wxCircleHandler.setToCircle(true);
        wxCircleHandler.addToSocialSDK();
        newsType = getIntent().getStringExtra("newType");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.check_news_details);
        // The WebView settings below read contentText, which stays null until this bind runs.
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("资讯详情");
        // The share icon appears only when a news type was passed; without the "newType" extra the
        // header's right side is left untouched.
        if (newsType != null) {
            setHeaderRightBtn(R.drawable.ic_right_share);
        }
        WebSettings webSettings = contentText.getSettings();
        // Single-column layout plus overview mode fit the article's HTML to the screen width, and
        // zoom support lets the reader enlarge it.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        init();
    }

    void init() {
        newsId = getIntent().getStringExtra("newsId");
        mViewTipModule = new ViewTipModule(mActivity, mMainLayout, mDataLayout, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                requestData();
            }
        });
        requestData();
    }

    void requestData() {
        // Only success reaches showView. onFailure and onError are handled alike, both showing the
        // fail state.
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
            public void onError(Throwable throwable) {
                mViewTipModule.showFailState();
            }
        });
    }

    /**
     * A null result leaves the views and share content as they were.
     */
    void showView(SchoolNewsInfo schoolNewsInfo) {
        if (schoolNewsInfo != null) {
            titleText.setText(schoolNewsInfo.title);
            timeText.setText(schoolNewsInfo.createDate);
            readpeopletext.setText(schoolNewsInfo.readCount);
            htmlUrl.setText(schoolNewsInfo.htmlUrl);
            image.setText(schoolNewsInfo.image);
            shareContent.setText(schoolNewsInfo.shareContent);

            // Stripping the "width:" and "height:" names breaks inline size declarations:
            // style="width:600px" becomes style="600px", which the WebView ignores, so images fall
            // back to the rule appended below.
            String content = schoolNewsInfo.content.replaceAll("width:", "").replaceAll("height:", "");
            // Sets every img to the device width minus 10 px. For a width of 1080 the rule reads
            // img{ width:1070.0px}, because the float sum prints with a decimal.
            String tp="<style type=\"text/css\"> img{ width:"+(DeviceUtil.getWidth(mActivity)-10.0F)+"px}</style>";
            content = content+tp;
            // With a null base URL, relative links and images in the article resolve against
            // about:blank; the string is loaded as UTF-8 HTML.
            contentText.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);

            // 配置需要分享的相关平台的内容
            WeiXinShareContent weixinContent = new WeiXinShareContent();
            // Content for direct WeChat sharing: the response's share text, title, link and image.
            weixinContent.setShareContent(schoolNewsInfo.shareContent);
            weixinContent.setTitle(schoolNewsInfo.title);
            weixinContent.setTargetUrl(schoolNewsInfo.htmlUrl);
            weixinContent.setShareMedia(new UMImage(mActivity, schoolNewsInfo.image));
            mController.setShareMedia(weixinContent);

            // The friends-circle content carries the same values, so both targets share identical
            // text, title, link and image.
            CircleShareContent circleMedia = new CircleShareContent();
            circleMedia.setShareContent(schoolNewsInfo.shareContent);
            circleMedia.setTitle(schoolNewsInfo.title);
            circleMedia.setShareImage(new UMImage(mActivity, schoolNewsInfo.image));
            circleMedia.setTargetUrl(schoolNewsInfo.htmlUrl);
            mController.setShareMedia(circleMedia);
        }
    }

    /**
     * 分享
     */
    @OnClick(R.id.header_right_btn)
    void shareBtn() {
    }

    /**
     * Makes the menu and its mask visible, then slides the menu in; the mask appears without
     * animation.
     */
    void inMenu() {
        Animation anim = AnimationUtils.loadAnimation(mActivity, R.anim.menu_slide_in);
        ViewUtils.visible(mMenuLayout, mMaskView);
        mMenuLayout.startAnimation(anim);
    }

    void outMenu() {
        Animation anim = AnimationUtils.loadAnimation(mActivity, R.anim.menu_slide_out);
        ViewUtils.gone(mMenuLayout, mMaskView);
        mMenuLayout.startAnimation(anim);
    }

    /**
     * 根据不同的请求代码执行不同的回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null handler means the request code isn't one the sharing SDK handles, so nothing more
        // is done beyond the superclass call.
        UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(
                requestCode);
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

}
