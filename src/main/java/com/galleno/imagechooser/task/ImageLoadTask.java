/*
 * Queries the media store for image paths on a background thread and sorts them into ImageGroup
 * objects keyed by parent folder name. It then reports on the main thread through
 * OnTaskResultListener. The query sorts newest first and a LinkedHashMap keeps insertion order. So
 * folders come out in the order of their newest image, and each folder's paths stay newest first.
 * On failure mError is set and the list stays empty, because groups are copied into it only after
 * the whole cursor has been read.
 */
package com.galleno.imagechooser.task;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.galleno.imagechooser.listener.OnTaskResultListener;
import com.galleno.imagechooser.model.ImageGroup;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Finds the JPEG and PNG images of the external media store, newest first, and groups them by the
 * name of their folder. The listener gets the ArrayList of ImageGroup.
 */
public class ImageLoadTask extends AsyncTask<Void, Void, Boolean> {

    private final Context mContext;
    private final OnTaskResultListener mListener;
    private final ArrayList<ImageGroup> mResultList = new ArrayList<ImageGroup>();
    private String mError;

    public ImageLoadTask(Context context, OnTaskResultListener listener) {
        // Keeping only the application context means the running task holds no reference to an
        // Activity.
        mContext = context.getApplicationContext();
        mListener = listener;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        Cursor cursor = null;
        try {
            cursor = mContext.getContentResolver().query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA},
                    MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?",
                    new String[]{"image/jpeg", "image/png"},
                    MediaStore.Images.Media.DATE_MODIFIED + " desc");
            // query can return null instead of throwing, so this case needs its own error text.
            if (cursor == null) {
                mError = "media store unavailable";
                return false;
            }
            LinkedHashMap<String, ImageGroup> groups = new LinkedHashMap<String, ImageGroup>();
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path == null) {
                    continue;
                }
                File parent = new File(path).getParentFile();
                // Groups are keyed by folder name alone: /a/Camera/x.jpg and /b/Camera/y.jpg both
                // go into the group "Camera". A path with no parent goes under "/".
                String dirName = parent == null ? "/" : parent.getName();
                ImageGroup group = groups.get(dirName);
                if (group == null) {
                    group = new ImageGroup(dirName);
                    groups.put(dirName, group);
                }
                group.addImage(path);
            }
            mResultList.addAll(groups.values());
            return true;
        } catch (Exception e) {
            mError = e.getMessage();
            return false;
        } finally {
            // This runs on every exit: success, the null-result case and exceptions.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    protected void onPostExecute(Boolean success) {
        if (mListener != null) {
            // On success mError is null; on failure the list is empty.
            mListener.onResult(success, mError, mResultList);
        }
    }
}
