/*
 * Stand-in for the repackaged commons-codec (org.apache.android.commons.codec) the app was built
 * with: the member the app calls hands on to commons-codec.
 */
package org.apache.android.commons.codec.digest;

public class DigestUtils {

    public static String md5Hex(byte[] data) {
        return org.apache.commons.codec.digest.DigestUtils.md5Hex(data);
    }
}
