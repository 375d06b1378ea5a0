/*
 * Runs the Facebook ad loading screen but also registers an AdMob full-screen ad, built from its
 * ad id, with ImageLoading.
 */
package com.belrizo.module;

import com.admob.module.AdmobAds;
import com.welvatia.module.ImageLoading;

public class AdsLoadingActivity extends FbAdsLoadingActivity{
    @Override
    protected void onFillAdmobFullscreen(String adsid) {
        AdmobAds admobAds = new AdmobAds(getApplicationContext(), adsid);
        ImageLoading.addListener(admobAds);
    }
}
