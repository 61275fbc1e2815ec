/*
 * Sends notice and announcement requests. These cover the user's notice list and the school's
 * announcement list, both paged, publishing an announcement with receivers and attachments,
 * loading one announcement's details and a person list for an id, and reading the school's SMS
 * count. init must run before getInstance, which otherwise throws, and it builds the single
 * instance from the application context. Each method fills fresh query parameters and a fresh body
 * from the app helper's ids and its own arguments. It passes them with the async flag and callback
 * to executePostTask and returns the resulting handle.
 */
package com.belravel.schooleducation.webapi;

import android.content.Context;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTaskCallback;
import cn.obnotra.iov.app.httpclient.task.HttpTaskHandle;

import com.belravel.schooleducation.bean.ChooseReceiverInfo;
import com.belravel.schooleducation.bean.OfficeFileInfo;
import com.belravel.schooleducation.webapi.task.AnnouncementDetailsTask;
import com.belravel.schooleducation.webapi.task.AnnouncementPublishTask;
import com.belravel.schooleducation.webapi.task.LookPersonListTask;
import com.belravel.schooleducation.webapi.task.MyInformListTask;
import com.belravel.schooleducation.webapi.task.QuerySchoolSmsCountTask;
import com.belravel.schooleducation.webapi.task.SchoolAnnouncementListTask;

import java.util.List;

public class InformAnnoucementWebService extends WebService {
    /**
     * Null until init is called; a repeated init replaces it with a new object.
     */
    private static InformAnnoucementWebService sInstance;

    /**
     * Throws a RuntimeException rather than returning null if init has not run yet.
     */
    public static InformAnnoucementWebService getInstance() {
        if (sInstance == null) {
            throw new RuntimeException("必须先调用init方法");
        }

        return sInstance;
    }
    public static void init(Context context) {
        // Keeps the application context instead of the caller's, so the static instance holds no
        // short-lived context such as an Activity.
        sInstance = new InformAnnoucementWebService(context.getApplicationContext());
    }

    private InformAnnoucementWebService(Context context) {
        super(context);
    }
    /**
     * The option string is passed through unchanged next to the user and school ids; nothing here
     * checks its value.
     */
    public HttpTaskHandle queryMyInformList(boolean async,int pageNo,String option,
                                       AppServerTaskCallback<MyInformListTask.QueryParams,
                                               MyInformListTask.BodyJO,
                                               MyInformListTask.ResJO> callback) {


        MyInformListTask.QueryParams queryParams = new MyInformListTask.QueryParams();
        MyInformListTask.BodyJO bodyJO = new MyInformListTask.BodyJO();
        bodyJO.uid=getAppHelper().getUserId();
        bodyJO.schId=getAppHelper().getSchId();
        bodyJO.setPageNo(pageNo);
        // Page size is fixed at ten for both list queries in this class, so only pageNo and option
        // vary between calls.
        bodyJO.setPageSize(10);
        bodyJO.option=option;

        return getAppServerTaskManager().executePostTask(async, MyInformListTask.class,
                queryParams, bodyJO, callback);
    }


    /**
     * Same body shape as queryMyInformList, sent with a different task class.
     */
    public HttpTaskHandle querySchoolAnnouncementList(boolean async,int pageNo,String option,
                                                          AppServerTaskCallback<SchoolAnnouncementListTask.QueryParams,
                                                                  SchoolAnnouncementListTask.BodyJO,
                                                                  SchoolAnnouncementListTask.ResJO> callback) {


        SchoolAnnouncementListTask.QueryParams queryParams = new SchoolAnnouncementListTask.QueryParams();
        SchoolAnnouncementListTask.BodyJO bodyJO = new SchoolAnnouncementListTask.BodyJO();
        bodyJO.uid=getAppHelper().getUserId();
        bodyJO.schId=getAppHelper().getSchId();
        bodyJO.setPageNo(pageNo);
        bodyJO.setPageSize(10);
        bodyJO.option=option;

        return getAppServerTaskManager().executePostTask(async, SchoolAnnouncementListTask.class,
                queryParams, bodyJO, callback);
    }


