/*
 * Wraps one process-wide Universal Image Loader instance with shared display options, so callers
 * can load network images into ImageViews through static helpers. init configures that loader once
 * from the application context. The display methods then either pass options through unchanged or
 * apply a built-in option set. Avatar loads build their URL from a user id through
 * BaseAppServerUrl.getHeadImageUrl. A separate helper decodes a Bitmap straight from a file path
 * without using the loader.
 */
package com.belravel.schooleducation.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.belravel.schooleducation.R;
import com.belravel.schooleducation.webapi.BaseAppServerUrl;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public final class ImageLoaderHelper
{
    private static ImageLoaderConfiguration sDefaultConfig;

    /**
     * Uses one placeholder drawable for the loading, empty-URI and failure cases, and caches in
     * both memory and disk. ARGB_4444 takes 2 bytes per pixel instead of 4 for ARGB_8888, which
     * halves decoded bitmap memory at some cost to colour depth.
     */
    public final static DisplayImageOptions OPTIONS_AVATAR_DEFAULT = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.friend_default_ico_63).showImageForEmptyUri(R.drawable.friend_default_ico_63)
            .showImageOnFail(R.drawable.friend_default_ico_63).imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.ARGB_4444)
            .cacheInMemory(true).cacheOnDisk(true).build();
    /**
     * Built with the same settings as the avatar options; displayImage(String, ImageView) applies
     * this set.
     */
    public final static DisplayImageOptions OPTIONS_BIG_IMAGE_DEFAULT = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.friend_default_ico_63).showImageForEmptyUri(R.drawable.friend_default_ico_63)
            .showImageOnFail(R.drawable.friend_default_ico_63).imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.ARGB_4444)
            .cacheInMemory(true).cacheOnDisk(true).build();

    /**
     * getInstance returns the library's singleton, so init and every display call here act on the
     * same loader.
     */
    private final static ImageLoader sImageLoader = ImageLoader.getInstance();

    /**
     *
     * initialize image loader
     * @param contextApp
     *
     */
    public static void init(Context contextApp)
    {
        // The application context is used so the loader configuration does not keep an Activity
        // alive.
        Context context = contextApp.getApplicationContext();
        // diskCacheExtraOptions(480, 320, null) resizes images to at most 480x320 before writing
        // them to the disk cache, with no extra processor. denyCacheImageMultipleSizesInMemory
        // keeps only one decoded size per URI in the memory cache.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).writeDebugLogs()
                .diskCacheExtraOptions(480, 320, null).denyCacheImageMultipleSizesInMemory().build();
        sImageLoader.init(config);
    }

    /**
     * UIL display images in ImageView
     *
     * @param uri
     *              the resource uri
     * @param view
     *              target ImageView
     */
    public static void displayImage(String uri, ImageView view, DisplayImageOptions options)
    {
        // Has no blank check; the caller's options decide what an empty URI shows.
        sImageLoader.displayImage(uri, view, options);
    }

    public static void displayAvatar(String userid, ImageView view)
    {
        // A null or blank id skips the load, so the view keeps whatever drawable it already had.
        // For example, id "42" loads hostFileServer + "/42.png".
        if(MyTextUtils.isNotBlank(userid)) {
            sImageLoader.displayImage(BaseAppServerUrl.getHeadImageUrl(userid), view, OPTIONS_AVATAR_DEFAULT);
        }
    }

    public static void displayImage(String uri, ImageView view)
    {
        // A blank URI skips the load and leaves the current drawable in place.
        if(MyTextUtils.isNotBlank(uri)) {
            sImageLoader.displayImage(uri, view, OPTIONS_BIG_IMAGE_DEFAULT);
        }
    }

    public static void displayImage(String uri, ImageView view, DisplayImageOptions options,
                                    ImageLoadingListener listener, ImageLoadingProgressListener progressListener)
    {
        // The listener receives start, completion, failure and cancel events, and the progress
        // listener receives byte progress while downloading.
        sImageLoader.displayImage(uri, view, options, listener, progressListener);
    }

    public static void cancelDisplayTask(ImageView image)
    {
        // Stops any pending load bound to this view, so a recycled view does not later receive an
        // older image.
        sImageLoader.cancelDisplayTask(image);
    }

    /**
     * get imageloader new DisplayImageOptions$Builder
     */
    public static DisplayImageOptions.Builder cloneOptionsBuilder(DisplayImageOptions clone)
    {
        // A null source gives a builder with library defaults. Otherwise the settings are copied
        // into a fresh builder, so callers can tweak it without changing the shared constants.
        if(clone == null)
            return new DisplayImageOptions.Builder();
        return new DisplayImageOptions.Builder().cloneFrom(clone);
    }

    /**
     * find the local picture as bitmap
     *
     */
    public static Bitmap getLoacalBitmap(String url)
    {
        Bitmap bitmap = null;
        FileInputStream fis = null;
        try
        {
            // The argument is a filesystem path, not a URI. A missing file is logged and null is
            // returned, and decodeStream also yields null when the data cannot be decoded.
            fis = new FileInputStream(url);
            bitmap = BitmapFactory.decodeStream(fis);
        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
        }
        finally
        {
            // The stream is closed in finally whether or not decoding succeeded.
            if (fis != null)
            {
                try
                {
                    fis.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }
        return bitmap;
    }
}
