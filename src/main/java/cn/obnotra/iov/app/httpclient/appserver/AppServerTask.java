/*
 * Base for app-server task definitions: each one reports that it has a response, says whether
 * requests need a checksum, and resolves its ResponseJO class through HttpClientUtils using
 * type-argument index 1, where ResponseJO sits.
 */
package cn.obnotra.iov.app.httpclient.appserver;

import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.task.HttpTask;
import cn.obnotra.iov.app.httpclient.util.HttpClientUtils;

public abstract class AppServerTask<QueryParams, ResponseJO extends AppServerResJO> implements
        HttpTask<QueryParams> {

    @Override
    public boolean hasResponse() {
        return true;
    }

    public abstract boolean needChecksum();

    @SuppressWarnings("unchecked")
    public final Class<ResponseJO> getResponseJOClass() {
        return HttpClientUtils.getParameterizedTypeClass(this, 1);
    }
}
