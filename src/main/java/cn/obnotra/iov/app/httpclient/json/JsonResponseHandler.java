/*
 * loopj text handler that decodes the reply as UTF-8 and parses it into ResponseJO with
 * MyJsonUtils. It then routes the result to a JsonResponseHandlerCallback. A parsed object passes
 * through checkResponseSuccessful, which chooses handleSuccess or handleFailure. Parse errors,
 * exceptions thrown by the callback, transport failures and a null parsed object all end in
 * handleError. In async mode, parsing runs on a new thread and results are sent back through
 * postRunnable.
 */
package cn.obnotra.iov.app.httpclient.json;

import android.util.Log;

import cn.obnotra.iov.app.httpclient.util.MyJsonUtils;

import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

public class JsonResponseHandler<ResponseJO>
        extends TextHttpResponseHandler {

    private static final String MSG_PARSED_RESPONSE_OBJECT_IS_NULL =
            "parsed response object is null";

    private final JsonResponseHandlerCallback<ResponseJO> mCallback;
    /**
     * When false, the body is neither parsed nor passed on, and every HTTP success counts as task
     * success.
     */
    private final boolean mHasResponse;
    private final Class<ResponseJO> mResponseJOClass;

    private final String mTag;

    public JsonResponseHandler(final boolean hasResponse, final Class<ResponseJO> responseJOClass,
            final JsonResponseHandlerCallback<ResponseJO> callback, final String tag) {
        // The charset passed to the superclass decodes the body text as UTF-8.
        super("UTF-8");
        mHasResponse = hasResponse;
        mResponseJOClass = responseJOClass;
        mCallback = callback;
        mTag = tag;
    }

    @Override
    public final void onSuccess(final int statusCode, final Header[] headers,
            final String responseString) {
        if (mHasResponse) {
            // Parsing runs in this Runnable so it can be moved off the thread loopj delivers on.
            final Runnable parser = new Runnable() {
                @Override
                public void run() {
                    try {
                        final ResponseJO jsonResponse = parseResponse(responseString);

                        // Callbacks go back through postRunnable, so they run where the handler
                        // dispatches, not on the parse thread.
                        postRunnable(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    onSuccess(statusCode, headers, true, responseString,
                                              jsonResponse);
                                } catch (final Throwable t) {
                                    Log.d(mTag, "onSuccess thrown an problem", t);
                                    postRunnable(new Runnable() {
                                        @Override
                                        public void run() {
                                            onFailure(statusCode, headers, responseString, null);
                                        }
                                    });
                                }
                            }
                        });
                    } catch (final Throwable t) {
                        // A parse error is reported through onFailure along with the raw text and
                        // the parse exception.
                        Log.d(mTag, "parseResponse thrown an problem", t);
                        postRunnable(new Runnable() {
                            @Override
                            public void run() {
                                onFailure(statusCode, headers, responseString, t);
                            }
                        });
                    }
                }
            };
            // Outside synchronous mode, each response with a body starts a new thread for parsing.
            if (!getUseSynchronousMode()) {
                (new Thread(parser)).start();
            } else {
                // In synchronous mode everything should be run on one thread
                parser.run();
            }
        } else {
            onSuccess(statusCode, headers, false, null, null);
        }
    }

    /**
     * Chooses between success and failure from the parsed object. Anything thrown on the way
     * becomes an error.
     */
    private void onSuccess(final int statusCode, final Header[] headers,
            final boolean hasResponse, final String rawJsonResponse, final ResponseJO responseJO) {
        try {
            if (mCallback != null) {
                final boolean isSuccessful;
                if (hasResponse) {
                    // A null parsed object is turned into an error instead of being given to the
                    // success check.
                    if (responseJO == null) {
                        throw new Exception(MSG_PARSED_RESPONSE_OBJECT_IS_NULL);
                    }

                    isSuccessful = mCallback.checkResponseSuccessful(responseJO);
                } else {
                    // With no response expected, there is nothing to check, so the outcome is
                    // success.
                    isSuccessful = true;
                }

                if (isSuccessful) {
                    mCallback.handleSuccess(statusCode, headers, hasResponse, rawJsonResponse,
                                            responseJO);
                } else {
                    mCallback.handleFailure(statusCode, headers, hasResponse, rawJsonResponse,
                                            responseJO);
                }
            }
        } catch (final Throwable tr) {
            // The raw body becomes the message passed to handleError.
            onFailure(statusCode, headers, rawJsonResponse, tr);
        }
    }

    /**
     * Receives loopj transport failures, parse errors and callback errors alike. Failures from
     * onRequestError arrive with status 0.
     */
    @Override
    public final void onFailure(final int statusCode, final Header[] headers,
            final String responseString, final Throwable throwable) {
        if (mCallback != null) {
            mCallback.handleError(statusCode, responseString, throwable);
        }
    }

    @Override
    public final void onCancel() {
        if (mCallback != null) {
            try {
                mCallback.handleCancel();
            } catch (final Throwable tr) {
                // An exception from the cancel hook is reported as an error with status 0 and an
                // empty message.
                mCallback.handleError(0, "", tr);
            }
        }
    }

    /**
     * Subclasses can override this to parse differently; anything it throws is routed to
     * onFailure.
     */
    protected ResponseJO parseResponse(final String rawJsonData) throws Throwable {
        return MyJsonUtils.jsonToBean(rawJsonData, mResponseJOClass);
    }

}
