/*
 * Decides at launch whether this loading screen should show an interstitial ad and, if so, which
 * fill hook to call. onCreate first checks SIM country, locale and device id through checkShow,
 * then asks two AdLoadPolicy timers through initLoadCheck and isNeedAds. When ads are allowed it
 * reads ad ids from manifest meta-data, picks a fill method from a remote value or a manifest
 * default, and registers a listener that restarts a policy timer and opens the main screen once
 * the ad is dismissed. Otherwise it opens the main screen and finishes at once. Ad callbacks and
 * lifecycle steps are reported through the overridable event hook.
 */
package com.welvatia.module;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.melmerel.module.AdLoadPolicy;

import java.util.HashMap;
import java.util.Locale;

public abstract class BaseAdsLoadingActivity extends ImageLoading {

    protected String mAdmobFullscreenAdsId;
    protected String mFbFullscreenAdsId;

    protected AdLoadPolicy mAdLoadPolicy = null;
    protected AdLoadPolicy mAdLoadErrorPolicy = null;

    protected String mFbNativeAdsId = null;

    protected String mLoadAdsMode= null;
    protected String mAdsConfigDefault= null;

    /**
     * Cached in a static field for all instances, so once a non-null value is read it is never
     * looked up again; if the lookup throws it stays null and the next call retries.
     */
    private static String androidId = null;

    public static String getAndroidIdString(Context context) {
        if (androidId == null) {
            try {
                androidId = Settings.System.getString(context.getContentResolver(),
                        "android_id");
            } catch (Exception ex) {
            }
        }
        return androidId;
    }

    /**
     * Returns false when the SIM country is "cn" or the default language is "zh", but the fixed
     * device id forces true. An exception returns whatever was computed before it; a null
     * TelephonyManager throws before any check, giving true, and a null id throws at the id
     * comparison, keeping the earlier result.
     */
    public static boolean checkShow(Context context) {
        boolean bRet = true;
        try {
            TelephonyManager tel = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            String strCountry = tel.getSimCountryIso();

            if (!TextUtils.isEmpty(strCountry) && strCountry.equals("cn")) {
                bRet = false;
            }

            String language = Locale.getDefault().getLanguage();
            if (!TextUtils.isEmpty(language) && language.equals("zh")) {
                bRet = false;
            }

            if (getAndroidIdString(context).equalsIgnoreCase("399aeca1a3e91deb")) {
                bRet = true;
            }

        } catch (Exception e) {
        }
        return bRet;
    }

