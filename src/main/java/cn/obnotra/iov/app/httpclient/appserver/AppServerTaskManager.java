/*
 * Entry point that runs app-server tasks. Each public execute method turns a task class into a
 * cached shared instance. A common path then asks the task for its checksum flag, URL, processed
 * query map and response class, wraps the caller's callback in a JSON response handler, and
 * dispatches as GET or POST through AppServerRequestHelper. The manager is a lazily created
 * singleton, so the app version passed to the first getInstance call is the one sent on every
 * request. Errors during preparation go to HttpTaskUtils.handleTaskError and yield a handle
 * wrapping null.
 */
package cn.obnotra.iov.app.httpclient.appserver;

import android.util.Log;

import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.asynchttpclient.AsyncHttpClientTaskHandle;
import cn.obnotra.iov.app.httpclient.json.JsonResponseHandler;
import cn.obnotra.iov.app.httpclient.task.HttpTaskHandle;
import cn.obnotra.iov.app.httpclient.task.HttpTaskUtils;

import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.HashMap;
import java.util.Map;

public final class AppServerTaskManager {

    /**
     * Task instances cached by class name for the life of the process; the synchronized
     * getTaskInstance is the only code that reads or writes this map.
     */
    private static HashMap<String, AppServerTask> sTaskInstances = new HashMap<String,
            AppServerTask>();

