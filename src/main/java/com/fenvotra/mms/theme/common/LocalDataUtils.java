package com.fenvotra.mms.theme.common;

public class LocalDataUtils {
    public static final String THEME_PREVIEW = "preview_img";
    public static final String THEME_NAME = "app_name";

    public static String assembleInstalledResUrl(final int resId, final String source, final String pkgName) {
        return source + "://" + pkgName + "+" + resId;
    }
}
