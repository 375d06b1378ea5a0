/*
 * Reads a value from this app's manifest meta-data, falling back to a default.
 */
package com.keyboard.common.utilsmodule;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class AppUtils {

    /** The application's meta-data value for key, or defaultValue when it is absent. */
    public static String getValueFromMetaData(Context context, String key, String defaultValue) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get(key) != null) {
                // String.valueOf turns non-string meta-data such as integers or booleans into
                // text; a missing own package also ends in defaultValue.
                return String.valueOf(info.metaData.get(key));
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return defaultValue;
    }
}