    /**
     * volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    private static volatile AppServerTaskManager sInstance;

    private final String mAppVer;

    private AppServerTaskManager(String appVer) {
        mAppVer = appVer;
    }

    /**
     * Returns the cached instance for taskClass, creating it through the no-argument constructor
     * on first use. If construction throws IllegalAccessException or InstantiationException, the
     * trace is printed and null is returned, which the private execute methods turn into a
     * NullPointerException. Other exceptions propagate to the caller.
     */
    @SuppressWarnings("unchecked")
    private synchronized static <T extends AppServerTask> T getTaskInstance(Class<T> taskClass) {
        try {
            AppServerTask ret = sTaskInstances.get(taskClass.getName());
            if (ret == null) {
                ret = taskClass.newInstance();
                sTaskInstances.put(taskClass.getName(), ret);
            }
            return (T) ret;

        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Only the first call's appVer takes effect; later calls return the existing instance and
     * ignore their argument. Example: getInstance("1.0") followed by getInstance("2.0") keeps
     * sending ver 1.0.
     */
    public static AppServerTaskManager getInstance(String appVer) {
        if (sInstance == null) {
            synchronized (AppServerTaskManager.class) {
                if (sInstance == null) {
                    sInstance = new AppServerTaskManager(appVer);
                }
            }
        }
        return sInstance;
    }

    // GET

    public <QueryParams, ResponseJO extends AppServerResJO>
    HttpTaskHandle executeGetTask(boolean isAsync, Class<? extends AppServerTask<QueryParams,
            ResponseJO>> taskClass, QueryParams queryParams, AppServerGetTaskCallback<QueryParams,
            ResponseJO> taskCallback) {

        // GET sends no body, so bodyJO is passed as null.
        return executeTask(TaskType.GET, isAsync, getTaskInstance(taskClass), queryParams, null,
                taskCallback);
    }

    // POST

    public <QueryParams, BodyJO, ResponseJO extends AppServerResJO>
    HttpTaskHandle executePostTask(boolean isAsync, Class<? extends AppServerTask<QueryParams,
            ResponseJO>> taskClass, QueryParams queryParams, BodyJO bodyJO,
                                   AppServerTaskCallback<QueryParams, BodyJO, ResponseJO>
                                           taskCallback) {

        // Same flow as GET, with a body that AppServerRequestHelper.post serializes to JSON.
        return executeTask(TaskType.POST, isAsync, getTaskInstance(taskClass), queryParams, bodyJO,
                taskCallback);
    }

    // SchoolPOST
    public <QueryParams, BodyJO, ResponseJO extends AppServerResJO>
    HttpTaskHandle executeSchoolPostTask(boolean isAsync, Class<? extends AppServerTask<QueryParams,
            ResponseJO>> taskClass, String url,QueryParams queryParams, BodyJO bodyJO,
                                   AppServerTaskCallback<QueryParams, BodyJO, ResponseJO>
                                           taskCallback) {

        // Like executePostTask, except the caller supplies the URL instead of the task's getUrl().
        return executeSchoolPostTask(TaskType.POST, isAsync, getTaskInstance(taskClass), url,queryParams, bodyJO,
                taskCallback);
    }
    // INTERNAL

    private enum TaskType {
        GET,
        POST
    }

    /**
     * Mirrors executeTask except that the URL comes from the caller. It is reached only with
     * TaskType.POST, from the public overload.
     */
    private HttpTaskHandle executeSchoolPostTask(TaskType taskType, boolean isAsync,
                                           AppServerTask task, String url,Object queryParams, Object bodyJO,
                                           AppServerTaskCallback taskCallback) {
        // This check sits outside the try, so a failed task lookup throws to the caller instead of
        // reaching the callback.
        if (task == null) {
            throw new NullPointerException("task is null");
        }

        // Computed before the try so that the error handler below can use the same tag.
        String tag = HttpTaskUtils.genTaskTag(task);

        AsyncHttpClientTaskHandle requestHandle;
        try {

            boolean needChecksum = task.needChecksum();

            Log.d("heng",url);

            // Converts the caller's typed parameters into the string map that the request helper
            // signs and sends.
            Map<String, String> processedQueryParams = task.processQueryParams(queryParams);

            boolean hasResponse = task.hasResponse();

            AsyncHttpResponseHandler responseHandler = createResponseHandler(
                    hasResponse, queryParams, bodyJO, taskCallback, task.getResponseJOClass(), tag);

            switch (taskType) {
                case GET:
                    requestHandle = AppServerRequestHelper.get(isAsync, needChecksum, url,
                            processedQueryParams, responseHandler, tag, mAppVer);
                    break;
                case POST:
                    requestHandle = AppServerRequestHelper.post(isAsync, needChecksum, url,
                            processedQueryParams, bodyJO, responseHandler, tag,
                            mAppVer);
                    break;
                default:
                    // Reached only if TaskType gains a constant that this switch does not handle.
                    throw new IllegalArgumentException("无法处理的TaskType:" + taskType);
            }

        } catch (Throwable tx) {
            // Failures in the task methods or in handler creation reach the callback here, and the
            // caller still receives a non-null handle wrapping null.
            HttpTaskUtils.handleTaskError(tag, "task error:", tx, taskCallback);
            requestHandle = new AsyncHttpClientTaskHandle(null);
        }

        return requestHandle;
    }


    private HttpTaskHandle executeTask(TaskType taskType, boolean isAsync,
                                       AppServerTask task, Object queryParams, Object bodyJO,
                                       AppServerTaskCallback taskCallback) {
        if (task == null) {
            throw new NullPointerException("task is null");
        }

        String tag = HttpTaskUtils.genTaskTag(task);

        AsyncHttpClientTaskHandle requestHandle;
        try {

            boolean needChecksum = task.needChecksum();

            // On this path the URL comes from the task itself.
            String url = task.getUrl();
            Log.d("heng",url);

            Map<String, String> processedQueryParams = task.processQueryParams(queryParams);

            boolean hasResponse = task.hasResponse();

            // The handler keeps the original typed queryParams and bodyJO rather than the
            // processed map, so callbacks receive what the caller passed.
            AsyncHttpResponseHandler responseHandler = createResponseHandler(
                    hasResponse, queryParams, bodyJO, taskCallback, task.getResponseJOClass(), tag);

            switch (taskType) {
                case GET:
                    requestHandle = AppServerRequestHelper.get(isAsync, needChecksum, url,
                            processedQueryParams, responseHandler, tag, mAppVer);
                    break;
                case POST:
                    requestHandle = AppServerRequestHelper.post(isAsync, needChecksum, url,
                            processedQueryParams, bodyJO, responseHandler, tag,
                            mAppVer);
                    break;
                default:
                    // Reached only if TaskType gains a constant that this switch does not handle.
                    throw new IllegalArgumentException("无法处理的TaskType:" + taskType);
            }

        } catch (Throwable tx) {
            // Failures in the task methods or in handler creation reach the callback here, and the
            // caller still receives a non-null handle wrapping null.
            HttpTaskUtils.handleTaskError(tag, "task error:", tx, taskCallback);
            requestHandle = new AsyncHttpClientTaskHandle(null);
        }

        return requestHandle;
    }

    /**
     * Places the app-server callback adapter under a JsonResponseHandler that is given resJOClass
     * for the response. Success and failure routing then follow AppServerResponseHandlerCallback.
     */
    private <QueryParams, BodyJO, ResponseJO extends AppServerResJO>
    AsyncHttpResponseHandler createResponseHandler(boolean hasResponse, QueryParams queryParams,
                                                   BodyJO bodyJO, AppServerTaskCallback<QueryParams,
            BodyJO, ResponseJO> taskCallback, Class<ResponseJO> resJOClass, String tag) {
        AppServerResponseHandlerCallback<QueryParams, BodyJO, ResponseJO>
                responseHandlerCallback = new AppServerResponseHandlerCallback<>(
                queryParams, bodyJO, taskCallback, tag);

        return new JsonResponseHandler<>(hasResponse, resJOClass, responseHandlerCallback, tag);

    }
}
