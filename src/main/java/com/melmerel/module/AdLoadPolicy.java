/*
 * Keeps per-key ad load timestamps in a private preferences file, so callers ask isNeedLoadAds
 * before loading and call setNewLoadTime after.
 */
package com.melmerel.module;

import android.content.Context;
import android.content.SharedPreferences;

/** Whether an ad is due: the interval has passed since the last load time stored under its key. */
public class AdLoadPolicy {
    private static final String PREF_NAME = "ad_load_policy";
    private static final String KEY_LOAD_TIME = "ad_load_time";

    private final SharedPreferences mPreferences;
    private final String mKey;
    private long mLoadInterval;

    public AdLoadPolicy(Context context, String keySuffix, long loadInterval) {
        mPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        mKey = KEY_LOAD_TIME + keySuffix;
        mLoadInterval = loadInterval;
    }

    public void setLoadInterval(long loadInterval) {
        mLoadInterval = loadInterval;
    }

    public boolean isNeedLoadAds() {
        if (!mPreferences.contains(mKey)) {
            return true;
        }
        // E.g. stored 1000, now 61000, interval 60000: 60000 >= 60000, so an ad is due; the stored
        // time changes only through setNewLoadTime.
        return System.currentTimeMillis() - mPreferences.getLong(mKey, 0) >= mLoadInterval;
    }

    public void setNewLoadTime() {
        mPreferences.edit().putLong(mKey, System.currentTimeMillis()).apply();
    }
}