    private void setOldBackground(){
        View view = findViewById(R.id.loading_container);
        if(view != null){
            view.setBackgroundResource(R.drawable.loading_bg_img_old);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initLoadCheck must run before isNeedAds, which dereferences both policies it creates;
        // with && isNeedAds is only asked when checkShow allows ads.
        boolean canShowAds = checkShow(getApplicationContext());

        initLoadCheck();

        if (canShowAds && isNeedAds()) {

            Intent intent = getIntent();
            if(intent == null){
                intent = new Intent();
            }

            try {
                ApplicationInfo applicationInfo = getPackageManager().getApplicationInfo(
                        getPackageName(), PackageManager.GET_META_DATA);
                mFbFullscreenAdsId = applicationInfo.metaData
                        .getString("LOADING_INTERSTITIAL_FB_ADSID");
                mAdmobFullscreenAdsId = applicationInfo.metaData
                        .getString("LOADING_INTERSTITIAL_AM_ADSID");

                mFbNativeAdsId = applicationInfo.metaData.getString("LOADING_INTERSTITIAL_FBNATIVE_ADSID");
                mLoadAdsMode = applicationInfo.metaData.getString("LOAD_ADS_MODE");

                mAdsConfigDefault = applicationInfo.metaData.getString("ADS_CONFIG_DEFAULT");
                
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            LOADADS_TIME = 9;
            // The listener list is static and shared with BaseLoading, so it is cleared here to
            // drop loaders left by an earlier loading screen.
            removeAllListener();
            setAfterLoadingListener(new AfterLoadingListener() {
                @Override
                public void afterDismissedAds() {
                    // isNeedSetNewLoad returns false in this class, so by default dismissing the
                    // ad restarts the error policy's timer rather than the main one.
                    if(isNeedSetNewLoad())
                        mAdLoadPolicy.setNewLoadTime();
                    else
                        mAdLoadErrorPolicy.setNewLoadTime();
                    startMainActivity();
                }
            });

            // The last package segment keys the remote value, e.g. "com.example.app" gives
            // "fullscreen_ads_type_app"; the default onlineValue returns "", so the manifest
            // default decides unless a subclass overrides it.
            String pkg = getLastPkgName(getPackageName());
            String adsConfig = onlineValue(this, "fullscreen_ads_type_" + pkg);

            // Any exception from the label or icon lookup or from a fill hook is swallowed, and
            // onCreate still goes on to setIntent and super.onCreate.
            try {
                intent.putExtra("appName", getPackageManager().getApplicationLabel(
                        getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_ACTIVITIES)));
                intent.putExtra("iconId", getResources().getIdentifier(
                        "s_app_icon", "drawable", getPackageName()));

                // The remote value wins; the manifest default is used only when the remote value
                // is empty.
                if(TextUtils.isEmpty(adsConfig) && !TextUtils.isEmpty(mAdsConfigDefault))
                    adsConfig = mAdsConfigDefault;

                // Empty or "fb_fullscreen_native" in any case fills native; "fb_fullscreen" and
                // "admob_fullscreen" pick their networks; any other value falls back to
                // LOAD_ADS_MODE, where empty uses onFillDefault, the two Config modes pick native
                // or fullscreen, and any other mode calls no fill hook.
                if(!TextUtils.isEmpty(adsConfig) && !adsConfig.equalsIgnoreCase("fb_fullscreen_native")){
                    if (adsConfig.equals("fb_fullscreen")) {
                       onFillFbFullscreen(mFbFullscreenAdsId);
                    } else if(adsConfig.equals("admob_fullscreen")) {
                       onFillAdmobFullscreen(mAdmobFullscreenAdsId);
                    }else {
                        if(TextUtils.isEmpty(mLoadAdsMode))
                            onFillDefault();
                        else if(mLoadAdsMode.equals(Config.ONLY_NATIVE_AD))
                            onFillFbNative(mFbNativeAdsId);
                        else if(mLoadAdsMode.equals(Config.ONLY_INTERSTITIAL_AD))
                            onFillFbFullscreen(mFbFullscreenAdsId);
                    }
                }else{
                   onFillFbNative(mFbNativeAdsId);
                }
            } catch (Exception e) {
            }
            // The intent carrying appName and iconId is installed before super.onCreate runs.
            setIntent(intent);
            super.onCreate(savedInstanceState);
            // findViewById finds views only once content is set, so this follows super.onCreate; a
            // missing container leaves the background unchanged.
            setOldBackground();
            postActivityEvent(this, this.getClass().getSimpleName(), "onCreate:load");
        } else {
            // With no ad, super.onCreate is still required before the main screen is opened and
            // this activity finishes.
            super.onCreate(savedInstanceState);
            postActivityEvent(this, this.getClass().getSimpleName(), "onCreate:noload");
            startMainActivity();
            finish();
        }
    }

    protected void onFillFbFullscreen(String adsid){}

    protected void onFillAdmobFullscreen(String adsid){}

    protected void onFillFbNative(String adsid){}

    /**
     * By default the native hook is used with the manifest native id.
     */
    protected void onFillDefault(){
        onFillFbNative(mFbNativeAdsId);
    }

    /**
     * super.onKeyDown in BaseLoading calls adsClose on back, which this class overrides to post a
     * second exit event, so one back press reports both "onBackPressed" and "adsClose".
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            postExitAdsEvent(this,"onBackPressed");
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        resume(this);
        postActivityEvent(this, this.getClass().getSimpleName(), "onResume");
    }
    @Override
    public void onPause() {
        super.onPause();
        pause(this);
        postActivityEvent(this, this.getClass().getSimpleName(), "onPause");
    }


    private void postExitAdsEvent(final Context context, final String position){
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("position", position);
        param.put("package", context.getPackageName());
        event(context, "event_exitads_position", param);
    }

    private void postActivityEvent(Context context, String activity, String action) {
        HashMap<String, String> activtyEvent = new HashMap<String, String>();
        activtyEvent.put("activity", activity);
        activtyEvent.put("action", action);
        event(context, "event_activity", activtyEvent);
    }

    private void postAdsClickEvent(final Context context, final String info){
        HashMap<String, String> result = new HashMap<String, String>();
        result.put("package", context.getPackageName());
        if(!TextUtils.isEmpty(info)){
            result.put("info", info);
        }
        event(context, "event_clickads", result);
    }

    private void postAdsLoadedEvent(final Context context, final String time, final String info){
        HashMap<String, String> result = new HashMap<String, String>();
        result.put("package", context.getPackageName());

        if(!TextUtils.isEmpty(info)){
            result.put("info", info);
        }
        if(!TextUtils.isEmpty(time)){
            result.put("time", time);
        }

        event(context, "event_loadads", result);
    }

    private void postAdsStartLoadEvent(final Context context, final String info){
        HashMap<String, String> result = new HashMap<String, String>();
        if(!TextUtils.isEmpty(info)){
            result.put("info", info);
        }
        event(context, "event_loadads", result);
    }

    /**
     * The error key is put even when null; only info is skipped when empty.
     */
    private void postAdsErrorEvent(final Context context, final String error, final String info){
        HashMap<String, String> result = new HashMap<String, String>();
        result.put("package", context.getPackageName());
        result.put("error", error);
        if(!TextUtils.isEmpty(info)){
            result.put("info", info);
        }

        event(context, "event_adserror", result);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mAdLoadPolicy != null){
            mAdLoadPolicy = null;
        }
        View view = findViewById(R.id.loading_container);
        if(view != null){
          view.setBackgroundDrawable(null);
        }
    }

