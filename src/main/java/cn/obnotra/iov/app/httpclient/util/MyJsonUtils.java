/*
 * Converts beans to and from JSON with one shared Gson instance, checks whether text parses as a
 * JSON object or array, and pretty-prints JSON text.
 */
package cn.obnotra.iov.app.httpclient.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MyJsonUtils {

	private final static String DATA_FORMAT_STRING_DEFAULT = "yyyy-MM-dd'T'HH:mm:ssZ";
	/**
	 * Shared Gson: dates use the ISO-like pattern with a numeric zone offset, and characters such
	 * as < and & are written unescaped.
	 */
	private static final Gson gson = new GsonBuilder()
		.disableHtmlEscaping().setDateFormat(DATA_FORMAT_STRING_DEFAULT).create();

	/**
	 * bean ==> json
	 */
	public static String beanToJson(Object object) {
		return gson.toJson(object);
	}

	/**
	 * json ==> bean
	 */
	public static<T> T jsonToBean(String json, Type type) throws Exception {
		// Any parse or type-mismatch exception from Gson reaches the caller unchanged.
		try {
			return gson.fromJson(json, type);
		} catch (Exception e) {
			throw e;
		}
	}
	
	/**
	 * 检查字符串是否为json
	 */
	public static boolean isJsonString(String result) {
		JSONObject jsonObject;
		// Tries an object first, then an array; a bare number, string or malformed text falls
		// through to false.
		try {
			jsonObject = new JSONObject(result);
			return true;
		} catch (JSONException e) {
			JSONArray jsonArray;
			try{
				jsonArray = new JSONArray(result);
				return true;
			} catch (JSONException e1) {
			}
		}
		return false;
	}

	/**
	 * 美化json字符串
	 */
	public static String formatJsonString(String jsonString) {
        JsonParser jsonParser = new JsonParser();
        // A separate Gson is built per call so that pretty printing and null serialization do not
        // affect the shared instance.
        Gson gson_format = new GsonBuilder()
			.disableHtmlEscaping().setPrettyPrinting().serializeNulls().create();
		// Malformed text makes the parser throw, and that exception is not caught here.
		JsonElement jsonElement = jsonParser.parse(jsonString);
        return gson_format.toJson(jsonElement);
	}
}
