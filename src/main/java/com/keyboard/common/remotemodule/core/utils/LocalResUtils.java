package com.keyboard.common.remotemodule.core.utils;

import android.content.Context;

import com.keyboard.common.utilsmodule.AccessResUtils;

public class LocalResUtils {

    public static String assembleInstalledResUrl(Context context, String resName, String resType, String pkg) {
        int resId = AccessResUtils.getResId(context, resName, resType, pkg);
        return resType + "://" + pkg + "+" + resId;
    }
}
