package com.keyboard.common.remotemodule.core.network;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.IOException;
import java.io.InputStream;

public class ImageLoaderWrapper {

    public static void init(Context context, int memoryCacheSize, int maxCacheWidth, int maxCacheHeight,
            int diskCacheSize, String diskCachePath, Bitmap.Config bitmapConfig, BitmapDisplayer displayer,
            Drawable loadingImage, Drawable emptyImage, Drawable failImage) {
        // These options become the loader's defaults, so every displayImage call without its own
        // options caches in memory and on disk and shows the given placeholders.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(bitmapConfig)
                .displayer(displayer)
                .showImageOnLoading(loadingImage)
                .showImageForEmptyUri(emptyImage)
                .showImageOnFail(failImage)
                .build();
        ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(context)
                .memoryCacheExtraOptions(maxCacheWidth, maxCacheHeight)
                .memoryCacheSize(memoryCacheSize)
                .imageDownloader(new InstalledResDownloader(context))
                .defaultDisplayImageOptions(options);
        try {
            // If the cache directory cannot be opened, the IOException falls back to the library's
            // default disk cache, which keeps only the size limit and drops diskCachePath.
            builder.diskCache(new LruDiskCache(StorageUtils.getOwnCacheDirectory(context, diskCachePath),
                    new HashCodeFileNameGenerator(), diskCacheSize));
        } catch (IOException e) {
            builder.diskCacheSize(diskCacheSize);
        }
        ImageLoader imageLoader = ImageLoader.getInstance();
        // An initialized singleton keeps its first configuration, so it is destroyed first for the
        // new one to take effect.
        if (imageLoader.isInited()) {
            imageLoader.destroy();
        }
        imageLoader.init(builder.build());
    }

    public static void resumeImageLoader() {
        ImageLoader.getInstance().resume();
    }

    public static void displayImage(String url, ImageView imageView) {
        ImageLoader.getInstance().displayImage(url, imageView);
    }

    /**
     * Reads "drawable://pkg+resId" from the resources of the installed package pkg;
     * every other url goes the loader's usual way.
     */
    private static class InstalledResDownloader extends BaseImageDownloader {
        private static final String PKG_RES_SEPARATOR = "+";

        InstalledResDownloader(Context context) {
            super(context);
        }

        @Override
        protected InputStream getStreamFromDrawable(String imageUri, Object extra) {
            String res = Scheme.DRAWABLE.crop(imageUri);
            int sepIdx = res.lastIndexOf(PKG_RES_SEPARATOR);
            if (sepIdx < 0) {
                return super.getStreamFromDrawable(imageUri, extra);
            }
            String pkg = res.substring(0, sepIdx);
            int resId = Integer.parseInt(res.substring(sepIdx + 1));
            try {
                return context.getPackageManager().getResourcesForApplication(pkg).openRawResource(resId);
            } catch (Exception e) {
                throw new IllegalArgumentException("no resource " + resId + " in " + pkg, e);
            }
        }
    }
}
