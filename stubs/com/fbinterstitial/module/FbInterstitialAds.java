/*
 * Stand-in for the Facebook Audience Network interstitial wrapper: no ad network is reached.
 * After adsStart() it answers a second later on the main thread: an empty ad id fails, any other id is
 * "shown" (adsLoad(null)) and then dismissed (adsClose()).
 */
package com.fbinterstitial.module;

import android.content.Context;

import com.admob.module.AdmobAds;

public class FbInterstitialAds extends AdmobAds {

    public FbInterstitialAds(Context context, String adsId) {
        super(context, adsId);
    }
}
