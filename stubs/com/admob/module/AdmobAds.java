/*
 * Stand-in for the AdMob interstitial wrapper: no ad network is reached.
 * After adsStart() it answers a second later on the main thread: an empty ad id fails, any other id is
 * "shown" (adsLoad(null)) and then dismissed (adsClose()).
 */
package com.admob.module;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.melmerel.module.AdsBaseClass;

public class AdmobAds extends AdsBaseClass implements AdsBaseClass.loadingLisener {
    // as a network would: the answer comes a while after the request
    private static final long ANSWER_DELAY_MS = 1000;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private final Runnable mShow = new Runnable() {
        @Override
        public void run() {
            if (mAdsListener == null) {
                return;
            }
            if (TextUtils.isEmpty(mAdsId)) {
                mAdsListener.adsError();
            } else {
                mAdsListener.adsLoad(null);
                mHandler.post(mDismiss);
            }
        }
    };

    private final Runnable mDismiss = new Runnable() {
        @Override
        public void run() {
            if (mAdsListener != null) {
                mAdsListener.adsClose();
            }
        }
    };

    public AdmobAds(Context context, String adsId) {
        super(context, adsId);
    }

    @Override
    public void adsStart() {
        mHandler.postDelayed(mShow, ANSWER_DELAY_MS);
    }

    @Override
    public void adsStop() {
        mHandler.removeCallbacks(mShow);
        mHandler.removeCallbacks(mDismiss);
    }
}
