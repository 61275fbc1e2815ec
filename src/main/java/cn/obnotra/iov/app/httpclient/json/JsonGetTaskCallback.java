/*
 * Fixes the body type to Void for GET tasks, which send no request body.
 */
package cn.obnotra.iov.app.httpclient.json;

public interface JsonGetTaskCallback<QueryParams, ResponseJO> extends
        JsonTaskCallback<QueryParams, Void, ResponseJO> {

}
