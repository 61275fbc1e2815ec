/*
 * Binds the last two type arguments of HttpTaskCallback to ResponseJO, so success and failure both
 * receive the parsed response.
 */
package cn.obnotra.iov.app.httpclient.json;

import cn.obnotra.iov.app.httpclient.task.HttpTaskCallback;

public interface JsonTaskCallback<QueryParams, BodyJO, ResponseJO>
        extends HttpTaskCallback<QueryParams, BodyJO, ResponseJO, ResponseJO> {

}
