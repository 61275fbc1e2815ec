/*
 * Static helpers for app-server requests: a check that the query map carries both token ids, a
 * pass that folds a JSON body into the map around a checksum step, and an MD5 checksum over sorted
 * key-value pairs. The checksum is built as "key[value];" for each entry in key order, then hashed
 * from its UTF-8 bytes. The two-argument processing method changes the caller's map while it runs.
 */
package cn.obnotra.iov.app.httpclient.appserver.util;

import java.util.Map;
import java.util.TreeMap;

import org.apache.android.commons.codec.binary.StringUtils;
import org.apache.android.commons.codec.digest.DigestUtils;

public final class AppServerUtils {

    private static final String ERROR_MSG_TOKEN_DATA_INVALID =
            "query params must contain param 'uid' and param 'sid'";

    public static boolean containsValidTokenData(final Map<String, String> queryParams) {
        boolean containsValidTokenData = false;

        // A map with fewer than two entries cannot hold both 'uid' and 'sid', so it is rejected
        // without lookups.
        if (queryParams != null && queryParams.size() >= 2) {
            final String userId = queryParams.get(AppServerConstants.QUERY_PARAM_KEY_TOKEN_USER_ID);
            final String sessionId =
                    queryParams.get(AppServerConstants.QUERY_PARAM_KEY_TOKEN_SESSION_ID);
            // Only presence matters; empty strings pass this check.
            containsValidTokenData = userId != null && sessionId != null;
        }

        return containsValidTokenData;
    }

    public static Map<String, String> processQueryParamsWithChecksum(
            final Map<String, String> queryParams) {
        return queryParams;
    }

    public static Map<String, String> processQueryParamsWithChecksum(
            final Map<String, String> queryParams, final String jsonBody) {
        if (queryParams != null) {
            // The body is put under "Data" so the checksum step sees it with the other params, and
            // it is removed again afterwards. Any "Data" entry the caller already had is
            // overwritten and then dropped.
            queryParams.put(AppServerConstants.PARAM_KEY_BODY_DATA, jsonBody);

            processQueryParamsWithChecksum(queryParams);
            queryParams.remove(AppServerConstants.PARAM_KEY_BODY_DATA);
        }

        return queryParams;
    }

    public static String generateChecksum(final Map<String, String> params) {
        String checksum = "";

        // The do-while(false) lets the early break skip straight to the return with the empty
        // default.
        do {

            if (params == null || params.size() < 1) {
                break;
            }

            // TreeMap orders keys by natural String order, so the same params give the same string
            // whatever their insertion order. A single entry needs no sorting.
            final Map<String, String> treeMap =
                    params.size() > 1 ? new TreeMap<String, String>(params) : params;

            final StringBuilder sb = new StringBuilder();

            try {
                for (final Map.Entry<String, String> entry : treeMap.entrySet()) {
                    if (entry != null) {
                        // For {uid=7, sid=3} the sorted text is "sid[3];uid[7];". A null value is
                        // appended as the text "null".
                        sb.append(entry.getKey()).append("[").append(entry.getValue()).append("];");
                    }
                }

                checksum =
                        DigestUtils.md5Hex(StringUtils.getBytesUtf8(sb.toString())).toLowerCase();
                checksum = checksum == null ? "" : checksum;
            } catch (final Exception e) {
                e.printStackTrace();
            }

        } while (false);

        return checksum;
    }

}
