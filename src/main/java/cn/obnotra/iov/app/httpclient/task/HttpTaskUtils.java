/*
 * Helpers shared by HTTP tasks: log tags numbered from one global counter, and error logging that
 * forwards the throwable to an optional callback.
 */
package cn.obnotra.iov.app.httpclient.task;

import android.util.Log;

public final class HttpTaskUtils {

	public static String genTaskTag(Object task) {
		// The first tag for a class named Foo reads "Foo#1", and the counter is shared across
		// classes.
		return task.getClass().getSimpleName() + "#" + (++taskId);
	}

	private static volatile int taskId = 0;

	public static void handleTaskError(String tag, String message, Throwable t, HttpTaskCallback callback) {
		Log.e(tag, message, t);
		if(null != callback) {
			// If onError itself throws, that is logged under the same tag and message, not
			// propagated.
			try {callback.onError(t);} catch(Throwable e) { Log.e(tag, message, e);}
		}
	}

}
