/*
 * Base class for the web service singletons. It keeps the context it was built with and gives
 * subclasses the app helper singleton and an app server task manager.
 */
package com.belravel.schooleducation.webapi;

import android.content.Context;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTaskManager;

import com.belravel.schooleducation.sys.AppHelper;

public abstract class WebService {
    private final Context mContext;

    protected WebService(Context context) {
        mContext = context;
    }

    protected Context getContext() {
        return mContext;
    }

    protected AppHelper getAppHelper() {
        return AppHelper.getInstance();
    }

    protected AppServerTaskManager getAppServerTaskManager() {
        // Fetches the manager on every call, keyed by the version name the app helper reports.
        return AppServerTaskManager.getInstance(getAppHelper().getVersonName());
    }
}
