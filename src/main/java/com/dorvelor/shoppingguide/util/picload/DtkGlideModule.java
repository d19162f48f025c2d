/*
 * Sets Glide's startup options: a disk cache in the app's internal cache directory, and a
 * preference for ARGB_8888 decoding.
 */
package com.dorvelor.shoppingguide.util.picload;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.module.GlideModule;

public class DtkGlideModule implements GlideModule {
    /*
     * GlideModule 该类用于初始化 GlideBuilder 加载图片的配置
     * 磁盘缓存的目录和大小
     * 还有图片资源的格式
     */
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        //设置缓存路径和缓存大小
        int diskCacheSize = 1832 * 1024 * 1024;        //磁盘最多能够缓存多少图片
        // The factory places this folder under the app's internal cache directory.
        String diskCacheDir = "glide_image_cache";   //设置缓存目录
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, diskCacheDir, diskCacheSize));

        //设置默认的图片格式
        builder.setDecodeFormat(DecodeFormat.PREFER_ARGB_8888);
    }

    /**
     * Registers nothing, so Glide keeps its default loaders and decoders.
     */
    @Override
    public void registerComponents(Context context, Glide glide) {
    }
}
