/*
 * Callback type for GET tasks, which send no body, so BodyJO is fixed to Void.
 */
package cn.obnotra.iov.app.httpclient.appserver;

public interface AppServerGetTaskCallback<QueryParams, ResponseJO>
        extends AppServerTaskCallback<QueryParams, Void, ResponseJO> {

}
