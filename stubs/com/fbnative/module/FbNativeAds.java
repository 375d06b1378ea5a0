/*
 * Stand-in for the Facebook Audience Network native ad wrapper: no ad network is reached.
 * After adsStart() it answers a second later on the main thread: an empty ad id fails, any other id
 * "loads" the project's native_ads_layout and hands it to the loading screen.
 */
package com.fbnative.module;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.belrizo.fb.module.R;
import com.melmerel.module.AdsBaseClass;

public class FbNativeAds extends AdsBaseClass implements AdsBaseClass.loadingLisener {
    // as a network would: the answer comes a while after the request
    private static final long ANSWER_DELAY_MS = 1000;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mShown = false;

    private final Runnable mAnswer = new Runnable() {
        @Override
        public void run() {
            if (mAdsListener == null) {
                return;
            }
            if (TextUtils.isEmpty(mAdsId)) {
                mAdsListener.adsError();
            } else {
                ViewGroup adView = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.native_ads_layout, null);
                mShown = true;
                mAdsListener.adsLoad(adView);
            }
        }
    };

    public FbNativeAds(Context context, String adsId) {
        super(context, adsId);
    }

    @Override
    public void adsStart() {
        mHandler.postDelayed(mAnswer, ANSWER_DELAY_MS);
    }

    @Override
    public void adsStop() {
        mHandler.removeCallbacks(mAnswer);
    }

    /** true once an ad was shown */
    public boolean getStatus() {
        return mShown;
    }
}
