/*
 * Thin wrappers: building a URL with a query string through the async HTTP client, and reading a
 * generic type argument of an object's superclass.
 */
package cn.obnotra.iov.app.httpclient.util;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import java.lang.reflect.ParameterizedType;

public final class HttpClientUtils {

	public static String getUrlWithQueryString(
		boolean shouldEncodeUrl, String url, RequestParams params) {
		return AsyncHttpClient.getUrlWithQueryString(shouldEncodeUrl, url, params);
	}
	
	/**
	 * The cast works only when the object's direct superclass is parameterized with concrete
	 * classes; for a subclass of Foo<String, Bar>, index 1 yields Bar.
	 */
	public static <T> Class<T> getParameterizedTypeClass(Object object, int index) {
		return (Class<T>)((ParameterizedType)(object.getClass().getGenericSuperclass()))
			.getActualTypeArguments()[index];
	}
}
