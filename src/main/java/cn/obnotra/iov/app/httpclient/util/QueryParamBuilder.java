package cn.obnotra.iov.app.httpclient.util;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Collects query parameters in insertion order. build() hands out a new mutable map each time,
 * because the checksum step adds and removes entries on it.
 */
public class QueryParamBuilder {

    private final Map<String, String> mParams = new LinkedHashMap<String, String>();

    public QueryParamBuilder put(final String key, final String value) {
        mParams.put(key, value);
        return this;
    }

    public QueryParamBuilder put(final String key, final long value) {
        return put(key, String.valueOf(value));
    }

    public QueryParamBuilder put(final String key1, final String value1, final String key2,
            final String value2) {
        return put(key1, value1).put(key2, value2);
    }

    public Map<String, String> build() {
        return new LinkedHashMap<String, String>(mParams);
    }

}
