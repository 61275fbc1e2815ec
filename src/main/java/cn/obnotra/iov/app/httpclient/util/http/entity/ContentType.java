package cn.obnotra.iov.app.httpclient.util.http.entity;

/**
 * A MIME type with its charset, written as "mime; charset=..." (the form HttpCore 4.2 gives).
 */
public final class ContentType {

    public static final ContentType APPLICATION_JSON = new ContentType("application/json", "UTF-8");

    private final String mMimeType;
    private final String mCharset;

    private ContentType(final String mimeType, final String charset) {
        mMimeType = mimeType;
        mCharset = charset;
    }

    @Override
    public String toString() {
        return mMimeType + "; charset=" + mCharset;
    }

}
