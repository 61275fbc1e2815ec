/*
 * Content provider that serves temporary image files by content URI, so another app such as a
 * camera can write a captured photo or read a cropped one. init(authority) must be called first:
 * it builds the public URIs and the UriMatcher, which are null until then. openFile maps a URI to
 * a code, getTempFilePath maps that code to a file in the app's internal cache, and the file is
 * opened in the caller's mode. Share and upload images use external paths instead and have no URI
 * here.
 */
package com.xp.image.helper;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

public final class TempFileProvider extends ContentProvider {

    /**
     * These codes serve both as UriMatcher results and as requestCode keys for getTempFilePath;
     * 103 is never registered with the matcher.
     */
    public static final int CODE_CAPTURE_IMAGE = 101; // 拍照获得的照片
    public static final int CODE_CROP_IMAGE = 102; // 裁剪后的照片
    public static final int CODE_SHARE_IMAGE = 103; // 分享的照片

    private static final String CONTENT_PATH_CAPTURE_IMAGE = "captureimage";
    private static final String CONTENT_PATH_CROP_IMAGE = "cropimage";

    private static Uri AUTHORITY_URI;
    public static Uri CONTENT_URI_CAPTURE_IMAGE;
    public static Uri CONTENT_URI_CROP_IMAGE;

    private static UriMatcher sURLMatcher;

    public static void init(String authority) {
        AUTHORITY_URI = Uri.parse("content://" + authority);
        CONTENT_URI_CAPTURE_IMAGE = Uri.withAppendedPath(AUTHORITY_URI, CONTENT_PATH_CAPTURE_IMAGE);
        CONTENT_URI_CROP_IMAGE = Uri.withAppendedPath(AUTHORITY_URI, CONTENT_PATH_CROP_IMAGE);

        sURLMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        sURLMatcher.addURI(authority, CONTENT_PATH_CAPTURE_IMAGE, CODE_CAPTURE_IMAGE);
        sURLMatcher.addURI(authority, CONTENT_PATH_CROP_IMAGE, CODE_CROP_IMAGE);

    }

    public static String getTempFilePath(Context context, int requestCode) {
        String result = null;
        // An unknown code, including UriMatcher.NO_MATCH (-1), leaves the result null.
        switch (requestCode) {
        case CODE_CAPTURE_IMAGE:
            // Each code maps to one fixed name, captureimage.jpg or cropimage.jpg in the internal
            // cache, so every new file replaces the previous one.
            result = getInternalTempFilePath(context, CONTENT_PATH_CAPTURE_IMAGE
                    + ".jpg");
            break;
        case CODE_CROP_IMAGE:
            result = getInternalTempFilePath(context, CONTENT_PATH_CROP_IMAGE + ".jpg");
            break;
        case CODE_SHARE_IMAGE:
            result = getExternalTempFilePath(context, "shareimage.jpg");
            break;

        }
        return result;
    }

    public static String getTempFilePathForUploadImage(Context context, int count) {
        // count keeps names apart: count 2 gives uploadimage2.jpg in external storage.
        return getExternalTempFilePath(context, "uploadimage" + count + ".jpg");
    }

    private static String getInternalTempFilePath(Context context, String fileName) {
        StringBuilder path = new StringBuilder(context.getCacheDir()
                .getAbsolutePath());
        path.append("/");
        path.append(fileName);
        return path.toString();
    }

    private static String getExternalTempFilePath(Context context, String fileName) {
        String sdPath = "";
        try {
            // Above ECLAIR_MR1 (API 7) the per-app external cache is used, and older versions fall
            // back to the storage root. getExternalCacheDir returns null when storage is
            // unavailable, and the resulting exception leaves an empty string.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
                StringBuilder path = new StringBuilder(context.getExternalCacheDir()
                        .getAbsolutePath());
                path.append("/");
                path.append(fileName);
                sdPath = path.toString();
            } else {
                StringBuilder path = new StringBuilder(Environment
                        .getExternalStorageDirectory()
                        .getAbsolutePath());
                path.append("/");
                path.append(fileName);
                sdPath = path.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return sdPath;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode)
            throws FileNotFoundException {
        // The file opens in the requested mode. An unmatched URI yields a null path; the resulting
        // exception is swallowed and null is returned.
        return getTempFilePfd(sURLMatcher.match(uri), mode);
    }

    private ParcelFileDescriptor getTempFilePfd(int id, String mode) {

        String path = getTempFilePath(getContext(), id);
        ParcelFileDescriptor parcelFileDescriptor = null;
        try {
            File file = new File(path);
            File parentFile = file.getParentFile();
            // Creates the cache directory when it is missing; if that fails, the caller gets null
            // rather than an exception.
            if (!parentFile.exists() && !parentFile.mkdirs()) {
                return null;
            }
            // A write ("w") truncates the file; a read ("r") leaves its content as it is.
            parcelFileDescriptor = ParcelFileDescriptor.open(file,
                    ParcelFileDescriptor.parseMode(mode));
        } catch (Exception e) {
        }
        return parcelFileDescriptor;
    }

    @Override
    public boolean onCreate() {
        // Nothing to prepare here, because the URIs and matcher come from the static init.
        return true;
    }


    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder) {
        // Only openFile is supported: query and insert return null, and delete and update report
        // zero rows.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
            String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        // Reports a wildcard type for every URI, including ones the matcher does not know.
        return "*/*";
    }
}
