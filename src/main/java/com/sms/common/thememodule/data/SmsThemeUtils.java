/*
 * Builds theme entries for theme packages already on the device, reading the title string and the
 * preview drawable from that package by resource name. It also formats resource URLs as type,
 * "://", package, "+", id.
 */
package com.sms.common.thememodule.data;

import android.content.Context;

import com.keyboard.common.remotemodule.core.utils.LocalResUtils;
import com.keyboard.common.utilsmodule.AccessResUtils;

import java.util.Random;

public class SmsThemeUtils {
    
    public static final String THEME_NAME = "onemmstheme_name";
    
    public static final String THEME_PREVIEW = "onemmstheme_preview";
    

    public static SmsThemeInfo createThemeInfoFromPkg(Context context, String pkg,
            String title, String preview) {
        SmsThemeInfo info = null;
        // A null pkg yields null and nothing is read from resources.
        if (pkg != null) {
            Random random = new Random(System.currentTimeMillis());
            // This is a made-up download count in 10001..20000: if nextInt returns 4999,
            // downloadNum is 5000 and the count becomes "15000".
            int downloadNum = random.nextInt(10000) + 1;
            int download = 10000 + downloadNum;
            String name = AccessResUtils.getString(context, title, pkg);
            String previewUrl = LocalResUtils.assembleInstalledResUrl(context, preview, "drawable", pkg);
            info = new SmsThemeInfo(name, previewUrl, pkg,
                    Integer.toString(download), "5");
            info.mInstall = true;
        }
        return info;
    }
    
    
    public static String assembleInstalledResUrl(int resId, String resType, String pkg) {
        return resType + "://" + pkg + "+" + resId;
    }
}
