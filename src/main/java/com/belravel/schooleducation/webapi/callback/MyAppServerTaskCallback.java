/*
 * Base class for POST task callbacks such as the ones WorkPlanWebService accepts. Timestamp and
 * checksum failures throw a RuntimeException without logging. Cancellation does nothing.
 */
package com.belravel.schooleducation.webapi.callback;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTaskCallback;

public abstract class MyAppServerTaskCallback<QueryParams, BodyJO, ResponseJO> implements
        AppServerTaskCallback<QueryParams, BodyJO, ResponseJO> {
    @Override
    public void onTimestampInvalid() {
        throw new RuntimeException("onTimestampInvalid");
    }

    @Override
    public void onChecksumInvalid() {
        throw new RuntimeException("onChecksumInvalid");
    }

    @Override
    public void onCancelled() {
    }
}
