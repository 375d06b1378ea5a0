/*
 * Static analytics facade that forwards lifecycle calls and events to MobclickAgent and, when set,
 * to a single IEventListener. Before an event is sent, its map is extended in place with a country
 * code and two bucketed day counts. Country comes from the network country ISO, cached for the
 * process once non-empty, then from the locale, then "unknown". Install age comes from package
 * info or the APK file time; purchase age comes from a stored preference.
 */
package com.talmetec.module;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;

public class AnalyticWrapper {

    /**
     * One static listener for the whole process; setting a new one replaces the old, and null
     * disables forwarding.
     */
    private static IEventListener mEventListener = null;

    public static void setEventListener(IEventListener listener) {
        mEventListener = listener;
    }

    /**
     * Calls MobclickAgent and the listener with the application context.
     */
    public static void pause(Context context) {
        MobclickAgent.onPause(context.getApplicationContext());
        if (mEventListener != null) {
            mEventListener.onPause(context.getApplicationContext());
        }
    }

    public static void resume(Context context) {
        MobclickAgent.onResume(context);
        if (mEventListener != null) {
            mEventListener.onResume(context.getApplicationContext());
        }
    }

    public static void updateOnlineConfig(Context context) {
        MobclickAgent.updateOnlineConfig(context);
    }

    /**
     * The caller's map is modified before sending, so it holds the common fields afterward; a null
     * map skips that step.
     */
    public static void event(Context context, String tag, HashMap<String, String> map) {
        addCommonStatsInfo(context, map);
        MobclickAgent.onEvent(context.getApplicationContext(), tag, map);
        if (mEventListener != null) {
            mEventListener.onEvent(context.getApplicationContext(), tag, map);
        }
    }

    public static String getOnlineKeyValue(Context context, String key) {
        return MobclickAgent.getConfigParams(context, key);
    }

    private static final String COUNTRY = "country";
    private static final String INSTALLED_DAYS = "installeddays";
    private static final String NEW_USE_DAYS = "newusedays";

    //use AnalyticWrapper, record common statistics information
    //current common statistics information contains country, user days
    public static void addCommonStatsInfo(Context context, HashMap<String, String> params) {
        // newusedays comes from the stored preference date, installeddays from the package manager
        // install time.
        if (params != null) {
            params.put(NEW_USE_DAYS, String.valueOf(getUserDays(context)));
            params.put(INSTALLED_DAYS, String.valueOf(getUserDay(context, context.getPackageName())));
            params.put(COUNTRY, getCountry(context));
        }
    }

    public static final String DEFAULT_COUNTRY = "unknown";

    public static String getCountry(Context context) {
        String country;
        if (context == null) {
            country = DEFAULT_COUNTRY;
        } else {
            // Network country first, then the locale country, so "unknown" only appears when both
            // are null or empty.
            country = getCountryFromSim(context);
            if (country == null || TextUtils.isEmpty(country)) {
                country = getCountryFromLanguage(context);

                if (country == null || TextUtils.isEmpty(country)) {
                    country = DEFAULT_COUNTRY;
                }
            }
        }
        return country;
    }

    /**
     * Process-wide cache; once a non-empty ISO code is stored, later calls skip TelephonyManager.
     */
    private static String mCountry = "";

    private static String getCountryFromSim(Context context) {
        String country;
        TelephonyManager tel = (TelephonyManager) context.getSystemService(
                Context.TELEPHONY_SERVICE);
        if (tel == null) {
            country = null;
        } else {
            if (TextUtils.isEmpty(mCountry)) {
                mCountry = tel.getNetworkCountryIso();
            }
            country = mCountry;
        }
        return country;
    }

    private static String getCountryFromLanguage(Context context) {
        // Lower-cased with the English locale, e.g. a locale country "US" gives "us".
        return context.getResources().getConfiguration().locale.getCountry().toLowerCase(Locale.ENGLISH);
    }

    /**
     * 86,400,000 ms; this product still fits in an int before widening to long.
     */
    private static final long ONE_DAY_MS = 24 * 3600 * 1000;

    /**
     * Days since install, bucketed: 0 to 50 stay exact, 51 to 100 become 50, 101 to 200 become
     * 100, 201 to 300 become 200, above 300 become 300; e.g. 150 days gives 100.
     */
    public static int getUserDay(Context context, String packageName) {
        long appInstallDate = getAppInstallDate(context, packageName);
        long currentDate = System.currentTimeMillis();
        long intervalDate = currentDate - appInstallDate;
        int userDay = 0;
        // A future or missing install time, returned as the current time, gives 0 days.
        if (intervalDate <= 0) {
            userDay = 0;
        } else {
            userDay = Math.abs((int) (intervalDate / ONE_DAY_MS));
            if (userDay > 300) {
                userDay = 300;
            } else if (userDay > 200) {
                userDay = 200;
            } else if (userDay > 100) {
                userDay = 100;
            } else if (userDay > 50) {
                userDay = 50;
            }
        }
        return userDay;
    }

    /**
     * Never returns a negative time: the first-install time is tried, then the APK file's
     * last-modified time, then the current time.
     */
    public static final long getAppInstallDate(Context context, String packageName) {
        long appInstalledDate = -1;
        if (context == null || packageName == null) {
            appInstalledDate = System.currentTimeMillis();
        } else {
            PackageManager pm = context.getPackageManager();
            // try to get package info firstly;
            // if failed, get app info;
            // if failed again, return default current time;
            try {
                PackageInfo pkgInfo = pm.getPackageInfo(packageName, 0);
                appInstalledDate = pkgInfo.firstInstallTime;
            } catch (Exception e) {
                e.printStackTrace();
                appInstalledDate = -1;
            } catch (Error e) {
                e.printStackTrace();
                appInstalledDate = -1;
            }
            // Reached only when getPackageInfo threw, leaving -1 as the signal to try the APK
            // file.
            if (appInstalledDate < 0) {
                try {
                    ApplicationInfo appInfo = pm.getApplicationInfo(packageName, 0);
                    String appFile = appInfo.sourceDir;
                    File file = new File(appFile);
                    appInstalledDate = file.lastModified();
                } catch (Exception e) {
                    e.printStackTrace();
                    appInstalledDate = System.currentTimeMillis();
                }
            }
        }
        return appInstalledDate;
    }

    private static final String KEY_FIRST_INSTALL_DATE = "pref_key_first_install_date";

    public static int getBuyDays(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // A missing preference defaults to the current time, so the result is 0 days.
        long installDate = preferences.getLong(KEY_FIRST_INSTALL_DATE, System.currentTimeMillis());
        installDate = Math.abs(installDate);
        long now = System.currentTimeMillis();
        return (int) ((now - installDate) / ONE_DAY_MS);
    }

    /**
     * Same buckets as getUserDay, e.g. 75 days gives 50.
     */
    public static int getUserDays(Context context) {
        int userDay = getBuyDays(context);
        userDay = Math.abs(userDay);
        if (userDay > 300) {
            userDay = 300;
        } else if (userDay > 200) {
            userDay = 200;
        } else if (userDay > 100) {
            userDay = 100;
        } else if (userDay > 50) {
            userDay = 50;
        }
        return userDay;
    }

    /**
     * Receives the same application context, tag and enriched map that MobclickAgent gets.
     */
    public interface IEventListener {
        void onPause(Context context);

        void onResume(Context context);

        void onEvent(Context context, String tag, HashMap<String, String> map);
    }
}
