/*
 * Base class for GET task callbacks. It logs timestamp and checksum failures under the concrete
 * subclass's simple name and then throws a RuntimeException, so these failures surface as crashes
 * rather than being handled quietly. Cancellation is only logged. Subclasses supply the remaining
 * callback methods.
 */
package com.belravel.schooleducation.webapi.callback;

import android.util.Log;

import cn.obnotra.iov.app.httpclient.appserver.AppServerGetTaskCallback;

public abstract class MyAppServerGetTaskCallback<QueryParams, ResponseJO> implements
        AppServerGetTaskCallback<QueryParams, ResponseJO> {
    @Override
    public void onTimestampInvalid() {
        Log.e(getClass().getSimpleName(), "onTimestampInvalid");
        throw new RuntimeException("onTimestampInvalid");
    }

    @Override
    public void onChecksumInvalid() {
        Log.e(getClass().getSimpleName(), "onChecksumInvalid");
        throw new RuntimeException("onChecksumInvalid");
    }

    @Override
    public void onCancelled() {
        Log.i(getClass().getSimpleName(), "onCancelled");
    }
}
