/*
 * Static helpers for package checks, store redirects, launching other apps and click statistics. A
 * package string may carry an install-source suffix starting at '&'; every check and launch strips
 * it first, while install links keep it or get one assembled. Store links go to the market app
 * when its package is present, otherwise to a web URL.
 */
package com.fenvotra.mms.theme.common;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class Utils {
    /**
     * URL-encoded referrer fragment; "%3D" decodes to '=' so the result reads
     * "&referrer=utm_source=<short>_<sourceId>".
     */
    private static final String INSTALL_SOURCE = "&referrer=utm_source%3D";
    private static final String DEFAULT_SOURCE = "unknow";
    private static final String EVENT_THEME_CLICK = "theme_list_click";
    private static final String KEY_PKG = "pkg";
    private static final String KEY_DST_PKG = "dst_pkg";
    private static final String KEY_LAUNCH_PKG = "launch_pkg";
    private static final String SOURCE_ID_KEY = "_";

    private static final String TAG = Utils.class.getSimpleName();

    /**
     * Null or empty dstPkg and launchPkg are left out of the event map, while pkg is always added.
     */
    public static void postThemeListClickEvent(Context context, String pkg, String dstPkg, String
            launchPkg) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put(KEY_PKG, pkg);
        if (dstPkg != null && !TextUtils.isEmpty(dstPkg)) {
            params.put(KEY_DST_PKG, dstPkg);
        }
        if (launchPkg != null && !TextUtils.isEmpty(launchPkg)) {
            params.put(KEY_LAUNCH_PKG, launchPkg);
        }
        MobclickAgent.onEvent(context, EVENT_THEME_CLICK, params);
    }

    public static boolean isApkInstalled(Context context, String pkgName) {
        boolean isInstalled = false;
        // Strips any '&' suffix first; a null name, or any exception from getPackageInfo such as
        // NameNotFoundException, counts as not installed.
        pkgName = getPkgNameFromInstallSource(pkgName);
        if (pkgName != null) {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo pinfo = null;
            try {
                pinfo = packageManager.getPackageInfo(pkgName, 0);
                if (pinfo != null) {
                    isInstalled = true;
                }
            } catch (Exception e) {
            }
        }
        return isInstalled;
    }

    public static void goToInstallApk(Context context, final String destPkgName, String
            fromPkg, String sourceId) {
        if (destPkgName != null) {
            String assembleInstallSource = destPkgName;
            String pkgName = Utils.getPkgNameFromInstallSource(destPkgName);
            // A name without '&' comes back unchanged, so only bare names get a referrer appended;
            // names already carrying one are used as is.
            if (destPkgName.equals(pkgName)) {
                assembleInstallSource = Utils.assembleInstallSource(pkgName, fromPkg, sourceId);
            }
            Log.i(TAG, "assembleInstallSource: " + assembleInstallSource);
            install(context, assembleInstallSource);
        }
    }

    /**
     * Returns everything before the first '&', e.g. "com.x.y&referrer=..." gives "com.x.y"; null
     * or '&'-free input is returned unchanged.
     */
    public static String getPkgNameFromInstallSource(String pkg) {
        if (pkg != null) {
            int andIdx = pkg.indexOf('&');
            if (andIdx > -1) {
                pkg = pkg.substring(0, andIdx);
            }
        }
        return pkg;
    }

    /**
     * From ("com.x.y", "com.a.common", "smstheme") this yields
     * "com.x.y&referrer=utm_source%3Dcommon_smstheme"; a null fromPkg or one with no dot uses
     * "unknow".
     */
    private static String assembleInstallSource(String destPkgName, String fromPkg, String
            sourceId) {
        String simpleSource = DEFAULT_SOURCE;
        if (fromPkg != null) {
            int lastDotIdx = fromPkg.lastIndexOf(".");
            if (lastDotIdx > -1 && lastDotIdx < fromPkg.length()) {
                simpleSource = fromPkg.substring(lastDotIdx + 1, fromPkg.length());
            }
        }
        return destPkgName + INSTALL_SOURCE + simpleSource + SOURCE_ID_KEY + sourceId;
    }

    /**
     * Exceptions, such as no activity handling the intent, are caught and printed so a tap never
     * crashes the caller.
     */
    public static void install(Context context, String packageName) {
        try {
            if (checkGooglePlay(context)) {
                rateMarket(context, packageName);
            } else {
                rateBrowser(context, packageName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the ability to create a context for com.android.vending as the test that the store app
     * is installed.
     */
    public static boolean checkGooglePlay(Context context) {
        Context pkgContext = null;
        try {
            pkgContext = context.createPackageContext("com.android.vending", Context.CONTEXT_IGNORE_SECURITY);
        } catch (Exception e) {
        }
        return pkgContext != null;
    }

    /**
     * The package name is inserted raw, so any referrer suffix becomes extra query parameters of
     * the details URI.
     */
    private static void rateMarket(Context context, String packageName) {
        Uri uri = Uri.parse("market://details?id=" + packageName + "&feature=top-free");
        Intent intent = new Intent();
        intent.setData(uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage("com.android.vending");
        context.startActivity(intent);
    }

    /**
     * rate by a browser
     */
    private static void rateBrowser(Context context, String packageName) {
        Uri uri = Uri.parse("http://market.android.com/details?id=" + packageName);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Failures are logged or printed, never thrown, and a package without a launcher entry only
     * logs a warning.
     */
    public static void launchAppMainActivity(Context context, String pkg) {
        pkg = getPkgNameFromInstallSource(pkg);
        try {
            final Intent localIntent = assembleLaunchIntent(context, pkg);
            if (localIntent != null) {
                context.startActivity(localIntent);
            } else {
                Log.w(TAG, "can't find launch activity from: " + pkg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies only the component class from the package's launch intent into a fresh MAIN/LAUNCHER
     * intent; returns null when the package has no launch intent.
     */
    private static Intent assembleLaunchIntent(Context context, String pkg) {
        Intent initiationIntent = context.getPackageManager().getLaunchIntentForPackage(pkg);
        Intent launchIntent = null;
        if (initiationIntent != null) {
            String className = "";
            if (initiationIntent.getComponent() != null) {
                className = initiationIntent.getComponent().getClassName();
            }
            launchIntent = new Intent(Intent.ACTION_MAIN);
            launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            launchIntent.setComponent(new ComponentName(pkg, className));
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return launchIntent;
    }

}
