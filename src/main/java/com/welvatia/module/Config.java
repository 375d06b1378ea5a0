/*
 * Holds the strings compared against the LOAD_ADS_MODE manifest value; only ONLY_NATIVE_AD and
 * ONLY_INTERSTITIAL_AD select a fill method in BaseAdsLoadingActivity.
 */
package com.welvatia.module;

/*
    only_native_ad（只加载原生插屏）
    only_interstitial_ad（只加载facebook插屏）
 */

public class Config {

    public static final String OGURYAD_OR_NATIVEAD = "oguryad_or_nativead";
    public static final String ONLY_OQURY_AD   = "only_ogury_ad";
    public static final String ONLY_ADMOB_AD   = "only_admob_ad";
    public static final String ONLY_NATIVE_AD = "only_native_ad";
    public static final String ONLY_INTERSTITIAL_AD = "only_interstitial_ad";
}
