/*
 * Stand-in for Umeng's MobclickAgent (the served 6.x lacks updateOnlineConfig and getConfigParams).
 * It contacts no server: events, pause and resume are logged under the tag MobclickAgent, and the
 * online parameters are read from the app's SharedPreferences file "umeng_online_config".
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {
    public static final String ONLINE_CONFIG_PREFS = "umeng_online_config";
    private static final String TAG = "MobclickAgent";

    public static void onResume(Context context) {
        Log.i(TAG, "onResume " + context.getClass().getName());
    }

    public static void onPause(Context context) {
        Log.i(TAG, "onPause " + context.getClass().getName());
    }

    public static void onEvent(Context context, String eventId, Map<String, String> params) {
        Log.i(TAG, "onEvent " + eventId + " " + params);
    }

    public static void updateOnlineConfig(Context context) {
        Log.i(TAG, "online config: " + context.getSharedPreferences(ONLINE_CONFIG_PREFS, Context.MODE_PRIVATE).getAll());
    }

    /** The online parameter key, "" when it is absent. */
    public static String getConfigParams(Context context, String key) {
        return context.getSharedPreferences(ONLINE_CONFIG_PREFS, Context.MODE_PRIVATE).getString(key, "");
    }
}