    /**
     * Publishes with the caller's title, content, option and sendSms strings, none of which is
     * checked here; the receiver and attachment lists go into the body as the same objects the
     * caller passed.
     */
    public HttpTaskHandle doAnnouncementPublish(boolean async,String title,String content,String option, String sendSms,List<ChooseReceiverInfo> personIds,List<OfficeFileInfo> accessory,
                                                          AppServerTaskCallback<AnnouncementPublishTask.QueryParams,
                                                                  AnnouncementPublishTask.BodyJO,
                                                                  AnnouncementPublishTask.ResJO> callback) {


        AnnouncementPublishTask.QueryParams queryParams = new AnnouncementPublishTask.QueryParams();
        AnnouncementPublishTask.BodyJO bodyJO = new AnnouncementPublishTask.BodyJO();
        bodyJO.uid=getAppHelper().getUserId();
        bodyJO.schId=getAppHelper().getSchId();
        bodyJO.title=title;
        bodyJO.content=content;
        bodyJO.option=option;
        bodyJO.sendSms=sendSms;
        bodyJO.personIds=personIds;
        bodyJO.accessory=accessory;

        return getAppServerTaskManager().executePostTask(async, AnnouncementPublishTask.class,
                queryParams, bodyJO, callback);
    }

    public HttpTaskHandle queryAnnouncementDetails(boolean async,String id,
                                                          AppServerTaskCallback<AnnouncementDetailsTask.QueryParams,
                                                                  AnnouncementDetailsTask.BodyJO,
                                                                  AnnouncementDetailsTask.ResJO> callback) {


        AnnouncementDetailsTask.QueryParams queryParams = new AnnouncementDetailsTask.QueryParams();
        AnnouncementDetailsTask.BodyJO bodyJO = new AnnouncementDetailsTask.BodyJO();
        // The details query and queryPersonDetail send the same two fields, the user id and the
        // given id, to different task classes.
        bodyJO.uid=getAppHelper().getUserId();
        bodyJO.id=id;
        return getAppServerTaskManager().executePostTask(async, AnnouncementDetailsTask.class,
                queryParams, bodyJO, callback);
    }

    public HttpTaskHandle queryPersonDetail(boolean async,String id,
                                                AppServerTaskCallback<LookPersonListTask.QueryParams,
                                                        LookPersonListTask.BodyJO,
                                                        LookPersonListTask.ResJO> callback) {


        LookPersonListTask.QueryParams queryParams = new LookPersonListTask.QueryParams();
        LookPersonListTask.BodyJO bodyJO = new LookPersonListTask.BodyJO();
        bodyJO.uid=getAppHelper().getUserId();
        bodyJO.id=id;
        return getAppServerTaskManager().executePostTask(async, LookPersonListTask.class,
                queryParams, bodyJO, callback);
    }
    public HttpTaskHandle querySchoolSmsCount(boolean async,
                                              AppServerTaskCallback<QuerySchoolSmsCountTask.QueryParams,
                                                      QuerySchoolSmsCountTask.BodyJO,
                                                      QuerySchoolSmsCountTask.ResJO> callback) {

        QuerySchoolSmsCountTask.QueryParams queryParams = new QuerySchoolSmsCountTask.QueryParams();
        // Unlike every other request in this class, the school id travels in the query parameters
        // as schoolid, and no body fields are set.
        queryParams.schoolid = getAppHelper().getSchId();
        QuerySchoolSmsCountTask.BodyJO bodyJO = new QuerySchoolSmsCountTask.BodyJO();
        return getAppServerTaskManager().executePostTask(async, QuerySchoolSmsCountTask.class,
                queryParams, bodyJO, callback);
    }
}
