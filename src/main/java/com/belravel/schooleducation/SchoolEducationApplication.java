/*
 * Sets up process-wide services when the application starts, before any activity runs. It creates
 * the app helper and image loader, installs a chat adapter on the shared chat manager and
 * registers the temp file provider authority. It then initializes the image chooser and each web
 * service with this application. LoginActivity relies on this order: its
 * UserWebService.getInstance() and ChatManager calls come after this method has finished.
 */
package com.belravel.schooleducation;

import com.avoscloud.chat.base.App;
import com.avoscloud.leanchatlib.controller.ChatManager;
import com.belravel.schooleducation.adapter.HmChatManagerAdapter;
import com.belravel.schooleducation.sys.AppHelper;
import com.belravel.schooleducation.util.ImageLoaderHelper;
import com.belravel.schooleducation.webapi.CheckonService;
import com.belravel.schooleducation.webapi.CloudPlateWebService;
import com.belravel.schooleducation.webapi.ContactWebService;
import com.belravel.schooleducation.webapi.DocumentWebService;
import com.belravel.schooleducation.webapi.HomeWebService;
import com.belravel.schooleducation.webapi.InformAnnoucementWebService;
import com.belravel.schooleducation.webapi.IntegralStoreWebService;
import com.belravel.schooleducation.webapi.MailService;
import com.belravel.schooleducation.webapi.PrincipalRecommendationService;
import com.belravel.schooleducation.webapi.RepairsWebService;
import com.belravel.schooleducation.webapi.ReportMessageService;
import com.belravel.schooleducation.webapi.SchedubleService;
import com.belravel.schooleducation.webapi.SchoolCalendarService;
import com.belravel.schooleducation.webapi.SchoolNewsService;
import com.belravel.schooleducation.webapi.ScoreWebService;
import com.belravel.schooleducation.webapi.UserWebService;
import com.belravel.schooleducation.webapi.WatchPlanService;
import com.belravel.schooleducation.webapi.WorkPlanWebService;
import com.galleno.imagechooser.ICApplication;
import com.xp.image.helper.TempFileProvider;

public class SchoolEducationApplication extends App {

    @Override
    public void onCreate() {
        // The base class's onCreate runs first, so its setup comes before every helper and service
        // initialized below.
        super.onCreate();
        AppHelper.init(this);
        ImageLoaderHelper.init(this);
        // The adapter is built from the inherited ctx and set on the ChatManager singleton;
        // LoginActivity later gives that same manager a user id and opens its client.
        HmChatManagerAdapter manager = new HmChatManagerAdapter(ctx);
        ChatManager.getInstance().setChatManagerAdapter(
                manager);
        // 设置 FileProvider
        TempFileProvider.init("com.belravel.schooleducation.provider.tempfile");
        //图片选择器
        ICApplication.initImageLoader(this);
        //webService
        UserWebService.init(this);
        // Each remaining service receives the application, not an activity, so whatever it keeps
        // is not tied to a screen's lifetime.
        ContactWebService.init(this);
        DocumentWebService.init(this);
        WorkPlanWebService.init(this);
        WatchPlanService.init(this);
        IntegralStoreWebService.init(this);
        InformAnnoucementWebService.init(this);
        ReportMessageService.init(this);
        CheckonService.init(this);
        MailService.init(this);
        PrincipalRecommendationService.init(this);
        SchoolNewsService.init(this);
        ScoreWebService.init(this);
        HomeWebService.init(this);
        SchoolCalendarService.init(this);
        SchedubleService.init(this);
        CloudPlateWebService.init(this);
        RepairsWebService.init(this);
    }


}
