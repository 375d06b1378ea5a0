/*
 * Process-wide setup: initializes the shared image loader once, before any activity, with a 15 MiB
 * memory cache, 512 by 512 cache bounds, RGB_565 bitmaps, a disk cache under /.remote/sms and a
 * 500 ms fade-in displayer.
 */
package com.fenvotra.mms.theme.common;

import android.app.Application;
import android.graphics.Bitmap;

import com.keyboard.common.remotemodule.core.network.ImageLoaderWrapper;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

public class ThemeApplication extends Application {
    private static final int UIL_MEMORY_CACHE_SIZE = 15 * 1024 * 1024;
    private static final int UIL_MAX_CACHE_W = 512;
    private static final int UIL_MAX_CACHE_H = 512;
    private static final String UIL_DISK_CACHE_PATH = "/.remote/sms";
    private static final Bitmap.Config UIL_BMP_CONFIG = Bitmap.Config.RGB_565;

    @Override
    public void onCreate() {
        super.onCreate();
        //for image cache & loader
        ImageLoaderWrapper.init(this, UIL_MEMORY_CACHE_SIZE, UIL_MAX_CACHE_W, UIL_MAX_CACHE_H,
                104857600, UIL_DISK_CACHE_PATH, UIL_BMP_CONFIG,
                new FadeInBitmapDisplayer(500), null, null, null);
        // Sets the build type flag on the remote module's Utils, distinct from this package's
        // Utils.
        com.keyboard.common.remotemodule.core.utils.Utils.setBuildType(false);
    }
}
