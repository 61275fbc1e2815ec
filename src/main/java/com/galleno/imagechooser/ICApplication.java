/*
 * Application subclass that stores itself as a static context when created and configures the
 * Universal Image Loader singleton and LocalImageLoader once per process. getContext returns null
 * until onCreate has run.
 */
package com.galleno.imagechooser;

import android.app.Application;
import android.content.Context;

import com.galleno.imagechooser.loader.LocalImageLoader;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

/**
 * 全局context
 */
public class ICApplication extends Application {

    /**
     * Holds the application instance rather than an activity, so it stays valid while activities
     * come and go.
     */
    private static Context mContext = null;

    /**
     * 获得全局context
     */
    public static Context getContext() {
        return mContext;
    }

    /**
     * 初始化配置UIL图片加载
     */
    public static void initImageLoader(Context context) {
        // Loader threads run two steps below normal priority, memory keeps one size per image
        // through weak references, disk cache names are MD5 hashes capped at 8 MB (8 * 1024 * 1024
        // = 8388608 bytes), and LIFO serves the most recently queued request first.
        ImageLoaderConfiguration.Builder config =
                new ImageLoaderConfiguration.Builder(context)
                        .threadPriority(Thread.NORM_PRIORITY - 2)
                        .denyCacheImageMultipleSizesInMemory()
                        .discCacheFileNameGenerator(new Md5FileNameGenerator())
                        .memoryCache(new WeakMemoryCache())
                        .discCacheSize(8 * 1024 * 1024).tasksProcessingOrder(QueueProcessingType.LIFO);
        ImageLoader.getInstance().init(config.build());
        LocalImageLoader.init(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the loaders are configured, so getContext already works from here on.
        mContext = this;
        initImageLoader(getApplicationContext());
    }

}
