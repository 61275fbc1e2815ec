/*
 * Extends the JSON task callback with separate hooks for responses rejected for an invalid
 * timestamp or an invalid checksum.
 */
package cn.obnotra.iov.app.httpclient.appserver;

import cn.obnotra.iov.app.httpclient.json.JsonTaskCallback;

public interface AppServerTaskCallback<QueryParams, BodyJO, ResponseJO>
        extends JsonTaskCallback<QueryParams, BodyJO, ResponseJO> {

    void onTimestampInvalid();

    void onChecksumInvalid();
}
