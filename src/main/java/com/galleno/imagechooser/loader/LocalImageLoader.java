package com.galleno.imagechooser.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.LruCache;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Loads thumbnails of local image files on a small thread pool, keeps them in a memory cache and
 * hands them to the callback on the main thread.
 */
public class LocalImageLoader {

    private static LocalImageLoader sInstance;

    private static Context sContext;

    private final LruCache<String, Bitmap> mCache;

    private final ExecutorService mExecutor = Executors.newFixedThreadPool(2, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "LocalImageLoader");
            thread.setDaemon(true);
            return thread;
        }
    });

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Keeps the context, whose screen size bounds a load that asks for no size.
     */
    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static synchronized LocalImageLoader getInstance() {
        if (sInstance == null) {
            sInstance = new LocalImageLoader();
        }
        return sInstance;
    }

    private LocalImageLoader() {
        int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 8);
        mCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getRowBytes() * value.getHeight();
            }
        };
    }

    /**
     * Returns the cached bitmap of path at once, if there is one; otherwise returns null, loads it
     * scaled down to about size (or the screen) and calls back with it (null when it can't be
     * decoded).
     */
    public Bitmap loadImage(final String path, final Point size, final ImageCallBack callBack) {
        final String key = size != null ? path + "#" + size.x + "x" + size.y : path;
        Bitmap bitmap = mCache.get(key);
        if (bitmap != null) {
            return bitmap;
        }
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap result = decodeThumbnail(path, size);
                if (result != null) {
                    mCache.put(key, result);
                }
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callBack != null) {
                            callBack.onImageLoader(result, path);
                        }
                    }
                });
            }
        });
        return null;
    }

    private Bitmap decodeThumbnail(String path, Point size) {
        int reqWidth;
        int reqHeight;
        if (size != null && size.x > 0 && size.y > 0) {
            reqWidth = size.x;
            reqHeight = size.y;
        } else if (sContext != null) {
            DisplayMetrics metrics = sContext.getResources().getDisplayMetrics();
            reqWidth = metrics.widthPixels;
            reqHeight = metrics.heightPixels;
        } else {
            reqWidth = 480;
            reqHeight = 800;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        while (options.outWidth / (sampleSize * 2) >= reqWidth && options.outHeight / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    public interface ImageCallBack {
        void onImageLoader(Bitmap bitmap, String path);
    }
}
