package com.keyboard.common.utilsmodule;

import android.content.Context;
import android.content.res.Resources;

public class AccessResUtils {

    /** The id of the named resource in the package pkg (this app's or an installed one), 0 when absent. */
    public static int getResId(Context context, String name, String type, String pkg) {
        try {
            return getResources(context, pkg).getIdentifier(name, type, pkg);
        } catch (Exception e) {
            return 0;
        }
    }

    /** The named string of the package pkg, null when absent. */
    public static String getString(Context context, String name, String pkg) {
        int resId = getResId(context, name, "string", pkg);
        if (resId == 0) {
            return null;
        }
        try {
            return getResources(context, pkg).getString(resId);
        } catch (Exception e) {
            return null;
        }
    }

    private static Resources getResources(Context context, String pkg) throws Exception {
        return context.getPackageManager().getResourcesForApplication(pkg);
    }
}