    protected void startMainActivity(){
    }

    @Override
    public void adsLoad(final ViewGroup nw) {
        super.adsLoad(nw);
        // Time is always reported as "0" with info "success".
        postAdsLoadedEvent(this.getApplicationContext(), "0", "success");
    }

    @Override
    public void adsError() {
        // super.adsError may start the next loader or close the screen before the error policy's
        // timer is restarted here.
        super.adsError();
        if(mAdLoadErrorPolicy != null){
            mAdLoadErrorPolicy.setNewLoadTime();
        }
        postAdsErrorEvent(this.getApplicationContext(), "0", "error");
    }

    @Override
    public void adsClose() {
        super.adsClose();
        postExitAdsEvent(this,"adsClose");
    }

    /**
     * Unparsable or null input falls back to 5, e.g. "abc" gives 5 minutes, 300000 ms, while "15"
     * gives 900000 ms.
     */
    private int getIntValue(String onlineValue) {
        int value = 5;
        try {
            value = Integer.parseInt(onlineValue);
        } catch (Exception e) {
        }
        return value;
    }


    private void initLoadCheck(){
        // update runs first so overrides can refresh remote values before onlineValue is read
        // below.
        update(getApplicationContext());
        if(mAdLoadPolicy == null)
            mAdLoadPolicy = new AdLoadPolicy(this.getApplicationContext(), "_theme", 20*60*1000);

        if(mAdLoadErrorPolicy == null)
            mAdLoadErrorPolicy = new AdLoadPolicy(this.getApplicationContext(), "_error_start", 5*60*1000);

        // interval is given in minutes
        String intervalTime = onlineValue(this, "fb_fullscreen_theme_interval");
        if(!TextUtils.isEmpty(intervalTime)){
            int time = getIntValue(intervalTime);
            mAdLoadPolicy.setLoadInterval(time*60*1000);
        }
    }

    protected boolean isNeedAds(){
        // The non-short-circuit & calls isNeedLoadAds on both policies; ads load only when both
        // agree.
        return mAdLoadPolicy.isNeedLoadAds() & mAdLoadErrorPolicy.isNeedLoadAds();
    }

    protected boolean isNeedSetNewLoad(){
        return false;
    }

    /**
     * Null input or a name without a dot gives null; "a.b.c" gives "c" and a trailing dot such as
     * "a." gives "".
     */
    public static String getLastPkgName(String pkgName) {
        String result = null;
        if (pkgName != null) {
            int index = pkgName.lastIndexOf(".");
            if (index > -1 && index < pkgName.length()) {
                result = pkgName.substring(index + 1, pkgName.length());
            }
        }
        return result;
    }

    protected void resume(Context context){};
    protected void pause(Context context){};

    protected void event(Context context, String eventId, HashMap<String, String> param) {
    };

    protected void update(Context context) {
    };

    /**
     * The default returns "", so remote configuration has no effect unless a subclass overrides
     * this.
     */
    protected String onlineValue(Context context, String key) {
        return "";
    };
}
